package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ExternalLinkWebViewClient extends WebViewClient {
    public final int mode;

    public ExternalLinkWebViewClient(int i) {
        this.mode=i;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (mode){
            case 0:
                // A URL without a host makes getHost return null. The exception is swallowed, so
                // such a URL still goes to the VIEW intent.
                try {
                    // An empty host keeps loading inside the WebView.
                    if (Uri.parse(str).getHost().length()==0) return  false;
                }
                catch (Exception e) {}

                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                webView.getContext().startActivity(intent); // This opens the URL in a native web browser
                return true; //这里true是不想在webview里加载

            default:
                // True means the URL was handed to a VIEW intent and the WebView does not load it.
                // A URL without a host, such as mailto:, goes to the VIEW intent as in mode 0.
                boolean didparse;
                if ("".equals(Uri.parse(str).getHost())) {
                    didparse = false;
                } else {
                    final Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                    webView.getContext().startActivity(intent1);
                    didparse = true;
                }
                return didparse;

        }
    }
}
