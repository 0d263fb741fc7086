// Stand-in for the Xiaomi game-center SDK (a sign-in service, not served by any registry). Every
// answer comes on the main thread. By default login answers 0 with an account, the real-name check
// answers success and exit answers 10001; a test's own call may queue other answers.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.UUID;

public class MiCommplatform {
    public static final String REAL_NAME_SUCCESS = "success";
    public static final String REAL_NAME_CLOSE = "close";
    public static final String REAL_NAME_FAILURE = "failure";

    private static final MiCommplatform sInstance = new MiCommplatform();
    private static final Deque<Integer> sLoginCodes = new ArrayDeque<>();
    private static final Deque<String> sRealNameAnswers = new ArrayDeque<>();
    private static final Deque<Integer> sExitCodes = new ArrayDeque<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        sInstance.mHandler.post(() -> {
            listener.finishInitProcess(Collections.<String>emptyList(), 0);
            listener.onMiSplashEnd();
        });
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    /** Answers the next login calls with these codes, in turn. */
    public static void answerLogin(Integer... codes) {
        sLoginCodes.addAll(Arrays.asList(codes));
    }

    /** Answers the next real-name checks with REAL_NAME_SUCCESS, _CLOSE or _FAILURE, in turn. */
    public static void answerRealName(String... answers) {
        sRealNameAnswers.addAll(Arrays.asList(answers));
    }

    /** Answers the next exit requests with these codes, in turn. */
    public static void answerExit(Integer... codes) {
        sExitCodes.addAll(Arrays.asList(codes));
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = sLoginCodes.isEmpty() ? 0 : sLoginCodes.poll();
        mHandler.post(() -> listener.finishLoginProcess(code,
                code == 0 ? new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()) : null));
    }

    public void realNameVerify(Activity activity, final OnRealNameVerifyProcessListener listener) {
        final String answer = sRealNameAnswers.isEmpty() ? REAL_NAME_SUCCESS : sRealNameAnswers.poll();
        mHandler.post(() -> {
            if (REAL_NAME_CLOSE.equals(answer)) {
                listener.closeProgress();
            } else if (REAL_NAME_FAILURE.equals(answer)) {
                listener.onFailure();
            } else {
                listener.onSuccess();
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        final int code = sExitCodes.isEmpty() ? 10001 : sExitCodes.poll();
        mHandler.post(() -> listener.onExit(code));
    }
}
