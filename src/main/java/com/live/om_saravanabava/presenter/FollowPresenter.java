/*
 * Loads data for a follow screen. requestDataFromServer checks connectivity, shows progress and
 * starts a FollowServerApi request, registering itself as the listener. onFinished passes the
 * response string to the view's setDataOnFragment and onFailure passes the throwable to
 * onResponseFailure, each followed by hiding progress. Offline, only a toast is shown.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.FollowFragmentView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.Presenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.FollowServerApi;
import com.dravano.live.om_saravanabava.R;

public class FollowPresenter implements Presenter, OnFinishedListener {

  private FollowFragmentView mainView;
  private Activity activity;

  public FollowPresenter(Activity activity, FollowFragmentView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }

  @Override
  public void requestDataFromServer() {
    if (AppUtil.isNetworkAvailable(activity)) {
      mainView.showProgress();
      new FollowServerApi(activity)
          .getFollowData(activity, this);
    } else {
      // No progress was shown on this branch, and no callback will arrive to hide it.
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFinished(String Response) {
    // A null view makes the callback a no-op; otherwise data is set first and progress hidden
    // last.
    if (mainView != null) {
      mainView.setDataOnFragment(Response);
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
