/*
 * Mutable holder for one radio entry: an integer id, a name, a stream URL, an image string and a
 * play flag, each with its own getter and setter.
 */
package com.live.om_saravanabava.model;

public class RadioListenModel {

    int radioId;
    String radioName;
    String radioURL;
    String radioImage;
    /**
     * Starts as false, but the only constructor always overwrites it with the value passed in.
     */
    boolean isPlay = false;

    public RadioListenModel(int radioId,String radioName, String radioURL, String radioImage, boolean isPlay) {
        this.radioId = radioId;
        this.radioName = radioName;
        this.radioURL = radioURL;
        this.radioImage = radioImage;
        this.isPlay = isPlay;
    }

    public int getRadioId() {
        return radioId;
    }

    public void setRadioId(int radioId) {
        this.radioId = radioId;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRadioURL() {
        return radioURL;
    }

    public void setRadioURL(String radioURL) {
        this.radioURL = radioURL;
    }

    public String getRadioImage() {
        return radioImage;
    }

    public void setRadioImage(String radioImage) {
        this.radioImage = radioImage;
    }

    public boolean isPlay() {
        return isPlay;
    }

    /**
     * Lets callers flip the play state of an existing entry in place instead of building a new
     * one.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }
}
