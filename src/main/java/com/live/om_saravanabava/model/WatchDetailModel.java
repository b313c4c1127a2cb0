/*
 * Carries one entry's seven values, set once by the constructor and read back through getters; the
 * fields have package access and there are no setters, so after construction only code in this
 * package can change them.
 */
package com.live.om_saravanabava.model;

/**
 * One entry of a video detail's other-videos list: id, name, description, type, URL, image and
 * creation date.
 */
public class WatchDetailModel {

    int videoId;
    String videoName;
    String videoDescription;
    String videoType;
    String videoURL;
    String videoImage;
    String videoCreatedDate;

    /**
     * Each argument is stored as given with no checks, so a null string is kept and later returned
     * unchanged by its getter.
     */
    public WatchDetailModel(int videoId, String videoName, String videoDescription, String videoType, String videoURL, String videoImage, String videoCreatedDate) {
        this.videoId = videoId;
        this.videoName = videoName;
        this.videoDescription = videoDescription;
        this.videoType = videoType;
        this.videoURL = videoURL;
        this.videoImage = videoImage;
        this.videoCreatedDate = videoCreatedDate;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoCreatedDate() {
        return videoCreatedDate;
    }
}
