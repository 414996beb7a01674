/*
 * Opens the phone detail screen for a tapped name row and passes the phone's id and name as intent
 * extras. The id comes from the adapter's list at the position captured at bind time. The name
 * comes from the text the holder shows when clicked.
 */
package app.codes;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import jaltenex.Dainadeviceinfo.secretcodes.PhoneDetailOfSecretsCodes;

public class PhoneNameClickListener implements View.OnClickListener {
    public final PhoneNameAdapter adapter;
    /**
     * Fixed when the adapter binds the row and used to index adapter.items on click.
     */
    public final int position;
    public final PhoneNameAdapter.PhoneNameViewHolder holder;

    public PhoneNameClickListener(PhoneNameAdapter adapter, int position, PhoneNameAdapter.PhoneNameViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PhoneDetailOfSecretsCodes.class);
        // Both extras are strings: PhoneId comes from the item and PhoneName from the visible
        // text.
        intent.putExtra("PhoneId", adapter.items.get(position).id);
        intent.putExtra("PhoneName", holder.nameView.getText().toString());
        startActivityFromContext(adapter.context, intent);
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
