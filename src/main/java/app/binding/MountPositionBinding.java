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
 * Binding for R.layout.dialog_add_mount_position, built view by view by DialogHelper.
 */
public final class MountPositionBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.Button cancelButton;
    public final android.widget.Button createButton;
    public final android.widget.CheckBox zoomLevelBox;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final android.widget.EditText nameInput;
    public final android.view.View horizontalLine;
    public final android.widget.LinearLayout optionsLayout;
    public final android.widget.RadioGroup optionsGroup;
    public final android.widget.RadioButton nameOption;
    public final android.widget.RadioButton positionOption;
    public final android.widget.RadioButton positionAndNameOption;
    public final android.widget.TextView label;
    public final android.widget.TextView maxLabel;
    public final android.widget.TextView updateLabel;
    public final android.widget.TextView zoomLevelLabel;
    public final android.view.View verticalLine;

    public MountPositionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.Button cancelButton, android.widget.Button createButton, android.widget.CheckBox zoomLevelBox, androidx.constraintlayout.widget.ConstraintLayout layout, android.widget.EditText nameInput, android.view.View horizontalLine, android.widget.LinearLayout optionsLayout, android.widget.RadioGroup optionsGroup, android.widget.RadioButton nameOption, android.widget.RadioButton positionOption, android.widget.RadioButton positionAndNameOption, android.widget.TextView label, android.widget.TextView maxLabel, android.widget.TextView updateLabel, android.widget.TextView zoomLevelLabel, android.view.View verticalLine) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.createButton = createButton;
        this.zoomLevelBox = zoomLevelBox;
        this.layout = layout;
        this.nameInput = nameInput;
        this.horizontalLine = horizontalLine;
        this.optionsLayout = optionsLayout;
        this.optionsGroup = optionsGroup;
        this.nameOption = nameOption;
        this.positionOption = positionOption;
        this.positionAndNameOption = positionAndNameOption;
        this.label = label;
        this.maxLabel = maxLabel;
        this.updateLabel = updateLabel;
        this.zoomLevelLabel = zoomLevelLabel;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MountPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MountPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_mount_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static MountPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_create;
      android.widget.Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.checkbox_zoomlevel;
      android.widget.CheckBox zoomLevelBox = ViewBindings.findChildViewById(rootView, id);
      if (zoomLevelBox == null) {
        break missingId;
      }

      id = R.id.edt_org_name;
      android.widget.EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      android.view.View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.layout_options;
      android.widget.LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.options_group_button;
      android.widget.RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.rb_name;
      android.widget.RadioButton nameOption = ViewBindings.findChildViewById(rootView, id);
      if (nameOption == null) {
        break missingId;
      }

      id = R.id.rb_position;
      android.widget.RadioButton positionOption = ViewBindings.findChildViewById(rootView, id);
      if (positionOption == null) {
        break missingId;
      }

      id = R.id.rb_positionandname;
      android.widget.RadioButton positionAndNameOption = ViewBindings.findChildViewById(rootView, id);
      if (positionAndNameOption == null) {
        break missingId;
      }

      id = R.id.txt_label;
      android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txt_label_max;
      android.widget.TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.txt_label_update;
      android.widget.TextView updateLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateLabel == null) {
        break missingId;
      }

      id = R.id.txt_zoomlevel_label;
      android.widget.TextView zoomLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (zoomLevelLabel == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      android.view.View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new MountPositionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelButton, createButton, zoomLevelBox, (androidx.constraintlayout.widget.ConstraintLayout) rootView, nameInput, horizontalLine, optionsLayout, optionsGroup, nameOption, positionOption, positionAndNameOption, label, maxLabel, updateLabel, zoomLevelLabel, verticalLine);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
