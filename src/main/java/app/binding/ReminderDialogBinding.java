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
 * Binding for R.layout.reminder_dialog, with the views its users read.
 */
public final class ReminderDialogBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.Button disableButton;
    public final android.widget.Button continueButton;
    public final androidx.constraintlayout.helper.widget.Layer dontRemindLayer;
    public final android.widget.CheckBox checkBox;

    public ReminderDialogBinding(@NonNull View rootView, android.widget.TextView titleText, android.widget.TextView messageText, android.widget.Button disableButton, android.widget.Button continueButton, androidx.constraintlayout.helper.widget.Layer dontRemindLayer, android.widget.CheckBox checkBox) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.disableButton = disableButton;
        this.continueButton = continueButton;
        this.dontRemindLayer = dontRemindLayer;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.reminder_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ReminderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_message;
      android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.btn_disable;
      android.widget.Button disableButton = ViewBindings.findChildViewById(rootView, id);
      if (disableButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      android.widget.Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.layer_dont_remind;
      androidx.constraintlayout.helper.widget.Layer dontRemindLayer = ViewBindings.findChildViewById(rootView, id);
      if (dontRemindLayer == null) {
        break missingId;
      }

      id = R.id.checkBox;
      android.widget.CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new ReminderDialogBinding(rootView, titleText, messageText, disableButton, continueButton, dontRemindLayer, checkBox);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
