// Stand-in: Xiaomi game center. Answers later: login 0, real-name 0 (success), exit 10001, or as queued.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayDeque;
import java.util.Deque;

public class MiCommplatform {
    public static final int REAL_NAME_CLOSE = 1, REAL_NAME_FAILURE = 2;
    public static final Deque<Integer> loginAnswers = new ArrayDeque<>(), realNameAnswers = new ArrayDeque<>(),
            exitAnswers = new ArrayDeque<>();
    private static final MiCommplatform sInstance = new MiCommplatform();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Does nothing, whereas the Xiaomi game center's Init sets up the SDK with the app info and
     * reports to the listener.
     */
    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) { }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void onUserAgreed(Activity activity) { }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = loginAnswers.isEmpty() ? 0 : loginAnswers.poll();
        sHandler.post(() -> listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo(activity.hashCode()) : null));
    }

    public void realNameVerify(Activity activity, OnRealNameVerifyProcessListener listener) {
        int answer = realNameAnswers.isEmpty() ? 0 : realNameAnswers.poll();
        sHandler.post(answer == REAL_NAME_CLOSE ? listener::closeProgress
                : answer == REAL_NAME_FAILURE ? listener::onFailure : listener::onSuccess);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = exitAnswers.isEmpty() ? 10001 : exitAnswers.poll();
        sHandler.post(() -> listener.onExit(code));
    }
}
