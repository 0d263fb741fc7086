// Stand-in: Xiaomi game center.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    /**
     * This stub drops both values, unlike the Xiaomi SDK's MiAppInfo, which keeps them.
     */
    public void setAppId(String appId) { }
    public void setAppKey(String appKey) { }
}
