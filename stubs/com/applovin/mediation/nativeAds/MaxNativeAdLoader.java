// Stand-in for AppLovin MAX's native ad loader (see README): with no ad network a load never
// fills, so the listener is never called and the ad container stays as the layout left it.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
