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
 * Binding for R.layout.delete_dialog, with the views its users read.
 */
public final class DeleteDialogBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.RadioButton bothOption;
    public final android.widget.Button cancelButton;
    public final android.widget.Button closeButton;
    public final android.widget.TextView confirmButton;
    public final android.widget.Button createButton;
    public final android.widget.LinearLayout createGroup;
    public final android.view.View deselectOfLb;
    public final android.widget.Button editButton;
    public final android.widget.CheckBox firstChoice;
    public final android.widget.TextView firstOption;
    public final android.widget.TextView fourthOption;
    public final android.widget.ImageView iconImage;
    public final android.widget.EditText inputField;
    public final android.widget.TextView labelText;
    public final android.view.View layer;
    public final android.widget.TextView messageText;
    public final android.widget.RadioGroup modeGroup;
    public final android.view.View modeOption;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView okButton;
    public final android.widget.LinearLayout optionsLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView rvHighlightReel;
    public final android.widget.CheckBox secondChoice;
    public final android.widget.TextView secondOption;
    public final android.view.View selectHeading;
    public final android.widget.Button shareWhiteboardButton;
    public final android.view.View slitGuideline;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView thirdOption;
    public final android.widget.TextView titleText;
    public final android.widget.TextView txtLabelHighlightsTitle;
    public final android.widget.TextView txtLabelWhiteboardsTitle;
    public final android.view.View whiteboardViewLayer;
    public final android.widget.Button withMusicButton;
    public final android.widget.Button withoutMusicButton;

    public DeleteDialogBinding(@NonNull View rootView, android.widget.RadioButton bothOption, android.widget.Button cancelButton, android.widget.Button closeButton, android.widget.TextView confirmButton, android.widget.Button createButton, android.widget.LinearLayout createGroup, android.view.View deselectOfLb, android.widget.Button editButton, android.widget.CheckBox firstChoice, android.widget.TextView firstOption, android.widget.TextView fourthOption, android.widget.ImageView iconImage, android.widget.EditText inputField, android.widget.TextView labelText, android.view.View layer, android.widget.TextView messageText, android.widget.RadioGroup modeGroup, android.view.View modeOption, android.widget.EditText nameInput, android.widget.TextView okButton, android.widget.LinearLayout optionsLayout, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvHighlightReel, android.widget.CheckBox secondChoice, android.widget.TextView secondOption, android.view.View selectHeading, android.widget.Button shareWhiteboardButton, android.view.View slitGuideline, android.widget.TextView subtitleText, android.widget.TextView thirdOption, android.widget.TextView titleText, android.widget.TextView txtLabelHighlightsTitle, android.widget.TextView txtLabelWhiteboardsTitle, android.view.View whiteboardViewLayer, android.widget.Button withMusicButton, android.widget.Button withoutMusicButton) {
        this.rootView = rootView;
        this.bothOption = bothOption;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.createButton = createButton;
        this.createGroup = createGroup;
        this.deselectOfLb = deselectOfLb;
        this.editButton = editButton;
        this.firstChoice = firstChoice;
        this.firstOption = firstOption;
        this.fourthOption = fourthOption;
        this.iconImage = iconImage;
        this.inputField = inputField;
        this.labelText = labelText;
        this.layer = layer;
        this.messageText = messageText;
        this.modeGroup = modeGroup;
        this.modeOption = modeOption;
        this.nameInput = nameInput;
        this.okButton = okButton;
        this.optionsLayout = optionsLayout;
        this.progressBar = progressBar;
        this.rvHighlightReel = rvHighlightReel;
        this.secondChoice = secondChoice;
        this.secondOption = secondOption;
        this.selectHeading = selectHeading;
        this.shareWhiteboardButton = shareWhiteboardButton;
        this.slitGuideline = slitGuideline;
        this.subtitleText = subtitleText;
        this.thirdOption = thirdOption;
        this.titleText = titleText;
        this.txtLabelHighlightsTitle = txtLabelHighlightsTitle;
        this.txtLabelWhiteboardsTitle = txtLabelWhiteboardsTitle;
        this.whiteboardViewLayer = whiteboardViewLayer;
        this.withMusicButton = withMusicButton;
        this.withoutMusicButton = withoutMusicButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bothOption;
      android.widget.RadioButton bothOption = ViewBindings.findChildViewById(rootView, id);
      if (bothOption == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      android.widget.Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      android.widget.TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.createButton;
      android.widget.Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.createGroup;
      android.widget.LinearLayout createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.deselectOfLb;
      android.view.View deselectOfLb = ViewBindings.findChildViewById(rootView, id);
      if (deselectOfLb == null) {
        break missingId;
      }

      id = R.id.editButton;
      android.widget.Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.firstChoice;
      android.widget.CheckBox firstChoice = ViewBindings.findChildViewById(rootView, id);
      if (firstChoice == null) {
        break missingId;
      }

      id = R.id.firstOption;
      android.widget.TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.fourthOption;
      android.widget.TextView fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.iconImage;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.inputField;
      android.widget.EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.labelText;
      android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.layer;
      android.view.View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.messageText;
      android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.modeGroup;
      android.widget.RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.modeOption;
      android.view.View modeOption = ViewBindings.findChildViewById(rootView, id);
      if (modeOption == null) {
        break missingId;
      }

      id = R.id.nameInput;
      android.widget.EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.okButton;
      android.widget.TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      android.widget.LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHighlightReel;
      androidx.recyclerview.widget.RecyclerView rvHighlightReel = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlightReel == null) {
        break missingId;
      }

      id = R.id.secondChoice;
      android.widget.CheckBox secondChoice = ViewBindings.findChildViewById(rootView, id);
      if (secondChoice == null) {
        break missingId;
      }

      id = R.id.secondOption;
      android.widget.TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.selectHeading;
      android.view.View selectHeading = ViewBindings.findChildViewById(rootView, id);
      if (selectHeading == null) {
        break missingId;
      }

      id = R.id.shareWhiteboardButton;
      android.widget.Button shareWhiteboardButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWhiteboardButton == null) {
        break missingId;
      }

      id = R.id.slitGuideline;
      android.view.View slitGuideline = ViewBindings.findChildViewById(rootView, id);
      if (slitGuideline == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thirdOption;
      android.widget.TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtLabelHighlightsTitle;
      android.widget.TextView txtLabelHighlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelHighlightsTitle == null) {
        break missingId;
      }

      id = R.id.txtLabelWhiteboardsTitle;
      android.widget.TextView txtLabelWhiteboardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelWhiteboardsTitle == null) {
        break missingId;
      }

      id = R.id.whiteboardViewLayer;
      android.view.View whiteboardViewLayer = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardViewLayer == null) {
        break missingId;
      }

      id = R.id.withMusicButton;
      android.widget.Button withMusicButton = ViewBindings.findChildViewById(rootView, id);
      if (withMusicButton == null) {
        break missingId;
      }

      id = R.id.withoutMusicButton;
      android.widget.Button withoutMusicButton = ViewBindings.findChildViewById(rootView, id);
      if (withoutMusicButton == null) {
        break missingId;
      }

      return new DeleteDialogBinding(rootView, bothOption, cancelButton, closeButton, confirmButton, createButton, createGroup, deselectOfLb, editButton, firstChoice, firstOption, fourthOption, iconImage, inputField, labelText, layer, messageText, modeGroup, modeOption, nameInput, okButton, optionsLayout, progressBar, rvHighlightReel, secondChoice, secondOption, selectHeading, shareWhiteboardButton, slitGuideline, subtitleText, thirdOption, titleText, txtLabelHighlightsTitle, txtLabelWhiteboardsTitle, whiteboardViewLayer, withMusicButton, withoutMusicButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
