/*
 * Presenter for a join screen. When the network is up it shows progress, otherwise it shows a
 * toast. Unlike the other presenters, it builds no server request itself, so onFinished and
 * onFailure run only when called directly from outside this class. Those methods pass the response
 * to the view's getDataOnServer or the throwable to onResponseFailure, then hide progress.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.JoinFragmentView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.Presenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

public class JoinPresenter implements Presenter, OnFinishedListener {

  private JoinFragmentView mainView;
  private Activity activity;

  public JoinPresenter(Activity activity, JoinFragmentView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }

  @Override
  public void requestDataFromServer() {
    if (AppUtil.isNetworkAvailable(activity)) {
      // Only the progress is shown; no request is sent from here.
      mainView.showProgress();
    } else {
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFinished(String Response) {
    // A null view makes this a no-op; otherwise data goes to the view before progress is hidden.
    if (mainView != null) {
      mainView.getDataOnServer(Response);
      mainView.hideProgress();
    }
  }

  @Override
  public void onFailure(Throwable t) {
    if (mainView != null) {
      mainView.onResponseFailure(t);
      mainView.hideProgress();
    }
  }

}
