/*
 * Shows a list of PhoneNameItem names, one tappable row each. Each bind sets the row text and
 * gives a new PhoneNameClickListener the position and holder. That listener then opens the detail
 * screen for the phone.
 */
package app.codes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import java.util.ArrayList;

public class PhoneNameAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument, so the adapter works directly on the caller's list.
     */
    public ArrayList<PhoneNameItem> items = new ArrayList<>();
    public Context context;
    public SQLiteDatabase database;

    public PhoneNameAdapter(ArrayList<PhoneNameItem> items, SQLiteDatabase database, Context context) {
        this.context = context;
        this.database = database;
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_phonename, null, false);

        return new PhoneNameAdapter.PhoneNameViewHolder(view);
    }

    //here me give value to view
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only PhoneNameViewHolder instances.
        PhoneNameViewHolder vh = (PhoneNameViewHolder) holder;
        vh.nameView.setText(items.get(position).name);

        // The whole row layout is the click target. The listener takes the id from items by
        // position and the name from nameView.
        vh.rowLayout.setOnClickListener(new PhoneNameClickListener(this, position, vh));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //get the view
    public class PhoneNameViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        /**
         * Row container that receives the click listener on each bind.
         */
        public LinearLayout rowLayout;

        public PhoneNameViewHolder(View view) {
            super(view);

            // These lookups throw ClassCastException if row_phonename gives these ids other view
            // types.
            nameView = view.findViewById(R.id.row_PhoneName);
            rowLayout = view.findViewById(R.id.linearlayout1);
        }
    }
}
