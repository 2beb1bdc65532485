/*
 * Gives DiffUtil the rules for comparing two lists of game items: rows pair up by id, and a paired
 * row stays unchanged only when every compared field agrees and the row's position parity is the
 * same. Sizes, identity and contents are all read from the two stored lists by position.
 */
package app.diff;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


import com.garlato.snipbackai.data.GameItem;

import java.util.ArrayList;
import java.util.List;

public final class GameItemDiffCallback extends DiffUtil.Callback {
    public final List<GameItem> newItems;
    public final List<GameItem> oldItems;

    /**
     * Throws on a null list and keeps both references without copying.
     */
    public GameItemDiffCallback(ArrayList<GameItem> oldList, List<GameItem> newList) {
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
        // The ids are compared with ==, not areEqual as in the other callbacks, so the result
        // depends on the type the getter returns.
        return this.oldItems.get(oldItemPosition).getId() == this.newItems.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The chain stops at the first field that differs. Name, team mapping and teams go through
        // equals; the other fields use ==. The last term also makes a row count as changed when
        // its position moves between even and odd: old 3 and new 4 give 1 and 0, so that row is
        // rebound even if all its fields are equal, while old 2 and new 4 both give 0 and pass.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getName(), this.newItems.get(newItemPosition).getName()) && this.oldItems.get(oldItemPosition).getGameDate() == this.newItems.get(newItemPosition).getGameDate() && this.oldItems.get(oldItemPosition).getStreamStatus() == this.newItems.get(newItemPosition).getStreamStatus() && this.oldItems.get(oldItemPosition).getUploadStatus() == this.newItems.get(newItemPosition).getUploadStatus() && this.oldItems.get(oldItemPosition).getStatus() == this.newItems.get(newItemPosition).getStatus() && this.oldItems.get(oldItemPosition).getUpload_status_low() == this.newItems.get(newItemPosition).getUpload_status_low() && this.oldItems.get(oldItemPosition).getStream_status_low() == this.newItems.get(newItemPosition).getStream_status_low() && this.oldItems.get(oldItemPosition).getAiStatus() == this.newItems.get(newItemPosition).getAiStatus() && this.oldItems.get(oldItemPosition).getAiEnable() == this.newItems.get(newItemPosition).getAiEnable() && this.oldItems.get(oldItemPosition).getUpdatedAt() == this.newItems.get(newItemPosition).getUpdatedAt() && this.oldItems.get(oldItemPosition).isLiveBroadcasting() == this.newItems.get(newItemPosition).isLiveBroadcasting() && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getTeamMapping(), this.newItems.get(newItemPosition).getTeamMapping()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getTeams(), this.newItems.get(newItemPosition).getTeams()) && this.oldItems.get(oldItemPosition).getUpdatedAt() == this.newItems.get(newItemPosition).getUpdatedAt() && this.oldItems.get(oldItemPosition).getSyncTime() == this.newItems.get(newItemPosition).getSyncTime() && this.oldItems.get(oldItemPosition).getGameType() == this.newItems.get(newItemPosition).getGameType() && this.oldItems.get(oldItemPosition).is_shared() == this.newItems.get(newItemPosition).is_shared() && this.oldItems.get(oldItemPosition).is_deleted() == this.newItems.get(newItemPosition).is_deleted() && this.oldItems.get(oldItemPosition).getGame_public() == this.newItems.get(newItemPosition).getGame_public() && (oldItemPosition % 2 == newItemPosition % 2);
    }
}
