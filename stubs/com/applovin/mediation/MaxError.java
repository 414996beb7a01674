// Stand-in for AppLovin MAX's load or display error (an ad network is not rebuilt here; see README).
package com.applovin.mediation;

public interface MaxError {
}
