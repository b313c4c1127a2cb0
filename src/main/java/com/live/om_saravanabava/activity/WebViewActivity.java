/*
 * Opens the page given by the "url" intent extra in a WebView with JavaScript on. Links are kept
 * inside the WebView, and a loader dialog is shown while resources load until the first page
 * finishes.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

public class WebViewActivity extends AppCompatActivity {
    private Activity activity = this;
    private WebView webView = null;
    private AlertDialog alertDialogLoder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initWidgets();

        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        // Loading the URL in the same view and returning true keeps link taps inside this WebView
        // instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urls) {
                view.loadUrl(urls);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (alertDialogLoder != null) {
                    alertDialogLoder.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (alertDialogLoder.isShowing()) {
                        alertDialogLoder.dismiss();
                        alertDialogLoder = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    //here's init widget function
    private void initWidgets() {
        webView = findViewById(R.id.webView);
        // Created here but not shown. The first resource load shows it.
        alertDialogLoder = AppUtil.showLoaderDialog(activity, false);
    }
}
