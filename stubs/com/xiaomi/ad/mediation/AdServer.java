// Stand-in for the Xiaomi MiMo ad-mediation SDK (an ad service, not served by any registry): the
// ad server's side. A load is answered later on the main looper, as the real SDK does: with an ad
// when the device has a connected network, else with a load error. Full-screen ads are plain
// dialogs with a solid placeholder and their buttons.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public class AdServer {
    public static final int ERROR_NO_NETWORK = -300;

    public static void answer(final Context context, final Runnable onAd, final Consumer<MMAdError> onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                onAd.run();
            } else {
                onError.accept(new MMAdError(ERROR_NO_NETWORK, "no network"));
            }
        });
    }

    /** A solid placeholder for an ad: a coloured block with the ad's words on it. */
    public static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Shows a full-screen ad; each button runs its action after the dialog is gone. */
    public static Dialog showFullScreen(Activity activity, String text, int color, String[] words, final Runnable[] actions) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(placeholder(activity, text, color), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        for (int i = 0; i < words.length; i++) {
            final Runnable action = actions[i];
            Button button = new Button(activity);
            button.setText(words[i]);
            button.setOnClickListener(v -> {
                dialog.dismiss();
                action.run();
            });
            layout.addView(button);
        }
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
