/*
 * Shows a full-screen page in a WebView that loads the link held in PrivacyPolicyUrls.privacyLink,
 * with JavaScript on. onCreate sets the window flags, the WebView settings and a WebViewClient
 * before the single loadUrl call, so every navigation, the first one included, passes through that
 * client.
 */
package garbedor.touch.lock.screen.password.security.Splash.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.PrivacyPolicyUrls;

public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onBackPressed() {
        // Back closes the screen outright; pages visited inside the WebView are not stepped back
        // through.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_web);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        WebView wvPrivacyPolicy = (WebView) findViewById(R.id.wvPrivacyPolicy);
        this.webView = wvPrivacyPolicy;
        WebSettings wvPrivacyPolicySettings = wvPrivacyPolicy.getSettings();
        wvPrivacyPolicySettings.setJavaScriptEnabled(true);
        wvPrivacyPolicySettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The client must be set before loadUrl below, or links followed from the page would be
        // handed to an outside browser instead of these callbacks.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Shows the error description text.
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web links keep loading inside the WebView; any other scheme goes to the system
                // as ACTION_VIEW so a matching app opens it; with no such app a toast says so.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    WebActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(WebActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
                // Returning true tells the WebView not to load the non-web link itself, whether or
                // not another app took it.
                return true;
            }
        });
        this.webView.loadUrl(PrivacyPolicyUrls.privacyLink);
    }
}
