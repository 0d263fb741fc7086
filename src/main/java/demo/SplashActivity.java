/*
 * Runs the launch sequence as nested callbacks, so each step starts only when the previous one
 * reports back. The SDKs start only after the privacy dialog reports agreement, and the splash ad
 * is shown only after login succeeds.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sdk.MiAd;

/** Launcher: on agree, SDKs, login, splash, then the game. */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiAd sdk = MiAd.getInstance();
        PrivacyAgreement agreement = new PrivacyAgreement(this);
        agreement.onAgreeListener = agreed -> {
            sdk.initSdk(this);
            sdk.login(this, loggedIn -> {
                // A false login result ends the chain here, so this callback never reaches the
                // splash ad or MainActivity.
                if (loggedIn) sdk.showSplashAd(done -> {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                });
            });
        };
        agreement.show();
    }
}
