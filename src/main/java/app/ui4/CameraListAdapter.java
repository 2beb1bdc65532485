/*
 * Shows a list of remote cameras, one row per device, with a text block of name, id, battery and
 * zoom, a status-coloured icon and an optional snapshot. Callers replace the rows through
 * setDevices, which diffs them against the held copy. Callers fill the id-keyed maps (names,
 * battery, zoom percent, zoom params, snapshot) directly. Those maps are read only when a row is
 * bound, so a map change appears once that row is rebound. Every map lookup uses the device id
 * string parsed to an int by parseIdOrZero, and taps and long presses go to
 * DeviceActionClickListener and DeviceLongClickListener with the row's position at click time.
 */
package app.ui4;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.RemoteCameraZoomParams;
import com.garlato.snipbackai.firebase.GameToDeviceModel;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import app.binding.DashboardItemBinding;
import app.binding.AiCameraListItemBinding;
import app.callbacks.DeviceActions;
import app.diff.GameToDeviceDiffCallback;
import app.stats.RecorderState;
import app.viewholder.TitleViewHolder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class CameraListAdapter extends RecyclerView.Adapter<TitleViewHolder> {

    public final Context context;
    public final DeviceActions listener;

    // Keep a local copy of devices
    public final ArrayList<GameToDeviceModel> devices = new ArrayList<>();

    // For battery levels
    public final HashMap<Integer, Integer> batteryLevels = new HashMap<>();
    /**
     * Zoom as a percentage of the camera's maximum zoom; onBindViewHolder matches it exactly
     * against the preset levels, or scales it by getMaxZoom when no preset matches.
     */
    public final HashMap<Integer, Double> zoomPercents = new HashMap<>();   // zoom percent
    /**
     * When this map holds any entry, it replaces the model's device_name for every row, and
     * devices without an entry then show "Camera N".
     */
    public final HashMap<Integer, String> deviceNames = new HashMap<>();    // For device names
    public final HashMap<Integer, Pair> snapshotUrls = new HashMap<>(); // deviceId to snapshot pair, first is the URL
    /**
     * An entry here switches the zoom text from a raw percent to a level label or a multiplier.
     */
    public final HashMap<Integer, RemoteCameraZoomParams> zoomParams = new HashMap<>(); // deviceId to zoom params


    /**
     * Constructor accepts the context and a listener for device actions
     */
    public CameraListAdapter(Context context, DeviceActions listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Update the list of devices, then refresh the adapter.
     */
    public void setDevices(@NonNull List<GameToDeviceModel> newDeviceList) {
        // The diff is computed before devices is cleared because the callback compares the old
        // rows with the new ones. The new list is cast to ArrayList for the callback, so callers
        // pass an ArrayList.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new GameToDeviceDiffCallback(devices, (ArrayList<GameToDeviceModel>) newDeviceList)
        );
        devices.clear();
        devices.addAll(newDeviceList);
        // Dispatching after the copy is refilled means rows rebound by these notifications read
        // the new contents of devices.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Parses a device id or status, falling back to 0 when missing or not a number.
     */
    private static int parseIdOrZero(String value) {
        // Example: "12" gives 12, while null, "" or "cam7" give 0, so every device with an
        // unusable id shares the map entries under key 0.
        Integer parsed;
        if (value != null && (parsed = StringsKt.toIntOrNull(value)) != null) {
            return parsed;
        }
        return 0;
    }

    /**
     * Return how many devices we have
     */
    @Override
    public int getItemCount() {
        return devices.size();
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // missingId follows the lookup chain (name, snapshot, status icon), so the exception names
        // the first required child that is absent.
        View view = AppHelpers.inflateView(parent, "parent", R.layout.ai_camera_list_item, parent, false);
        int missingId = R.id.camera_name;
        TextView cameraName = (TextView) ViewBindings.findChildViewById(view, R.id.camera_name);
        if (cameraName != null) {
            missingId = R.id.camera_snapshot;
            ImageView cameraSnapshot = (ImageView) ViewBindings.findChildViewById(view, R.id.camera_snapshot);
            if (cameraSnapshot != null) {
                missingId = R.id.status_icon;
                ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.status_icon);
                if (statusIcon != null) {
                    AiCameraListItemBinding binding = new AiCameraListItemBinding((ConstraintLayout) view, cameraName, cameraSnapshot, statusIcon);
                    return new TitleViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        AiCameraListItemBinding binding = holder.binding;

        // Set device name
        TextView nameText = (TextView) binding.nameText;
        // The row text is built as "<name> (<id>) ", a line break, then "Battery: <n>%, Zoom:
        // <zoom>".
        StringBuilder stringBuilder = new StringBuilder();
        // Fallback zoom stays an Integer, so it never matches a Double zoom level
        Number fallbackZoom = 0;
        // Display name from "deviceNames" if not empty; else fallback to device_name.
        if (!deviceNames.isEmpty()) {
            // A missing entry comes back as null, which String.valueOf turns into "null", so an
            // absent entry and an empty name both fall back to the 1-based label; e.g. position 0
            // shows "Camera 1".
            if (String.valueOf(deviceNames.get( parseIdOrZero(devices.get(position).getDeviceId()) )).isEmpty() ||
                    String.valueOf(deviceNames.get( parseIdOrZero(devices.get(position).getDeviceId()) )).equals("null")) {
                stringBuilder.append("Camera ").append(position + 1);
            } else {
                stringBuilder.append(String.valueOf(
                        deviceNames.get(parseIdOrZero(devices.get(position).getDeviceId()))));
            }
        } else {
            // The same empty-or-"null" test applies to the model's own name when the names map is
            // empty.
            if (String.valueOf(devices.get(position).getDevice_name()).isEmpty() ||
                    String.valueOf(devices.get(position).getDevice_name()).equals("null")) {
                stringBuilder.append("Camera ").append(position + 1);
            } else {
                stringBuilder.append(String.valueOf(devices.get(position).getDevice_name()));
            }
        }
        // Append device ID
        stringBuilder.append(" (").append(devices.get(position).getDeviceId()).append(") ");
        // Battery
        stringBuilder.append("\nBattery: ");
        // Without a battery entry the text reads "Battery: -%".
        Integer battery = batteryLevels.get( parseIdOrZero(devices.get(position).getDeviceId()) );
        stringBuilder.append(battery != null ? battery : "-");
        stringBuilder.append("%");
        // Zoom
        stringBuilder.append(", Zoom: ");
        // Calculate and display actual zoom value
        RemoteCameraZoomParams params = zoomParams.get( parseIdOrZero(devices.get(position).getDeviceId()) );
        if (params != null) {
            // Get predefined zoom levels
            ArrayList zoomLevels = Utils.buildZoomLevels(params);
            // Keep only the labelled levels, without "Custom"
            ArrayList<Pair> labelledLevels = new ArrayList<>();
            for (Object level : zoomLevels) {
                if (!Objects.equals(((Pair) level).getFirst(), "Custom")) {
                    labelledLevels.add((Pair) level);
                }
            }
            // percentages lines up index for index with labelledLevels, so an index found in one
            // picks the label from the other.
            ArrayList<Double> percentages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labelledLevels, 10));
            for (Pair level : labelledLevels) {
                percentages.add(((Number) level.getSecond()).doubleValue());
            }
            // Find the matching zoom level
            int currentIndex = percentages.indexOf( zoomPercents.get( parseIdOrZero(devices.get(position).getDeviceId()) )!= null ? zoomPercents.get( parseIdOrZero(devices.get(position).getDeviceId())) : fallbackZoom);
            if (currentIndex != -1) {
                // Use the matching zoom level's label
                stringBuilder.append((String) labelledLevels.get(currentIndex).getFirst());
            } else {
                // Fall back to numerical display if no match
                DecimalFormat df = new DecimalFormat("#.#");
                df.setRoundingMode(RoundingMode.HALF_UP);
                double zoomPercent = zoomPercents.get(parseIdOrZero(devices.get(position).getDeviceId())) != null ?
                        zoomPercents.get(parseIdOrZero(devices.get(position).getDeviceId())) : 0.0;
                String deviceId = devices.get(position).getDeviceId();
                // Example: getMaxZoom 8 and zoomPercent 33 give 2.64, shown as "2.6x" by the "#.#"
                // pattern with half-up rounding; no stored zoom gives "0x".
                double actualZoom = zoomParams.get(parseIdOrZero(deviceId)).getMaxZoom() * zoomPercent / 100;
                stringBuilder.append(df.format(actualZoom)).append("x");
            }
        } else {
            // Without zoom params the stored percent is shown as is, e.g. "50.0%", or "0%" when
            // there is none.
            stringBuilder.append(zoomPercents.get( parseIdOrZero(devices.get(position).getDeviceId()) )!= null ?
                    zoomPercents.get( parseIdOrZero(devices.get(position).getDeviceId())) : fallbackZoom).append("%");
        }
        nameText.setText(stringBuilder.toString());

        // Status 1 and 2 get the available and recording colours. Any other value gets the away
        // colour, including an unparseable status, which parses to 0.
        int status = parseIdOrZero(devices.get(position).getStatus());
        ColorStateList statusColor;
        switch(status) {
            case 1:
                statusColor = ColorStateList.valueOf(ResourcesCompat.getColor(
                        context.getResources(),
                        R.color.camera_available,
                        context.getTheme()
                ));
                break;
            case 2:
                statusColor = ColorStateList.valueOf(ResourcesCompat.getColor(
                        context.getResources(),
                        R.color.camera_recording,
                        context.getTheme()
                ));
                break;
            default:
                statusColor = ColorStateList.valueOf(ResourcesCompat.getColor(
                        context.getResources(),
                        R.color.camera_away,
                        context.getTheme()
                ));
                break;
        }
        ((ImageView) binding.statusIcon).setImageTintList(statusColor);
        // A device whose status equals the away recorder code has its snapshot hidden; otherwise
        // the snapshot shows only when a URL is stored for it.
        if (parseIdOrZero(devices.get(position).getStatus()) == RecorderState.AWAY.getCode()) ((ImageView) binding.snapshotView).setVisibility(View.GONE);
        else {
            Pair snapshot = snapshotUrls.get(parseIdOrZero(devices.get(position).getDeviceId()));
            String url;
            com.bumptech.glide.request.target.ViewTarget target;
            if (snapshot != null && (url = (String) snapshot.getFirst()) != null) {
                ((ImageView) binding.snapshotView).setVisibility(View.VISIBLE);
                ((ImageView) binding.snapshotView).setImageDrawable(null);
                // The old image is cleared first so a recycled row does not show another device's
                // snapshot while loading. DiskCacheStrategy.NONE keeps Glide's disk cache out of
                // it, so a changed snapshot at the same URL is fetched again.
                target = com.bumptech.glide.Glide.with(context)
                        .load(url).centerCrop().placeholder(R.drawable.background_rectangle_grey_outline).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .into((ImageView) binding.snapshotView);
            } else {
                target = null;
            }
            // target stays null only when no URL was found, which hides the view.
            if (target == null) ((ImageView) binding.snapshotView).setVisibility(View.GONE);
        }
        // Click listeners
        ((ImageView) binding.snapshotView).setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, so rows
            // shifted by setDevices report where they are now; a row with NO_POSITION drops the
            // click.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) new DeviceActionClickListener(this, current, 0).onClick(v);
        });
        binding.getRoot().setOnLongClickListener(v -> {
            int current = holder.getAdapterPosition();
            // The long press is consumed only when the row still has a position and the handler
            // returns true.
            return current != RecyclerView.NO_POSITION && new DeviceLongClickListener(this, current).onLongClick(v);
        });
        binding.getRoot().setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            // The row tap passes kind 1 to the same handler class that the snapshot tap uses with
            // kind 0.
            if (current != RecyclerView.NO_POSITION) new DeviceActionClickListener(this, current, 1).onClick(v);
        });
    }
}
