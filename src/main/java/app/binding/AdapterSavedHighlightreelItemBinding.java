package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.adapter_saved_highlightreel_item (SavedItemsAdapter rows): the reel or
 * whiteboard title and date, the shared-by line and the delete / edit / share buttons.
 */
public final class AdapterSavedHighlightreelItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageButton deleteBtn;
    @NonNull public final ImageButton editBtn;
    @NonNull public final TextView highlightDate;
    @NonNull public final TextView highlightVideoLabel;
    @NonNull public final ImageButton shareBtn;
    @NonNull public final TextView sharedBy;

    public AdapterSavedHighlightreelItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageButton deleteBtn,
            @NonNull ImageButton editBtn, @NonNull TextView highlightDate, @NonNull TextView highlightVideoLabel,
            @NonNull ImageButton shareBtn, @NonNull TextView sharedBy) {
        this.rootLayout = rootLayout;
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
        this.highlightDate = highlightDate;
        this.highlightVideoLabel = highlightVideoLabel;
        this.shareBtn = shareBtn;
        this.sharedBy = sharedBy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
