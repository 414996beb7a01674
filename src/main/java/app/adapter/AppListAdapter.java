/*
 * Binds a list of AppInfoItem entries to RecyclerView rows, each showing the app's icon, name and
 * package name. onCreateViewHolder inflates one info_item_app row, and ViewHolder looks up its
 * three views once, so onBindViewHolder only copies the item at a position into them.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import core.device.info.model.AppInfoItem;

import java.util.List;

/** Rows of installed apps: icon, name and package. */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    /**
     * Kept as the list passed in, not a copy, and read on every bind and count.
     */
    public final List<AppInfoItem> apps;

    public AppListAdapter(List<AppInfoItem> apps) {
        this.apps = apps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.info_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppInfoItem app = apps.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.name.setText(app.name);
        holder.packageName.setText(app.packageName);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView packageName;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            // The row layout uses the generic tv_first and tv_second ids for the name and the
            // package.
            name = itemView.findViewById(R.id.tv_first);
            packageName = itemView.findViewById(R.id.tv_second);
        }
    }
}
