package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util2.NetworkUtils;

import jaltenex.Dainadeviceinfo.activity.DeviceinfoHomeActivity;

/**
 * Base for pages hosted by DeviceinfoHomeActivity. The cast fails with ClassCastException under
 * any other host.
 */
public class DeviceInfoHomeFragment extends Fragment {

    public DeviceinfoHomeActivity activity;
    public Resources resources;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here and again in onCreate, so the field is filled from attach onwards.
        activity = (DeviceinfoHomeActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DeviceinfoHomeActivity) getActivity();
        // Needs an attached host, because it reads resources from the activity.
        resources = activity.getResources();

        NetworkUtils  networkUtils = new NetworkUtils(activity);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Consume clicks so they do not reach views underneath
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
