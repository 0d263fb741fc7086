// Stand-in: Xiaomi game center.
package com.xiaomi.gamecenter.sdk;

public interface OnRealNameVerifyProcessListener {
    void onSuccess();
    void closeProgress();
    void onFailure();
}
