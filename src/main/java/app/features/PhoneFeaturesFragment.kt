/*
 * Shows, for a list of device capabilities, whether each one is available or not supported.
 * onCreateView inflates a themed layout, colors the system bars on newer platforms, caches every
 * label view and takes the PackageManager from homeActivity. onActivityCreated, which the
 * framework runs after onCreateView, then sets up the toolbar and writes one label per capability.
 * Wi-Fi is judged from ConnectivityManager network info, and the other capabilities from
 * PackageManager.hasSystemFeature. When the fragment is shown again after being hidden,
 * onHiddenChanged reapplies the toolbar state.
 */
package app.features

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import app.ui.DeviceInfoHomeFragment

import com.dainaapp.mobilesecretcode.R

class PhoneFeaturesFragment : DeviceInfoHomeFragment() {
    /**
     * Assigned in onCreateView and dereferenced with !! in onActivityCreated, so it relies on the
     * framework calling those two in that order.
     */
    private var packageManager: PackageManager? = null

    /**
     * Toolbar controls from this fragment's own layout; setupToolbar writes to them, both at first
     * display and whenever the fragment is unhidden.
     */
    private var menuButton: ImageView? = null
    private var backButton: ImageView? = null
    private var titleView: TextView? = null

    /**
     * One label per capability, filled once in onActivityCreated. Each is nullable because
     * findViewById returns null when an id is missing from the layout, and every write goes
     * through ?. so a missing label is skipped instead of crashing.
     */
    private var wifiView: TextView? = null
    private var wifiDirectView: TextView? = null
    private var bluetoothView: TextView? = null
    private var bluetoothLeView: TextView? = null
    private var gpsView: TextView? = null
    private var cameraFlashView: TextView? = null
    private var frontCameraView: TextView? = null
    private var microphoneView: TextView? = null
    private var nfcView: TextView? = null
    private var multitouchView: TextView? = null
    private var lowLatencyAudioView: TextView? = null
    private var audioOutputView: TextView? = null
    private var proAudioView: TextView? = null
    private var consumerIrView: TextView? = null
    private var gamepadView: TextView? = null
    private var hifiSensorView: TextView? = null
    private var printingView: TextView? = null
    private var cdmaView: TextView? = null
    private var gsmView: TextView? = null
    private var fingerprintView: TextView? = null
    private var tvAppWidgets: TextView? = null
    private var tvSip: TextView? = null
    private var tvSipVoip: TextView? = null
    /**
     * Runs after onCreateView has returned, so the cached labels and packageManager are already
     * set. The toolbar is configured first, then each label gets its available or not supported
     * text.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        // Wi-Fi uses network info rather than a feature flag. getNetworkInfo can return null when
        // the device has no Wi-Fi network type, and comparing ?.isAvailable to true maps both null
        // and false to not supported.
        val connManager = homeActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (wifiInfo?.isAvailable == true) {
            wifiView?.text = "Available"
        } else {
            wifiView?.text = getString(R.string.not_supported)
        }
        // The !! throws if onCreateView never assigned packageManager. Inside apply,
        // hasSystemFeature is called on the PackageManager, but getString still resolves to the
        // fragment's method because PackageManager has no getString.
        packageManager!!.apply {
            // Each block follows the same pattern: the feature name string is queried, and true
            // shows the available text while false shows not supported. A feature name the device
            // does not recognise also returns false.
            if (hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)) {
                wifiDirectView?.text = getString(R.string.available)
            } else {
                wifiDirectView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
                bluetoothView?.text = getString(R.string.available)
            } else {
                bluetoothView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                bluetoothLeView?.text = getString(R.string.available)
            } else {
                bluetoothLeView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
                gpsView?.text = getString(R.string.available)
            } else {
                gpsView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                cameraFlashView?.text = getString(R.string.available)
            } else {
                cameraFlashView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                frontCameraView?.text = getString(R.string.available)
            } else {
                frontCameraView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
                microphoneView?.text = getString(R.string.available)
            } else {
                microphoneView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_NFC)) {
                nfcView?.text = getString(R.string.available)
            } else {
                nfcView?.text = getString(R.string.not_supported)
            }
            // The USB labels have no cached field, so they are looked up in the fragment's root
            // view on each write. If view is null or the id is absent, the lookup yields null and
            // no text is set.
            if (hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
                view?.findViewById<TextView>(R.id.tv_usb_host)?.text = getString(R.string.available)
            } else {
                view?.findViewById<TextView>(R.id.tv_usb_host)?.text = getString(R.string.not_supported)
            }

            if (hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY)) {
                view?.findViewById<TextView>(R.id.tv_usb_accessory)?.text = getString(R.string.available)
            } else {
                view?.findViewById<TextView>(R.id.tv_usb_accessory)?.text = getString(R.string.not_supported)
            }

            // Multitouch here is the basic two-point feature flag, and its result decides what
            // this label shows.
            if (hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
                multitouchView?.text = getString(R.string.available)
            } else {
                multitouchView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY)) {
                lowLatencyAudioView?.text = getString(R.string.available)
            } else {
                lowLatencyAudioView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
                audioOutputView?.text = getString(R.string.available)
            } else {
                audioOutputView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_AUDIO_PRO)) {
                proAudioView?.text = getString(R.string.available)
            } else {
                proAudioView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) {
                consumerIrView?.text = getString(R.string.available)
            } else {
                consumerIrView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_GAMEPAD)) {
                gamepadView?.text = getString(R.string.available)
            } else {
                gamepadView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_HIFI_SENSORS)) {
                hifiSensorView?.text = getString(R.string.available)
            } else {
                hifiSensorView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_PRINTING)) {
                printingView?.text = getString(R.string.available)
            } else {
                printingView?.text = getString(R.string.not_supported)
            }
            // CDMA and GSM are reported separately, so a device may show both, one, or neither as
            // available.
            if (hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)) {
                cdmaView?.text = getString(R.string.available)
            } else {
                cdmaView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)) {
                gsmView?.text = getString(R.string.available)
            } else {
                gsmView?.text = getString(R.string.not_supported)
            }
            // Feature names are plain strings known when the code is built. On a device whose
            // platform predates a feature, hasSystemFeature returns false and the label reads not
            // supported.
            if (hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                fingerprintView?.text = getString(R.string.available)
            } else {
                fingerprintView?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_APP_WIDGETS)) {
                tvAppWidgets?.text = getString(R.string.available)
            } else {
                tvAppWidgets?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_SIP)) {
                tvSip?.text = getString(R.string.available)
            } else {
                tvSip?.text = getString(R.string.not_supported)
            }
            if (hasSystemFeature(PackageManager.FEATURE_SIP_VOIP)) {
                tvSipVoip?.text = getString(R.string.available)
            } else {
                tvSipVoip?.text = getString(R.string.not_supported)
            }
        }
    }

    /**
     * Builds the view hierarchy and caches the references that onActivityCreated and setupToolbar
     * rely on later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.FeaturesTheme)
        // Cloning the inflater with a ContextThemeWrapper applies FeaturesTheme only to this
        // layout's inflation and leaves the activity's theme unchanged.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = localInflater.inflate(R.layout.daina_fragment_phone_features, container, false)
        // statusBarColor and navigationBarColor exist only from Lollipop on. The system uses those
        // colors only once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The !! assumes the fragment is attached, which holds while onCreateView runs. These
            // window changes persist after this fragment leaves, since nothing here restores them.
            val window = activity!!.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
            window.navigationBarColor = resources.getColor(R.color.colorPrimaryDark)
        }
        menuButton = view.findViewById(R.id.iv_menu)
        backButton = view.findViewById(R.id.iv_back)
        titleView = view.findViewById(R.id.tv_title)
        wifiView = view.findViewById(R.id.tv_wifi)
        wifiDirectView = view.findViewById(R.id.tv_wifi_direct)
        bluetoothView = view.findViewById(R.id.tv_bluetooth)
        bluetoothLeView = view.findViewById(R.id.tv_bluetooth_le)
        gpsView = view.findViewById(R.id.tv_gps)
        cameraFlashView = view.findViewById(R.id.tv_camera_flash)
        frontCameraView = view.findViewById(R.id.tv_camera_front)
        microphoneView = view.findViewById(R.id.tv_microphone)
        nfcView = view.findViewById(R.id.tv_nfc)
        multitouchView = view.findViewById(R.id.tv_multitouch)
        lowLatencyAudioView = view.findViewById(R.id.tv_audio_low_latency)
        audioOutputView = view.findViewById(R.id.tv_audio_output)
        proAudioView = view.findViewById(R.id.tv_professional_audio)
        consumerIrView = view.findViewById(R.id.tv_consumer_ir)
        gamepadView = view.findViewById(R.id.tv_gamepad_support)
        hifiSensorView = view.findViewById(R.id.tv_hifi_sensor)
        printingView = view.findViewById(R.id.tv_printing)
        cdmaView = view.findViewById(R.id.tv_cdma)
        gsmView = view.findViewById(R.id.tv_gsm)
        fingerprintView = view.findViewById(R.id.tv_fingerprint)
        tvAppWidgets = view.findViewById(R.id.tv_app_widgets)
        tvSip = view.findViewById(R.id.tv_sip)
        tvSipVoip = view.findViewById(R.id.tv_sip_based_voip)
        // Captured here so the feature checks in onActivityCreated have a PackageManager without
        // reaching back to the activity.
        packageManager = homeActivity.packageManager
        return view
    }

    /**
     * Only delegates to the superclass. The cached view fields keep their references after the
     * view is destroyed and are overwritten on the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Puts the shared toolbar into this screen's state: menu shown, back hidden, fixed title.
     * Before onCreateView these fields are null and the calls do nothing.
     */
    fun setupToolbar() {
        menuButton?.visibility = View.VISIBLE
        backButton?.visibility = View.GONE
        titleView?.text = "Features"

        menuButton?.setOnClickListener { }
    }

    /**
     * Showing or hiding a fragment through a transaction does not rerun its view lifecycle, so
     * this callback is where the toolbar is reapplied. The isAdded check skips it when the
     * fragment is no longer attached.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
            setupToolbar()
        }
    }


}
