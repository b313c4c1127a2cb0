/*
 * Posts a feedback form to the backend's sendFeedback endpoint and relays the outcome to an
 * OnFinishedListener. getFeedBakeData hands the four values to VolleyUtils.POST_METHOD_FEEDBACK,
 * so onFinished receives the body only when it parses as a JSONObject, and onFailure receives
 * either a Volley error or a ParseError.
 */
package com.live.om_saravanabava.webServiceApi;

import android.app.Activity;
import android.util.Log;

import com.android.volley.VolleyError;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.VolleyResponseListener;
import com.live.om_saravanabava.volly.VolleyUtils;

public class FeedBackServerApi {
    Activity activity;

    public FeedBackServerApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns before the request finishes; name, email, mobile and message are sent as the form
     * fields name, emailId, mobile and message.
     */
    public void getFeedBakeData(Activity activity, String name, String email, String mobile, String message, final OnFinishedListener onFinishedListener) {
        VolleyUtils volleyUtils = new VolleyUtils();
        Log.e("urlFeedBack",  "http://app-backend.example/baba_api/sendFeedback"+"");
        volleyUtils.POST_METHOD_FEEDBACK(activity, "http://app-backend.example/baba_api/sendFeedback", name,email,mobile,message, new VolleyResponseListener() {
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
