/*
 * Plain data holder for one row of the app list: icon, display name and package name, plus a sort
 * key and an integer order that are only settable here.
 */
package apps.kidspi.applocker.model;

import android.graphics.drawable.Drawable;

/**
 * 应用列表中的应用信息
 */
public class AppInfo {
    private Drawable icon;
    private String name;
    private String packageName;
    private String sortKey;
    /**
     * order starts at 0 until setOrder is called.
     */
    private int order = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
