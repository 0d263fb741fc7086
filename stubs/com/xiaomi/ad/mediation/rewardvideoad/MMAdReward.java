// Stand-in: Xiaomi ad SDK.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final boolean isValid;

    public MMAdReward(boolean isValid) { this.isValid = isValid; }
}
