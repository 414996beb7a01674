/*
 * Shows DeviceCategories as tiles with an icon and a title, and reports taps through the
 * ItemClickListener callback. onBindViewHolder fills a recycled holder from the category at that
 * position. It also installs a new click listener on the whole row, replacing the one left from
 * the holder's previous item. The listener receives the title string, not the position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import core.app.data.DeviceCategories;

import java.util.List;

/**
 * Grid of category tiles; a tap hands the tile's title to itemClickListener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public interface ItemClickListener {
        void onItemClick(View view, String title);
    }

    public final Context context;
    public final List<DeviceCategories> categories;
    /**
     * May stay null, and taps are then ignored; it is read at tap time, so it can be set after the
     * rows are bound.
     */
    public ItemClickListener itemClickListener;

    public CategoryAdapter(Context context, List<DeviceCategories> categories) {
        this.context = context;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.info_item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the anonymous listener can capture it; each bind captures the category shown at
        // that moment, so a recycled row reports its current title.
        final DeviceCategories category = categories.get(position);
        holder.title.setText(category.title);
        holder.icon.setImageResource(category.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, category.title);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_category_icon);
            title = itemView.findViewById(R.id.tv_category_title);
        }
    }
}
