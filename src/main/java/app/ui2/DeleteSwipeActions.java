/*
 * Row-action builder for the gallery list: for each row it adds one tap target, coloured from a
 * fixed hex string, whose action is a GetContentCallback bound to the gallery fragment with the
 * code 8.
 */
package app.ui2;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.ui.GetContentCallback;
import app.download2.RecyclerItemBuilder;
import app.download2.TapTarget;

public final class DeleteSwipeActions extends RecyclerItemBuilder {
    public final GalleryFragment host;
    public static final int DEFAULT_VALUE = 0;

    public DeleteSwipeActions(GalleryFragment galleryFragment, FragmentActivity fragmentActivity, RecyclerView recyclerView) {
        super(fragmentActivity, recyclerView);
        this.host = galleryFragment;
    }

    @Override
    public final void addButtons(RecyclerView.ViewHolder viewHolder, ArrayList list) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The view holder is only null-checked, so every row gets the same target, appended after
        // whatever the list already holds.
        list.add(new TapTarget(Color.parseColor("#CB121C"), new GetContentCallback(this.host, 8)));
    }
}
