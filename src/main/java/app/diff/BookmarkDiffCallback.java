/*
 * Tells RecyclerView's DiffUtil how an old and a new list of bookmark items line up, so only
 * changed rows are updated. DiffUtil reads both sizes, pairs rows through areItemsTheSame by id,
 * and then asks areContentsTheSame whether each matched row must be rebound. Both lists are held
 * by reference and read by position on every call, so they must not change while the diff runs.
 */
package app.diff;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


import com.garlato.snipbackai.data.BookmarksItem;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkDiffCallback extends DiffUtil.Callback {
    public final List<BookmarksItem> newItems;
    public final List<BookmarksItem> oldItems;

    /**
     * Rejects a null list at once with a named-parameter exception, then keeps both references as
     * given.
     */
    public BookmarkDiffCallback(ArrayList<BookmarksItem> oldList, List<BookmarksItem> newList) {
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
        // Identity is the id alone; areEqual calls equals and treats two null ids as the same
        // item.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        String colorCode = this.oldItems.get(oldItemPosition).getColorCode();
        // A matched row counts as unchanged only when all ten fields agree; areEqual is null-safe,
        // and duration goes through sameDuration instead.
        return Intrinsics.areEqual(colorCode, this.newItems.get(newItemPosition).getColorCode()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getAudio(), this.newItems.get(newItemPosition).getAudio()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getAudioUrl(), this.newItems.get(newItemPosition).getAudioUrl()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getUpdatedAt(), this.newItems.get(newItemPosition).getUpdatedAt()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getJobStatus(), this.newItems.get(newItemPosition).getJobStatus()) && sameDuration(this.oldItems.get(oldItemPosition).getDuration(), this.newItems.get(newItemPosition).getDuration()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).isDeleted(), this.newItems.get(newItemPosition).isDeleted()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).isPublic(), this.newItems.get(newItemPosition).isPublic()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).isGlobal(), this.newItems.get(newItemPosition).isGlobal()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getStatus(), this.newItems.get(newItemPosition).getStatus());
    }

    // Durations match when both are null or both hold the same numeric value.
    private static boolean sameDuration(Double oldDuration, Double newDuration) {
        // Unboxed == differs from Double.equals: 0.0 against -0.0 gives true here, and NaN against
        // NaN gives false, so a NaN duration always forces a rebind.
        return oldDuration == null ? newDuration == null
                : newDuration != null && oldDuration.doubleValue() == newDuration.doubleValue();
    }
}
