/*
 * Reports whether a wired headset is plugged in. The headset receiver is registered in onResume
 * and unregistered in onPause, so updates arrive only while the page is in the foreground. Each
 * broadcast's state extra is turned into the text and tint that showState sets.
 */
package jaltenex.Dainadeviceinfo.headphone_jack_test_fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dainaapp.mobilesecretcode.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows whether a headset is plugged in, from the headset-plug broadcast (state 1 plugged, 0 not).
 */
public class JackTestFragment extends Fragment {

    @BindView(R.id.jack_text_status)
    public TextView jackTextStatus;
    @BindView(R.id.jack_image)
    public ImageView jackImage;
    public Unbinder unbinder;
    public BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any state other than 1, including a missing extra, counts as unplugged.
            showState(intent.getIntExtra("state", 0) == 1);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jack_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shows unplugged until the first broadcast arrives.
        showState(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This must stay paired with onPause, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        requireContext().registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    @Override
    public void onPause() {
        super.onPause();
        requireContext().unregisterReceiver(headsetReceiver);
    }

    public void showState(boolean plugged) {
        jackTextStatus.setText(plugged ? R.string.jack_plugged : R.string.jack_unplugged);
        // The tint is green when plugged and waiting_color otherwise. requireContext needs the
        // fragment to be attached.
        jackImage.setColorFilter(ContextCompat.getColor(requireContext(),
                plugged ? R.color.green_color : R.color.waiting_color));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
