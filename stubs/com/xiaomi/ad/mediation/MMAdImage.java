// Stand-in for the Xiaomi MiMo ad-mediation SDK (an ad service, not served by any registry).
package com.xiaomi.ad.mediation;

public class MMAdImage {
    private final String mUrl;

    public MMAdImage(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
