// Stand-in for the Xiaomi game-center SDK (a sign-in service, not served by any registry).
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> permissions, int result);

    void onMiSplashEnd();
}
