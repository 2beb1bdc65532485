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
 * Binding for R.layout.create_game, with the views its users read.
 */
public final class CreateGameBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.Button actionButton;
    public final android.widget.Button cancelButton;
    public final android.widget.LinearLayout containerLabel;
    public final android.widget.Button createButton;
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    public final android.widget.EditText editor;
    public final androidx.constraintlayout.widget.ConstraintLayout filterLayout;
    public final android.widget.ImageView imageBack;
    public final androidx.constraintlayout.widget.ConstraintLayout listLayout;
    public final androidx.recyclerview.widget.RecyclerView playerList;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView rvWhiteboardList;
    public final com.google.android.material.textfield.TextInputEditText secondIndicator;
    public final androidx.constraintlayout.helper.widget.Layer secondView;
    public final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;
    public final android.widget.TextView subtitleText;
    public final android.view.View tabletOnlyText;
    public final androidx.recyclerview.widget.RecyclerView teamList;
    public final androidx.constraintlayout.helper.widget.Layer thirdView;
    public final android.widget.CheckBox toggleHeader;
    /** The team picker's tabs (ActionClickListener 8 picks the other teams): other teams, my teams. */
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    /** The my-teams and other-teams lists, and the panel beside them. */
    public final androidx.recyclerview.widget.RecyclerView homeList;
    public final androidx.recyclerview.widget.RecyclerView otherList;
    public final android.view.View teamPanel;

    public CreateGameBinding(@NonNull View rootView, android.widget.Button actionButton, android.widget.Button cancelButton, android.widget.LinearLayout containerLabel, android.widget.Button createButton, androidx.constraintlayout.widget.ConstraintLayout detailLayout, android.widget.EditText editor, androidx.constraintlayout.widget.ConstraintLayout filterLayout, android.widget.ImageView imageBack, androidx.constraintlayout.widget.ConstraintLayout listLayout, androidx.recyclerview.widget.RecyclerView playerList, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView rvWhiteboardList, com.google.android.material.textfield.TextInputEditText secondIndicator, androidx.constraintlayout.helper.widget.Layer secondView, androidx.constraintlayout.widget.ConstraintLayout secondaryLayout, android.widget.TextView subtitleText, android.view.View tabletOnlyText, androidx.recyclerview.widget.RecyclerView teamList, androidx.constraintlayout.helper.widget.Layer thirdView, android.widget.CheckBox toggleHeader, android.widget.Button primaryButton, android.widget.Button secondaryButton, androidx.recyclerview.widget.RecyclerView homeList, androidx.recyclerview.widget.RecyclerView otherList, android.view.View teamPanel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.containerLabel = containerLabel;
        this.createButton = createButton;
        this.detailLayout = detailLayout;
        this.editor = editor;
        this.filterLayout = filterLayout;
        this.imageBack = imageBack;
        this.listLayout = listLayout;
        this.playerList = playerList;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rvWhiteboardList = rvWhiteboardList;
        this.secondIndicator = secondIndicator;
        this.secondView = secondView;
        this.secondaryLayout = secondaryLayout;
        this.subtitleText = subtitleText;
        this.tabletOnlyText = tabletOnlyText;
        this.teamList = teamList;
        this.thirdView = thirdView;
        this.toggleHeader = toggleHeader;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.homeList = homeList;
        this.otherList = otherList;
        this.teamPanel = teamPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CreateGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static CreateGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      android.widget.Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      android.widget.LinearLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.createButton;
      android.widget.Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      androidx.constraintlayout.widget.ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.editor;
      android.widget.EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      androidx.constraintlayout.widget.ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.imageBack;
      android.widget.ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.listLayout;
      androidx.constraintlayout.widget.ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.playerList;
      androidx.recyclerview.widget.RecyclerView playerList = ViewBindings.findChildViewById(rootView, id);
      if (playerList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvWhiteboardList;
      androidx.recyclerview.widget.RecyclerView rvWhiteboardList = ViewBindings.findChildViewById(rootView, id);
      if (rvWhiteboardList == null) {
        break missingId;
      }

      id = R.id.secondIndicator;
      com.google.android.material.textfield.TextInputEditText secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.secondView;
      androidx.constraintlayout.helper.widget.Layer secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      androidx.constraintlayout.widget.ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tabletOnlyText;
      android.view.View tabletOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (tabletOnlyText == null) {
        break missingId;
      }

      id = R.id.teamList;
      androidx.recyclerview.widget.RecyclerView teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.thirdView;
      androidx.constraintlayout.helper.widget.Layer thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.toggleHeader;
      android.widget.CheckBox toggleHeader = ViewBindings.findChildViewById(rootView, id);
      if (toggleHeader == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      android.widget.Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      android.widget.Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.homeList;
      androidx.recyclerview.widget.RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.otherList;
      androidx.recyclerview.widget.RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      id = R.id.teamPanel;
      android.view.View teamPanel = ViewBindings.findChildViewById(rootView, id);
      if (teamPanel == null) {
        break missingId;
      }

      return new CreateGameBinding(rootView, actionButton, cancelButton, containerLabel, createButton, detailLayout, editor, filterLayout, imageBack, listLayout, playerList, progressBar, recyclerView, rvWhiteboardList, secondIndicator, secondView, secondaryLayout, subtitleText, tabletOnlyText, teamList, thirdView, toggleHeader, primaryButton, secondaryButton, homeList, otherList, teamPanel);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
