/*
 * Copies the title and number shown in one bound row to the system clipboard and confirms with a
 * short toast. The text is read from the holder's views at click time, and the clipboard manager
 * and clip go onto the adapter's public fields rather than into this listener.
 */
package app.codes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {
    public final PhoneCodeAdapter adapter;
    public final PhoneCodeAdapter.PhoneCodeViewHolder holder;

    public CopyClickListener(PhoneCodeAdapter adapter, PhoneCodeAdapter.PhoneCodeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Copy code to clipboard
        adapter.clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Title and number are joined by a newline, so title "A" and number "B" copy as "A", a
        // line break, then "B".
        adapter.clip = ClipData.newPlainText("text", holder.titleView.getText().toString() + "\n" + holder.numberView.getText().toString());
        adapter.clipboard.setPrimaryClip(adapter.clip);
        Toast.makeText(adapter.context, "Text Copied", Toast.LENGTH_SHORT).show();
    }
}
