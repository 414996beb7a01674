package app.features;

import android.bluetooth.BluetoothAdapter;

import app.ui.InfoRowsFragment;

import com.dainaapp.mobilesecretcode.R;

/** Whether the device has Bluetooth, whether it is on, and the adapter's name and address. */
public class BluetoothFragment extends InfoRowsFragment {
    @Override
    public void showRows() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            addRow(R.string.bluetooth, getString(R.string.not_supported));
            return;
        }
        addRow(R.string.bluetooth, getString(adapter.isEnabled() ? R.string.info_on : R.string.info_off));
        try {
            addRow(R.string.info_bluetooth_name, adapter.getName());
            addRow(R.string.info_bluetooth_address, adapter.getAddress());
        } catch (SecurityException e) {
            // Android 12 and later need the BLUETOOTH_CONNECT permission for these two.
            addRow(R.string.info_bluetooth_name, getString(R.string.unavailable));
        }
    }
}
