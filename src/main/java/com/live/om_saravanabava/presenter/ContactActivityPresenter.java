/*
 * Connects a contact screen to its server call. requestDataFromServer checks connectivity, shows
 * progress and starts a ContactServerApi request, passing itself as the OnFinishedListener. The
 * two listener methods then hand the response or the error to the view and hide progress. The same
 * activity serves as the context for the network check, for the API object and for the toast text.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.ContactActivityView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.Presenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.ContactServerApi;
import com.dravano.live.om_saravanabava.R;

public class ContactActivityPresenter implements Presenter, OnFinishedListener {

  private ContactActivityView mainView;
  private Activity activity;

  public ContactActivityPresenter(Activity activity, ContactActivityView mainView) {
    this.activity = activity;
    this.mainView = mainView;
  }

  @Override
  public void requestDataFromServer() {
    if (AppUtil.isNetworkAvailable(activity)) {
      mainView.showProgress();
      new ContactServerApi(activity)
          .getContactData(activity, this);
    } else {
      // When offline only a short toast appears; progress was never shown and no callback follows,
      // so nothing needs hiding.
      Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFinished(String Response) {
    // A null view turns the callback into a no-op; when set, the view gets the data before
    // progress is hidden.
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
