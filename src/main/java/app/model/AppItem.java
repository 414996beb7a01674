/*
 * Holds an app name together with its icon drawable.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppItem {
    public String name;
    public Drawable icon;

    public AppItem(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }
}
