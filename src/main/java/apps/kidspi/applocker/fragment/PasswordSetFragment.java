/*
 * Lets the user set a pattern password in two draws. The Lock9View callback stores the first draw
 * and asks for a redraw. It enables the confirm button only when the second draw matches, while a
 * mismatch or the retry button returns to the first step. Confirming saves the pattern and an
 * is_password_set flag in MyPreferences, the file LockedAppStore.getPassword reads, then opens
 * HomeActivity.
 */
package apps.kidspi.applocker.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.takwolf.android.lock9.Lock9View;

import apps.kidspi.applocker.HomeActivity;
import apps.kidspi.applocker.R;

/**
 * 设置图案密码界面
 */
public class PasswordSetFragment extends Fragment {

    Lock9View patternView;
    Button confirmButton;
    Button retryButton;
    TextView statusText;

    /**
     * firstStep and confirming are always set as opposites, so together they mark whether the next
     * draw is the first one or the confirming one.
     */
    boolean firstStep = true;
    boolean confirming = false;
    String firstPattern;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public static PasswordSetFragment newInstance() {
        return new PasswordSetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_password_set, container, false);

        patternView = rootView.findViewById(R.id.lock_9_view);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        retryButton = rootView.findViewById(R.id.retryButton);
        statusText = rootView.findViewById(R.id.textView);

        // Both buttons start disabled, so confirm cannot run while firstPattern is still null.
        confirmButton.setEnabled(false);
        retryButton.setEnabled(false);

        prefs = getActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // 确认设置
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each commit writes synchronously; the pattern is saved first and the flag
                // second.
                editor.putString("password", firstPattern);
                editor.commit();

                editor.putBoolean("is_password_set", true);
                editor.commit();

                getActivity().startActivity(new Intent(getActivity(), HomeActivity.class));
                // Finishing the host activity keeps Back from returning to the pattern screen.
                getActivity().finish();
            }
        });

        // 重画
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to step one leaves firstPattern in place; the next draw overwrites
                // it.
                firstStep = true;
                confirming = false;
                statusText.setText("Draw Pattern");
                confirmButton.setEnabled(false);
                retryButton.setEnabled(false);
            }
        });

        // 密码回调事件
        patternView.setCallBack(new Lock9View.CallBack() {

            @Override
            public void onFinish(String password) {
                // Any finished draw enables retry.
                retryButton.setEnabled(true);

                // 如果是第一次画
                if (firstStep) {

                    firstPattern = password;
                    firstStep = false;
                    confirming = true;

                    statusText.setText("Re-Draw Pattern");
                }
                // 第二步
                else {
                    // After a match, another draw is compared again with firstPattern, and a
                    // mismatch still resets.
                    if (confirming) {
                        // 匹配图案
                        if (firstPattern.matches(password)) {
                            // Confirm stays enabled until a mismatch or retry disables it.
                            confirmButton.setEnabled(true);
                        } else {
                            Toast.makeText(getActivity(), "Both Pattern did not match - Try again", Toast.LENGTH_SHORT).show();
                            firstStep = true;
                            confirming = false;
                            statusText.setText("Draw Pattern");
                            confirmButton.setEnabled(false);
                            retryButton.setEnabled(false);
                        }
                    }
                }
            }
        });

        return rootView;
    }
}
