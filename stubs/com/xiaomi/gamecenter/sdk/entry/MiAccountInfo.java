// Stand-in: Xiaomi game center.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final long mUid;

    public MiAccountInfo(long uid) { mUid = uid; }
    public String getUid() { return "" + mUid; }
    /**
     * This stub builds the session id from the uid, unlike the Xiaomi SDK, where login issues it.
     */
    public String getSessionId() { return "session-" + mUid; }
}
