package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;

import sdk.MiAd;

/**
 * Launcher. The privacy agreement comes first; only after the user agrees are the SDKs
 * initialised, the user logged in and the splash ad shown. Then the game starts.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyAgreement agreement = new PrivacyAgreement(this);
        agreement.onAgreeListener = new ValueCallback() {
            @Override
            public void onReceiveValue(Object value) {
                final MiAd sdk = MiAd.getInstance();
                sdk.initSdk(SplashActivity.this);
                sdk.login(SplashActivity.this, new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean loggedIn) {
                        if (loggedIn) {
                            sdk.showSplashAd(new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    finish();
                                }
                            });
                        }
                    }
                });
            }
        };
        agreement.show();
    }
}
