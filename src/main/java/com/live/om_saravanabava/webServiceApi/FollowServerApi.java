/*
 * Fetches the follow list from the backend's getFollowList endpoint and relays the outcome to an
 * OnFinishedListener. getFollowData sends a POST through VolleyUtils.POST_METHOD_GET, so the raw
 * response string, not checked as JSON, goes to onFinished and any VolleyError goes to onFailure.
 */
package com.live.om_saravanabava.webServiceApi;

import android.app.Activity;
import android.util.Log;

import com.android.volley.VolleyError;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.VolleyResponseListener;
import com.live.om_saravanabava.volly.VolleyUtils;

public class FollowServerApi {
    Activity activity;

    public FollowServerApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns before the request finishes; the context used is the activity passed to this method,
     * not the field set by the constructor.
     */
    public void getFollowData(Activity activity, final OnFinishedListener onFinishedListener) {
        VolleyUtils volleyUtils = new VolleyUtils();
        Log.e("urlFollow",  "http://app-backend.example/baba_api/getFollowList"+"");
        volleyUtils.POST_METHOD_GET(activity, "http://app-backend.example/baba_api/getFollowList", new VolleyResponseListener() {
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
