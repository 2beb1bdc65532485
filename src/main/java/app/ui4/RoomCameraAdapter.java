/*
 * Shows either a list of rooms or the cameras of one selected room in a single RecyclerView, with
 * showingRooms choosing between the two modes. updateSelection loads the rooms, picks the selected
 * room by id and works out the selected cameras from a comma-separated id string. Item count, item
 * ids and row binding all branch on the same mode flag. In camera mode a row is ticked when its
 * camera is in selectedCameras. showRooms switches back to room mode and tells the callback to
 * show its controls.
 */
package app.ui4;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui2.ButtonVisibilityCallback;
import app.ui3.ActionClickListener;
import app.ui5.ClickHandler;
import app.viewholder.LabelViewHolder;
import app.binding.DashboardItemBinding;
import app.binding.DialogRoomCameraSelectionItemBinding;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.data.RoomsItem;
import com.garlato.snipbackai.room.AppHelpers;
import comparators.SortComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RoomCameraAdapter extends RecyclerView.Adapter {
    /**
     * Receives setControlsVisible(true) when the adapter returns to room mode.
     */
    public final ButtonVisibilityCallback callbacks;
    /**
     * Camera unique ids as strings, produced by splitting the id string given to updateSelection.
     */
    public List<String> selectedCameraIds;
    /**
     * Compared with room ids after a cast to int, so only its low 32 bits matter.
     */
    public long selectedRoomId;
    /**
     * Starts true, so a new adapter lists rooms until something else clears the flag.
     */
    public boolean showingRooms;
    /**
     * Source of the camera rows; while it is null, camera mode shows no rows.
     */
    public RoomsItem selectedRoom;
    public final ArrayList<RoomsItem> rooms = new ArrayList<>();
    /**
     * Derived from selectedRoom's cams and selectedCameraIds; used to decide which camera rows
     * show the tick.
     */
    public final ArrayList<FacilityCamsItem> selectedCameras = new ArrayList<>();

    public RoomCameraAdapter(ButtonVisibilityCallback buttonVisibilityCallback) {
        this.callbacks = buttonVisibilityCallback;
        this.selectedCameraIds = new ArrayList();
        this.showingRooms = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // In camera mode the count is the selected room's camera count, or 0 when there is no room
        // or it has no camera list.
        if (this.showingRooms) {
            return this.rooms.size();
        }
        RoomsItem roomsItem = this.selectedRoom;
        if (roomsItem != null) {
            List<FacilityCamsItem> cams = roomsItem.getCams();
            if (cams != null) {
                return cams.size();
            }
        }
        return 0;
    }

    public final void updateSelection(long j, String cameraId, List<RoomsItem> rooms) {
        this.selectedRoomId = j;
        // Kotlin's split always returns at least one element, so "12,15" gives ["12","15"] and ""
        // gives [""].
        this.selectedCameraIds = StringsKt.split(cameraId, new String[]{","}, false, 0);
        // A room id of 0 leaves selectedRoom as it was; any other id replaces it with the match
        // from the new list, or with null if none matches.
        if (j != 0) {
            RoomsItem found;
            Iterator<RoomsItem> it = rooms.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                RoomsItem next = it.next();
                if (next.getId() == ((int) j)) {
                    found = next;
                    break;
                }
            }
            this.selectedRoom = found;
        }
        // Cameras are matched by the string form of uniqueId: with ids "12,15" and cams 12, 15 and
        // 20 the result is cams 12 and 15, while " 15" with a space would not match.
        if (this.selectedCameraIds != null && !this.selectedCameraIds.isEmpty()) {
            this.selectedCameras.clear();
            RoomsItem roomsItem = this.selectedRoom;
            if (roomsItem != null) {
                List<FacilityCamsItem> cams = roomsItem.getCams();
                if (cams != null) {
                    for (FacilityCamsItem facilityCamsItem : cams) {
                        if (this.selectedCameraIds.contains(String.valueOf(facilityCamsItem.getUniqueId()))) {
                            this.selectedCameras.add(facilityCamsItem);
                        }
                    }
                }
            }
        }
        // The room list is replaced only after the lookup above, which searched the list passed in
        // rather than the old contents.
        this.rooms.clear();
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    public final void showRooms() {
        // Does nothing when already in room mode, so the callback and the redraw run only on an
        // actual switch.
        if (true != this.showingRooms) {
            this.showingRooms = true;
            ButtonVisibilityCallback buttonVisibilityCallback = (ButtonVisibilityCallback) this.callbacks;
            buttonVisibilityCallback.setControlsVisible(true);
            notifyDataSetChanged();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Camera ids come from the cams sorted with SortComparator(6); the position is returned
        // when there is no room, no camera list or a null camera.
        if (!this.showingRooms) {
            RoomsItem roomsItem = this.selectedRoom;
            if (roomsItem == null) {
                return i;
            }
            List<FacilityCamsItem> cams = roomsItem.getCams();
            if (cams == null) {
                return i;
            }
            FacilityCamsItem facilityCamsItem = (FacilityCamsItem) CollectionsKt.sortedWith(cams, new SortComparator(6)).get(i);
            return facilityCamsItem != null ? facilityCamsItem.getUniqueId() : i;
        }
        if (this.rooms == null) {
            return i;
        }
        // In room mode the id is the room's id, or the position for a null entry.
        RoomsItem roomsItem2 = this.rooms.get(i);
        return roomsItem2 != null ? roomsItem2.getId() : i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LabelViewHolder holder = (LabelViewHolder) viewHolder;
        if (this.showingRooms) {
            // In room mode the tick image is hidden but tagged with the room id; the selected room
            // gets the red background, and every other room gets the white one.
            RoomsItem roomsItem2 = this.rooms.get(i);
            ((TextView) holder.binding.secondView).setText(roomsItem2.getName());
            ((ImageView) holder.binding.thirdView).setVisibility(View.GONE);
            ((ImageView) holder.binding.thirdView).setTag(Integer.valueOf(roomsItem2.getId()));
            if (roomsItem2.getId() == ((int) this.selectedRoomId)) {
                ((TextView) holder.binding.secondView).setTextColor(holder.binding.rootLayout.getContext().getColor(R.color.colorBlack));
                holder.binding.rootLayout.setBackground(ResourcesCompat.getDrawable(holder.binding.rootLayout.getContext().getResources(), R.drawable.background_ai_red_button, holder.binding.rootLayout.getContext().getTheme()));
            } else {
                ((TextView) holder.binding.secondView).setTextColor(holder.binding.rootLayout.getContext().getColor(R.color.colorBlack));
                holder.binding.rootLayout.setBackground(ResourcesCompat.getDrawable(holder.binding.rootLayout.getContext().getResources(), R.drawable.background_button_white, holder.binding.rootLayout.getContext().getTheme()));
            }
            // Row clicks go to ActionClickListener with code 6, which gets the room, the binding
            // and this adapter.
            holder.binding.rootLayout.setOnClickListener(new ActionClickListener(roomsItem2, holder.binding, this, 6));
        } else {
            RoomsItem roomsItem3 = this.selectedRoom;
            if (roomsItem3 == null) {
                return;
            }
            List<FacilityCamsItem> cams = roomsItem3.getCams();
            if (cams == null) {
                return;
            }
            // Bind looks up cameras in the list sorted with SortComparator(7); no row is bound
            // when the room, its camera list or the camera is null.
            FacilityCamsItem facilityCamsItem = (FacilityCamsItem) CollectionsKt.sortedWith(cams, new SortComparator(7)).get(i);
            if (facilityCamsItem == null) {
                return;
            }
            ((TextView) holder.binding.secondView).setTextColor(holder.binding.rootLayout.getContext().getColor(R.color.colorBlack));
            ((ImageView) holder.binding.thirdView).setBackground(ResourcesCompat.getDrawable(holder.binding.rootLayout.getContext().getResources(), R.drawable.background_grey_round_edge, holder.binding.rootLayout.getContext().getTheme()));
            // The row is first reset to the unselected look, because recycled views may still
            // carry the tick from an earlier row.
            holder.binding.rootLayout.setBackground(ResourcesCompat.getDrawable(holder.binding.rootLayout.getContext().getResources(), R.drawable.background_button_white, holder.binding.rootLayout.getContext().getTheme()));
            ((TextView) holder.binding.secondView).setText(facilityCamsItem.getName() + " (#" + facilityCamsItem.getUniqueId() + ")");
            ((ImageView) holder.binding.thirdView).setVisibility(View.VISIBLE);
            ((ImageView) holder.binding.thirdView).setTag(Integer.valueOf(facilityCamsItem.getUniqueId()));
            // Uses equals on FacilityCamsItem, so the tick depends on the same objects or equal
            // items being in selectedCameras; a camera named "Court" with id 42 is labelled "Court
            // (#42)".
            if (this.selectedCameras.contains(facilityCamsItem)) {
                ((TextView) holder.binding.secondView).setTextColor(holder.binding.rootLayout.getContext().getColor(R.color.colorBlack));
                ((ImageView) holder.binding.thirdView).setBackground(ResourcesCompat.getDrawable(holder.binding.rootLayout.getContext().getResources(), R.drawable.ic_tick_red, holder.binding.rootLayout.getContext().getTheme()));
            } else {
                ((TextView) holder.binding.secondView).setTextColor(holder.binding.rootLayout.getContext().getColor(R.color.colorBlack));
                ((ImageView) holder.binding.thirdView).setBackground(ResourcesCompat.getDrawable(holder.binding.rootLayout.getContext().getResources(), R.drawable.background_grey_round_edge, holder.binding.rootLayout.getContext().getTheme()));
            }
            // Camera clicks go to ClickHandler with code 5, this adapter and the camera.
            holder.binding.rootLayout.setOnClickListener(new ClickHandler(5, this, facilityCamsItem));
        }
        // Hide the divider below the last row.
        View divider = (View) holder.binding.firstView;
        // 0 and 8 are View.VISIBLE and View.GONE; with 5 rows only position 4 hides its divider.
        divider.setVisibility(i != getItemCount() + (-1) ? 0 : 8);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates the row layout and keeps it out of the parent; the parent is passed only for
        // layout parameters.
        View view = AppHelpers.inflateView(parent, "parent", R.layout.dialog_room_camera_selection_item, parent, false);
        // missingId tracks the view being looked up, so the exception names the first missing
        // view: divider, then name, then selected_camera.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            missingId = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (name != null) {
                missingId = R.id.selected_camera;
                ImageView selectedCamera = (ImageView) ViewBindings.findChildViewById(view, R.id.selected_camera);
                if (selectedCamera != null) {
                    DialogRoomCameraSelectionItemBinding dashboardItemBinding = new DialogRoomCameraSelectionItemBinding((ConstraintLayout) view, divider, name, selectedCamera);
                    return new LabelViewHolder(dashboardItemBinding);
                }
            }
        }
        // Reached only when one of the three views is absent from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
