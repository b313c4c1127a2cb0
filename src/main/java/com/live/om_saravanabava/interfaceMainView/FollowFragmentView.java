/*
 * Callbacks for showing and hiding progress, delivering response text, and reporting a failure.
 */
package com.live.om_saravanabava.interfaceMainView;

public interface FollowFragmentView{

    void showProgress();

    void hideProgress();

    void setDataOnFragment(String result);

    void onResponseFailure(Throwable throwable);
}
