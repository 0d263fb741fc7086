// Stand-in: Xiaomi game center.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> permissions, int result);
    void onMiSplashEnd();
}
