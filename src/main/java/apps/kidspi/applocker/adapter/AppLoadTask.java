/*
 * Builds the list of launchable apps off the main thread and hands it to AllAppsFragment.
 * onPreExecute shows the fragment's loading state. doInBackground queries every launcher activity
 * and wraps each one in an AppInfo. onPostExecute hides the loading state and passes the list on.
 * The first execute argument must be the package to leave out.
 */
package apps.kidspi.applocker.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import apps.kidspi.applocker.fragment.AllAppsFragment;
import apps.kidspi.applocker.model.AppInfo;

/**
 * 后台加载可启动的应用
 */
public class AppLoadTask extends AsyncTask<String, Void, List<AppInfo>> {

    private final AllAppsFragment fragment;
    private final PackageManager packageManager;

    public AppLoadTask(AllAppsFragment fragment) {
        this.fragment = fragment;
        // Taken from the fragment's activity at construction, so the fragment must already be
        // attached.
        this.packageManager = fragment.getActivity().getPackageManager();
    }

    @Override
    protected void onPreExecute() {
        fragment.showLoading();
    }

    @Override
    protected List<AppInfo> doInBackground(String... params) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            // 排除本应用
            if (info.activityInfo.packageName.equals(params[0])) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.setName(info.loadLabel(packageManager).toString());
            app.setPackageName(info.activityInfo.packageName);
            app.setIcon(info.loadIcon(packageManager));
            apps.add(app);
        }
        return apps;
    }

    @Override
    protected void onPostExecute(List<AppInfo> apps) {
        fragment.hideLoading();
        fragment.showApps(apps);
    }
}
