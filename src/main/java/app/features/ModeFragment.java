package app.features;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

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
        View view = inflater.inflate(R.layout.fragment_mode, container, false);
        int mode = getArguments().getInt("key_mode");
        List<AppInfoItem> apps = new ArrayList<>();
        List<AppInfoItem> all = new ArrayList<>(AppListHolder.systemApps);
        all.addAll(AppListHolder.userApps);
        for (AppInfoItem item : all) {
            if (item.type == mode) {
                apps.add(item);
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_mode_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new AppsAdapter(apps));
        return view;
    }

    static class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
        final List<AppInfoItem> apps;

        AppsAdapter(List<AppInfoItem> apps) {
            this.apps = apps;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mode_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AppInfoItem item = apps.get(position);
            holder.icon.setImageDrawable(item.icon);
            holder.name.setText(item.name);
            holder.packageName.setText(item.packageName);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView name;
            final TextView packageName;

            Holder(View view) {
                super(view);
                icon = view.findViewById(R.id.iv_mode_app_icon);
                name = view.findViewById(R.id.tv_mode_app_name);
                packageName = view.findViewById(R.id.tv_mode_app_package);
            }
        }
    }
}
