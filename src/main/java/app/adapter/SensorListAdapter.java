/*
 * Shows each SensorInfo as a two-line row: the sensor name, then its type number formatted through
 * a string resource. Its ViewHolder is public and static so that CpuInfoAdapter can reuse it for
 * the same layout.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SensorInfo;

import com.dainaapp.mobilesecretcode.R;

import java.util.List;

/** Rows of sensors: the name over its type number. */
public class SensorListAdapter extends RecyclerView.Adapter<SensorListAdapter.ViewHolder> {
    public final Context context;
    public final List<SensorInfo> sensors;

    public SensorListAdapter(Context context, List<SensorInfo> sensors) {
        this.context = context;
        this.sensors = sensors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.info_item_two_lines, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SensorInfo sensor = sensors.get(position);
        holder.first.setText(sensor.name);
        // The int type is the format argument of R.string.sensor_type, so that resource needs one
        // placeholder that takes an integer; for example, type 1 fills it with 1.
        holder.second.setText(context.getString(R.string.sensor_type, sensor.type));
    }

    @Override
    public int getItemCount() {
        return sensors.size();
    }

    /**
     * Shared with CpuInfoAdapter; both views are looked up once for each inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView first;
        public final TextView second;

        public ViewHolder(View itemView) {
            super(itemView);
            first = itemView.findViewById(R.id.tv_first);
            second = itemView.findViewById(R.id.tv_second);
        }
    }
}
