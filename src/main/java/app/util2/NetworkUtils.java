package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dainaapp.mobilesecretcode.R;

import jaltenex.Dainadeviceinfo.googleads.MyApplication;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network and store helpers of the device-info sections. The static methods that start a screen
 * start it from the application, so they work from any host.
 */
public class NetworkUtils {
    /** Opens the address in a browser or the app that handles it. */
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.startActivity(intent);
    }

    /** Opens the app's store page at the given address. */
    public static void navigateToStore(String url) {
        openUrl(url);
    }

    /** used as a whole percentage of total, e.g. (3, 4) gives 75; 0 when total is unknown (0). */
    public static int usagePercent(long used, long total) {
        return total <= 0 ? 0 : (int) (used * 100 / total);
    }

    /** R.string.wifi for Wi-Fi, R.string.network for any other connection, R.string.unavailable for none. */
    public static String getConnectionType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return context.getString(R.string.unavailable);
        }
        return context.getString(info.getType() == ConnectivityManager.TYPE_WIFI ? R.string.wifi : R.string.network);
    }

    /** The hardware address of the named interface as AA:BB:..., or the unavailable text. */
    public static String getMacAddress(String interfaceName) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = intf.getName().equalsIgnoreCase(interfaceName) ? intf.getHardwareAddress() : null;
                if (mac != null && mac.length > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : mac) {
                        builder.append(builder.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return builder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MyApplication.instance.getString(R.string.unavailable);
    }
}
