/*
 * Callbacks for progress, a response string, and a failure.
 */
package com.live.om_saravanabava.interfaceMainView;

public interface FeedBackView {

    void showProgress();

    void hideProgress();

    void getResponse(String result);

    void onResponseFailure(Throwable throwable);
}
