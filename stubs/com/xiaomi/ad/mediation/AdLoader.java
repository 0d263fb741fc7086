// Stand-in: Xiaomi ad SDK. Loads answer later, as the real ones: an ad when online, else an error.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.Consumer;

public class AdLoader {
    protected final Context mContext;
    protected final String mAdId;

    protected AdLoader(Context context, String adId) {
        mContext = context;
        mAdId = adId;
    }

    public void onCreate() { }

    protected void answer(Runnable onAd, Consumer<MMAdError> onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = mContext.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                onAd.run();
            } else {
                onError.accept(new MMAdError(-300, "no network"));
            }
        });
    }

    public static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
