/*
 * Shows a web page inside the app, below a back arrow and a title bar. onCreate reads the url and
 * title extras, falling back to empty strings, then sets up the WebView and loads the page only
 * when a url was given. onBackPressed walks back through the WebView's history before it leaves
 * the screen.
 */
package com.dralenia.livetracking.Views.Order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.Core.Utilities.Constants;
import com.dralenia.livetracking.Core.Utilities.CoreVC;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.R;

/**
 * Shows the page passed under "url" in a WebView, with the text passed under "title" in the
 * screen's own title bar. Started with Launch(WebViewVC.class, "url", url, "title", title).
 */
public class WebViewVC extends CoreVC {

    @BindView(R.id.backArrow)
    ImageView backArrow;

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Uses the bound back arrow, so it must follow ButterKnife.bind.
        setBackBtn();

        String url = "";
        String title = "";
        Bundle extras = getIntent().getExtras();
        // With no extras at all the screen shows an empty title and a blank page.
        if (extras != null) {
            url = extras.getString(Constants.URL, "");
            title = extras.getString(Constants.TITLE, "");
        }
        titleTV.setText(title);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pages the site links to open here as well, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // An empty url skips loading, leaving only the title and an empty view.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void setBackBtn() {
        // Mirrors the arrow in Arabic so it points the right way in a right-to-left layout.
        if (UserSettings.isArabic()) {
            backArrow.setScaleX(-1);
        } else {
            backArrow.setRotationX(1);
        }
    }

    /**
     * Back steps back through the pages opened here, then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        // canGoBack is true only after a link was followed inside this WebView, so back on the
        // first page closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
