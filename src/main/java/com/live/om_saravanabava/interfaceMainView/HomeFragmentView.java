/*
 * Callbacks for progress display, list data as a string, and reporting a failure.
 */
package com.live.om_saravanabava.interfaceMainView;

public interface HomeFragmentView {

    void showProgress();

    void hideProgress();

    void setDataToRecyclerView(String result);

    void onResponseFailure(Throwable throwable);
}
