/*
 * Loads home data for an activity-level home view. requestDataFromServer checks connectivity,
 * shows progress and calls HomeServerApi.getHomeData with itself as listener. onFinished sends the
 * response to the view's setResponse and onFailure sends the throwable to onResponseFailure, each
 * followed by hiding progress. It uses the same API call as HomePresenter but writes to a
 * different view type.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.HomeActivityView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.Presenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.HomeServerApi;
import com.dravano.live.om_saravanabava.R;

public class HomeActivityPresenter implements Presenter, OnFinishedListener {

  private HomeActivityView mainView;
  private Activity activity;

  public HomeActivityPresenter(Activity activity, HomeActivityView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }

  @Override
  public void requestDataFromServer() {
    if (AppUtil.isNetworkAvailable(activity)) {
      mainView.showProgress();
      new HomeServerApi(activity)
          .getHomeData(activity, this);
    } else {
      // When offline the method ends after the toast, with no request and no callback.
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFinished(String Response) {
    if (mainView != null) {
      mainView.setResponse(Response);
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
