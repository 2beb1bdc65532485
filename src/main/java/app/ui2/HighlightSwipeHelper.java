/*
 * Supplies the swipe actions for rows of a RecyclerView on the teams screen. The base builder
 * passes each row's holder and a button list to addButtons, which appends the entries to show.
 */
package app.ui2;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.download2.RecyclerItemBuilder;
import app.download2.TapTarget;
import app.ui.GetContentCallback;

public final class HighlightSwipeHelper extends RecyclerItemBuilder {
    public static final int initialIndex = 0;
    public final TeamsFragment owner;

    public HighlightSwipeHelper(TeamsFragment owner, FragmentActivity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        this.owner = owner;
    }

    @Override
    public final void addButtons(RecyclerView.ViewHolder viewHolder, ArrayList buttons) {
        List<TapTarget> swipeButtons = buttons;
        TeamsFragment owner = this.owner;
        TapTarget swipeButton = new TapTarget(Color.parseColor("#CB121C"),
                new GetContentCallback(owner, 14)
        );

        swipeButtons.add(swipeButton);
    }
}
