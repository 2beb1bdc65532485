package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.dialog_select_reel, the reel picker of the share flow.
 */
public final class DialogSelectReelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView reelList;
    public final TextView titleText;
    public final TextView emptyText;
    public final TextView backButton;
    public final TextView nextButton;

    public DialogSelectReelBinding(@NonNull LinearLayout rootView, RecyclerView reelList, TextView titleText,
            TextView emptyText, TextView backButton, TextView nextButton) {
        this.rootView = rootView;
        this.reelList = reelList;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.backButton = backButton;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectReelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectReelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_reel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogSelectReelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_reel_list;
            RecyclerView reelList = ViewBindings.findChildViewById(rootView, id);
            if (reelList == null) {
                break missingId;
            }
            id = R.id.txt_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.txt_nodata;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.txt_back;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.txt_next;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            return new DialogSelectReelBinding((LinearLayout) rootView, reelList, titleText, emptyText,
                    backButton, nextButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
