/*
 * Callbacks for progress display, a raw server response string, and failure reporting.
 */
package com.live.om_saravanabava.interfaceMainView;

public interface DonateFragmentView {

    void showProgress();

    void hideProgress();

    void getDataOnServer(String result);

    void onResponseFailure(Throwable throwable);
}
