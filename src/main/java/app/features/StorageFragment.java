/*
 * Reads the data partition's sizes once from StatFs and adds the total, used and free rows, each
 * formatted by Formatter.
 */
package app.features;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import app.ui.InfoRowsFragment;

import com.dainaapp.mobilesecretcode.R;

/** Size, used and free space of the internal storage, from StatFs. */
public class StorageFragment extends InfoRowsFragment {
    @Override
    public void showRows() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        long free = statFs.getAvailableBytes();
        addRow(R.string.info_storage_total, Formatter.formatFileSize(homeActivity, total));
        // Used is total minus the bytes available to apps; for example, 64 GB total with 20 GB
        // available shows 44 GB used.
        addRow(R.string.info_storage_used, Formatter.formatFileSize(homeActivity, total - free));
        addRow(R.string.info_storage_free, Formatter.formatFileSize(homeActivity, free));
    }
}
