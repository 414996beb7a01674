package app.codes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dainaapp.mobilesecretcode.R;

import jaltenex.Dainadeviceinfo.activity.UnlockGuidList;
import jaltenex.Dainadeviceinfo.secretcodes.DainaCloseExitActivityExit;
import jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting.DainaTestingMainActivituuusdf;
import jaltenex.Dainadeviceinfo.secretcodes.List_of_Mobile_Activity;
import jaltenex.Dainadeviceinfo.secretcodes.Trick_MainActivity;

/**
 * The home menu. Each option stores its number in selectedOption (1 tricks, 2 device testing,
 * 3 mobile list, 4 exit screen, 5 unlock guide), shows the interstitial when one is ready and lets
 * MenuAdListener open the screen after it closes, or opens the screen at once.
 */
public class HomeFragment extends Fragment implements BackPressListener {

    public MaxInterstitialAd interstitialAd;
    public int selectedOption;
    public int retryAttempt;
    public int interstitialReady = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daina_fragment_home, container, false);
        view.findViewById(R.id.btn_home_tricks).setOnClickListener(v -> openOption(1));
        view.findViewById(R.id.btn_home_device_testing).setOnClickListener(v -> openOption(2));
        view.findViewById(R.id.btn_home_mobile_list).setOnClickListener(v -> openOption(3));
        view.findViewById(R.id.btn_home_exit).setOnClickListener(v -> openOption(4));
        view.findViewById(R.id.btn_home_unlock_guide).setOnClickListener(v -> openOption(5));

        // The view's previous interstitial is destroyed before a new one replaces it.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", getActivity());
        interstitialAd.setListener(new MenuAdListener(this));
        interstitialAd.loadAd();
        return view;
    }

    public void openOption(int option) {
        selectedOption = option;
        if (interstitialReady == 1) {
            interstitialReady = 0;
            interstitialAd.showAd();
            return;
        }
        Class<?> screen;
        switch (option) {
            case 1: screen = Trick_MainActivity.class; break;
            case 2: screen = DainaTestingMainActivituuusdf.class; break;
            case 3: screen = List_of_Mobile_Activity.class; break;
            case 4: screen = DainaCloseExitActivityExit.class; break;
            default: screen = UnlockGuidList.class; break;
        }
        MenuAdListener.startActivityFromFragment(this, new Intent(getContext(), screen));
    }

    // The home menu consumes no back press, so the start screen goes on to its exit screen.
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
