// Stand-in for AppLovin MAX's loaded ad (an ad network is not rebuilt here; see README).
package com.applovin.mediation;

public interface MaxAd {
}
