/*
 * Robolectric tests of the launch screen. When online, the splash opens HomeActivity after its
 * wait and finishes itself. When it is left early, it opens nothing. When offline, it shows a
 * dialog whose try-again button toasts while still offline and relaunches the splash once a
 * network is present. setOnline changes the active network on the shadow ConnectivityManager, so
 * it must run before the launch or the click whose behaviour it should affect.
 */
package com.live.om_saravanabava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dravano.live.om_saravanabava.R;
import com.live.om_saravanabava.activity.HomeActivity;
import com.live.om_saravanabava.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Connected Wi-Fi info counts as online; a null active network counts as offline.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void onlineSplashOpensHomeAfterFiveSecondsAndFinishes() throws Exception {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        // Idling 4900 ms stays short of the five seconds, so nothing may start yet.
        // peekNextStartedActivity only looks at the intent and leaves it queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        // Another 200 ms brings the total to 5100 ms, past the wait. getNextStartedActivity
        // removes the intent it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftDuringTheWaitOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is left 2000 ms into the wait with back, then destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Idling a further 5000 ms puts the clock 7000 ms past launch. The pending start must have
        // been dropped when the splash went away, or an intent would be queued here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(null, shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void offlineSplashShowsOfflineDialogWhoseTryAgainToastsOfflineAndRestartsOnline() throws Exception {
        setOnline(false);
        Activity splash = AppHost.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You're offline", ((TextView) dialog.findViewById(R.id.popup_content)).getText().toString());

        // The first tap happens while still offline: it toasts and starts nothing.
        dialog.findViewById(R.id.popup_yes_btn).performClick();
        assertEquals(splash.getString(R.string.please_check_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        // The same dialog's button, tapped once a network exists, starts a new SplashActivity and
        // finishes the old one.
        setOnline(true);
        dialog.findViewById(R.id.popup_yes_btn).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
