/*
 * Callbacks that TempleFragment implements for progress, the server response text, and failures.
 */
package com.live.om_saravanabava.interfaceMainView;

public interface TempleFragmentView {

    void showProgress();

    void hideProgress();

    void getDataOnServer(String result);

    void onResponseFailure(Throwable throwable);
}
