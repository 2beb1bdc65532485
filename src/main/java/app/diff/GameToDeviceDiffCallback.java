/*
 * Lets DiffUtil compare two lists of game-to-device records, pairing rows by device id and
 * redrawing a pair only when its status or timestamp differs.
 */
package app.diff;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


import com.garlato.snipbackai.firebase.GameToDeviceModel;

import java.util.ArrayList;
import java.util.List;

public final class GameToDeviceDiffCallback extends DiffUtil.Callback {
    public final List<GameToDeviceModel> newItems;
    public final List<GameToDeviceModel> oldItems;

    /**
     * Both lists must be non-null; they are kept as the same ArrayList objects.
     */
    public GameToDeviceDiffCallback(ArrayList<GameToDeviceModel> oldList, ArrayList<GameToDeviceModel> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the device id; two records with null device ids are treated as the same
        // item.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getDeviceId(), this.newItems.get(newItemPosition).getDeviceId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only status and timestamp count; any other field may change without the row being
        // rebound.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getStatus(), this.newItems.get(newItemPosition).getStatus()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getTimestamp(), this.newItems.get(newItemPosition).getTimestamp());
    }
}
