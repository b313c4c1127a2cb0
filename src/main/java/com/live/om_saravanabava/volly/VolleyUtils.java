/*
 * Builds and queues Volley string requests for the app's web calls: one GET and several POST
 * variants. Each takes a URL and a VolleyResponseListener and reports back through that listener's
 * onResponse or onError. Every method goes through MySingleton for the given context, adds the
 * request and returns at once, so the listener fires later. The POST variants differ mainly in the
 * form fields their getParams override returns. Four of them hand a body to onResponse only after
 * it parses as a JSONObject, turning a parse failure into a ParseError. GET_METHOD and
 * POST_METHOD_FEEDBACK also clear the queue's cache once a response has been passed on or a Volley
 * error reported.
 */
package com.live.om_saravanabava.volly;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.live.om_saravanabava.interfacePresenter.VolleyResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyUtils {
    /**
     * Sends a GET with no header or param overrides and Volley's default retry policy; the raw
     * body goes to listener.onResponse without any JSON check.
     */
    public void GET_METHOD(final Context context, String url, final VolleyResponseListener listener) {
        // Kept final so both callbacks below can reach the same queue and clear its cache.
        final RequestQueue requestQueue = MySingleton.getInstance(context).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    listener.onResponse(response);
                    // Reached only if listener.onResponse returns normally; clearing the cache
                    // here keeps a later request for the same URL from being served an entry
                    // cached by this one.
                    requestQueue.getCache().clear();
                } catch (Exception e) {
                    // An exception from the listener or from the cache clear is shown as a short
                    // toast prefixed "VollyGet" instead of propagating, and onError is not called
                    // for it.
                    Toast.makeText(context, "VollyGet" + e, Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                // The Volley error is passed on unchanged, and the cache is cleared on this path
                // too.
                listener.onError(error);
                requestQueue.getCache().clear();
            }
        }) {

        };

        requestQueue.add(stringRequest);
    }

    /**
     * POSTs with no form fields, since getParams is not overridden, and hands the raw response to
     * the listener without JSON validation; an exception thrown by the listener is only logged, so
     * onError is not called for it.
     */
    public void POST_METHOD_GET(final Context context, String url, final VolleyResponseListener listener) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    listener.onResponse(response);
                } catch (Exception e) {
                    Log.e("excep", "" + e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Empty header map, logged under "Header", so only the headers Volley and its
                // network stack add are sent.
                Map<String, String> params = new HashMap<String, String>();
                Log.e("Header", "" + params);
                return params;
            }

        };
        int socketTimeout = 0;//0 seconds
        // DefaultRetryPolicy(0, 1, 1.0f) sets an initial timeout of 0 ms, one retry and a backoff
        // multiplier of 1.0, so the retried attempt's timeout stays at 0 + 0 × 1.0 = 0.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        // Enqueued through MySingleton's addToRequestQueue rather than getRequestQueue().add as
        // the other methods do.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * POSTs one form field whose name is key and whose value is id; for example key "newsId" and
     * id "42" give the form body newsId=42.
     */
    public void POST_METHOD(Context context, String url, final String key, final String id, final VolleyResponseListener listener) {
        RequestQueue requestQueue = MySingleton.getInstance(context).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // only pass the response on if it parses as JSON; otherwise it is an error
                    new JSONObject(response);
                    listener.onResponse(response);
                } catch (Exception e) {
                    Log.e("excep", "" + e);
                    // Only JSON failures reach onError, wrapped as a ParseError; any other
                    // exception is only logged. A JSONException thrown from inside
                    // listener.onResponse also lands here, so the listener then gets onError after
                    // onResponse.
                    if (e instanceof JSONException) {
                        listener.onError(new ParseError(e));
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("Header", "" + params);
                return params;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Exactly one entry, taken from the method's key and id arguments.
                params.put(key, id);

                Log.e("params", "" + params);
                return params;
            }

        };
        int socketTimeout = 0;//0 seconds
        // Same retry settings as POST_METHOD_GET: 0 ms initial timeout, one retry, multiplier 1.0.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * POSTs the four feedback values as form fields and, like POST_METHOD, passes the body on only
     * if it parses as a JSONObject.
     */
    public void POST_METHOD_FEEDBACK(final Context context, String url, final String name, final String email, final String mobile, final String message, final VolleyResponseListener listener) {
        final RequestQueue requestQueue = MySingleton.getInstance(context).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // only pass the response on if it parses as JSON; otherwise it is an error
                    new JSONObject(response);
                    listener.onResponse(response);
                    // Runs only after the listener returns, so a parse failure reported as
                    // ParseError leaves the cache uncleared, while a Volley error clears it in
                    // onErrorResponse.
                    requestQueue.getCache().clear();
                } catch (Exception e) {
                    Log.e("excep", "" + e);
                    if (e instanceof JSONException) {
                        listener.onError(new ParseError(e));
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
                requestQueue.getCache().clear();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("Header", "" + params);
                return params;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("name", name);
                // The email argument is sent under the field name "emailId", not "email".
                params.put("emailId", email);
                params.put("mobile", mobile);
                params.put("message", message);
                return params;
            }

        };
        int socketTimeout = 0;//0 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * POSTs videoId, offset and count fields; the response is checked as JSON exactly as in
     * POST_METHOD.
     */
    public void POST_METHOD_VIDEO_DETAIL(Context context, String url, final String id, final int offset, final VolleyResponseListener listener) {
        RequestQueue requestQueue = MySingleton.getInstance(context).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // only pass the response on if it parses as JSON; otherwise it is an error
                    new JSONObject(response);
                    listener.onResponse(response);
                } catch (Exception e) {
                    Log.e("excep", "" + e);
                    if (e instanceof JSONException) {
                        listener.onError(new ParseError(e));
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("Header", "" + params);
                return params;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("videoId", id);
                // The int offset is turned into text by string concatenation, so an offset of 20
                // is sent as "20".
                params.put("offset", "" + offset);
                // count is always "10" whatever the caller passes, so with offset 20 the body
                // carries offset=20 and count=10.
                params.put("count", "10");

                Log.e("params", "" + params);
                return params;
            }

        };
        int socketTimeout = 0;//0 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Same request as POST_METHOD_VIDEO_DETAIL except that the id is sent under "galleryId".
     */
    public void POST_METHOD_GALLERY_DETAIL(Context context, String url, final String id, final int offset, final VolleyResponseListener listener) {
        RequestQueue requestQueue = MySingleton.getInstance(context).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // only pass the response on if it parses as JSON; otherwise it is an error
                    new JSONObject(response);
                    listener.onResponse(response);
                } catch (Exception e) {
                    Log.e("excep", "" + e);
                    if (e instanceof JSONException) {
                        listener.onError(new ParseError(e));
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("Header", "" + params);
                return params;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("galleryId", id);
                params.put("offset", "" + offset);
                // Fixed at "10" for every call, as in the video request.
                params.put("count", "10");

                Log.e("params", "" + params);
                return params;
            }

        };
        int socketTimeout = 0;//0 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
}
