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
 * Binding for R.layout.dialog_ai_whiteboard_save, built view by view by DialogHelper.
 */
public final class WhiteboardSaveBinding implements ViewBinding {
    public final androidx.cardview.widget.CardView rootView;
    public final android.widget.ImageButton cancelButton;
    public final android.widget.Button saveForMe;
    public final android.widget.Button saveForTeam;
    public final android.widget.TextView title;
    public final android.view.View titleSeparator;
    public final android.widget.EditText whiteboardName;
    public final android.widget.TextView whiteboardNameLabel;

    public WhiteboardSaveBinding(@NonNull androidx.cardview.widget.CardView rootView, android.widget.ImageButton cancelButton, android.widget.Button saveForMe, android.widget.Button saveForTeam, android.widget.TextView title, android.view.View titleSeparator, android.widget.EditText whiteboardName, android.widget.TextView whiteboardNameLabel) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.saveForMe = saveForMe;
        this.saveForTeam = saveForTeam;
        this.title = title;
        this.titleSeparator = titleSeparator;
        this.whiteboardName = whiteboardName;
        this.whiteboardNameLabel = whiteboardNameLabel;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WhiteboardSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhiteboardSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ai_whiteboard_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static WhiteboardSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      android.widget.ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_for_me;
      android.widget.Button saveForMe = ViewBindings.findChildViewById(rootView, id);
      if (saveForMe == null) {
        break missingId;
      }

      id = R.id.save_for_team;
      android.widget.Button saveForTeam = ViewBindings.findChildViewById(rootView, id);
      if (saveForTeam == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_separator;
      android.view.View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.whiteboard_name;
      android.widget.EditText whiteboardName = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardName == null) {
        break missingId;
      }

      id = R.id.whiteboard_name_label;
      android.widget.TextView whiteboardNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardNameLabel == null) {
        break missingId;
      }

      return new WhiteboardSaveBinding((androidx.cardview.widget.CardView) rootView, cancelButton, saveForMe, saveForTeam, title, titleSeparator, whiteboardName, whiteboardNameLabel);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
