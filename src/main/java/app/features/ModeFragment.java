/*
 * Reads key_mode from the arguments and merges the system and user apps held by AppListHolder into
 * one list. It keeps only the apps whose type matches key_mode and shows them through
 * AppListAdapter.
 */
package app.features;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import app.adapter.AppListAdapter;
import app.util2.AppListHolder;
import core.device.info.model.AppInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps of AppListHolder whose type equals the key_mode argument (2 user, 1 system).
 */
public class ModeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.info_fragment_apps, container, false);
        // getArguments() must not be null. A missing key reads as 0, which matches neither type 1
        // nor type 2, so the list comes out empty.
        int mode = getArguments().getInt("key_mode");
        List<AppInfoItem> apps = new ArrayList<>();
        // Copying into a new list lets addAll run without changing AppListHolder's lists; system
        // apps come first in the result.
        List<AppInfoItem> all = new ArrayList<>(AppListHolder.systemApps);
        all.addAll(AppListHolder.userApps);
        for (AppInfoItem item : all) {
            if (item.type == mode) {
                apps.add(item);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new AppListAdapter(apps));
        return recyclerView;
    }
}
