/*
 * Loads one news item's details. requestDataFromServer checks connectivity, shows progress and
 * asks NewsDetailServerApi.getNewDetail for the URL it was given, with itself as listener.
 * onFinished passes the response to the view's getResponse, and onFailure passes the throwable to
 * onResponseFailure; each then hides progress. Offline, only a toast is shown.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.NewsReadDetailView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.PresenterWithId;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.NewsDetailServerApi;
import com.dravano.live.om_saravanabava.R;

public class NewsDetailPresenter implements PresenterWithId, OnFinishedListener {

  private NewsReadDetailView mainView;
  private Activity activity;

  public NewsDetailPresenter(Activity activity, NewsReadDetailView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }

  @Override
  public void requestDataFromServer(String url, int id) {
    if (AppUtil.isNetworkAvailable(activity)) {
      mainView.showProgress();
      // The API call receives the URL and this listener; the URL is passed on unchanged, with no
      // check here.
      new NewsDetailServerApi(activity)
          .getNewDetail(activity, url, this);
    } else {
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFinished(String Response) {
    // Callbacks tolerate a null view by doing nothing, while progress is hidden only after the
    // data is set.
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


}
