/*
 * Lists every sensor the device reports, with a total count and a toolbar title. onCreateView
 * inflates a themed layout, tints the system bars and caches the toolbar views and the
 * RecyclerView. onActivityCreated then sets up the toolbar and queries SensorManager for all
 * sensor types. It writes the count, reduces each Sensor to a SensorInfo of name and type, and
 * hands the list to SensorListAdapter. setupToolbar runs again whenever the fragment is shown
 * after being hidden.
 */
package app.features

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DeviceInfoHomeFragment
import app.model.SensorInfo
import app.adapter.SensorListAdapter
import com.dainaapp.mobilesecretcode.R

class SensorsFragment : DeviceInfoHomeFragment() {
    private var menuButton: ImageView? = null
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    private var totalView: TextView? = null

    private var sensorsList: RecyclerView? = null

    /**
     * One shared listener whose click does nothing, so a tap on the menu icon is consumed without
     * any action.
     */
    private object NoOpClickListener: View.OnClickListener {
        override fun onClick(view: View?) {

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        sensorsList?.layoutManager = LinearLayoutManager(homeActivity)
        sensorsList?.hasFixedSize()

        val infoList = arrayListOf<SensorInfo>()
        val sensorManager = homeActivity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val list = sensorManager.getSensorList(Sensor.TYPE_ALL)
        // With twelve sensors this reads "Total 12 " followed by the available-sensor string; the
        // !! throws if the layout has no txtTotel view.
        totalView!!.text = "Total ${list.size} ${getString(R.string.available_sensor)}"
        // The order of entries follows the order getSensorList returned.
        list.forEach { s->
            infoList.add(SensorInfo(s.name,s.type))
        }
        // The adapter receives the list only after it is completely filled.
        sensorsList?.adapter = SensorListAdapter(homeActivity,infoList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.SensorTheme)
        val rootView = inflater.cloneInContext(contextThemeWrapper)
            .inflate(R.layout.daina_fragment_sensors_categories, container, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity!!.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
            window.navigationBarColor = resources.getColor(R.color.colorPrimaryDark)
        }
        menuButton = rootView.findViewById(R.id.iv_menu)
        backButton = rootView.findViewById(R.id.iv_back)
        titleView = rootView.findViewById(R.id.tv_title)
        totalView = rootView.findViewById(R.id.txtTotel)
        sensorsList = rootView.findViewById(R.id.rv_sensors_list)
        return rootView
    }

    /**
     * Menu shown, back hidden, sensors title set; it is called from onActivityCreated and from
     * onHiddenChanged.
     */
    fun setupToolbar() {
        menuButton?.visibility = View.VISIBLE
        backButton?.visibility = View.GONE
        titleView?.text = getString(R.string.sensors)
        menuButton?.setOnClickListener(NoOpClickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isAdded guards getString inside setupToolbar, which throws IllegalStateException when
        // the fragment has no attached context.
        if (!hidden && isAdded) {
            setupToolbar()
        }
    }
}
