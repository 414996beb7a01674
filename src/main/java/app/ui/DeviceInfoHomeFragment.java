package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base for pages hosted by DeviceinfoHomeActivity or DeviceinfiMainActivity. homeActivity holds
 * the host as their common supertype, so the pages work under either.
 */
public class DeviceInfoHomeFragment extends Fragment {

    public FragmentActivity homeActivity;
    public Resources resources;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here and again in onCreate, so the field is filled from attach onwards.
        homeActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = getActivity();
        // Needs an attached host, because it reads resources from the activity.
        resources = homeActivity.getResources();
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
