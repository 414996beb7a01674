package core.device.info.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the splash and the app lists see it. type is 1 for a system app and 2 for
 * any other app.
 */
public class AppInfoItem {
    public final int type;
    public final Drawable icon;
    public final String name;
    public final String packageName;

    public AppInfoItem(int type, Drawable icon, String name, String packageName) {
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
    }
}
