/*
 * Callbacks for progress, setting a response string, and reporting failures.
 */
package com.live.om_saravanabava.interfaceMainView;

public interface HomeActivityView {

    void showProgress();

    void hideProgress();

    void setResponse(String result);

    void onResponseFailure(Throwable throwable);
}
