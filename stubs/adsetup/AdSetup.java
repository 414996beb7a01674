// Stand-in for the ad set-up library that the Application starts (see README): it keeps the ad id
// and does nothing else, as there is no ad network here.
package adsetup;

import android.content.Context;

public class AdSetup {
    public static String adId;

    public static void init(Context context) {
    }
}
