package com.live.om_saravanabava;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravano.live.om_saravanabava.R;
import com.live.om_saravanabava.activity.HomeActivity;
import com.live.om_saravanabava.fragment.HomeFragment;
import com.live.om_saravanabava.stub.BackendServer;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import dmax.dialog.SpotsDialog;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric: the content provider that Android would
 * create from the manifest, the backend stand-in reached through the JVM's proxy settings, and a
 * main looper that is run until a screen shows what it waits for.
 */
public final class AppHost {
    private static final String PICASSO_AUTHORITY = "com.dravano.live.om_saravanabava.com.squareup.picasso";

    private AppHost() {
    }

    /** Starts the backend stand-in and points the app's HTTP traffic at it. */
    public static BackendServer start(String dataText) throws Exception {
        BackendServer server = dataText == null ? BackendServer.start() : BackendServer.start(dataText);
        // The stand-in listens on the loopback address.
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("http.nonProxyHosts", "");
        // The SpotsDialog loader animates for ever; a paused choreographer lets the looper idle.
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class, PICASSO_AUTHORITY);
        return server;
    }

    public static void stop(BackendServer server) {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        if (server != null) {
            server.stop();
        }
    }

    /** Keeps the backend stand-in running around each test of a class that holds it as a @Rule. */
    public static class Backend extends ExternalResource {
        private BackendServer server;

        @Override
        protected void before() throws Exception {
            server = start(null);
        }

        @Override
        protected void after() {
            stop(server);
        }

        public BackendServer server() {
            return server;
        }

        /** Serves other data from now on. */
        public void restartWith(String dataText) throws Exception {
            stop(server);
            server = start(dataText);
        }
    }

    /** The backend stand-in's shipped data, for a test to change before restartWith. */
    public static JSONObject shippedData() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(BackendServer.DATA_FILE), StandardCharsets.UTF_8));
    }

    /** Starts the launcher activity that the manifest names, as Android does for the app's icon. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return startActivity(launcher);
    }

    /** Starts the activity that an intent names and brings it to the front. */
    public static Activity startActivity(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts an activity of the given type with the given extras and waits for its loader to close. */
    public static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleUntil("the screen's data", () -> !loaderShowing());
        return activity;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens HomeActivity as the splash does, waits for Home, then taps a bottom tab. */
    public static HomeActivity openHomeTab(int tabId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil("the home screen", () -> fragmentIn(home) instanceof HomeFragment);
        if (tabId != R.id.act_home_ll_home) {
            home.findViewById(tabId).performClick();
            idleUntil("the tab's screen", () -> {
                Fragment shown = fragmentIn(home);
                return !(shown instanceof HomeFragment) && shown != null && !loaderShowing();
            });
        }
        idleUntil("the screen's data", () -> !loaderShowing());
        return home;
    }

    public static Fragment fragmentIn(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.change_fragment);
    }

    /** Whether the newest SpotsDialog loader is still showing. */
    public static boolean loaderShowing() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof SpotsDialog && latest.isShowing();
    }

    /** Runs the main looper until the condition holds, then one frame more; fails after ten seconds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                // One more frame, so that views changed by the last callback are laid out.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
