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
 * Binding for R.layout.custom_tag_item_adapter (the rows of app/ui4/TagAdapter.java).
 */
public final class CustomTagItemAdapterBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView deleteBtn;
    @NonNull
    public final android.widget.ImageView expandBtn;
    @NonNull
    public final android.widget.ImageView playbookImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playbookInfoHolder;
    @NonNull
    public final android.widget.ImageView selectedColor;
    @NonNull
    public final android.widget.ImageView selectedTeams;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tagContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tagInfoHolder;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView teamMembersList;
    @NonNull
    public final android.widget.TextView txtPlaybookName;
    @NonNull
    public final android.widget.TextView txtTagName;

    public CustomTagItemAdapterBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView deleteBtn, @NonNull android.widget.ImageView expandBtn, @NonNull android.widget.ImageView playbookImage, @NonNull androidx.constraintlayout.widget.ConstraintLayout playbookInfoHolder, @NonNull android.widget.ImageView selectedColor, @NonNull android.widget.ImageView selectedTeams, @NonNull androidx.constraintlayout.widget.ConstraintLayout tagContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout tagInfoHolder, @NonNull androidx.recyclerview.widget.RecyclerView teamMembersList, @NonNull android.widget.TextView txtPlaybookName, @NonNull android.widget.TextView txtTagName) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.expandBtn = expandBtn;
        this.playbookImage = playbookImage;
        this.playbookInfoHolder = playbookInfoHolder;
        this.selectedColor = selectedColor;
        this.selectedTeams = selectedTeams;
        this.tagContainer = tagContainer;
        this.tagInfoHolder = tagInfoHolder;
        this.teamMembersList = teamMembersList;
        this.txtPlaybookName = txtPlaybookName;
        this.txtTagName = txtTagName;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTagItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTagItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_tag_item_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static CustomTagItemAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.delete_btn;
            android.widget.ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.expand_btn;
            android.widget.ImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
            if (expandBtn == null) {
                break missingId;
            }

            id = R.id.playbook_image;
            android.widget.ImageView playbookImage = ViewBindings.findChildViewById(rootView, id);
            if (playbookImage == null) {
                break missingId;
            }

            id = R.id.playbook_info_holder;
            androidx.constraintlayout.widget.ConstraintLayout playbookInfoHolder = ViewBindings.findChildViewById(rootView, id);
            if (playbookInfoHolder == null) {
                break missingId;
            }

            id = R.id.selected_color;
            android.widget.ImageView selectedColor = ViewBindings.findChildViewById(rootView, id);
            if (selectedColor == null) {
                break missingId;
            }

            id = R.id.selected_teams;
            android.widget.ImageView selectedTeams = ViewBindings.findChildViewById(rootView, id);
            if (selectedTeams == null) {
                break missingId;
            }

            id = R.id.tag_container;
            androidx.constraintlayout.widget.ConstraintLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.tag_info_holder;
            androidx.constraintlayout.widget.ConstraintLayout tagInfoHolder = ViewBindings.findChildViewById(rootView, id);
            if (tagInfoHolder == null) {
                break missingId;
            }

            id = R.id.team_members_list;
            androidx.recyclerview.widget.RecyclerView teamMembersList = ViewBindings.findChildViewById(rootView, id);
            if (teamMembersList == null) {
                break missingId;
            }

            id = R.id.txt_playbook_name;
            android.widget.TextView txtPlaybookName = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaybookName == null) {
                break missingId;
            }

            id = R.id.txt_tag_name;
            android.widget.TextView txtTagName = ViewBindings.findChildViewById(rootView, id);
            if (txtTagName == null) {
                break missingId;
            }

            return new CustomTagItemAdapterBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, deleteBtn, expandBtn, playbookImage, playbookInfoHolder, selectedColor, selectedTeams, tagContainer, tagInfoHolder, teamMembersList, txtPlaybookName, txtTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
