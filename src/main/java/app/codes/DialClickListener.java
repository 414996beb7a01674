package app.codes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the code of the bound row; Uri.encode turns each # into %23 so the
 * dialer keeps it.
 */
public class DialClickListener implements View.OnClickListener {
    public final PhoneCodeAdapter adapter;
    public final int position;

    public DialClickListener(PhoneCodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(adapter.items.get(position).number)));
        adapter.context.startActivity(intent);
    }
}
