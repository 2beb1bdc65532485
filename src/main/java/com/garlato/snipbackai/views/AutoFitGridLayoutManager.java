/*
 * Grid layout manager with a single span, created with a null context, that hands every child
 * layout pass to GridLayoutManager unchanged.
 */
package com.garlato.snipbackai.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AutoFitGridLayoutManager extends GridLayoutManager {

    protected AutoFitGridLayoutManager() {
        super(null, 1);
    }

    @Override
    public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        getWidth();
        getHeight();
        super.onLayoutChildren(recycler, state);
    }

}
