/*
 * Decides where a launch goes. Once the preferences flag a password as set, it forwards to the
 * home screen and finishes; otherwise it shows the password-setup screen.
 */
package apps.kidspi.applocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import apps.kidspi.applocker.fragment.PasswordSetFragment;

/**
 * 启动界面
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 已设置密码时直接进入主界面
        if (getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("is_password_set", false)) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, PasswordSetFragment.newInstance())
                    .commit();
        }
    }
}
