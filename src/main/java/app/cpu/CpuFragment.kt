/*
 * Shows the device's CPU properties, read from /proc/cpuinfo, in a list, and shows RAM figures as
 * text and as an arc gauge. onCreateView inflates the themed layout and binds the view fields.
 * onActivityCreated then fills those fields, so it relies on that order; the safe calls would skip
 * any view still null. It also starts a loop on the shared handler that redraws the gauge every
 * 500 ms, and onDestroyView clears that handler to end the loop.
 */
package app.cpu

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CpuInfo
import app.ui.DeviceInfoHomeFragment
import app.util2.NetworkUtils
import com.dainaapp.mobilesecretcode.R
import com.github.lzyzsd.circleprogress.ArcProgress
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Scanner
import app.adapter.CpuInfoAdapter

class CpuFragment : DeviceInfoHomeFragment() {

    private var ramProgress: ArcProgress? = null
    private var systemAppsText: TextView? = null
    private var availableRamText: TextView? = null
    private var totalRamText: TextView? = null
    private var cpuFeatureList: RecyclerView? = null
    private var activityManager: ActivityManager? = null
    private var memoryInfo: ActivityManager.MemoryInfo? = null
    /**
     * Shared by the gauge loop, which posts to it, and by onDestroyView, which clears it.
     */
    private val handler: Handler = Handler()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cpuFeatureList?.layoutManager = LinearLayoutManager(homeActivity)
        cpuFeatureList?.setHasFixedSize(true)
        val cpuInfos: ArrayList<CpuInfo> = ArrayList()
        try {
            val scanner: Scanner = Scanner(File("/proc/cpuinfo"))
            while (true) {
                if (!scanner.hasNextLine()) {
                    break
                }
                // Lines without ": ", such as the blank lines between processor blocks, give one
                // part and are skipped. For example, "processor\t: 0" becomes key "processor" and
                // value "0", because the trim removes tabs along with spaces.
                val parts: List<String> = scanner.nextLine().split(": ")
                if (parts.size > 1) {
                    val key = parts[0].trim({ it <= ' ' })
                    val value = parts[1].trim({ it <= ' ' })
                    cpuInfos.add(CpuInfo(key, value))
                }
            }
            scanner.close()
        } catch (e: Exception) {
            Log.e("getCpuInfoMap", Log.getStackTraceString(e))
        }
        val cpuAdapter: CpuInfoAdapter = CpuInfoAdapter(homeActivity, cpuInfos)
        cpuFeatureList?.adapter = cpuAdapter
        activityManager = homeActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        memoryInfo = ActivityManager.MemoryInfo()
        activityManager?.getMemoryInfo(memoryInfo)
        val freeRam: Long? = memoryInfo?.availMem
        val totalRam: Long? = memoryInfo?.totalMem
        // Used memory is total minus available; for example, 4 GB total and 1.5 GB free gives 2.5
        // GB. The result is null if either value is null, and the !! calls below would then throw.
        val systemAndApps: Long? = freeRam?.let { totalRam?.minus(it) }
        systemAppsText?.text = getString(R.string.system_and_apps) + ":  " + formatSize(systemAndApps!!)
        availableRamText?.text = getString(R.string.available_ram) + ":  " + formatSize(freeRam!!)
        totalRamText?.text = getString(R.string.total_ram_space) + ":  " + formatSize(totalRam!!)

        // Refresh the RAM usage gauge every 500 ms, until the view is destroyed
        handler.postDelayed(object : Runnable {
            // totalMem needs API 16, which is what this annotation declares.
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            override fun run() {
                val totalRamInfo = ActivityManager.MemoryInfo()
                (homeActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(totalRamInfo)
                val totalMemory = totalRamInfo.totalMem
                val mi = ActivityManager.MemoryInfo()
                (homeActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mi)
                // Memory info is fetched fresh on every tick, so the gauge follows current usage
                // rather than the figures captured when the view was created.
                val usedMemory = totalMemory - mi.availMem
                ramProgress?.setProgress(NetworkUtils.usagePercent(usedMemory, totalMemory))
                // Reposting itself keeps the refresh going until onDestroyView removes it.
                handler.postDelayed(this, 500)
            }
        }, 500)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with a ContextThemeWrapper gives the inflated views ProcessorTheme
        // instead of the host activity's theme.
        val processorThemedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.ProcessorTheme))
        val view = processorThemedInflater.inflate(R.layout.daina_fragment_cpu, container, false)

        // Tint the status and navigation bars with the primary dark colour
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity!!.window
            // The status and navigation bar colour setters only exist from API 21, and the colours
            // take effect only with this flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
            window.navigationBarColor = resources.getColor(R.color.colorPrimaryDark)
        }

        ramProgress = view.findViewById(R.id.arc_ram)
        systemAppsText = view.findViewById(R.id.tv_system_apps_memory)
        availableRamText = view.findViewById(R.id.tv_available_ram)
        totalRamText = view.findViewById(R.id.tv_total_ram_space)
        cpuFeatureList = view.findViewById(R.id.rv_cpu_feature_list)

        return view
    }

    /**
     * digitGroups is floor(log base 1024 of the size). For example, 1,572,864 gives 6.197 / 3.010
     * = 2.06, so 2, and 1,572,864 / 1024² = 1.5, giving "1.5 MB". Values of zero or less return
     * "0" with no unit, which keeps them out of the logarithm.
     */
    fun formatSize(memorySize: Long): String {
        if (memorySize <= 0) return "0"
        val mem: Array<String> = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups: Int = (Math.log10(memorySize.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(memorySize / Math.pow(1024.0, digitGroups.toDouble())) + " " + mem[digitGroups]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing a null token removes every pending callback and message, which stops the gauge
        // loop.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
        }
    }
}
