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
 * Binding for R.layout.share_dialog, with the views its users read.
 */
public final class ShareDialogBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.Button cancelButton;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView emptyView;
    public final android.widget.Button fetchButton;
    public final android.widget.Button firstButton;
    public final android.widget.Button firstOptionButton;
    public final androidx.recyclerview.widget.RecyclerView gamesList;
    public final android.widget.Button primaryButton;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.RadioGroup radioGroup;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView roomCamsList;
    public final android.widget.Button secondButton;
    public final android.widget.Button secondOptionButton;
    public final android.widget.Button secondaryButton;
    public final android.widget.Button shareButton;
    /** The tablet player's reel share dialog: downloads the reel (TabletBookmarkDialogClickListener). */
    public final android.widget.Button saveButton;
    public final android.widget.Button thirdButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView titleView;

    public ShareDialogBinding(@NonNull View rootView, android.widget.Button cancelButton, android.widget.LinearLayout container, android.widget.TextView emptyText, android.widget.TextView emptyView, android.widget.Button fetchButton, android.widget.Button firstButton, android.widget.Button firstOptionButton, androidx.recyclerview.widget.RecyclerView gamesList, android.widget.Button primaryButton, android.widget.ProgressBar progressBar, android.widget.RadioGroup radioGroup, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView roomCamsList, android.widget.Button secondButton, android.widget.Button secondOptionButton, android.widget.Button secondaryButton, android.widget.Button shareButton, android.widget.Button thirdButton, android.widget.TextView titleText, android.widget.TextView titleView) {
        this(rootView, cancelButton, container, emptyText, emptyView, fetchButton, firstButton, firstOptionButton, gamesList, primaryButton, progressBar, radioGroup, recyclerView, roomCamsList, secondButton, secondOptionButton, secondaryButton, shareButton, thirdButton, titleText, titleView, null);
    }

    public ShareDialogBinding(@NonNull View rootView, android.widget.Button cancelButton, android.widget.LinearLayout container, android.widget.TextView emptyText, android.widget.TextView emptyView, android.widget.Button fetchButton, android.widget.Button firstButton, android.widget.Button firstOptionButton, androidx.recyclerview.widget.RecyclerView gamesList, android.widget.Button primaryButton, android.widget.ProgressBar progressBar, android.widget.RadioGroup radioGroup, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView roomCamsList, android.widget.Button secondButton, android.widget.Button secondOptionButton, android.widget.Button secondaryButton, android.widget.Button shareButton, android.widget.Button thirdButton, android.widget.TextView titleText, android.widget.TextView titleView, android.widget.Button saveButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.container = container;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.fetchButton = fetchButton;
        this.firstButton = firstButton;
        this.firstOptionButton = firstOptionButton;
        this.gamesList = gamesList;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.roomCamsList = roomCamsList;
        this.secondButton = secondButton;
        this.secondOptionButton = secondOptionButton;
        this.secondaryButton = secondaryButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyText;
      android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      android.widget.TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fetchButton;
      android.widget.Button fetchButton = ViewBindings.findChildViewById(rootView, id);
      if (fetchButton == null) {
        break missingId;
      }

      id = R.id.firstButton;
      android.widget.Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.firstOptionButton;
      android.widget.Button firstOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionButton == null) {
        break missingId;
      }

      id = R.id.gamesList;
      androidx.recyclerview.widget.RecyclerView gamesList = ViewBindings.findChildViewById(rootView, id);
      if (gamesList == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      android.widget.Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      android.widget.RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roomCamsList;
      androidx.recyclerview.widget.RecyclerView roomCamsList = ViewBindings.findChildViewById(rootView, id);
      if (roomCamsList == null) {
        break missingId;
      }

      id = R.id.secondButton;
      android.widget.Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.secondOptionButton;
      android.widget.Button secondOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      android.widget.Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      android.widget.Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      android.widget.Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleView;
      android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      android.widget.Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ShareDialogBinding(rootView, cancelButton, container, emptyText, emptyView, fetchButton, firstButton, firstOptionButton, gamesList, primaryButton, progressBar, radioGroup, recyclerView, roomCamsList, secondButton, secondOptionButton, secondaryButton, shareButton, thirdButton, titleText, titleView, saveButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
