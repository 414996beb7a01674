/*
 * Holds one category tile's title and icon resource. Provider builds the full ordered list from a
 * fixed table of string and drawable resource ids, resolving each title through the given context.
 */
package core.app.data;

import android.content.Context;

import com.dainaapp.mobilesecretcode.R;

import java.util.ArrayList;

/**
 * One tile of a category grid: the section title that showSection and CategoriesFragment match,
 * and its icon.
 */
public class DeviceCategories {
    public final String title;
    public final int icon;

    public DeviceCategories(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public static class Provider {
        /**
         * Each entry is a pair: the title's string resource, then the icon's drawable resource.
         * There are 17 entries, and their order here is the tile order of the grid.
         */
        private static final int[][] CATEGORIES = {
                {R.string.device, R.drawable.info_ic_device},
                {R.string.mobile_info, R.drawable.info_ic_mobile},
                {R.string.os, R.drawable.info_ic_os},
                {R.string.sensor, R.drawable.info_ic_sensor},
                {R.string.processor_label, R.drawable.info_ic_cpu},
                {R.string.battery, R.drawable.info_ic_battery},
                {R.string.network, R.drawable.info_ic_network},
                {R.string.sim, R.drawable.info_ic_sim},
                {R.string.camera, R.drawable.info_ic_camera},
                {R.string.storage, R.drawable.info_ic_storage},
                {R.string.bluetooth, R.drawable.info_ic_bluetooth},
                {R.string.display, R.drawable.info_ic_display},
                {R.string.features, R.drawable.info_ic_features},
                {R.string.user_apps, R.drawable.info_ic_user_apps},
                {R.string.system_apps, R.drawable.info_ic_system_apps},
                {R.string.about_us, R.drawable.info_ic_about},
                {R.string.share, R.drawable.info_ic_share},
        };

        /** Every section title, in grid order, read in the context's language. */
        public static ArrayList<DeviceCategories> getCategories(Context context) {
            ArrayList<DeviceCategories> list = new ArrayList<>();
            for (int[] category : CATEGORIES) {
                // Titles are resolved when this runs, so a list built earlier keeps its old text
                // after a language change; title matching needs both sides read in the same
                // language.
                list.add(new DeviceCategories(context.getString(category[0]), category[1]));
            }
            return list;
        }
    }
}
