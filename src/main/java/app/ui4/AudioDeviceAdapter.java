/*
 * Renders audio output devices as rows that show a name and a status icon, and highlights the row
 * whose device type matches selectedDevice. onCreateViewHolder inflates audio_out_item and checks
 * its three required child views. onBindViewHolder fills each row from the devices entry at that
 * position and picks the icon's tint and drawable from the device type. Row clicks go to a
 * ClickHandler built with kind 2, this adapter and the bound device.
 */
package app.ui4;

import kotlin.collections.ArraysKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.DashboardItemBinding;
import app.binding.AudioOutItemBinding;
import app.download2.AppUtilKt;
import app.listeners.BaseListener;
import app.stats.AudioDeviceType;
import app.ui5.ClickHandler;
import app.viewholder.ScoreViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.AudioOut.AudioDevice;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

public final class AudioDeviceAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final BaseListener listener;
    /**
     * Row data read by getItemCount and onBindViewHolder. It starts empty, and rows only redraw
     * after a change to it when the adapter is notified.
     */
    public final ArrayList devices;
    /**
     * Matched against rows by type only, so when several listed devices share the selected type,
     * each of those rows is tinted red. Null leaves every row black.
     */
    public AudioDevice selectedDevice;

    public AudioDeviceAdapter(FragmentActivity activity, BaseListener listener) {
        this.context = activity;
        this.listener = listener;
        this.devices = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.devices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ScoreViewHolder scoreViewHolder = (ScoreViewHolder) viewHolder;
        AudioDevice audioDevice = (AudioDevice) this.devices.get(i);
        AudioOutItemBinding dashboardItemBinding = scoreViewHolder.binding;
        ((TextView) dashboardItemBinding.itemName).setText(audioDevice.getName());
        AudioDevice audioDevice2 = this.selectedDevice;
        Context context = this.context;
        // The tint is set before the icon drawable is chosen below. The tint list stays on the
        // view, so it colours whichever drawable is set next. Example: with a built-in speaker
        // selected, a built-in speaker row shows the unmute icon in red and every other row is
        // black.
        if (audioDevice2 != null && audioDevice2.getType() == audioDevice.getType()) {
            TextView textView = (TextView) dashboardItemBinding.statusIcon;
            textView.setBackgroundTintList(ColorStateList.valueOf(AppUtilKt.getThemeColor(R.color.colorThemeRed, context)));
        } else {
            ((TextView) dashboardItemBinding.statusIcon).setBackgroundTintList(ColorStateList.valueOf(AppUtilKt.getThemeColor(R.color.colorBlack, context)));
        }
        // Icons are chosen by groups of types. A type in none of these groups has its
        // background cleared, so the row shows no icon.
        if (audioDevice.getType() == AudioDeviceType.TYPE_MUTE_AUDIO.getType()) {
            ((TextView) dashboardItemBinding.statusIcon).setBackgroundResource(R.drawable.ic_mute_audio);
        } else if (audioDevice.getType() == AudioDeviceType.TYPE_BUILTIN_SPEAKER.getType()) {
            ((TextView) dashboardItemBinding.statusIcon).setBackgroundResource(R.drawable.ic_unmute_audio);
        } else if (ArraysKt.contains(new Integer[]{Integer.valueOf(AudioDeviceType.TYPE_BLUETOOTH_A2DP.getType()), Integer.valueOf(AudioDeviceType.TYPE_BLUETOOTH_SCO.getType()), Integer.valueOf(AudioDeviceType.TYPE_BLE_HEADSET.getType()), Integer.valueOf(AudioDeviceType.TYPE_BLE_SPEAKER.getType())}, Integer.valueOf(audioDevice.getType()))) {
            ((TextView) dashboardItemBinding.statusIcon).setBackgroundResource(R.drawable.ic_bluetooth_audio);
        } else if (ArraysKt.contains(new Integer[]{Integer.valueOf(AudioDeviceType.TYPE_USB_HEADSET.getType()), Integer.valueOf(AudioDeviceType.TYPE_USB_DEVICE.getType()), Integer.valueOf(AudioDeviceType.TYPE_WIRED_HEADSET.getType())}, Integer.valueOf(audioDevice.getType()))) {
            ((TextView) dashboardItemBinding.statusIcon).setBackgroundResource(R.drawable.ic_headset_audio);
        } else {
            ((TextView) dashboardItemBinding.statusIcon).setBackgroundResource(0);
        }
        // A new handler is attached on every bind, so a recycled row view reports the device it
        // now shows and not the one from its earlier position.
        dashboardItemBinding.getRoot().setOnClickListener(new ClickHandler(2, this, audioDevice));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflateView = AppHelpers.inflateView(viewGroup, "parent", R.layout.audio_out_item, viewGroup, false);
        // i2 always holds the id being looked up, so when a lookup returns null the exception
        // below names the first missing view, checked in the order item_name, line, status_icon.
        int i2 = R.id.item_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflateView, R.id.item_name);
        if (textView != null) {
            i2 = R.id.line;
            View lineView = ViewBindings.findChildViewById(viewInflateView, R.id.line);
            if (lineView != null) {
                i2 = R.id.status_icon;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflateView, R.id.status_icon);
                if (textView2 != null) {
                    // Reached only when all three views exist. The inflated root is cast to
                    // ConstraintLayout, so a layout with another root type throws
                    // ClassCastException here.
                    return new ScoreViewHolder(new AudioOutItemBinding((ConstraintLayout) viewInflateView, textView, lineView, textView2));
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the stored id into its full
        // resource name for the message.
        String resourceName = viewInflateView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
