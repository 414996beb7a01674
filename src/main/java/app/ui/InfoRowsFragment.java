/*
 * Base for the info sections. onCreateView inflates info_fragment_rows and keeps its row
 * container. onViewCreated then calls the subclass's showRows, which appends label and value rows
 * through addRow.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dainaapp.mobilesecretcode.R;

/**
 * A section shown as label / value rows; showRows adds them once the view exists.
 */
public abstract class InfoRowsFragment extends DeviceInfoHomeFragment {
    public LinearLayout rows;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment_rows, container, false);
        // Must be set before showRows runs, because addRow uses it as the parent.
        rows = view.findViewById(R.id.ll_rows);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showRows();
    }

    /**
     * Called once for each created view.
     */
    public abstract void showRows();

    public void addRow(int label, String value) {
        // Inflated against rows so the layout params fit, but not attached; addView attaches it
        // below the earlier rows.
        View row = getLayoutInflater().inflate(R.layout.info_item_two_lines, rows, false);
        ((TextView) row.findViewById(R.id.tv_first)).setText(label);
        ((TextView) row.findViewById(R.id.tv_second)).setText(value);
        rows.addView(row);
    }
}
