// Stand-in for AppLovin's SDK configuration (an ad network is not rebuilt here; see README).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
