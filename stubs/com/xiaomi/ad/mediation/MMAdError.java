// Stand-in: Xiaomi ad SDK.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int code, String message) { errorCode = code; errorMessage = message; }
}
