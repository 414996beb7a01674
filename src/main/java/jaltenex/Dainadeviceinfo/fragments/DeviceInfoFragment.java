/*
 * Fills rows from the static Build fields and from the display metrics of resources. addRow takes
 * a label string id and the value text.
 */
package jaltenex.Dainadeviceinfo.fragments;

import android.os.Build;
import android.util.DisplayMetrics;

import app.ui.InfoRowsFragment;

import com.dainaapp.mobilesecretcode.R;

/** The phone itself: model, brand, manufacturer, board, hardware and screen, read from Build. */
public class DeviceInfoFragment extends InfoRowsFragment {
    @Override
    public void showRows() {
        addRow(R.string.info_model, Build.MODEL);
        addRow(R.string.info_brand, Build.BRAND);
        addRow(R.string.info_manufacturer, Build.MANUFACTURER);
        addRow(R.string.info_board, Build.BOARD);
        addRow(R.string.info_hardware, Build.HARDWARE);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Gives text such as 1080 x 2340 px, 440 dpi.
        addRow(R.string.info_screen, metrics.widthPixels + " x " + metrics.heightPixels + " px, " + metrics.densityDpi + " dpi");
    }
}
