/*
 * Loads data for a temple screen. requestDataFromServer checks connectivity, shows progress and
 * starts a TempleServerApi request with itself as listener. onFinished gives the response string
 * to the view's getDataOnServer and onFailure gives the throwable to onResponseFailure, each then
 * hiding progress. With no network the user sees only a toast, and no callback follows.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.TempleFragmentView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.Presenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.TempleServerApi;
import com.dravano.live.om_saravanabava.R;

public class TemplePresenter implements Presenter, OnFinishedListener {

  private TempleFragmentView mainView;
  private Activity activity;

  public TemplePresenter(Activity activity, TempleFragmentView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }

  @Override
  public void requestDataFromServer() {
    if (AppUtil.isNetworkAvailable(activity)) {
      // Progress appears before the request starts, because only the listener methods hide it
      // again.
      mainView.showProgress();
      new TempleServerApi(activity)
          .getTempleData(activity, this);
    } else {
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFinished(String Response) {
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
