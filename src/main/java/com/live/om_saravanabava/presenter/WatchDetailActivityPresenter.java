/*
 * Loads watch details for a URL and id. requestDataFromServer checks connectivity, shows progress
 * and passes both values, with itself as listener, to WatchDetailServerApi.getWatchDetail.
 * onFinished then gives the response to the view's getResponse and onFailure gives the throwable
 * to onResponseFailure, each hiding progress afterwards. The callbacks are declared first, but
 * they run only after a request has been started.
 */
package com.live.om_saravanabava.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.live.om_saravanabava.interfaceMainView.WatchDetailActivityView;
import com.live.om_saravanabava.interfacePresenter.OnFinishedListener;
import com.live.om_saravanabava.interfacePresenter.PresenterWithId;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.webServiceApi.WatchDetailServerApi;
import com.dravano.live.om_saravanabava.R;

public class WatchDetailActivityPresenter implements PresenterWithId, OnFinishedListener {

    private WatchDetailActivityView mainView;
    private Activity activity;

    public WatchDetailActivityPresenter(Activity activity, WatchDetailActivityView mainView) {
        this.activity = activity;
        this.mainView = mainView;
    }

    @Override
    public void onFinished(String Response) {
        // A null view makes the callback do nothing; otherwise data goes to the view before
        // progress is hidden.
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
    public void requestDataFromServer(String url, int id) {
        if (AppUtil.isNetworkAvailable(activity)) {
            mainView.showProgress();
            new WatchDetailServerApi(activity)
                    .getWatchDetail(activity, url, id, this);
        } else {
            // Offline, nothing is shown except the toast, and no callback will arrive.
            Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
        }
    }

}
