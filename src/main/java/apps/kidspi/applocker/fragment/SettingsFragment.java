/*
 * Settings screen that shows overlay and usage-access permission state in two switches, saves and
 * applies the hide-icon switch, and opens Play Store pages from the share, rate and update
 * buttons. onCreateView reads the current state into the switches before attaching the hide
 * listener. That listener writes hide_unhide to MyPreferences and then enables or disables
 * SplashActivity through PackageManager.
 */
package apps.kidspi.applocker.fragment;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import apps.kidspi.applocker.R;
import apps.kidspi.applocker.SplashActivity;

/**
 * 设置界面
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    Switch overlaySwitch;
    Switch usageSwitch;
    Switch hideSwitch;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SettingsFragment() {
        // Required empty public constructor
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        overlaySwitch = rootView.findViewById(R.id.overlay_permission_switch);
        usageSwitch = rootView.findViewById(R.id.usage_access_permission);
        hideSwitch = rootView.findViewById(R.id.hide_switch);

        /**
         * 初始显示权限状态
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // canDrawOverlays exists from Marshmallow; below it, or when not granted, the switch
            // keeps its layout default, since this code only ever checks it.
            if (Settings.canDrawOverlays(getActivity())) {
                overlaySwitch.setChecked(true);
            }
        }

        // As with overlay, the usage switch is only turned on here, never off.
        if (hasUsageAccess()) {
            usageSwitch.setChecked(true);
        }


        // 得到存储设置
        prefs = getActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // MyPreferences is the same file that PasswordSetFragment and LockedAppStore use.
        editor = prefs.edit();

        // 显示隐藏图标开关设置
        if (prefs.getBoolean("hide_unhide", false)) {
            hideSwitch.setChecked(true);
        }
        else {
            hideSwitch.setChecked(false);
        }

        hideSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed filters out changes not made by the user's touch, such as setChecked
                // calls; both branches then store isChecked, so hide_unhide true matches the
                // hidden argument passed below.
                if (compoundButton.isPressed()) {
                    // 如果隐藏
                    if (isChecked) {
                        editor.putBoolean("hide_unhide", true);
                        editor.commit();
                    }
                    // 如果显示
                    else {
                        editor.putBoolean("hide_unhide", false);
                        editor.commit();
                    }

                    // 显示隐藏
                    setSplashEnabled(isChecked);
                }
            }
        });

        // 分享按钮
        rootView.findViewById(R.id.share_btn).setOnClickListener(this);
        // 评分链接
        rootView.findViewById(R.id.rate_btn).setOnClickListener(this);
        // 检查更新链接
        rootView.findViewById(R.id.check_update_btn).setOnClickListener(this);

        return rootView;
    }

    /**
     * 判断使用权限是否启动
     * @return true 使用权限打开
     */
    private boolean hasUsageAccess() {
        // appOps is obtained on KitKat and later; the usage stats operation exists from Lollipop.
        AppOpsManager appOps = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            appOps = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);
        }
        // Stays MODE_ALLOWED below Lollipop, so older releases report access as granted.
        int mode = AppOpsManager.MODE_ALLOWED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                    getActivity().getPackageName());
        }
        // Any mode other than MODE_ALLOWED, such as MODE_DEFAULT or MODE_IGNORED, counts as no
        // access.
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    /**
     * 设置是否隐藏启动图标
     * @param hidden true 时隐藏图标
     */
    private void setSplashEnabled(boolean hidden) {
        // The hidden flag maps to the SplashActivity component state: true disables it, false
        // enables it again.
        PackageManager packageManager = getActivity().getPackageManager();
        ComponentName componentName = new ComponentName(getActivity(), SplashActivity.class);
        if (hidden) {
            // DONT_KILL_APP applies the component state change without the system killing the
            // app's process.
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        } else {
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    @Override
    public void onClick(final View v) {
        final int viewId = v.getId();
        // Rate and check update both open the Play Store details page built from this app's own
        // package name.
        if (viewId == R.id.check_update_btn || viewId == R.id.rate_btn) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW with an http link lets the system pick an app that handles it, such as a
            // browser.
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
            startActivity(intent);
        } else if (viewId == R.id.share_btn) {
            // Share sends that same Play Store link as plain text through a chooser titled with
            // the app name.
            ShareCompat.IntentBuilder.from(getActivity())
                    .setType("text/plain")
                    .setChooserTitle("Share " + getString(R.string.app_name))
                    .setText("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())
                    .startChooser();
        }
    }
}
