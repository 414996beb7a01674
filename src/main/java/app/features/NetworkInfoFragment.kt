/*
 * Shows the device's current network state as a set of labelled text fields. onCreateView inflates
 * the layout through a themed inflater, tints the system bars and caches each TextView;
 * onActivityCreated runs later in the fragment lifecycle and fills those cached views. Connection
 * status and IP address come from the active network and the device's network interfaces. Data
 * type, network type, SSID, MAC address and link speed depend on which string
 * NetworkUtils.getConnectionType returns. Every view is held as nullable and written with ?., so a
 * view missing from the layout is skipped rather than failing.
 */
package app.features

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.ui.DeviceInfoHomeFragment
import app.util2.NetworkUtils
import com.dainaapp.mobilesecretcode.R
import java.net.NetworkInterface
import java.util.Collections

class NetworkInfoFragment : DeviceInfoHomeFragment() {
    private var connectionStatus: TextView? = null
    private var dataType: TextView? = null
    private var networkType: TextView? = null
    private var ipAddress: TextView? = null
    private var macAddress: TextView? = null
    private var ssid: TextView? = null
    private var linkSpeed: TextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activeNetworkInfo is null when no default network is active, which selects the
        // disconnected branch and its "unavailable" IP text.
        val activeNetwork = (homeActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (activeNetwork != null) {
            connectionStatus?.text = getString(R.string.connect)
            // First non-loopback IPv4 address, or an empty string if there is none
            ipAddress?.text = run {
                try {
                    for (intf in Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())) {
                        for (addr in Collections.list(intf.inetAddresses)) {
                            if (!addr.isLoopbackAddress) {
                                val sAddr = addr.hostAddress
                                val isIPv4 = !sAddr.contains(":")
                                if (isIPv4) {
                                    // return@run leaves only the run block, so the first matching
                                    // address becomes the label text and both loops stop there.
                                    return@run sAddr
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception while enumerating interfaces is only printed, and the block
                    // falls through to the empty string.
                    ex.printStackTrace()
                }
                ""
            }
        } else {
            connectionStatus?.text = getString(R.string.disconnect)
            ipAddress?.text = getString(R.string.unavailable)
        }
        // The branch is picked by text equality, so a case matches only when getConnectionType
        // returns exactly the same text as this resource in the current locale; getConnectionType
        // is called a second time for the else-if.
        if (NetworkUtils.getConnectionType(homeActivity) == getString(R.string.wifi)) {
            val info = (homeActivity.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
            dataType?.text = getString(R.string.wifi)
            networkType?.text = getString(R.string.wifi)
            ssid?.text = info.ssid
            // The MAC address is looked up by interface name, "wlan0" for Wi-Fi here and "eth0"
            // for the wired case below.
            macAddress?.text = NetworkUtils.getMacAddress("wlan0")
            // WifiInfo reports link speed in Mbps, so a value of 72 shows as "72" followed by the
            // mbps suffix.
            linkSpeed?.text = info.linkSpeed.toString() + getString(R.string.mbps)
        } else if (NetworkUtils.getConnectionType(homeActivity) == getString(R.string.network)) {
            dataType?.text = getString(R.string.network)
            networkType?.text = getString(R.string.network)
            ssid?.text = getString(R.string.unavailable)
            macAddress?.text = NetworkUtils.getMacAddress("eth0")
            linkSpeed?.text = getString(R.string.unavailable)
        } else {
            // Only the two type fields are set in this case; SSID, MAC address and link speed keep
            // whatever text the layout gave them.
            dataType?.text = getString(R.string.unavailable)
            networkType?.text = getString(R.string.unavailable)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Wrapping the context applies NetworkTheme to the inflated views only, without changing
        // the host activity's theme.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.NetworkTheme)
        val rootView = inflater.cloneInContext(contextThemeWrapper)
            .inflate(R.layout.daina_fragment_network, container, false)
        // statusBarColor and navigationBarColor exist from API 21, and the colours show only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; they change the host activity's window, so they
        // remain after this fragment goes away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity!!.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
            window.navigationBarColor = resources.getColor(R.color.colorPrimaryDark)
        }
        // These references are what onActivityCreated writes into.
        connectionStatus = rootView.findViewById(R.id.tv_connection_status)
        dataType = rootView.findViewById(R.id.tv_data_type)
        networkType = rootView.findViewById(R.id.tv_network_type)
        ipAddress = rootView.findViewById(R.id.tv_ip_address)
        macAddress = rootView.findViewById(R.id.tv_mac_address)
        ssid = rootView.findViewById(R.id.tv_ssid)
        linkSpeed = rootView.findViewById(R.id.tv_link_speed)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
