package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.gallery_adapter_item (GalleryAdapter rows): the row and the texts the
 * adapter fills.
 */
public final class GalleryAdapterItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TextView creatorText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView gameNameText;
    @NonNull public final TextView idText;
    @NonNull public final TextView nameText;

    public GalleryAdapterItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView creatorText,
            @NonNull TextView dateText, @NonNull TextView gameNameText, @NonNull TextView idText,
            @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.creatorText = creatorText;
        this.dateText = dateText;
        this.gameNameText = gameNameText;
        this.idText = idText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
