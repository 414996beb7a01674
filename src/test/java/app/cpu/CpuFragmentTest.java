/*
 * Tests two parts of CpuFragment under Robolectric: how formatSize picks a unit, and which rows
 * the processor section of DeviceinfoHomeActivity shows. The second test builds its expected list
 * from the host's /proc/cpuinfo with the same split-and-trim rule. It compares that list, in
 * order, with the key=value pairs held by the list's CpuInfoAdapter. On a host without that file,
 * it passes only if the section shows no rows.
 */
package app.cpu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CpuInfoAdapter;
import app.model.CpuInfo;

import com.dainaapp.mobilesecretcode.R;

import jaltenex.Dainadeviceinfo.activity.DeviceinfoHomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpuFragmentTest {
    @Test
    public void formatSizeUsesTheLargestWholeUnit() {
        CpuFragment fragment = new CpuFragment();
        assertEquals("0", fragment.formatSize(0));
        assertEquals("0", fragment.formatSize(-5));
        assertEquals("512 B", fragment.formatSize(512));
        // 1536 is 1.5 × 1024, so KB is the largest unit with a whole part; 3221225472 is exactly 3
        // × 1024³ and is shown with no decimals.
        assertEquals("1.5 KB", fragment.formatSize(1536));
        assertEquals("3 GB", fragment.formatSize(3221225472L));
    }

    /** Every "key: value" line of /proc/cpuinfo is one row, trimmed; lines without ": " are skipped. */
    @Test
    public void processorSectionListsTheKeyValueLinesOfCpuinfo() throws Exception {
        List<String> expected = new ArrayList<>();
        File cpuinfo = new File("/proc/cpuinfo");
        for (String line : cpuinfo.exists() ? Files.readAllLines(cpuinfo.toPath()) : new ArrayList<String>()) {
            String[] parts = line.split(": ");
            // A line such as "processor\t: 0" splits into two parts; a blank line, or a key with
            // nothing after ": ", leaves one part because split drops trailing empty strings, so
            // the line is skipped.
            if (parts.length > 1) {
                expected.add(parts[0].trim() + "=" + parts[1].trim());
            }
        }
        DeviceinfoHomeActivity activity = Robolectric.buildActivity(DeviceinfoHomeActivity.class).setup().get();
        activity.showSection(activity.getString(R.string.processor_label));
        // Running queued main-thread work lets the section switch and the list binding finish
        // before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_cpu_feature_list);
        List<String> shown = new ArrayList<>();
        for (CpuInfo info : ((CpuInfoAdapter) list.getAdapter()).cpuInfos) {
            shown.add(info.key + "=" + info.value);
        }
        assertEquals(expected, shown);
    }
}
