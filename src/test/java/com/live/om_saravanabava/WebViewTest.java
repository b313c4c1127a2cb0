/*
 * Drives WebViewActivity under Robolectric: it launches the activity with a "url" extra and checks
 * that the WebView loaded that url with JavaScript on. It then calls the activity's WebViewClient
 * callbacks by hand, in the order a page load would fire them. This checks that a SpotsDialog
 * loader shows on resource loading and hides on page finish, and that a followed link loads in the
 * same WebView.
 */
package com.live.om_saravanabava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravano.live.om_saravanabava.R;
import com.live.om_saravanabava.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import dmax.dialog.SpotsDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /** Robolectric's WebView loads nothing, so the test plays the engine through the activity's client. */
    @Test
    public void pageLoadsWithJavaScriptShowsTheLoaderUntilFinishedAndLinksLoadInPlace() {
        ShadowChoreographer.setPaused(true);
        String url = "http://temple.example/murugan";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The client is the one the activity installed, so calling it directly exercises the
        // activity's own loader and link handling.
        WebViewClient client = shadow.getWebViewClient();

        client.onLoadResource(webView, url + "/style.css");
        // The loader must be the most recent dialog, so nothing else may open a dialog between the
        // activity's launch and this call.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof SpotsDialog);
        assertTrue(loader.isShowing());
        client.onPageFinished(webView, url);
        assertFalse(loader.isShowing());

        String link = "http://temple.example/murugan/festivals";
        // Returning true means the client took the link itself; the shadow's last loaded url
        // proves it loaded the link into this same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        client.onLoadResource(webView, link + "/style.css");
        client.onPageFinished(webView, link);
        // A second load cycle on the same activity shows that following a link neither starts
        // another screen nor closes this one.
        assertFalse(activity.isFinishing());
    }
}
