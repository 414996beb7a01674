/*
 * Checks the connectivity test screen's three outcomes: an active Wi-Fi network, an active mobile
 * network and no active network. In each case, pressing the test button must show the matching
 * toast and set the status image to the matching drawable. Each call to check builds a fresh
 * activity and sets the active network on the shadow ConnectivityManager before the click, so one
 * outcome cannot carry into the next.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.dainaapp.mobilesecretcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DainaMobilePhoneTESTWifiActivityTest {

    /** Sets the active network (null for none), presses the test button and checks toast and image. */
    private void check(NetworkInfo network, String toast, int image) {
        DainaMobilePhoneTESTWifiActivity activity = Robolectric.setupActivity(DainaMobilePhoneTESTWifiActivity.class);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(network);
        activity.findViewById(R.id.btn_test_wifi_dt).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        ImageView status = activity.findViewById(R.id.imbv_wifi_mob_dt);
        // The drawable is compared by the resource id it was created from rather than by its
        // pixels.
        assertEquals(image, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    private static NetworkInfo connected(int type) {
        // Arguments: detailed state CONNECTED, the given network type, subtype 0, and both
        // available and connected set to true.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
    }

    @Test
    public void showsWifiMobileOrNone() {
        check(connected(ConnectivityManager.TYPE_WIFI), "Wifi is Working...", R.drawable.ic_baseline_wifi_24);
        check(connected(ConnectivityManager.TYPE_MOBILE), "Mobile Data Connection is Working", R.drawable.mobile_data);
        // A null active network stands for neither Wi-Fi nor mobile data being on.
        check(null, "Both are OFF or Not Working", R.drawable.ic_baseline_info_24);
    }
}
