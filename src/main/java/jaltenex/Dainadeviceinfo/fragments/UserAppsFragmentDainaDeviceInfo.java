/*
 * Shows AppListHolder.userApps in a vertical RecyclerView through AppListAdapter, sharing
 * info_fragment_apps with the system apps page. The list is given to the adapter when the view is
 * created, after ButterKnife has bound rv_apps_list. onDestroyView unbinds the view.
 */
package jaltenex.Dainadeviceinfo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter;
import app.ui.DeviceInfoHomeFragment;
import app.util2.AppListHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dainaapp.mobilesecretcode.R;

/** Lists the user apps that the splash sorted into AppListHolder. */
public class UserAppsFragmentDainaDeviceInfo extends DeviceInfoHomeFragment {
    @BindView(R.id.rv_apps_list)
    public RecyclerView rv_apps_list;
    public Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment_apps, container, false);
        unbinder = ButterKnife.bind(this, view);
        rv_apps_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the static list itself, as it stands when the view is created, not a
        // copy.
        rv_apps_list.setAdapter(new AppListAdapter(AppListHolder.userApps));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
