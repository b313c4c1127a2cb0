/*
 * Fetches one news item's details from the backend's getNewsDetails endpoint and relays the
 * outcome to an OnFinishedListener. getNewDetail uses VolleyUtils.POST_METHOD with the field name
 * "newsId", so onFinished receives the body only when it parses as a JSONObject, and onFailure
 * receives a Volley error or a ParseError.
 */
package com.live.om_saravanabava.webServiceApi;

import android.app.Activity;
import android.util.Log;

import com.android.volley.VolleyError;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.VolleyResponseListener;
import com.live.om_saravanabava.volly.VolleyUtils;

public class NewsDetailServerApi {
    Activity activity;

    public NewsDetailServerApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * The id is sent as the single form field newsId; the call returns before the response
     * arrives.
     */
    public void getNewDetail(Activity activity, String id, final OnFinishedListener onFinishedListener) {
        VolleyUtils volleyUtils = new VolleyUtils();
        Log.e("urlNews",  "http://app-backend.example/baba_api/getNewsDetails"+"");
        volleyUtils.POST_METHOD(activity, "http://app-backend.example/baba_api/getNewsDetails","newsId",id,new VolleyResponseListener() {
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
