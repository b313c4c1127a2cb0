/*
 * Loads home data into a fragment's list. requestDataFromServer checks connectivity, shows
 * progress and calls HomeServerApi.getHomeData with itself as listener. onFinished hands the raw
 * response string to the view's setDataToRecyclerView, and onFailure hands the throwable to
 * onResponseFailure, each then hiding progress. It shares its API call with HomeActivityPresenter.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.HomeFragmentView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.Presenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.HomeServerApi;
import com.dravano.live.om_saravanabava.R;

public class HomePresenter implements Presenter, OnFinishedListener {

  private HomeFragmentView mainView;
  private Activity activity;

  public HomePresenter(Activity activity, HomeFragmentView mainView) {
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
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFinished(String Response) {
    if (mainView != null) {
      // The view receives the response string as is; any parsing happens on the view side.
      mainView.setDataToRecyclerView(Response);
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
