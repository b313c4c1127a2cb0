package com.live.om_saravanabava;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.om_saravanabava.activity.HomeActivity;
import com.live.om_saravanabava.fragment.HomeFragment;
import com.live.om_saravanabava.stub.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in its host: the backend stand-in, then the launcher activity as Android would,
 * waits out the splash, opens the screen it asks for and prints the home screen's visible texts.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = AppHost.start(null);
        try {
            Activity splash = AppHost.launch();
            System.out.println("Started " + splash.getClass().getSimpleName() + ", backend stand-in on port " + server.getPort());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            HomeActivity home = (HomeActivity) AppHost.startActivity(shadowOf(splash).getNextStartedActivity());
            AppHost.idleUntil("the home screen", () -> AppHost.fragmentIn(home) instanceof HomeFragment && !AppHost.loaderShowing());
            System.out.println("== " + home.getClass().getSimpleName() + " shows:");
            printTexts(home.getWindow().getDecorView());
        } finally {
            AppHost.stop(server);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
