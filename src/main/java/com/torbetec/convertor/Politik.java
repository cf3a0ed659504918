/*
 * Shows a full-screen privacy policy page from the app's assets in a WebView, with agree and
 * disagree buttons. The device language picks the page and the strings: ru, uk, be and kk get the
 * _ru asset with escaped labels, and every other language gets the _en asset with English labels.
 * onCreate sets the strings first, then labels both buttons with PolitikClickListener instances
 * and loads the page through an ExternalLinkWebViewClient. The back key only shows a toast.
 */
package com.torbetec.convertor;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import java.util.Locale;

import app.ui.PolitikClickListener;
import app.ui.ExternalLinkWebViewClient;

public class Politik extends Activity {
    public WebView webView;
    public Button agreeButton, disagreeButton;
    public String pageUrl, agreeLabel, disagreeLabel, toastMessage;
    /**
     * pendingCode is not read or written in this class.
     */
    public int pendingCode;

    @Override
    public final void onBackPressed() {
        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.politik);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only the language code is compared, so any region variant of these four languages gets
        // the _ru page.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("ru") |
                lang.equals("uk") |
                lang.equals("be") |
                lang.equals("kk")) {
            this.pageUrl = "file:///android_asset/Politik/privacy_policy_ru.html";
            this.agreeLabel = "\u0421\u043e\u0433\u043b\u0430\u0441\u0435\u043d";
            this.disagreeLabel = "\u041d\u0435 \u043f\u0440\u0438\u043d\u0438\u043c\u0430\u044e";
            this.toastMessage = "\u041e\u0437\u043d\u0430\u043a\u043e\u043c\u044c\u0442\u0435\u0441\u044c \u0441 \u043f\u043e\u043b\u0438\u0442\u0438\u043a\u043e\u0439 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438";
        } else {
            this.pageUrl = "file:///android_asset/Politik/privacy_policy_en.html";
            this.agreeLabel = "Agree";
            this.disagreeLabel = "Disagree";
            this.toastMessage = "View Privacy Policy";
        }
        this.agreeButton = this.findViewById(R.id.darovatel);
        this.agreeButton.setText(this.agreeLabel);
        // Both buttons use the same listener class and are told apart only by the code passed in:
        // 0 for agree, 1 for disagree.
        this.agreeButton.setOnClickListener(new PolitikClickListener(this, 0));
        this.disagreeButton = this.findViewById(R.id.nagiblitsa);
        this.disagreeButton.setText(this.disagreeLabel);
        this.disagreeButton.setOnClickListener(new PolitikClickListener(this, 1));
        this.webView = this.findViewById(R.id.webview);
        // The WebView client is built with argument 0, and built-in zoom controls are enabled for
        // the page.
        this.webView.setWebViewClient(new ExternalLinkWebViewClient(0));
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.loadUrl(this.pageUrl);
    }
}
