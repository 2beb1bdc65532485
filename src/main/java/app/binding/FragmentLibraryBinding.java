package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.fragment_library (the rows of app/ui3/LibraryFragment.kt).
 */
public final class FragmentLibraryBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.LinearLayout containerLabel;
    @Nullable
    public final android.widget.ImageView imageBack;
    @NonNull
    public final android.widget.TextView nodataBanner;
    @NonNull
    public final android.widget.RadioButton reels;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWhiteboardList;
    @Nullable
    public final android.widget.LinearLayout titleContainer;
    @NonNull
    public final android.widget.RadioGroup toggleHeader;
    @NonNull
    public final android.widget.TextView txtDate;
    @Nullable
    public final android.widget.TextView txtGameLabel;
    @NonNull
    public final android.widget.TextView txtItemActions;
    @NonNull
    public final android.widget.TextView txtItemGameName;
    /** The header column shown on tablets only (the game-name column). */
    @NonNull
    public final android.widget.TextView tabletOnlyText;
    @NonNull
    public final android.widget.TextView txtItemName;
    @NonNull
    public final android.widget.TextView txtNo;
    @NonNull
    public final android.widget.RadioButton whiteboard;

    public FragmentLibraryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout containerLabel, @Nullable android.widget.ImageView imageBack, @NonNull android.widget.TextView nodataBanner, @NonNull android.widget.RadioButton reels, @NonNull androidx.recyclerview.widget.RecyclerView rvWhiteboardList, @Nullable android.widget.LinearLayout titleContainer, @NonNull android.widget.RadioGroup toggleHeader, @NonNull android.widget.TextView txtDate, @Nullable android.widget.TextView txtGameLabel, @NonNull android.widget.TextView txtItemActions, @NonNull android.widget.TextView txtItemGameName, @NonNull android.widget.TextView txtItemName, @NonNull android.widget.TextView txtNo, @NonNull android.widget.RadioButton whiteboard) {
        this.rootView = rootView;
        this.containerLabel = containerLabel;
        this.imageBack = imageBack;
        this.nodataBanner = nodataBanner;
        this.reels = reels;
        this.rvWhiteboardList = rvWhiteboardList;
        this.titleContainer = titleContainer;
        this.toggleHeader = toggleHeader;
        this.txtDate = txtDate;
        this.txtGameLabel = txtGameLabel;
        this.txtItemActions = txtItemActions;
        this.txtItemGameName = txtItemGameName;
        this.tabletOnlyText = txtItemGameName;
        this.txtItemName = txtItemName;
        this.txtNo = txtNo;
        this.whiteboard = whiteboard;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FragmentLibraryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container_label;
            android.widget.LinearLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
            if (containerLabel == null) {
                break missingId;
            }

            id = R.id.image_back;
            android.widget.ImageView imageBack = ViewBindings.findChildViewById(rootView, id);

            id = R.id.nodata_banner;
            android.widget.TextView nodataBanner = ViewBindings.findChildViewById(rootView, id);
            if (nodataBanner == null) {
                break missingId;
            }

            id = R.id.reels;
            android.widget.RadioButton reels = ViewBindings.findChildViewById(rootView, id);
            if (reels == null) {
                break missingId;
            }

            id = R.id.rv_whiteboard_list;
            androidx.recyclerview.widget.RecyclerView rvWhiteboardList = ViewBindings.findChildViewById(rootView, id);
            if (rvWhiteboardList == null) {
                break missingId;
            }

            id = R.id.title_container;
            android.widget.LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.toggleheader;
            android.widget.RadioGroup toggleHeader = ViewBindings.findChildViewById(rootView, id);
            if (toggleHeader == null) {
                break missingId;
            }

            id = R.id.txt_date;
            android.widget.TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_game_label;
            android.widget.TextView txtGameLabel = ViewBindings.findChildViewById(rootView, id);

            id = R.id.txt_item_actions;
            android.widget.TextView txtItemActions = ViewBindings.findChildViewById(rootView, id);
            if (txtItemActions == null) {
                break missingId;
            }

            id = R.id.txt_item_game_name;
            android.widget.TextView txtItemGameName = ViewBindings.findChildViewById(rootView, id);
            if (txtItemGameName == null) {
                break missingId;
            }

            id = R.id.txt_item_name;
            android.widget.TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
            if (txtItemName == null) {
                break missingId;
            }

            id = R.id.txt_no;
            android.widget.TextView txtNo = ViewBindings.findChildViewById(rootView, id);
            if (txtNo == null) {
                break missingId;
            }

            id = R.id.whiteboard;
            android.widget.RadioButton whiteboard = ViewBindings.findChildViewById(rootView, id);
            if (whiteboard == null) {
                break missingId;
            }

            return new FragmentLibraryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, containerLabel, imageBack, nodataBanner, reels, rvWhiteboardList, titleContainer, toggleHeader, txtDate, txtGameLabel, txtItemActions, txtItemGameName, txtItemName, txtNo, whiteboard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
