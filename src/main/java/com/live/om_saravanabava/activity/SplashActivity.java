/*
 * Shows the splash layout and, when the network is available, waits 5000 ms on the main thread
 * before opening HomeActivity and finishing itself. Connectivity is checked both before scheduling
 * and again when the wait ends; if either check fails, the no-internet dialog is shown instead of
 * moving on. onDestroy drops the pending wait.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.live.om_saravanabava.sessionManagement.AppSession;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

public class SplashActivity extends AppCompatActivity {

    private Activity activity = this;
    /**
     * The handler is created on the main thread, so the delayed runnable also runs there and can
     * start activities.
     */
    private Handler mWaitHandler = new Handler();
    private AppSession appSession = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appSession = AppSession.getInstance(activity);

        if (AppUtil.isNetworkAvailable(activity)) {

            // Open the home screen after the splash delay, if still online
            mWaitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // This second check covers a connection lost during the five-second wait.
                    if (AppUtil.isNetworkAvailable(activity)) {
                        try {

                            Intent intent = new Intent(activity, HomeActivity.class);
                            SplashActivity.this.startActivity(intent);
                            // Finishing removes the splash from the back stack, so pressing Back
                            // on the home screen does not return here.
                            SplashActivity.this.finish();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.e("Exception", "" + ex);
                        }
                    } else
                        AppUtil.showNoInternetDialog(activity);
                }
            }, 5000);
        } else
            AppUtil.showNoInternetDialog(activity);

    }

    @Override
    protected void onDestroy() {
        // A splash left during the wait opens nothing; a rotated one has posted its own wait.
        mWaitHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
