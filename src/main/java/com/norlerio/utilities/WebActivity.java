package com.norlerio.utilities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page of its "webUrl" extra. */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
