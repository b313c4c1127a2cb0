/*
 * Sends a feedback form to the server and reports back to the feedback view. requestDataFromServer
 * checks connectivity, shows progress and hands the four fields, unchanged and in order, to
 * FeedBackServerApi with this presenter as listener. onFinished gives the response to the view's
 * getResponse and onFailure gives the throwable to onResponseFailure, each hiding progress
 * afterwards.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.FeedBackView;
import com.live.om_saravanabava.interfacePresenter.FeedBackPresenter;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.FeedBackServerApi;
import com.dravano.live.om_saravanabava.R;

public class FeedBackActivityPresenter implements FeedBackPresenter, OnFinishedListener {

  private FeedBackView mainView;
  private Activity activity;

  public FeedBackActivityPresenter(Activity activity, FeedBackView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }

  @Override
  public void onFinished(String Response) {
    if (mainView != null) {
      mainView.getResponse(Response);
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

  @Override
  public void requestDataFromServer(String name,String email, String mobile, String message) {
    // No field checks happen here, so empty or null name, email, mobile or message values pass
    // straight through to the API.
    if (AppUtil.isNetworkAvailable(activity)) {
      mainView.showProgress();
      new FeedBackServerApi(activity)
              .getFeedBakeData(activity,name,
                      email,
                      mobile,
                      message,
                      this);
    } else {
      // Offline, the form data is not kept or queued; the user gets a short toast and must submit
      // again.
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }
}
