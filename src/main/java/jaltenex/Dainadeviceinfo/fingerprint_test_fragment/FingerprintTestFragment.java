/*
 * Runs a fingerprint match through the platform FingerprintManager and shows the outcome.
 * onCreateView binds the views, sets the waiting state and starts listening at once.
 * FingerprintCallback is handed this fragment, and showAuthResult pairs updateStatus with a
 * Snackbar of the new text. The CancellationSignal is the handle on the running listen: a new
 * start cancels the old one, and onDestroyView cancels it so the sensor stops listening once the
 * views are unbound.
 */
package jaltenex.Dainadeviceinfo.fingerprint_test_fragment;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.snackbar.Snackbar;

import app.fingerprint.FingerprintCallback;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Listens for a finger on the sensor and shows whether it matched; the reset button starts over.
 */
public class FingerprintTestFragment extends Fragment {

    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.reset_button)
    public TextView resetButton;
    @BindView(R.id.fingerprint_text_status)
    public TextView fingerprintStatus;
    @BindView(R.id.fingerprint_image)
    public ImageView fingerprintImage;
    public Unbinder unbinder;
    public CancellationSignal cancellationSignal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fingerprint_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        updateStatus(0);
        startAuthentication();
        return view;
    }

    public void startAuthentication() {
        // FingerprintManager exists only from API 23 (M). On earlier versions the manager stays
        // null and falls into the unavailable branch below.
        FingerprintManager manager = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? null
                : (FingerprintManager) requireContext().getSystemService(Context.FINGERPRINT_SERVICE);
        // No hardware, or no enrolled finger, also ends here, showing the unavailable text and
        // starting no listen.
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            fingerprintStatus.setText(R.string.fingerprint_unavailable);
            return;
        }
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        cancellationSignal = new CancellationSignal();
        // No crypto object and no handler are passed, and results go to the new
        // FingerprintCallback.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintCallback(this), null);
    }

    /**
     * 0 waits for a finger, 1 is a match, 2 no match.
     */
    public void updateStatus(int status) {
        // Both arrays are indexed in step by status, so status must be 0, 1 or 2; any other value
        // throws ArrayIndexOutOfBoundsException. For example, 1 shows fingerprint_match and tints
        // the image green_color.
        int[] texts = {R.string.fingerprint_touch, R.string.fingerprint_match, R.string.fingerprint_no_match};
        int[] colours = {R.color.waiting_color, R.color.green_color, R.color.red_color};
        fingerprintStatus.setText(texts[status]);
        fingerprintImage.setColorFilter(ContextCompat.getColor(requireContext(), colours[status]));
    }

    public void showAuthResult(int result) {
        updateStatus(result);
        // The Snackbar repeats the text that updateStatus just set, read back from the view.
        Snackbar.make(coordinatorLayout, fingerprintStatus.getText(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        unbinder.unbind();
    }
}
