/*
 * Fetches gallery images for a view. requestDataFromServer takes a URL and an integer id, checks
 * connectivity, shows progress and passes both, with itself as listener, to GalleryImageServerApi.
 * onFinished gives the response to the view's getResponse, and onFailure gives the throwable to
 * onResponseFailure, each then hiding progress. With no network only a toast appears.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.GalleryView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.PresenterWithId;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.GalleryImageServerApi;
import com.dravano.live.om_saravanabava.R;

public class GalleryPresenter implements PresenterWithId, OnFinishedListener {

  private GalleryView mainView;
  private Activity activity;

  public GalleryPresenter(Activity activity, GalleryView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }

  @Override
  public void requestDataFromServer(String url, int id) {
    if (AppUtil.isNetworkAvailable(activity)) {
      mainView.showProgress();
      new GalleryImageServerApi(activity)
          .getGalleryImage(activity, url, id, this);
    } else {
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFinished(String Response) {
    // Skips all view work when mainView is null; data is delivered before progress is hidden.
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
