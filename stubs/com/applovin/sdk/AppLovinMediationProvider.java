// Stand-in for AppLovin's mediation provider names (an ad network is not rebuilt here; see README).
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
