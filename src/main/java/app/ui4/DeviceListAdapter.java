/*
 * Shows device entries as text rows of the form "id - value", built from the LAN-status device
 * layout. The row whose id equals selectedId gets a black-tinted play icon at its end. Every other
 * row has its compound drawables cleared, which matters because a recycled row may still carry the
 * icon. Callers fill items and set selectedId directly. Each row's click goes to a
 * DeviceItemClickListener built with the adapter and the row position.
 */
package app.ui4;

import kotlin.Pair;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.SimpleTextItemBinding;
import app.devices.DeviceActionListener;
import app.download2.AppUtilKt;
import app.viewholder.LanStatusDeviceViewHolder;
import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

public final class DeviceListAdapter extends RecyclerView.Adapter {

    public int selectedId;
    public final DeviceActionListener listener;
    /**
     * The first element of each pair is the id compared with selectedId and shown first; the
     * second is shown through its string form, so (3, "Cam") renders "3 - Cam".
     */
    public final ArrayList<Pair<Integer, Object>> items;

    public DeviceListAdapter(DeviceActionListener actionListener){
        super();
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.listener = actionListener;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LanStatusDeviceViewHolder holder = (LanStatusDeviceViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        SimpleTextItemBinding binding = holder.binding;
        Context context = binding.root.getContext();
        StringBuilder sb = new StringBuilder();
        sb.append(((Pair)this.items.get(position)).getFirst());
        sb.append(" - ");
        Object second = ((Pair)this.items.get(position)).getSecond();
        TextView deviceName = binding.itemNameText;
        deviceName.setText(sb.append(second).toString());

        // The first element is unboxed through Number, so it must be non-null or the bind throws.
        if (this.selectedId == ((Number)((Pair)this.items.get(position)).getFirst()).intValue()) {
            Intrinsics.checkNotNull(context);
            deviceName.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtilKt.getThemeDrawable(R.drawable.ic_play, context), null);
            Drawable[] compoundDrawables = deviceName.getCompoundDrawables();
            Intrinsics.checkNotNullExpressionValue(compoundDrawables, "getCompoundDrawables(...)");

            // The other three drawable slots were just set to null, so in practice only the end
            // icon is tinted.
            for (Drawable compoundDrawable : compoundDrawables) {
                if (compoundDrawable!=null) {
                    compoundDrawable.setTint(context.getColor(R.color.colorBlack));
                }
            }
        } else {
            deviceName.setCompoundDrawables(null, null, null, null);
        }

        binding.root.setOnClickListener(new DeviceItemClickListener(this, position, 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View root = AppHelpers.inflateView(parent, "parent", R.layout.lan_status_device_list_item, parent, false);
        TextView deviceList = (TextView) ViewBindings.findChildViewById(root, R.id.tvDeviceName);
        // A missing tvDeviceName view stops creation with an exception naming its resource,
        // instead of building a binding around null.
        if (deviceList == null) {
            String resName = root.getResources().getResourceName(R.id.tvDeviceName);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        } else {
            SimpleTextItemBinding binding = new SimpleTextItemBinding((ConstraintLayout)root, deviceList, 4);
            return new LanStatusDeviceViewHolder(binding);
        }
    }
}
