package app.root.shell;

import android.content.Context;

import core.app.data.DeviceCategories;

import java.util.ArrayList;

public class ShellUtils {
    public static class ShellChecker {
        /** The categories of CategoriesFragment's grid: the same sections as the bottom sheet. */
        public static ArrayList<DeviceCategories> check(Context context) {
            return DeviceCategories.Provider.getCategories(context);
        }

        /**
         * Runs the command and tells whether it ran and exited with 0; a command that cannot be
         * started counts as failed.
         */
        public static boolean commandSucceeds(String[] command) {
            try {
                return Runtime.getRuntime().exec(command).waitFor() == 0;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
