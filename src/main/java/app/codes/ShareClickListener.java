/*
 * Click handler for the share button of a PhoneCodeAdapter row. It posts the title and code
 * through the system share chooser, started from the adapter's context.
 */
package app.codes;

import android.content.Intent;
import android.view.View;

/**
 * Shares the row's title and code, joined by a newline, through the system share chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final PhoneCodeAdapter adapter;
    public final PhoneCodeAdapter.PhoneCodeViewHolder holder;

    public ShareClickListener(PhoneCodeAdapter adapter, PhoneCodeAdapter.PhoneCodeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is read from the holder's views at click time rather than from the data list,
        // so it follows whatever the holder shows then.
        intent.putExtra(Intent.EXTRA_TEXT, holder.titleView.getText().toString() + "\n" + holder.numberView.getText().toString());
        adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
