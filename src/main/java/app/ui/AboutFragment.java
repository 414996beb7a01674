/*
 * Adds a row with the app's name and a row with its version name, read from PackageManager.
 */
package app.ui;

import android.content.pm.PackageManager;

import com.dainaapp.mobilesecretcode.R;

/** The app's name and version. */
public class AboutFragment extends InfoRowsFragment {
    @Override
    public void showRows() {
        addRow(R.string.info_app_name, getString(R.string.app_name));
        String version;
        try {
            version = homeActivity.getPackageManager().getPackageInfo(homeActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown only when the package is not found; the row then shows the unavailable text
            // instead of failing.
            version = getString(R.string.unavailable);
        }
        addRow(R.string.info_version, version);
    }
}
