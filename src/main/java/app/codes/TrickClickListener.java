/*
 * Click handler for a TrickAdapter row; it starts the trick detail screen for the item at the
 * position fixed when the listener was made.
 */
package app.codes;

import android.content.Intent;
import android.view.View;

import jaltenex.Dainadeviceinfo.secretcodes.DainaMobilePhoneTrickDetailWithDeviceInfo;

/**
 * Opens the trick detail screen with the bound row's title and description.
 */
public class TrickClickListener implements View.OnClickListener {
    public final TrickAdapter adapter;
    public final int position;

    public TrickClickListener(TrickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DainaMobilePhoneTrickDetailWithDeviceInfo.class);
        intent.putExtra("trickTitle", adapter.items.get(position).title);
        // The description extra comes from the item's number field.
        intent.putExtra("trickDescription", adapter.items.get(position).number);
        adapter.context.startActivity(intent);
    }
}
