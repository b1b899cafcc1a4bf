/*
 * Keeps the locked package names as a JSON array under locked_app in MyPreferences, read back with
 * Gson, and reads the stored pattern password from the same file. Add and remove each load the
 * whole list, change it and save it again.
 */
package apps.kidspi.applocker.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 加密应用的存储操作
 */

public class LockedAppStore {

    /**
     * 保存 Json 格式数据
     */
    public void saveLockedApps(Context context, List<String> lockedApps) {
        SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = new Gson();
        editor.putString("locked_app", gson.toJson(lockedApps));
        editor.commit();
    }

    /**
     * 增加加密应用
     */
    public void addLockedApp(Context context, String packageName) {
        List<String> packages = getLockedApps(context);
        if (packages == null) {
            packages = new ArrayList<>();
        }
        // There is no duplicate check, so adding a package twice stores it twice.
        packages.add(packageName);

        saveLockedApps(context, packages);
    }

    /**
     * 移除加密应用
     */
    public void removeLockedApp(Context context, String packageName) {
        ArrayList<String> packages = getLockedApps(context);

        if (packages != null) {
            // Removes only the first occurrence; nothing happens when no list has ever been saved.
            packages.remove(packageName);

            saveLockedApps(context, packages);
        }
    }

    /**
     * 读取加密应用列表，未保存过时返回 null
     */
    public ArrayList<String> getLockedApps(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        if (prefs.contains("locked_app")) {
            Gson gson = new Gson();
            String packages = prefs.getString("locked_app", null);
            // Copied into an ArrayList because Arrays.asList is fixed-size, and add or remove on
            // it would throw.
            return new ArrayList<>(Arrays.asList(gson.fromJson(packages, String[].class)));
        }

        return null;
    }

    /**
     * 获取应用图案密码
     */
    public String getPassword(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // An empty string is returned when no password has been saved.
        if (prefs.contains("password")) {
            return prefs.getString("password", "");
        }

        return "";
    }
}
