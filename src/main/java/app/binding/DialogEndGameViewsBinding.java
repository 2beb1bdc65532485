package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.dialog_end_game_views (end a game for all its views).
 */
public final class DialogEndGameViewsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView title;
    public final TextView message;
    public final RecyclerView sessionsList;
    public final TextView endGameButton;
    public final TextView cancelButton;

    private DialogEndGameViewsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.end_views_close);
        this.title = rootView.findViewById(R.id.end_views_title);
        this.message = rootView.findViewById(R.id.end_views_message);
        this.sessionsList = rootView.findViewById(R.id.end_views_sessions);
        this.endGameButton = rootView.findViewById(R.id.end_views_end_game);
        this.cancelButton = rootView.findViewById(R.id.end_views_cancel);
    }

    @NonNull
    public static DialogEndGameViewsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_end_game_views, null, false);
        return new DialogEndGameViewsBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
