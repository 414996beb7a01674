/*
 * Binds a list of heading strings to rows and makes each row open UnlockGuidActivity. On each bind
 * it sets the heading text and a new click listener. That listener builds an Intent with two
 * extras, the row's position under "position" and its heading under "Head", and starts it from the
 * adapter's context.
 */
package app.deviceinfo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import jaltenex.Dainadeviceinfo.activity.UnlockGuidActivity;

import java.util.ArrayList;

/**
 * Lists the unlock guide headings; tapping one opens UnlockGuidActivity with its position and
 * heading.
 */
public class GuidHeadAdapter extends RecyclerView.Adapter<GuidHeadAdapter.GuidHeadViewHolder> {
    public ArrayList<String> headings;
    public Context context;

    public GuidHeadAdapter(ArrayList<String> headings, Context context) {
        this.headings = headings;
        this.context = context;
    }

    @Override
    @NonNull
    public GuidHeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuidHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_guid_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuidHeadViewHolder holder, int position) {
        holder.headView.setText(headings.get(position));
        // Set again on every bind, so a recycled row opens the heading it now shows instead of the
        // one it was first bound to.
        holder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UnlockGuidActivity.class);
                // The bind-time position goes out as an int extra, and the heading is looked up
                // again from the list when the row is tapped.
                intent.putExtra("position", position);
                intent.putExtra("Head", headings.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per heading string.
        return headings.size();
    }

    public static class GuidHeadViewHolder extends RecyclerView.ViewHolder {
        public TextView headView;

        public GuidHeadViewHolder(View view) {
            super(view);
            headView = view.findViewById(R.id.guid_head_title);
        }
    }
}
