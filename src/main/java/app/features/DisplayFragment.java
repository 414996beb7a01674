/*
 * Adds rows for the screen's real pixel size, density, diagonal in inches and refresh rate, all
 * read from the default display.
 */
package app.features;

import android.util.DisplayMetrics;

import app.ui.InfoRowsFragment;

import com.dainaapp.mobilesecretcode.R;

/** Resolution, density, physical size and refresh rate of the screen. */
public class DisplayFragment extends InfoRowsFragment {
    @Override
    public void showRows() {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the full display, including the area behind the system bars.
        homeActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        addRow(R.string.info_resolution, metrics.widthPixels + " x " + metrics.heightPixels + " px");
        addRow(R.string.info_density, metrics.densityDpi + " dpi (" + metrics.density + "x)");
        // Each axis in inches is pixels divided by that axis's dpi. For example, 1080 x 2400 at
        // 400 dpi gives 2.7 and 6.0, a hypotenuse of about 6.58, shown as 6.6".
        double inches = Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        addRow(R.string.info_screen_size, String.format("%.1f\"", inches));
        addRow(R.string.info_refresh_rate, Math.round(homeActivity.getWindowManager().getDefaultDisplay().getRefreshRate()) + " Hz");
    }
}
