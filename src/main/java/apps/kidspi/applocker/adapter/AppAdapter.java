/*
 * Binds each AppInfo to a row that shows its icon, its name and a lock switch mirroring
 * LockedAppStore. Each bind reads the stored list to set the switch, and a tap adds or removes the
 * package in the store. The store, not the adapter, holds the lock state.
 */
package apps.kidspi.applocker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import apps.kidspi.applocker.R;
import apps.kidspi.applocker.model.AppInfo;
import apps.kidspi.applocker.storage.LockedAppStore;

/**
 * 应用列表适配器，每行一个加密开关
 */
public class AppAdapter extends RecyclerView.Adapter {

    private final List<AppInfo> apps;
    private final Context context;
    private final LockedAppStore store = new LockedAppStore();

    public AppAdapter(List<AppInfo> apps, Context context, String packageName) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. The icon, name, checked state and listener are
        // all set again below, so nothing from the row's previous app stays behind.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        }
        final AppInfo app = apps.get(position);
        ((ImageView) row.findViewById(R.id.app_icon)).setImageDrawable(app.getIcon());
        ((TextView) row.findViewById(R.id.app_name)).setText(app.getName());

        final Switch lockSwitch = row.findViewById(R.id.lock_switch);
        List<String> locked = store.getLockedApps(context);
        // The store returns null when nothing has ever been locked, and that counts as unlocked;
        // the match is on the package name.
        lockSwitch.setChecked(locked != null && locked.contains(app.getPackageName()));
        lockSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加密或解除加密
                if (lockSwitch.isChecked()) {
                    store.addLockedApp(context, app.getPackageName());
                } else {
                    store.removeLockedApp(context, app.getPackageName());
                }
            }
        });
        return row;
    }
}
