/*
 * Lists CodeItem titles as clickable cards for the tricks screen. Only the title is bound. Each
 * bind gives the card a new TrickClickListener that holds this adapter and the row position. The
 * constructor keeps the caller's list, context and database as public fields.
 */
package app.codes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import java.util.ArrayList;

public class TrickAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Replaced by the constructor argument, so the item count and binding follow the caller's
     * list.
     */
    public ArrayList<CodeItem> items = new ArrayList<>();
    public SQLiteDatabase database;

    public TrickAdapter(ArrayList<CodeItem> items, SQLiteDatabase database, Context context){
        this.context=context;
        this.database=database;
        this.items=items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trick, null, false);
        return new TrickAdapter.TrickViewHolder(view);
    }


    //here me give value to view
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds TrickViewHolder instances.
        TrickViewHolder vh=(TrickViewHolder)holder;
        vh.titleView.setText(items.get(position).title);
        // A new listener on each bind keeps the captured position matched to the item a recycled
        // card now shows.
        vh.cardView.setOnClickListener(new TrickClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //get the view
    public class TrickViewHolder extends RecyclerView.ViewHolder
    {

        public TextView titleView;
        /**
         * The card whose clicks go to the listener set in onBindViewHolder.
         */
        public CardView cardView;

        public TrickViewHolder(View view)
        {
            super(view);

            // Number, share, copy and layout views are looked up but kept only as locals. Every
            // lookup throws ClassCastException if row_trick gives that id another view type.
            titleView=view.findViewById(R.id.row_CodeTitle);
            TextView numberView=view.findViewById(R.id.row_CodeNumber);
            ImageButton shareButton=view.findViewById(R.id.share_id);
            ImageButton copyButton=view.findViewById(R.id.copy_id);
            cardView=view.findViewById(R.id.cvr_row_trick);
            LinearLayout  mainLayout = view.findViewById(R.id.linearlayout2);
        }
    }

}
