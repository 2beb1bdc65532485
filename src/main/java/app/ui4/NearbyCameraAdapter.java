/*
 * Shows nearby facility cameras as preview tiles and keeps each tile tied to two live sources: a
 * Firebase device listener per camera id, and the nearby endpoint whose name begins with that id.
 * Each tile's preview ImageView is recorded in imagePreviews by endpoint id. The background
 * PayloadCheckerRunnable thread is handed that same map together with payloadBuffers. The
 * constructor starts that thread and a Timer that runs DelayedActionTask every 15 seconds;
 * stopPayloadChecker and unregisterListeners are the matching teardown calls. Rows come from
 * items, while setItems supplies the endpoint list used for matching.
 */
package app.ui4;


import android.view.View;
import kotlin.Unit;
import kotlin.text.StringsKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.data.NearbyEndpointPayload;
import com.garlato.snipbackai.data.NearbyEndpoints;
import com.garlato.snipbackai.firebase.FirebaseUtil;

import app.binding.CameraPreviewItemBinding;
import app.callbacks.DeviceEventListener;
import app.download2.PayloadCheckerRunnable;
import app.listeners.DelayedActionTask;
import app.stats.ClickType;
import com.google.firebase.database.ValueEventListener;
import com.garlato.snipbackai.data.RemoteCameraZoomParams;
import app.ui.listeners.DialogActionListener;
import app.ui3.ActionClickListener;
import app.ui5.ClickHandler;
import app.viewholder.PreviewViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

/**
 * Adapter for displaying camera previews in RecyclerView
 */
public final class NearbyCameraAdapter extends RecyclerView.Adapter<PreviewViewHolder> {

    /**
     * Passed unchanged to each new PayloadCheckerRunnable, so a restarted checker works on the
     * same buffers.
     */
    public final SimpleArrayMap payloadBuffers;
    public final String tag;
    public final ArrayList<FacilityCamsItem> items = new ArrayList<>();
    public final ArrayList<NearbyEndpoints> nearbyEndpoints = new ArrayList<>();
    public final ArrayList<NearbyEndpointPayload> payloads = new ArrayList<>();
    /**
     * Maps an endpoint id to the tile ImageView currently showing it. After each bind, a view is
     * held under at most one key, because stale keys for a recycled view are removed.
     */
    public final HashMap<String, ImageView> imagePreviews = new HashMap<>();
    public String swipeDirection = "left";
    /**
     * onBindViewHolder restores each checkbox from this set by unique id.
     */
    public final HashSet<Integer> selectedIds = new HashSet<>(); // Track selected camera IDs
    /** The endpoints the facility screen has selected, put back when its camera screen shows again. */
    public final ArrayList<NearbyEndpoints> selectedItems = new ArrayList<>();
    
    /**
     * The thread running payloadChecker; restartPayloadChecker replaces it and stopPayloadChecker
     * joins it.
     */
    public Thread payloadThread;
    public PayloadCheckerRunnable payloadChecker;

    /**
     * When true, the selection checkbox shows on every tile at its next bind.
     */
    public boolean selectionEnabled;
    /**
     * When true, the four direction arrows and both option icons show on every tile at its next
     * bind.
     */
    public boolean editMode;

    /**
     * Runs DelayedActionTask every 15 s on its own thread until cancelled.
     */
    public Timer refreshTimer;

    // ✅ Track listeners per device to allow updates
    public final HashMap<Integer, ValueEventListener> deviceListeners = new HashMap<>();

    public final HashMap deviceStates = new HashMap<>();
    public final HashMap<Integer, Double> deviceStatusIcons = new HashMap<>();
    /**
     * Maps a camera's unique id to whether its indicator gets the complete colour; ids without an
     * entry keep the indicator's current tint.
     */
    public final SimpleArrayMap<Integer,Boolean> checkedStates = new SimpleArrayMap<>();
    public final HashMap<Integer, RemoteCameraZoomParams> pendingCameras = new HashMap<>();

    /**
     * Unregister all listeners to avoid memory leaks.
     */
    public void unregisterListeners(Context context) {
        // Each listener is removed from Firebase, but the entries stay in deviceListeners, so a
        // later bind finds them, removes them again and re-attaches the same object.
        for (Map.Entry<Integer, ValueEventListener> entry : deviceListeners.entrySet()) {
            int deviceId = entry.getKey();
            ValueEventListener listener = entry.getValue();
            FirebaseUtil.INSTANCE.removeFirebaseDeviceListener(new WeakReference<>(context), listener);
        }
    }

    /**
     * Constructor initializing the adapter.
     * @param payloadBuffers Buffer for handling payloads.
     */
    public NearbyCameraAdapter(@NonNull SimpleArrayMap payloadBuffers) {
        super();
        this.payloadBuffers = payloadBuffers;
        tag = NearbyCameraAdapter.class.getCanonicalName();
        // The payload thread starts as soon as the adapter exists, before any tile is bound, so it
        // begins with an empty imagePreviews.
        restartPayloadChecker();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (refreshTimer != null) {
            refreshTimer.purge();
        }
        refreshTimer = new Timer();
        // Runs once at once (delay 0), then every 15000 ms at a fixed rate; DelayedActionTask gets
        // this adapter and kind 2.
        refreshTimer.scheduleAtFixedRate(new DelayedActionTask(this,2), 0L, 15000L);
    }

    /**
     * Dispatches touch events to handle different camera orientations.
     * @param event The motion event to handle.
     * @param device The device item to handle.
     * @param orientation The camera orientation.
     */
    public void dispatchLongClick(MotionEvent event, FacilityCamsItem device, String orientation) {
        // Press down sends LONG_CLICK, and both release and cancel send STOP_LONG_CLICK, so a
        // gesture taken over by a parent view still ends the camera action. Moves and other
        // actions send nothing, and nothing is sent while eventListener is null.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (this.eventListener != null) {
                    eventListener.onCameraControl(ClickType.STOP_LONG_CLICK.getValue(), orientation, String.valueOf(device.getUniqueId()));
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (this.eventListener != null) {
                    eventListener.onCameraControl(ClickType.LONG_CLICK.getValue(), orientation, String.valueOf(device.getUniqueId()));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (this.eventListener != null) {
                    eventListener.onCameraControl(ClickType.STOP_LONG_CLICK.getValue(), orientation, String.valueOf(device.getUniqueId()));
                }
                break;
        }
    }

    public DeviceEventListener eventListener;

    /**
     * Updates the list of nearby camera endpoints.
     * @param devices List of NearbyEndpoints to display.
     */
    
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(@NonNull List<? extends NearbyEndpoints> devices) {
        // Only the endpoint list changes here; notifyDataSetChanged rebinds every tile so each one
        // re-matches its endpoint and preview view.
        this.nearbyEndpoints.clear();
        this.nearbyEndpoints.addAll(devices);
        notifyDataSetChanged();
    }

    /**
     * Restarts the background thread for checking payloads.
     */
    public void restartPayloadChecker() {
        // Stops the old checker and joins its thread before building a new one; if stopping
        // throws, the exception is printed and the new checker still starts.
        try {
            payloadChecker.stop();
            if (payloadThread != null) {
                payloadThread.join();
            }
            payloadThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fresh runnable gets the same payloadBuffers and imagePreviews objects the adapter
        // keeps.
        payloadChecker = new PayloadCheckerRunnable(payloadBuffers, imagePreviews);
        payloadThread = new Thread(payloadChecker);
        payloadThread.start();
    }

    /**
     * Stops the background thread for checking payloads.
     */
    public void stopPayloadChecker() {
        // stop is called first, interrupt then wakes the thread if it is blocked, and join makes
        // the caller wait until the thread has ended.
        payloadChecker.stop();
        try {
            if (payloadThread != null) {
                payloadThread.interrupt();
            }
            if (payloadThread != null) {
                payloadThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of items in the adapter.
     * @return Size of item list.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the stable ID for an item at a position.
     * @param position Adapter position.
     * @return Stable ID of the item.
     */
    @Override
    public long getItemId(int position) {
        // The camera's unique id, the same key used by deviceListeners, checkedStates and
        // selectedIds.
        return this.items.get(position).getUniqueId();
    }

    /**
     * Binds data to the view holder for a given position.
     * @param holder View holder instance.
     * @param position Adapter position.
     */
    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FacilityCamsItem item = items.get(position);
        Context context = holder.binding.getRootLayout().getContext();

        NearbyCameraAdapter adapter = this;
        CameraPreviewItemBinding binding = holder.binding;
        // Caption such as "Court 1 (#12)": the item name, then its unique id.
        binding.descriptionText.setText(item.getName() + " (#" + item.getUniqueId() + ")");

        CheckBox selectedCheckBox = (CheckBox) binding.selectedCheckBox;
        selectedCheckBox.setVisibility(selectionEnabled ? View.VISIBLE : View.GONE);
        ImageView leftView = (ImageView) binding.leftView;
        leftView.setVisibility( editMode ? View.VISIBLE : View.GONE);
        ImageView rightView = (ImageView) binding.rightView;
        rightView.setVisibility( editMode ? View.VISIBLE : View.GONE);
        ImageView topView = (ImageView) binding.topView;
        topView.setVisibility( editMode ? View.VISIBLE : View.GONE);
        ImageView bottomView = (ImageView) binding.bottomView;
        bottomView.setVisibility( editMode ? View.VISIBLE : View.GONE);
        ImageView moreOptionsView = (ImageView) binding.moreOptionsView;
        moreOptionsView.setVisibility( editMode ? View.VISIBLE : View.GONE);
        ImageView zoomOptionsView = (ImageView) binding.zoomOptionsView;
        zoomOptionsView.setVisibility( editMode ? View.VISIBLE : View.GONE);

        // Remove existing listener if present
        Unit unitForCameras;
        // A listener that already exists for this camera is detached from Firebase and then
        // reused. A new ExposureGameClickHandler is created only when none is stored. Each bind
        // therefore detaches before the single attach below.
        ValueEventListener prevListener = deviceListeners.get(item.getUniqueId());
        if (prevListener != null) {
            WeakReference<Context> context2 = new WeakReference<>(context);
            FirebaseUtil.INSTANCE.removeFirebaseDeviceListener(context2, prevListener);
            unitForCameras = Unit.INSTANCE;
        } else {
            unitForCameras = null;
        }

        // Create a new listener only if none exists
        if (unitForCameras == null) {
            deviceListeners.put(item.getUniqueId(), new ExposureGameClickHandler(this, item, context, 0));
        }

        FirebaseUtil.INSTANCE.setFirebaseDeviceListener(new WeakReference<>(context), item.getUniqueId(), deviceListeners.get(item.getUniqueId()));

        // With an entry, the indicator gets the complete colour when true and faint gray when
        // false.
        Boolean checkedState = checkedStates.get(item.getUniqueId());
        if (checkedState != null) {
            boolean isCheckedPerson = checkedState;
            ImageView indicatorView = (ImageView) binding.indicatorView;
            if (isCheckedPerson) indicatorView.setImageTintList(context.getColorStateList(R.color.color_complete));
            else indicatorView.setImageTintList(context.getColorStateList(R.color.ai_faint_gray));
        }

        ((FrameLayout) binding.previewContainer).setOnClickListener( new DialogActionListener(
                context,
                item,
                adapter,
                binding,
                2
        ));

        moreOptionsView.setOnClickListener(new ClickHandler(8, this, item));
        zoomOptionsView.setOnClickListener( new ActionClickListener(this,item, binding,8));

        // The listener is attached before setChecked, so restoring the box from selectedIds goes
        // to this camera's GameCheckListener, not one left from a recycled tile; it fires only
        // when the state actually changes.
        selectedCheckBox.setOnCheckedChangeListener(new GameCheckListener(this,item,1));
        selectedCheckBox.setChecked(selectedIds.contains(item.getUniqueId()));

        // An endpoint belongs to this camera when the text before the first ':' in its name,
        // trimmed, parses to the camera's unique id, e.g. " 12 :Court" matches id 12. Names
        // without a numeric prefix never match, and the first match wins.
        NearbyEndpoints nearbyEndpoint = nearbyEndpoints.stream()
                .filter(e -> {
                    // Endpoint names start with the device id before ':'
                    Integer endpointDeviceId = StringsKt.toIntOrNull(StringsKt.trim((String) StringsKt.split(e.getEndpointName(), new String[]{":"}, false, 0).get(0)).toString());
                    return endpointDeviceId != null && endpointDeviceId == item.getUniqueId();
                }).findFirst().orElse(null);

        // A recycled view may still be registered for another endpoint; detach it and clear its
        // old frame before this device uses it.
        ImageView boundPreview = (ImageView) binding.previewsView;
        String boundEndpointId = nearbyEndpoint != null ? nearbyEndpoint.getEndpointId() : null;
        // Example: a view recycled from endpoint A and now bound to B loses its A entry and is
        // blanked. When no endpoint matches, the view is blanked anyway so it shows no stale
        // frame.
        if (imagePreviews.entrySet().removeIf(en -> en.getValue() == boundPreview && !Objects.equals(en.getKey(), boundEndpointId)) || nearbyEndpoint == null) {
            boundPreview.setImageDrawable(null);
        }
        if (nearbyEndpoint != null) {
            ImageView previewsView = (ImageView) binding.previewsView;
            // A known endpoint is moved onto this tile's view and painted at once with its latest
            // entry in payloads, decoded as a bitmap. An unknown endpoint is only registered, so
            // the view stays empty until something draws into it.
            if (imagePreviews.containsKey(nearbyEndpoint.getEndpointId())) {

                if (!Objects.equals(imagePreviews.get(nearbyEndpoint.getEndpointId()), previewsView)) {
                    imagePreviews.remove(nearbyEndpoint.getEndpointId());
                    imagePreviews.put(nearbyEndpoint.getEndpointId(), previewsView);
                }
                ImageView imageView = imagePreviews.get(nearbyEndpoint.getEndpointId());
                if (imageView != null) {
                    NearbyEndpointPayload nearbyEndpointPayload = payloads.stream()
                            .filter(p -> Objects.equals(p.getEndpointId(), nearbyEndpoint.getEndpointId())).findFirst().orElse(null);
                    if (nearbyEndpointPayload != null) {
                        byte[] bytes = nearbyEndpointPayload.getPayload().asBytes();
                        if (bytes != null) imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    }
                }
            } else {
                imagePreviews.put(nearbyEndpoint.getEndpointId(), previewsView);
            }
        }
        // Each arrow gets its own CameraTouchListener, with kinds 0 to 3 in the order left, right,
        // top, bottom.
        CameraTouchListener leftTouch = new CameraTouchListener(this, item, 0);
        leftView.setOnTouchListener(leftTouch);
        CameraTouchListener rightTouch = new CameraTouchListener(this, item, 1);
        rightView.setOnTouchListener(rightTouch);
        CameraTouchListener topTouch = new CameraTouchListener(this, item, 2);
        topView.setOnTouchListener(topTouch);
        CameraTouchListener bottomTouch = new CameraTouchListener(this, item, 3);
        bottomView.setOnTouchListener(bottomTouch);

    }

    /**
     * Creates a new view holder for the RecyclerView.
     * @param parent Parent view group.
     * @param viewType View type for creating the appropriate layout.
     * @return A new instance of PreviewViewHolder.
     */
    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CameraPreviewItemBinding binding = CameraPreviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new PreviewViewHolder(binding);
    }

}
