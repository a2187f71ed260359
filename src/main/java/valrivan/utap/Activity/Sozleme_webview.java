/*
 * Opens a screen with one WebView and points it at the agreement page on the app server.
 */
package valrivan.utap.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import valrivan.utap.R;

/** The user agreement, as the server's page shows it. */
public class Sozleme_webview extends Activity {
    WebView sozlesme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sozlesme_webview);
        sozlesme = (WebView) findViewById(R.id.sozlesme_webview);
        // The page is fetched again each time the activity is created; nothing is cached or
        // bundled in the app.
        sozlesme.loadUrl("http://app-server.example/php/newphp/sozlesme.php");
    }
}
