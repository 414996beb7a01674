/*
 * Keeps two static lists of AppInfoItem entries, shared by the whole process, named for system
 * apps and user apps.
 */
package app.util2;

import core.device.info.model.AppInfoItem;

import java.util.ArrayList;

public class AppListHolder {
    public static ArrayList<AppInfoItem> systemApps = new ArrayList<>();
    public static ArrayList<AppInfoItem> userApps = new ArrayList<>();
}
