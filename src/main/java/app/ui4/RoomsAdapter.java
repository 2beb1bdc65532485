/*
 * Shows facility rooms as preview tiles and links each tile's image view to the nearby endpoint
 * whose name starts with one of the room's camera ids. imagePreviews maps endpoint ids to the
 * image view currently showing them. Each bind keeps that map in step with view recycling and
 * decodes the endpoint's first stored payload into the tile. The same map and payloadBuffers are
 * handed to a PayloadCheckerRunnable that runs on payloadThread; it is started from the
 * constructor and replaced by restartPayloadChecker. Callers fill rooms, endpoints and payloads
 * directly.
 */
package app.ui4;


import android.view.View;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.FacilityManagementFragment;

import app.binding.CameraPreviewItemBinding;
import app.callbacks.ActionHandler;
import app.download2.PayloadCheckerRunnable;
import app.ui5.ClickHandler;
import app.viewholder.PreviewViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.data.NearbyEndpointPayload;
import com.garlato.snipbackai.data.NearbyEndpoints;
import com.garlato.snipbackai.data.RoomsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class RoomsAdapter extends RecyclerView.Adapter {

    public final ArrayList endpoints;
    public final ArrayList payloads;
    /**
     * Keyed by endpoint id. After a bind, at most one entry points at the bound view, because
     * stale entries pointing at that view are purged first.
     */
    public final HashMap imagePreviews;
    public final ArrayList rooms;
    public final ActionHandler callback;
    public final SimpleArrayMap payloadBuffers;
    public PayloadCheckerRunnable payloadCheckerRunnable;
    public Thread payloadThread;

    public RoomsAdapter(SimpleArrayMap payloadBuffers, FacilityManagementFragment viewModel){
        super();
        Intrinsics.checkNotNullParameter(payloadBuffers, "payloadBuffers");
        this.payloadBuffers = payloadBuffers;
        this.callback = viewModel;
        this.rooms = new ArrayList();
        this.endpoints = new ArrayList();
        this.payloads = new ArrayList();
        this.imagePreviews = new HashMap();
        this.restartPayloadChecker();
    }

    /**
     * Stops the current checker and waits for its thread to end, then starts a fresh checker over
     * the same payloadBuffers and imagePreviews. Exceptions raised while stopping or joining are
     * printed, and the restart still goes ahead.
     */
    public final void restartPayloadChecker() {
        try {
            PayloadCheckerRunnable checker = this.payloadCheckerRunnable;
            if (checker!=null) {
                checker.stop();
                Thread thread = this.payloadThread;
                if (thread != null) {
                    thread.join();
                }
                this.payloadThread = null;
            } else {
                // on the first start there is no checker yet; the exception is caught below
                Intrinsics.throwUninitializedPropertyAccessException("payloadCheckerRunnable");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.payloadCheckerRunnable = new PayloadCheckerRunnable(this.payloadBuffers, this.imagePreviews);
        PayloadCheckerRunnable checker = this.payloadCheckerRunnable;
        if (checker!=null) {
            this.payloadThread = new Thread((Runnable)checker);
            Thread thread = this.payloadThread;
            thread.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("payloadCheckerRunnable");
        }
    }

    /**
     * Unlike restart, this also interrupts the thread, which can wake it from a blocking wait or
     * sleep, and it leaves payloadThread set. A missing checker throws here, because that branch
     * is outside the try.
     */
    public final void stopPayloadChecker() {
        PayloadCheckerRunnable checker = this.payloadCheckerRunnable;
        if (checker!=null) {
            checker.stop();
            try {
                Thread thread = this.payloadThread;
                if (thread != null) {
                    thread.interrupt();
                }

                Thread runningThread = this.payloadThread;
                if (runningThread != null) {
                    runningThread.join();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("payloadCheckerRunnable");
        }
    }

    @Override
    public int getItemCount(){
        return this.rooms.size();
    }

    @Override
    public long getItemId(int position){
        // Room ids serve as item ids, which RecyclerView uses only when stable ids are enabled.
        return ((RoomsItem)this.rooms.get(position)).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        PreviewViewHolder holder = (PreviewViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.rooms.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        RoomsItem room = (RoomsItem)item;
        CameraPreviewItemBinding binding = holder.binding;
        binding.descriptionText.setText(room.getName());
        // Every decoration is hidden on each bind, so a recycled tile shows only the room name and
        // its preview.
        binding.leftView.setVisibility(View.GONE);
        binding.rightView.setVisibility(View.GONE);
        binding.topView.setVisibility(View.GONE);
        binding.bottomView.setVisibility(View.GONE);
        binding.launchInfoText.setVisibility(View.GONE);
        binding.moreOptionsView.setVisibility(View.GONE);
        binding.selectedCheckBox.setVisibility(View.GONE);
        binding.zoomOptionsView.setVisibility(View.GONE);
        binding.indicatorView.setVisibility(View.GONE);
        binding.getRootLayout().setOnClickListener(new ClickHandler(9, this, room));
        // Picks the first endpoint whose name prefix before ':' is trimmed, parsed as an integer
        // and found among the room's camera ids. For example, " 12 :front" gives 12; a non-numeric
        // prefix gives null, which matches no id.
        NearbyEndpoints matched;
        Iterator iterator = this.endpoints.iterator();
        do {
            if (!iterator.hasNext()) {
                matched = null;
                break;
            }

            NearbyEndpoints endpoint = (NearbyEndpoints)iterator.next();
            Iterable cams = room.getCams();
            Iterable camIds;
            if (cams!=null) {
                // The room's camera ids are rebuilt for each endpoint tried; a room with no cams
                // matches nothing.
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(cams, 10));
                for (Object cam : cams) {
                    ids.add(Integer.valueOf(((FacilityCamsItem)cam).getUniqueId()));
                }
                camIds = ids;
            } else {
                camIds = CollectionsKt.emptyList();
            }

            // the endpoint name starts with the camera's unique id, followed by ':'
            if (CollectionsKt.contains(camIds, StringsKt.toIntOrNull(StringsKt.trim((String)StringsKt.split(endpoint.getEndpointName(), new String[]{":"}, false, 0).get(0)).toString()))) {
                matched = endpoint;
                break;
            }
        } while(true);

        // Removes entries that point at this recycled view but belong to another endpoint, so the
        // map no longer links that endpoint to a tile that now shows this room. Views are compared
        // by identity.
        Iterator entries = this.imagePreviews.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            if (entry.getValue() == binding.previewsView && (matched == null || !Intrinsics.areEqual(entry.getKey(), matched.getEndpointId()))) {
                entries.remove();
            }
        }

        // With no matching endpoint, the tile keeps no map entry and its current image is left
        // unchanged.
        if (matched == null) {
            return;
        } else {
            if (this.imagePreviews.containsKey(matched.getEndpointId())) {
                Object current = this.imagePreviews.get(matched.getEndpointId());
                ImageView preview = (ImageView)binding.previewsView;
                // If the endpoint was linked to another view, its entry is moved to this one, so
                // only the bound tile stays linked to it.
                if (!Intrinsics.areEqual(current, preview)) {
                    this.imagePreviews.remove(matched.getEndpointId());
                    String key = matched.getEndpointId();
                    Intrinsics.checkNotNullExpressionValue(preview, "imagePreviews");
                    this.imagePreviews.put(key, preview);
                }

                ImageView image = (ImageView)this.imagePreviews.get(matched.getEndpointId());
                if (image!=null) {
                    NearbyEndpointPayload payload = null;
                    for (Object element : this.payloads) {
                        if (Intrinsics.areEqual(((NearbyEndpointPayload)element).getEndpointId(), matched.getEndpointId())) {
                            payload = (NearbyEndpointPayload)element;
                            break;
                        }
                    }

                    // Only the first payload stored for the endpoint is decoded. A null byte array
                    // is skipped.
                    if (payload!=null) {
                        byte[] bytes = payload.getPayload().asBytes();
                        if (bytes != null) {
                            // decodeByteArray returns null for bytes it cannot decode, and passing
                            // null clears the image.
                            image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        }
                    }
                    return;
                }
            } else {
                // The first time an endpoint is seen, the view is only registered; no image is set
                // during this bind.
                this.imagePreviews.put(matched.getEndpointId(), (ImageView)binding.previewsView);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CameraPreviewItemBinding binding = CameraPreviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new PreviewViewHolder(binding);
    }
}
