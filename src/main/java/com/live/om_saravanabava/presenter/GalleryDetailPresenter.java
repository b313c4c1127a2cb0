/*
 * Hands the string it receives straight to the gallery detail view's setViewPager, with no network
 * check, progress indicator or server call involved.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;

import com.live.om_saravanabava.interfaceMainView.GalleryDetailView;
import com.live.om_saravanabava.interfacePresenter.GalleryPresenterView;

public class GalleryDetailPresenter implements GalleryPresenterView {

  private GalleryDetailView mainView;
  private Activity activity;

  public GalleryDetailPresenter(Activity activity,GalleryDetailView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }


  @Override
  public void requestDataFromIntent(String url) {
    // Requires a non-null view; a null one throws NullPointerException.
    mainView.setViewPager(url);
  }
}
