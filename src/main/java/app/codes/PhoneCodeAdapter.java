/*
 * Binds a list of CodeItem entries to rows that show a title and a number with share, copy and
 * dial controls. Every bind attaches fresh click listeners. Share and copy receive the holder and
 * read its views when clicked, while dial receives the row position. The context, list and
 * clipboard fields are public so those listeners can reach them.
 */
package app.codes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import java.util.ArrayList;

public class PhoneCodeAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor replaces this with the caller's list, so getItemCount and binding follow
     * that list's current contents.
     */
    public ArrayList<CodeItem> items = new ArrayList<>();
    public SQLiteDatabase database;
    /**
     * Written by CopyClickListener on each copy, and null until the first copy.
     */
    public ClipboardManager clipboard;
    public ClipData clip;

    public PhoneCodeAdapter(ArrayList<CodeItem> items, SQLiteDatabase database, Context context) {
        this.context = context;
        this.database = database;
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_phonecode_information, null, false);

        return new PhoneCodeAdapter.PhoneCodeViewHolder(view);
    }

    //here me give value to view
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a PhoneCodeViewHolder.
        PhoneCodeViewHolder vh = (PhoneCodeViewHolder) holder;
        vh.numberView.setText(items.get(position).number);
        vh.titleView.setText(items.get(position).title);

        // Listeners are recreated on every bind, so a recycled holder carries handlers for the
        // item it now shows.
        vh.shareButton.setOnClickListener(new ShareClickListener(this,vh));

        vh.copyButton.setOnClickListener(new CopyClickListener(this, vh));

        // Dial gets the position at bind time, while share and copy get the holder and use
        // whatever text it shows at click time.
        vh.dialButton.setOnClickListener(new DialClickListener(this,  position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //get the view
    public class PhoneCodeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once in the holder's constructor and given new text on each bind.
         */
        public TextView numberView;
        public TextView titleView;

        public ImageButton shareButton;
        public ImageButton copyButton;

        public ImageView dialButton;

        public PhoneCodeViewHolder(View view) {
            super(view);

            // These lookups assume row_phonecode_information declares these ids with matching view
            // types. A view of another type throws ClassCastException here.
            titleView = view.findViewById(R.id.row_CodeTitle);
            numberView = view.findViewById(R.id.row_CodeNumber);
            shareButton=view.findViewById(R.id.share_id);
            copyButton=view.findViewById(R.id.copy_id);
            dialButton=view.findViewById(R.id.dail_pad);
            LinearLayout  mainLayout = view.findViewById(R.id.linearlayout2);
        }
    }

}
