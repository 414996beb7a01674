// Stand-in for AppLovin MAX's banner view (see README): an empty view that layouts hold; with no
// ad network a load never fills, so it stays empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }
}
