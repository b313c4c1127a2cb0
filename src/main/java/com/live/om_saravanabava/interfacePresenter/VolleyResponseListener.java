/*
 * Callback pair for a Volley request: the response string or a VolleyError.
 */
package com.live.om_saravanabava.interfacePresenter;

import com.android.volley.VolleyError;

public interface VolleyResponseListener {

    void onResponse(String response);

    void onError(VolleyError errorMessage);

}
