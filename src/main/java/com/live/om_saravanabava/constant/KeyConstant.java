/*
 * Collects, in one interface, the string keys and status-code texts that screens use to read the
 * server's JSON replies, so a renamed server field needs a change in one place only. Fields of an
 * interface are implicitly public, static and final, so callers read them as KeyConstant.KEY_X
 * without an instance. The fragments here parse a reply with org.json, read KEY_STATUS and
 * KEY_MESSAGE at the top level, and then take lists such as KEY_CHARITY_LIST out of the
 * KEY_RESPONSE object.
 */
package com.live.om_saravanabava.constant;

public interface KeyConstant {

    /**
     * Names the nested object that DonateFragment and FollowFragment fetch with optJSONObject; the
     * lists and values for each screen sit inside it.
     */
    String KEY_RESPONSE = "response";
    String KEY_TEMPLE_LIST = "templeList";
    String KEY_TWITTER_URL = "twitterURL";
    String KEY_YOUTUBE_URL = "youtubeURL";
    String KEY_INSTAGRAM_URL = "instagramURL";
    String KEY_FACEBOOK_URL = "facebookURL";
    String KEY_TEMPLE_NAME = "templeName";
    String KEY_TEMPLE_IMAGE = "templeImage";
    String KEY_CHARITY_URL = "charityURL";
    String KEY_CHARITY_IMAGE = "charityImage";
    String KEY_CHARITY_NAME = "charityName";
    String KEY_GALLERY_LIST = "galleryList";
    String KEY_GALLERY_IMAGE = "galleryImage";
    String KEY_GALLERY_NAME = "galleryName";
    String KEY_EVENT_NAME = "eventName";
    String KEY_EVENT_TIME = "eventTime";
    String KEY_EVENT_DATE = "eventDate";
    String KEY_EVENT_LOCATION = "eventLocation";
    String KEY_NEWS_NAME = "newsName";
    String KEY_NEWS_IMAGE = "newsImage";
    String KEY_NEWS_DESCRIPTION = "newsDescription";
    String KEY_VIDEO_NAME = "videoName";
    String KEY_VIDEO_DESCRIPTION = "videoDescription";
    String KEY_VIDEO_VIEW_COUNT = "videoViewCount";
    String KEY_VIDEO_IMAGE = "videoImage";
    /**
     * Only the value has to match the server's field, not the constant's name, and JSON lookups
     * are case-sensitive, so a misspelt or recased value makes the opt methods return null or an
     * empty default without any error.
     */
    String KEY_CONTCAT_DOOR_NO = "contactDoorNo";
    String KEY_CONTCAT_STRRET_NAME = "contactStreetName";
    String KEY_CONTCAT_LOCATION = "contactLocation";
    String KEY_CONTCAT_LATITUADE = "contactLatitude";
    String KEY_CONTCAT_LONGITUADE = "contactLongitude";
    String KEY_CONTCAT_EMAIL_ID = "contactEmailId";
    String KEY_CONTCAT_NUMBER = "contactNumber";
    /**
     * The name says postal code but the key read from the reply is contactPostcode; keep the value
     * in step with the server rather than with the name.
     */
    String KEY_CONTCAT_POSTAL_CODE = "contactPostcode";
    String KEY_RADIO_NAME = "radioName";
    String KEY_RADIO_IMAGE = "radioImage";
    String KEY_RADIO_URL = "radioURL";
    String KEY_FLAG = "flag";
    String KEY_MESSAGE = "message";
    String KEY_TEMPLE_URL = "templeURL";
    String KEY_TEMPLE_ID = "templeId";
    String KEY_CHARITY_LIST = "charityList";
    String KEY_CHARITY_ID = "charityId";
    String KEY_GALLERY_ID = "galleryId";
    String KEY_EVENT_ID = "eventId";
    String KEY_NEWS_ID = "newsId";
    String KEY_VIDEO_ID = "videoId";
    String KEY_RADIO_ID = "radioId";
    String KEY_VIDEO_TYPE = "videoType";
    String KEY_VIDEO_URL = "videoURL";
    String KEY_TEMPLE_DATE = "templeCreatedDate";
    String KEY_CHARITY_DATE = "charityCreatedDate";
    String KEY_NEWS_CREATED_DATE = "newsCreatedDate";
    String KEY_VDEO_CREATED_DATE = "videoCreatedDate";
    String KEY_OFFSET = "offset";
    String KEY_ACCESS_TOKEN = "accessToken";
    String KEY_REFRESH_TOKEN = "refreshToken";
    /**
     * These keys are all lowercase bottommenu, unlike the camelCase keys around them, and must be
     * written exactly that way.
     */
    String KEY_BOTTOM_MENU = "bottommenu";
    String KEY_BOTTOM_MENU_NAME = "bottommenuName";
    String KEY_BOTTOM_MENU_ID = "bottommenuId";
    String KEY_BOTTOM_MENU_ICON = "bottommenuIcon";
    String KEY_BOTTOM_MENU_ACTIVE_ICON = "bottommenuActiveIcon";
    String KEY_BOTTOM_MENU_STATUS = "bottommenuStatus";
    String KEY_BOTTOM_MENU_STATUS_ID = "bottommenuStatusId";
    String KEY_BANNERLIST = "bannerList";
    String KEY_LATEST_EVENTLIST = "latestEvents";
    String KEY_BANNER_TYPE = "bannerType";
    String KEY_SUCCESS = "success";
    /**
     * An HTTP header name rather than a JSON field key, kept beside the token keys.
     */
    String HEADER_AUTHORIZATION = "Authorization";
    /**
     * login_status, error_type and token_type use snake_case, unlike the other keys, so their
     * exact spelling matters.
     */
    String KEY_LOGIN_STATUS = "login_status";
    String KEY_DATA = "data";
    /**
     * Response codes are held as strings, so compare them with equals against a string read from
     * the reply, not with == or against an int.
     */
    String KEY_RESPONSE_CODE_200 = "200";
    String KEY_RESPONSE_CODE_400 = "400";
    String KEY_RESPONSE_CODE_1 = "1";
    String KEY_RESPONSE_CODE_0 = "0";
    String KEY_RESULT = "result";
    String KEY_ERROR = "error";
    String KEY_ERROR_TYPE = "error_type";
    /**
     * The text false, for comparing against a string field; DonateFragment reads KEY_STATUS with
     * optBoolean instead.
     */
    String KEY_MESSAGE_FALSE = "false";
    String KEY_STATUS = "status";
    String KEY_RESPONSE_CODE_401 = "401";
    String KEY_TOKEN_TYPE = "token_type";
    String KEY_RESPONSE_CODE_201 = "201";
    String KEY_LIVE_TYPE="liveType";
    String KEY_LIVE_URL="liveURL";
    String KEY_LIVE_CHANNEL="liveChannel";
    String KEY_LIVE_STATUS="liveStatus";
    String KEY_WATCH_LIST="watchList";
    String KEY_READ_LIST="readList";
    String KEY_LISTEN_LIST="listenList";
    String KEY_MEET_LIST="meetList";
    String KEY_VIEW_LIST="viewList";
    String KEY_VIDEO_OTHER_VIDEOS="otherVideoList";
    String KEY_QUESTION = "question";
    String KEY_RESPONSE_CODE_202 = "202";
    String KEY_RESPONSE_CODE_203 = "203";
    String KEY_RESPONSE_CODE_205 = "205";
}
