/*
 * Shows each CpuInfo as a two-line row, with the key on the first line and the value on the
 * second. It borrows SensorListAdapter.ViewHolder, which looks up tv_first and tv_second, because
 * both adapters inflate the same info_item_two_lines layout.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CpuInfo;

import com.dainaapp.mobilesecretcode.R;

import java.util.List;

/** Rows of /proc/cpuinfo: the key over its value. */
public class CpuInfoAdapter extends RecyclerView.Adapter<SensorListAdapter.ViewHolder> {
    public final Context context;
    public final List<CpuInfo> cpuInfos;

    public CpuInfoAdapter(Context context, List<CpuInfo> cpuInfos) {
        this.context = context;
        this.cpuInfos = cpuInfos;
    }

    @NonNull
    @Override
    public SensorListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A change to info_item_two_lines or to SensorListAdapter.ViewHolder affects this adapter
        // as well.
        return new SensorListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.info_item_two_lines, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SensorListAdapter.ViewHolder holder, int position) {
        CpuInfo info = cpuInfos.get(position);
        holder.first.setText(info.key);
        holder.second.setText(info.value);
    }

    @Override
    public int getItemCount() {
        return cpuInfos.size();
    }
}
