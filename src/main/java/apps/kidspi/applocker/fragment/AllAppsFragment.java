/*
 * Shows a list of apps in a RecyclerView and fills it through AppLoadTask, which receives this
 * fragment and the package name given to newInstance. onCreateView builds the views and an empty
 * list handed to AppAdapter, then starts the task. showLoading, hideLoading and showApps are the
 * public hooks that swap a progress dialog for the list and replace its contents.
 */
package apps.kidspi.applocker.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import apps.kidspi.applocker.R;
import apps.kidspi.applocker.adapter.AppAdapter;
import apps.kidspi.applocker.adapter.AppLoadTask;
import apps.kidspi.applocker.model.AppInfo;

/**
 * 所有应用界面
 */
public class AllAppsFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    List<AppInfo> apps;

    ProgressDialog progressDialog;
    /**
     * Static, so each newInstance call overwrites the value that every instance's onCreateView
     * reads.
     */
    static String packageName;

    public static AllAppsFragment newInstance(String pkg) {
        packageName = pkg;
        return new AllAppsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_apps, container, false);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading Apps ...");

        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        apps = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AppAdapter(apps, getActivity(), packageName);
        recyclerView.setAdapter(adapter);

        new AppLoadTask(this).execute(packageName);

        return rootView;
    }

    public void showLoading() {
        // INVISIBLE rather than GONE keeps the list's layout space while the dialog is up.
        recyclerView.setVisibility(View.INVISIBLE);
        progressDialog.show();
    }

    public void hideLoading(){
        progressDialog.dismiss();
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showApps(List<AppInfo> list) {
        // Refills the list object that was passed to the adapter instead of replacing it, then
        // tells the adapter to redraw.
        apps.clear();
        apps.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
