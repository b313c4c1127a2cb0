/*
 * Builds each endpoint address by appending a method name to one shared base address, so pointing
 * the app at another server means editing BASE_URL only.
 */
package com.live.om_saravanabava.constant;

public interface UrlConstant {

    static final String BASE_URL = "http://media-server.example/baba_api/";
    static final int CONNECTION_TIME_OUT = 20;
    static final int SOCKET_TIME_OUT = 25;
    /**
     * These are compile-time constants that get inlined into the classes that use them, so
     * BASE_URL must stay declared above them, and any class that reads them has to be recompiled
     * after it changes.
     */
    public static final String URL_POST_TEMPLE = BASE_URL + "getTempleList";
    public static final String URL_POST_DONATE = BASE_URL + "getCharityList";
    public static final String URL_POST_GALLERY = BASE_URL + "getGalleryDetails";
    public static final String URL_POST_NEW_DETAIL = BASE_URL + "getNewsDetails";
    public static final String URL_POST_FEEDBACK = BASE_URL + "sendFeedback";
    public static final String URL_GET_VIDEO_DETAILS = BASE_URL + "getVideoDetails";
    public static final String URL_POST_FOLLOW_DATA = BASE_URL + "getFollowList";
    public static final String URL_GET_HOME_BANNER = BASE_URL + "getHomeList";
    public static final String URL_GET_CONTACT = BASE_URL + "getContactUs";
}
