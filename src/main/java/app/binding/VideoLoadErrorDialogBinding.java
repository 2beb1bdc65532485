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
 * Binding for R.layout.video_load_error_dialog, with the views its users read.
 */
public final class VideoLoadErrorDialogBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.EditText autoCompleteInput;
    public final android.view.View b;
    public final android.view.View ballTrackingLabel;
    public final android.view.View ballTrackingOption;
    public final android.view.View ballTrackingView;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.Button btnBack;
    public final android.widget.TextView c_2;
    public final android.widget.Button cancelButton;
    public final androidx.recyclerview.widget.RecyclerView categorySpinner;
    public final android.widget.TextView d_2;
    public final android.widget.TextView e;
    public final android.widget.LinearLayout groupLayer;
    public final android.widget.TextView infoText;
    public final android.widget.EditText inputLayout;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.Button menuButton;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView noteText;
    public final androidx.recyclerview.widget.RecyclerView optionList;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView txtDescription;
    public final android.widget.TextView txtTitle;
    public final android.widget.TextView u;
    public final androidx.recyclerview.widget.RecyclerView v;
    public final android.widget.TextView venueTypeOnButton;

    public VideoLoadErrorDialogBinding(@NonNull View rootView, android.widget.EditText autoCompleteInput, android.view.View b, android.view.View ballTrackingLabel, android.view.View ballTrackingOption, android.view.View ballTrackingView, android.widget.LinearLayout bottomLayout, android.widget.Button btnBack, android.widget.TextView c_2, android.widget.Button cancelButton, androidx.recyclerview.widget.RecyclerView categorySpinner, android.widget.TextView d_2, android.widget.TextView e, android.widget.LinearLayout groupLayer, android.widget.TextView infoText, android.widget.EditText inputLayout, androidx.recyclerview.widget.RecyclerView itemList, android.widget.Button menuButton, android.widget.EditText nameInput, android.widget.TextView noteText, androidx.recyclerview.widget.RecyclerView optionList, android.widget.ProgressBar progressBar, android.widget.TextView txtDescription, android.widget.TextView txtTitle, android.widget.TextView u, androidx.recyclerview.widget.RecyclerView v, android.widget.TextView venueTypeOnButton) {
        this.rootView = rootView;
        this.autoCompleteInput = autoCompleteInput;
        this.b = b;
        this.ballTrackingLabel = ballTrackingLabel;
        this.ballTrackingOption = ballTrackingOption;
        this.ballTrackingView = ballTrackingView;
        this.bottomLayout = bottomLayout;
        this.btnBack = btnBack;
        this.c_2 = c_2;
        this.cancelButton = cancelButton;
        this.categorySpinner = categorySpinner;
        this.d_2 = d_2;
        this.e = e;
        this.groupLayer = groupLayer;
        this.infoText = infoText;
        this.inputLayout = inputLayout;
        this.itemList = itemList;
        this.menuButton = menuButton;
        this.nameInput = nameInput;
        this.noteText = noteText;
        this.optionList = optionList;
        this.progressBar = progressBar;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
        this.u = u;
        this.v = v;
        this.venueTypeOnButton = venueTypeOnButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLoadErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLoadErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static VideoLoadErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_load_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static VideoLoadErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autoCompleteInput;
      android.widget.EditText autoCompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInput == null) {
        break missingId;
      }

      id = R.id.b;
      android.view.View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.ballTrackingLabel;
      android.view.View ballTrackingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ballTrackingLabel == null) {
        break missingId;
      }

      id = R.id.ballTrackingOption;
      android.view.View ballTrackingOption = ViewBindings.findChildViewById(rootView, id);
      if (ballTrackingOption == null) {
        break missingId;
      }

      id = R.id.ballTrackingView;
      android.view.View ballTrackingView = ViewBindings.findChildViewById(rootView, id);
      if (ballTrackingView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      android.widget.LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      android.widget.Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.c_2;
      android.widget.TextView c_2 = ViewBindings.findChildViewById(rootView, id);
      if (c_2 == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      androidx.recyclerview.widget.RecyclerView categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.d_2;
      android.widget.TextView d_2 = ViewBindings.findChildViewById(rootView, id);
      if (d_2 == null) {
        break missingId;
      }

      id = R.id.e;
      android.widget.TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.groupLayer;
      android.widget.LinearLayout groupLayer = ViewBindings.findChildViewById(rootView, id);
      if (groupLayer == null) {
        break missingId;
      }

      id = R.id.infoText;
      android.widget.TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      android.widget.EditText inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.itemList;
      androidx.recyclerview.widget.RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.menuButton;
      android.widget.Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nameInput;
      android.widget.EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.noteText;
      android.widget.TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.optionList;
      androidx.recyclerview.widget.RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      android.widget.TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      android.widget.TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.u;
      android.widget.TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      androidx.recyclerview.widget.RecyclerView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.venueTypeOnButton;
      android.widget.TextView venueTypeOnButton = ViewBindings.findChildViewById(rootView, id);
      if (venueTypeOnButton == null) {
        break missingId;
      }

      return new VideoLoadErrorDialogBinding(rootView, autoCompleteInput, b, ballTrackingLabel, ballTrackingOption, ballTrackingView, bottomLayout, btnBack, c_2, cancelButton, categorySpinner, d_2, e, groupLayer, infoText, inputLayout, itemList, menuButton, nameInput, noteText, optionList, progressBar, txtDescription, txtTitle, u, v, venueTypeOnButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
