/*
 * Adds rows for SIM readiness, SIM operator, SIM country, network operator and phone radio type,
 * each read from TelephonyManager.
 */
package app.features;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.ui.InfoRowsFragment;

import com.dainaapp.mobilesecretcode.R;

/** The SIM card and its network as TelephonyManager reports them. */
public class SimFragment extends InfoRowsFragment {
    @Override
    public void showRows() {
        TelephonyManager telephony = (TelephonyManager) homeActivity.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than ready, such as absent, locked or unknown, shows the absent label.
        boolean ready = telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
        addRow(R.string.info_sim_state, getString(ready ? R.string.info_sim_ready : R.string.info_sim_absent));
        addRow(R.string.info_sim_operator, telephony.getSimOperatorName());
        // Upper-cased in the default locale, so "us" becomes "US".
        addRow(R.string.info_sim_country, telephony.getSimCountryIso().toUpperCase());
        addRow(R.string.info_network_operator, telephony.getNetworkOperatorName());
        int phoneType = telephony.getPhoneType();
        // PHONE_TYPE_NONE and any unlisted value show the unavailable text.
        addRow(R.string.info_phone_type, phoneType == TelephonyManager.PHONE_TYPE_GSM ? "GSM"
                : phoneType == TelephonyManager.PHONE_TYPE_CDMA ? "CDMA"
                : phoneType == TelephonyManager.PHONE_TYPE_SIP ? "SIP" : getString(R.string.unavailable));
    }
}
