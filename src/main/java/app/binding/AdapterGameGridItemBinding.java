package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.adapter_game_grid_item: GameAdapter's thumbnail rows (the footer view type).
 */
public final class AdapterGameGridItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout gameAdapterOuterBody;
    @NonNull
    public final TextView gameId;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final ImageView gameThumbnail;

    public AdapterGameGridItemBinding(@NonNull ConstraintLayout gameAdapterOuterBody, @NonNull TextView gameId,
            @NonNull TextView gameName, @NonNull ImageView gameThumbnail) {
        this.gameAdapterOuterBody = gameAdapterOuterBody;
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameThumbnail = gameThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return gameAdapterOuterBody;
    }

    @NonNull
    public static AdapterGameGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_game_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGameGridItemBinding bind(@NonNull View rootView) {
        int missingId = R.id.game_id;
        TextView gameId = ViewBindings.findChildViewById(rootView, missingId);
        if (gameId != null) {
            missingId = R.id.game_name;
            TextView gameName = ViewBindings.findChildViewById(rootView, missingId);
            if (gameName != null) {
                missingId = R.id.game_thumbnail;
                ImageView gameThumbnail = ViewBindings.findChildViewById(rootView, missingId);
                if (gameThumbnail != null) {
                    return new AdapterGameGridItemBinding((ConstraintLayout) rootView, gameId, gameName, gameThumbnail);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }
}
