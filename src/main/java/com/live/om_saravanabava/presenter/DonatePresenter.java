/*
 * Drives a donate screen's data load. requestDataFromServer checks connectivity, shows progress
 * and asks DonateServerApi for the data with this presenter as listener. onFinished passes the
 * response string to the view's getDataOnServer, and onFailure passes the throwable to
 * onResponseFailure; each then hides progress. Without a network the user only sees a toast.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.DonateFragmentView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.Presenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.DonateServerApi;
import com.dravano.live.om_saravanabava.R;

public class DonatePresenter implements Presenter, OnFinishedListener {

  private DonateFragmentView mainView;
  private Activity activity;

  public DonatePresenter(Activity activity, DonateFragmentView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }

  @Override
  public void requestDataFromServer() {
    if (AppUtil.isNetworkAvailable(activity)) {
      // Progress must be visible before the call starts, since only the listener methods hide it
      // again.
      mainView.showProgress();
      new DonateServerApi(activity)
          .getDonateData(activity, this);
    } else {
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFinished(String Response) {
    // Callbacks check mainView for null, while requestDataFromServer does not, so a view is
    // required to start a request.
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
