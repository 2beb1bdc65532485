package app.ui;

import android.view.View;

import app.ui2.SnapshotGalleryFragment;

import listeners.ItemListener;

/**
 * Type 0 dismisses the owner as a FullScreenDialog; any other type shows the gallery view of a
 * SnapshotGalleryFragment. An owner of another class throws ClassCastException.
 */
public final class ContextMenuAction
{

    public final int type;
    public final View.OnCreateContextMenuListener owner;

    public ContextMenuAction(View.OnCreateContextMenuListener oncreatecontextmenulistener, int i)
    {
        type = i;
        owner = oncreatecontextmenulistener;
    }

    public final void execute()
    {
        switch (type)
        {
        case 0: // '\0'
            ((FullScreenDialog)owner).dismiss();
            return;

        default:
            ((SnapshotGalleryFragment)owner).showGalleryView();
            return;
        }
    }
}
