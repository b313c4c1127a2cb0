/*
 * Fetches video details from the backend's getVideoDetails endpoint and relays the outcome to an
 * OnFinishedListener. getWatchDetail passes the id and offset to
 * VolleyUtils.POST_METHOD_VIDEO_DETAIL, which adds a fixed count of 10. onFinished receives the
 * body only if it parses as JSON, and onFailure receives a Volley error or a ParseError.
 */
package com.live.om_saravanabava.webServiceApi;

import android.app.Activity;
import android.util.Log;

import com.android.volley.VolleyError;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.VolleyResponseListener;
import com.live.om_saravanabava.volly.VolleyUtils;

public class WatchDetailServerApi {
    Activity activity;

    public WatchDetailServerApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * For example, id "3" with offset 20 is sent as videoId=3, offset=20 and count=10; the call
     * returns before the response arrives.
     */
    public void getWatchDetail(Activity activity,String id,int offset, final OnFinishedListener onFinishedListener) {
        VolleyUtils volleyUtils = new VolleyUtils();
        Log.e("urlWatch",  "http://app-backend.example/baba_api/getVideoDetails"+"");
        volleyUtils.POST_METHOD_VIDEO_DETAIL(activity, "http://app-backend.example/baba_api/getVideoDetails",id,offset, new VolleyResponseListener() {
            @Override
            public void onError(VolleyError result) {
                onFinishedListener.onFailure(result);
            }

            @Override
            public void onResponse(String result) {
                onFinishedListener.onFinished(result);
            }
        });
    }
}
