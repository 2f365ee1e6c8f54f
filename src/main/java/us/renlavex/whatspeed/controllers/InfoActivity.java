/*
 * Screen that shows the info_activity layout and loads a fixed web page into its WebView. A plain
 * WebViewClient keeps link navigation inside the view. JavaScript is enabled, file and content URL
 * access are turned off, and both scrollbars are hidden.
 */
package us.renlavex.whatspeed.controllers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import us.renlavex.whatspeed.R;

public class InfoActivity extends android.support.v4.app.o {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_activity);

        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);

        webView.loadUrl("http://app-info.example/about");
        webView.requestFocus();
    }
}
