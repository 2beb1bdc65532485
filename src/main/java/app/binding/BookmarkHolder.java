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
 * Binding for R.layout.bookmark_holder, with the views its users read.
 */
public final class BookmarkHolder implements ViewBinding {
    public final View rootView;
    public final android.widget.ImageView actionIcon;
    public final android.widget.TextView aiViewLabel;
    public final android.widget.RadioButton allRadio;
    public final android.widget.TextView awayScoreText;
    public final android.widget.ImageView awayWinnerIndicator;
    public final android.widget.Button cancelButton;
    public final android.widget.ImageView colorPickerIcon;
    public final android.widget.TextView deviceNameText;
    public final android.widget.EditText editText;
    public final android.widget.TextView eventDate;
    public final android.widget.TextView eventName;
    public final android.widget.TextView eventTime;
    public final android.view.View fifthView;
    public final android.widget.TextView firstTab;
    public final android.widget.ImageView firstView;
    public final android.widget.TextView fourthView;
    public final android.widget.TextView homeScoreText;
    public final android.widget.ImageView homeWinnerIndicator;
    public final android.widget.ImageView icon;
    public final com.google.android.material.imageview.ShapeableImageView image;
    public final android.widget.TextView label;
    public final android.widget.RadioButton mySnipsButton;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView nameText;
    public final android.widget.ImageView optionIcon;
    public final android.widget.RadioButton playerSnipsButton;
    public final com.google.android.material.imageview.ShapeableImageView previewImage;
    public final android.widget.RadioButton primary;
    public final android.widget.ProgressBar progress;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ProgressBar progressView;
    public final android.widget.RadioButton quaternary;
    public final android.widget.RadioButton radioButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button saveButton;
    public final android.widget.TextView secondTab;
    public final android.view.View secondView;
    public final android.widget.RadioButton secondary;
    public final com.google.android.material.imageview.ShapeableImageView selectedIndicator;
    public final android.widget.RadioGroup snipTypeGroup;
    public final android.widget.RadioButton staffSnipsButton;
    public final android.widget.ImageView starIcon;
    public final android.widget.RadioButton statSnipsButton;
    public final android.widget.EditText tagInput;
    public final android.view.View target;
    public final android.view.View teamNames;
    public final android.widget.RadioButton teamRadio;
    public final android.widget.RadioButton teamSnipsButton;
    public final android.widget.RadioButton tertiary;
    public final android.view.View thirdView;
    public final android.widget.ImageView thumbnailImage;
    public final androidx.media3.ui.PlayerView videoView;
    public final android.widget.Button viewSessionsButton;

    public BookmarkHolder(@NonNull View rootView, android.widget.ImageView actionIcon, android.widget.TextView aiViewLabel, android.widget.RadioButton allRadio, android.widget.TextView awayScoreText, android.widget.ImageView awayWinnerIndicator, android.widget.Button cancelButton, android.widget.ImageView colorPickerIcon, android.widget.TextView deviceNameText, android.widget.EditText editText, android.widget.TextView eventDate, android.widget.TextView eventName, android.widget.TextView eventTime, android.view.View fifthView, android.widget.TextView firstTab, android.widget.ImageView firstView, android.widget.TextView fourthView, android.widget.TextView homeScoreText, android.widget.ImageView homeWinnerIndicator, android.widget.ImageView icon, com.google.android.material.imageview.ShapeableImageView image, android.widget.TextView label, android.widget.RadioButton mySnipsButton, android.widget.EditText nameInput, android.widget.TextView nameText, android.widget.ImageView optionIcon, android.widget.RadioButton playerSnipsButton, com.google.android.material.imageview.ShapeableImageView previewImage, android.widget.RadioButton primary, android.widget.ProgressBar progress, android.widget.ProgressBar progressBar, android.widget.ProgressBar progressView, android.widget.RadioButton quaternary, android.widget.RadioButton radioButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout rootLayout, android.widget.Button saveButton, android.widget.TextView secondTab, android.view.View secondView, android.widget.RadioButton secondary, com.google.android.material.imageview.ShapeableImageView selectedIndicator, android.widget.RadioGroup snipTypeGroup, android.widget.RadioButton staffSnipsButton, android.widget.ImageView starIcon, android.widget.RadioButton statSnipsButton, android.widget.EditText tagInput, android.view.View target, android.view.View teamNames, android.widget.RadioButton teamRadio, android.widget.RadioButton teamSnipsButton, android.widget.RadioButton tertiary, android.view.View thirdView, android.widget.ImageView thumbnailImage, androidx.media3.ui.PlayerView videoView, android.widget.Button viewSessionsButton) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.aiViewLabel = aiViewLabel;
        this.allRadio = allRadio;
        this.awayScoreText = awayScoreText;
        this.awayWinnerIndicator = awayWinnerIndicator;
        this.cancelButton = cancelButton;
        this.colorPickerIcon = colorPickerIcon;
        this.deviceNameText = deviceNameText;
        this.editText = editText;
        this.eventDate = eventDate;
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.fifthView = fifthView;
        this.firstTab = firstTab;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.homeScoreText = homeScoreText;
        this.homeWinnerIndicator = homeWinnerIndicator;
        this.icon = icon;
        this.image = image;
        this.label = label;
        this.mySnipsButton = mySnipsButton;
        this.nameInput = nameInput;
        this.nameText = nameText;
        this.optionIcon = optionIcon;
        this.playerSnipsButton = playerSnipsButton;
        this.previewImage = previewImage;
        this.primary = primary;
        this.progress = progress;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.quaternary = quaternary;
        this.radioButton = radioButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.secondTab = secondTab;
        this.secondView = secondView;
        this.secondary = secondary;
        this.selectedIndicator = selectedIndicator;
        this.snipTypeGroup = snipTypeGroup;
        this.staffSnipsButton = staffSnipsButton;
        this.starIcon = starIcon;
        this.statSnipsButton = statSnipsButton;
        this.tagInput = tagInput;
        this.target = target;
        this.teamNames = teamNames;
        this.teamRadio = teamRadio;
        this.teamSnipsButton = teamSnipsButton;
        this.tertiary = tertiary;
        this.thirdView = thirdView;
        this.thumbnailImage = thumbnailImage;
        this.videoView = videoView;
        this.viewSessionsButton = viewSessionsButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static BookmarkHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bookmark_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static BookmarkHolder bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionIcon;
      android.widget.ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.aiViewLabel;
      android.widget.TextView aiViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (aiViewLabel == null) {
        break missingId;
      }

      id = R.id.allRadio;
      android.widget.RadioButton allRadio = ViewBindings.findChildViewById(rootView, id);
      if (allRadio == null) {
        break missingId;
      }

      id = R.id.awayScoreText;
      android.widget.TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = R.id.awayWinnerIndicator;
      android.widget.ImageView awayWinnerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (awayWinnerIndicator == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.colorPickerIcon;
      android.widget.ImageView colorPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerIcon == null) {
        break missingId;
      }

      id = R.id.deviceNameText;
      android.widget.TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.editText;
      android.widget.EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.eventDate;
      android.widget.TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventName;
      android.widget.TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventTime;
      android.widget.TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.fifthView;
      android.view.View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = R.id.firstTab;
      android.widget.TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.firstView;
      android.widget.ImageView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.fourthView;
      android.widget.TextView fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.homeScoreText;
      android.widget.TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.homeWinnerIndicator;
      android.widget.ImageView homeWinnerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeWinnerIndicator == null) {
        break missingId;
      }

      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      com.google.android.material.imageview.ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.mySnipsButton;
      android.widget.RadioButton mySnipsButton = ViewBindings.findChildViewById(rootView, id);
      if (mySnipsButton == null) {
        break missingId;
      }

      id = R.id.nameInput;
      android.widget.EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameText;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.optionIcon;
      android.widget.ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.playerSnipsButton;
      android.widget.RadioButton playerSnipsButton = ViewBindings.findChildViewById(rootView, id);
      if (playerSnipsButton == null) {
        break missingId;
      }

      id = R.id.previewImage;
      com.google.android.material.imageview.ShapeableImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.primary;
      android.widget.RadioButton primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.progress;
      android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      android.widget.ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.quaternary;
      android.widget.RadioButton quaternary = ViewBindings.findChildViewById(rootView, id);
      if (quaternary == null) {
        break missingId;
      }

      id = R.id.radioButton;
      android.widget.RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      android.widget.LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      android.widget.Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.secondTab;
      android.widget.TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.secondView;
      android.view.View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.secondary;
      android.widget.RadioButton secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      com.google.android.material.imageview.ShapeableImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.snipTypeGroup;
      android.widget.RadioGroup snipTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (snipTypeGroup == null) {
        break missingId;
      }

      id = R.id.staffSnipsButton;
      android.widget.RadioButton staffSnipsButton = ViewBindings.findChildViewById(rootView, id);
      if (staffSnipsButton == null) {
        break missingId;
      }

      id = R.id.starIcon;
      android.widget.ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.statSnipsButton;
      android.widget.RadioButton statSnipsButton = ViewBindings.findChildViewById(rootView, id);
      if (statSnipsButton == null) {
        break missingId;
      }

      id = R.id.tagInput;
      android.widget.EditText tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = R.id.target;
      android.view.View target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.teamNames;
      android.view.View teamNames = ViewBindings.findChildViewById(rootView, id);
      if (teamNames == null) {
        break missingId;
      }

      id = R.id.teamRadio;
      android.widget.RadioButton teamRadio = ViewBindings.findChildViewById(rootView, id);
      if (teamRadio == null) {
        break missingId;
      }

      id = R.id.teamSnipsButton;
      android.widget.RadioButton teamSnipsButton = ViewBindings.findChildViewById(rootView, id);
      if (teamSnipsButton == null) {
        break missingId;
      }

      id = R.id.tertiary;
      android.widget.RadioButton tertiary = ViewBindings.findChildViewById(rootView, id);
      if (tertiary == null) {
        break missingId;
      }

      id = R.id.thirdView;
      android.view.View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      android.widget.ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      androidx.media3.ui.PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewSessionsButton;
      android.widget.Button viewSessionsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSessionsButton == null) {
        break missingId;
      }

      return new BookmarkHolder(rootView, actionIcon, aiViewLabel, allRadio, awayScoreText, awayWinnerIndicator, cancelButton, colorPickerIcon, deviceNameText, editText, eventDate, eventName, eventTime, fifthView, firstTab, firstView, fourthView, homeScoreText, homeWinnerIndicator, icon, image, label, mySnipsButton, nameInput, nameText, optionIcon, playerSnipsButton, previewImage, primary, progress, progressBar, progressView, quaternary, radioButton, recyclerView, rootLayout, saveButton, secondTab, secondView, secondary, selectedIndicator, snipTypeGroup, staffSnipsButton, starIcon, statSnipsButton, tagInput, target, teamNames, teamRadio, teamSnipsButton, tertiary, thirdView, thumbnailImage, videoView, viewSessionsButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
