/*
 * Callback pair delivering either a response string or a failure throwable.
 */
package com.live.om_saravanabava.interfacePresenter;

public interface OnFinishedListener {
    void onFinished(String Response);
    void onFailure(Throwable t);
}
