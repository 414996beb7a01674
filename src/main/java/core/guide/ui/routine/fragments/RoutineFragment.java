/*
 * Inflates the routine layout and fills its ListView from the routine_steps string array, one
 * plain text row per entry.
 */
package core.guide.ui.routine.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dainaapp.mobilesecretcode.R;

/**
 * The guide tab: a short list of daily device checks.
 */
public class RoutineFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_routine, container, false);
        ListView listView = view.findViewById(R.id.lv_routine);
        // requireContext throws when the fragment is not attached; during onCreateView it is
        // attached.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.routine_steps)));
        return view;
    }
}
