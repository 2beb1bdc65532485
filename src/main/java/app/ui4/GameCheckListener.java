/*
 * Keeps an adapter's record of checked items in step with its checkboxes. Kind 0 treats the owner
 * as a GameAdapter and the payload as a GameItem, updates an ordered id list and reports the whole
 * list to the adapter's listener. Any other kind treats them as a NearbyCameraAdapter and a
 * FacilityCamsItem and updates a set of camera unique ids with no callback. A kind that doesn't
 * match the owner and payload types fails with ClassCastException.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcelable;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.GameActionListener;

import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.data.GameItem;

import java.util.ArrayList;
import java.util.HashSet;

public final class GameCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Parcelable payload;

    public GameCheckListener(RecyclerView.Adapter owner, Parcelable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int kind = this.kind;
        Parcelable payload = this.payload;
        RecyclerView.Adapter owner = this.owner;
        switch (kind) {
            case 0:
                GameAdapter gameAdapter = (GameAdapter) owner;
                GameItem item = (GameItem) payload;
                Intrinsics.checkNotNullParameter(gameAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$gameItem");
                ArrayList arrayList = gameAdapter.selectedIds;
                if (isChecked) {
                    // The contains check keeps each id at most once, so checking the same box
                    // twice adds no duplicate.
                    if (!arrayList.contains(item.getId())) {
                        arrayList.add(Integer.valueOf(item.getId()));
                    }
                } else {
                    // Boxing to Integer calls ArrayList.remove(Object), which removes the id
                    // value; a bare int would remove by index instead.
                    arrayList.remove(Integer.valueOf(item.getId()));
                }
                GameActionListener gameActionListener = gameAdapter.listener;
                if (gameActionListener != null) {
                    // After every change in either direction, the listener receives the adapter's
                    // own list, not a copy.
                    gameActionListener.onSelectionChanged(arrayList);
                    return;
                }
                return;
            default:
                NearbyCameraAdapter nearbyCameraAdapter = (NearbyCameraAdapter) owner;
                FacilityCamsItem item2 = (FacilityCamsItem) payload;
                Intrinsics.checkNotNullParameter(nearbyCameraAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$cameraItem");
                HashSet hashSet = nearbyCameraAdapter.selectedIds;
                if (isChecked) {
                    // A HashSet ignores a repeated add and a remove of an absent id, so no
                    // contains check is needed here.
                    hashSet.add(item2.getUniqueId());
                    return;
                } else {
                    hashSet.remove(item2.getUniqueId());
                    return;
                }
        }
    }
}
