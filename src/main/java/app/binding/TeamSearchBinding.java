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
 * Binding for R.layout.team_search, with the views its users read.
 */
public final class TeamSearchBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.TextView actionButton;
    public final android.widget.TextView aiViewLabel;
    public final android.widget.RadioGroup ballTrackingOption;
    public final android.widget.RadioButton bothOption;
    public final android.widget.TextView button3;
    public final android.view.View cancel;
    public final android.view.View cancelButton;
    public final android.widget.TextView clearButton;
    public final android.widget.Button closeButton;
    public final android.widget.Button confirmButton;
    public final android.widget.LinearLayout container;
    public final android.widget.Button createButton;
    public final android.widget.LinearLayout createGroup;
    public final android.view.View deselectOfLb;
    public final android.widget.TextView deviceNameText;
    public final android.widget.TextView doneButton;
    public final android.widget.Button editButton;
    public final android.widget.EditText editText;
    public final android.view.View emptyText;
    public final android.widget.EditText etNewSessionName;
    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    public final android.view.View filmsIndicator;
    public final android.widget.CheckBox firstChoice;
    public final android.widget.TextView firstOption;
    public final android.widget.TextView fourthOption;
    public final android.widget.TextView gameNameText;
    public final android.widget.RadioButton gameTypeOptions;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView idText;
    public final android.widget.ImageView imageBack;
    public final android.widget.ImageView imageView;
    public final android.widget.EditText input;
    public final android.widget.EditText inputField;
    public final android.widget.TextView labelText;
    public final android.view.View layer;
    public final android.widget.RadioGroup liveStreamingOption;
    public final com.wang.avi.AVLoadingIndicatorView loadingIndicator;
    public final android.widget.ProgressBar loadingThumbnail;
    public final android.widget.TextView messageText;
    public final android.widget.RadioGroup modeGroup;
    public final android.view.View modeOption;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView nameText;
    public final android.widget.TextView okButton;
    public final android.widget.LinearLayout optionsLayout;
    public final android.widget.TextView orderText;
    public final android.widget.Button otherTeamsButton;
    public final android.widget.ImageView overlayIcon;
    public final android.widget.ImageView previewImage;
    public final android.view.View primaryTab;
    public final android.widget.ProgressBar progressBar;
    public final android.view.View provider;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView rvHighlightReel;
    public final androidx.recyclerview.widget.RecyclerView rvTeamList;
    public final android.view.View save;
    public final android.widget.TextView searchButton;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final android.widget.CheckBox secondChoice;
    public final android.widget.TextView secondOption;
    public final android.view.View secondaryTab;
    public final android.view.View selectHeading;
    public final android.widget.ImageView selectedIndicator;
    public final android.widget.Button shareWhiteboardButton;
    public final android.view.View slitGuideline;
    public final android.view.View snipreelsIndicator;
    public final android.widget.ImageView starIcon;
    public final android.widget.RadioGroup statsVisibilityOption;
    public final android.widget.TextView statusText;
    public final android.widget.TextView subtitleText;
    public final androidx.recyclerview.widget.RecyclerView teamList;
    public final androidx.recyclerview.widget.RecyclerView teamRecycler;
    public final androidx.recyclerview.widget.RecyclerView teamRecyclerView;
    public final android.widget.TextView thirdOption;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView titleView;
    public final android.widget.RadioGroup toggleGameOption;
    public final android.widget.RadioGroup togglePublicOption;
    public final android.widget.RadioGroup toggleUploadToWebOption;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvCreateTeam;
    public final android.widget.TextView tvInfo;
    public final android.widget.TextView txtGameLabel;
    public final android.widget.TextView txtLabelHighlightsTitle;
    public final android.widget.TextView txtLabelWhiteboardsTitle;
    public final android.widget.Button updateButton;
    public final android.webkit.WebView wbView;
    public final android.webkit.WebView webView;
    public final android.view.View whiteboardViewLayer;
    public final android.widget.Button withMusicButton;
    public final android.widget.Button withoutMusicButton;

    public TeamSearchBinding(@NonNull View rootView, android.widget.TextView actionButton, android.widget.TextView aiViewLabel, android.widget.RadioGroup ballTrackingOption, android.widget.RadioButton bothOption, android.widget.TextView button3, android.view.View cancel, android.view.View cancelButton, android.widget.TextView clearButton, android.widget.Button closeButton, android.widget.Button confirmButton, android.widget.LinearLayout container, android.widget.Button createButton, android.widget.LinearLayout createGroup, android.view.View deselectOfLb, android.widget.TextView deviceNameText, android.widget.TextView doneButton, android.widget.Button editButton, android.widget.EditText editText, android.view.View emptyText, android.widget.EditText etNewSessionName, androidx.appcompat.widget.AppCompatEditText etSearch, android.view.View filmsIndicator, android.widget.CheckBox firstChoice, android.widget.TextView firstOption, android.widget.TextView fourthOption, android.widget.TextView gameNameText, android.widget.RadioButton gameTypeOptions, android.widget.ImageView iconImage, android.widget.TextView idText, android.widget.ImageView imageBack, android.widget.ImageView imageView, android.widget.EditText input, android.widget.EditText inputField, android.widget.TextView labelText, android.view.View layer, android.widget.RadioGroup liveStreamingOption, com.wang.avi.AVLoadingIndicatorView loadingIndicator, android.widget.ProgressBar loadingThumbnail, android.widget.TextView messageText, android.widget.RadioGroup modeGroup, android.view.View modeOption, android.widget.EditText nameInput, android.widget.TextView nameText, android.widget.TextView okButton, android.widget.LinearLayout optionsLayout, android.widget.TextView orderText, android.widget.Button otherTeamsButton, android.widget.ImageView overlayIcon, android.widget.ImageView previewImage, android.view.View primaryTab, android.widget.ProgressBar progressBar, android.view.View provider, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView rvHighlightReel, androidx.recyclerview.widget.RecyclerView rvTeamList, android.view.View save, android.widget.TextView searchButton, androidx.appcompat.widget.AppCompatEditText searchInput, android.widget.CheckBox secondChoice, android.widget.TextView secondOption, android.view.View secondaryTab, android.view.View selectHeading, android.widget.ImageView selectedIndicator, android.widget.Button shareWhiteboardButton, android.view.View slitGuideline, android.view.View snipreelsIndicator, android.widget.ImageView starIcon, android.widget.RadioGroup statsVisibilityOption, android.widget.TextView statusText, android.widget.TextView subtitleText, androidx.recyclerview.widget.RecyclerView teamList, androidx.recyclerview.widget.RecyclerView teamRecycler, androidx.recyclerview.widget.RecyclerView teamRecyclerView, android.widget.TextView thirdOption, android.widget.ImageView thumbnailImage, android.widget.LinearLayout titleLayout, android.widget.TextView titleText, android.widget.TextView titleView, android.widget.RadioGroup toggleGameOption, android.widget.RadioGroup togglePublicOption, android.widget.RadioGroup toggleUploadToWebOption, android.widget.TextView tvCancel, android.widget.TextView tvCreateTeam, android.widget.TextView tvInfo, android.widget.TextView txtGameLabel, android.widget.TextView txtLabelHighlightsTitle, android.widget.TextView txtLabelWhiteboardsTitle, android.widget.Button updateButton, android.webkit.WebView wbView, android.webkit.WebView webView, android.view.View whiteboardViewLayer, android.widget.Button withMusicButton, android.widget.Button withoutMusicButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.aiViewLabel = aiViewLabel;
        this.ballTrackingOption = ballTrackingOption;
        this.bothOption = bothOption;
        this.button3 = button3;
        this.cancel = cancel;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.container = container;
        this.createButton = createButton;
        this.createGroup = createGroup;
        this.deselectOfLb = deselectOfLb;
        this.deviceNameText = deviceNameText;
        this.doneButton = doneButton;
        this.editButton = editButton;
        this.editText = editText;
        this.emptyText = emptyText;
        this.etNewSessionName = etNewSessionName;
        this.etSearch = etSearch;
        this.filmsIndicator = filmsIndicator;
        this.firstChoice = firstChoice;
        this.firstOption = firstOption;
        this.fourthOption = fourthOption;
        this.gameNameText = gameNameText;
        this.gameTypeOptions = gameTypeOptions;
        this.iconImage = iconImage;
        this.idText = idText;
        this.imageBack = imageBack;
        this.imageView = imageView;
        this.input = input;
        this.inputField = inputField;
        this.labelText = labelText;
        this.layer = layer;
        this.liveStreamingOption = liveStreamingOption;
        this.loadingIndicator = loadingIndicator;
        this.loadingThumbnail = loadingThumbnail;
        this.messageText = messageText;
        this.modeGroup = modeGroup;
        this.modeOption = modeOption;
        this.nameInput = nameInput;
        this.nameText = nameText;
        this.okButton = okButton;
        this.optionsLayout = optionsLayout;
        this.orderText = orderText;
        this.otherTeamsButton = otherTeamsButton;
        this.overlayIcon = overlayIcon;
        this.previewImage = previewImage;
        this.primaryTab = primaryTab;
        this.progressBar = progressBar;
        this.provider = provider;
        this.recyclerView = recyclerView;
        this.rvHighlightReel = rvHighlightReel;
        this.rvTeamList = rvTeamList;
        this.save = save;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.secondChoice = secondChoice;
        this.secondOption = secondOption;
        this.secondaryTab = secondaryTab;
        this.selectHeading = selectHeading;
        this.selectedIndicator = selectedIndicator;
        this.shareWhiteboardButton = shareWhiteboardButton;
        this.slitGuideline = slitGuideline;
        this.snipreelsIndicator = snipreelsIndicator;
        this.starIcon = starIcon;
        this.statsVisibilityOption = statsVisibilityOption;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.teamList = teamList;
        this.teamRecycler = teamRecycler;
        this.teamRecyclerView = teamRecyclerView;
        this.thirdOption = thirdOption;
        this.thumbnailImage = thumbnailImage;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.titleView = titleView;
        this.toggleGameOption = toggleGameOption;
        this.togglePublicOption = togglePublicOption;
        this.toggleUploadToWebOption = toggleUploadToWebOption;
        this.tvCancel = tvCancel;
        this.tvCreateTeam = tvCreateTeam;
        this.tvInfo = tvInfo;
        this.txtGameLabel = txtGameLabel;
        this.txtLabelHighlightsTitle = txtLabelHighlightsTitle;
        this.txtLabelWhiteboardsTitle = txtLabelWhiteboardsTitle;
        this.updateButton = updateButton;
        this.wbView = wbView;
        this.webView = webView;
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
    public static TeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static TeamSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.team_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static TeamSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      android.widget.TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.aiViewLabel;
      android.widget.TextView aiViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (aiViewLabel == null) {
        break missingId;
      }

      id = R.id.ballTrackingOption;
      android.widget.RadioGroup ballTrackingOption = ViewBindings.findChildViewById(rootView, id);
      if (ballTrackingOption == null) {
        break missingId;
      }

      id = R.id.bothOption;
      android.widget.RadioButton bothOption = ViewBindings.findChildViewById(rootView, id);
      if (bothOption == null) {
        break missingId;
      }

      id = R.id.button3;
      android.widget.TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.cancel;
      android.view.View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      android.view.View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      android.widget.TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      android.widget.Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      android.widget.Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      // A layout whose root is the container (the recruiter's films) binds its root here.
      android.widget.LinearLayout container = rootView.getId() == id ? (android.widget.LinearLayout) rootView : ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.deviceNameText;
      android.widget.TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.doneButton;
      android.widget.TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      android.widget.Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editText;
      android.widget.EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      android.view.View emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.etNewSessionName;
      android.widget.EditText etNewSessionName = ViewBindings.findChildViewById(rootView, id);
      if (etNewSessionName == null) {
        break missingId;
      }

      id = R.id.etSearch;
      androidx.appcompat.widget.AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filmsIndicator;
      android.view.View filmsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filmsIndicator == null) {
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

      id = R.id.gameNameText;
      android.widget.TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.gameTypeOptions;
      android.widget.RadioButton gameTypeOptions = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeOptions == null) {
        break missingId;
      }

      id = R.id.iconImage;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.idText;
      android.widget.TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.imageBack;
      android.widget.ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageView;
      android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input;
      android.widget.EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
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

      id = R.id.liveStreamingOption;
      android.widget.RadioGroup liveStreamingOption = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamingOption == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      com.wang.avi.AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loadingThumbnail;
      android.widget.ProgressBar loadingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (loadingThumbnail == null) {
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

      id = R.id.nameText;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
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

      id = R.id.orderText;
      android.widget.TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.otherTeamsButton;
      android.widget.Button otherTeamsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherTeamsButton == null) {
        break missingId;
      }

      id = R.id.overlayIcon;
      android.widget.ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.previewImage;
      android.widget.ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.primaryTab;
      android.view.View primaryTab = ViewBindings.findChildViewById(rootView, id);
      if (primaryTab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.provider;
      android.view.View provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvHighlightReel;
      androidx.recyclerview.widget.RecyclerView rvHighlightReel = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlightReel == null) {
        break missingId;
      }

      id = R.id.rvTeamList;
      androidx.recyclerview.widget.RecyclerView rvTeamList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamList == null) {
        break missingId;
      }

      id = R.id.save;
      android.view.View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.searchButton;
      android.widget.TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      androidx.appcompat.widget.AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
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

      id = R.id.secondaryTab;
      android.view.View secondaryTab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTab == null) {
        break missingId;
      }

      id = R.id.selectHeading;
      android.view.View selectHeading = ViewBindings.findChildViewById(rootView, id);
      if (selectHeading == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      android.widget.ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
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

      id = R.id.snipreelsIndicator;
      android.view.View snipreelsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (snipreelsIndicator == null) {
        break missingId;
      }

      id = R.id.starIcon;
      android.widget.ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.statsVisibilityOption;
      android.widget.RadioGroup statsVisibilityOption = ViewBindings.findChildViewById(rootView, id);
      if (statsVisibilityOption == null) {
        break missingId;
      }

      id = R.id.statusText;
      android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.teamList;
      androidx.recyclerview.widget.RecyclerView teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.teamRecycler;
      androidx.recyclerview.widget.RecyclerView teamRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teamRecycler == null) {
        break missingId;
      }

      id = R.id.teamRecyclerView;
      androidx.recyclerview.widget.RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.thirdOption;
      android.widget.TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      android.widget.ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      android.widget.LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      id = R.id.toggleGameOption;
      android.widget.RadioGroup toggleGameOption = ViewBindings.findChildViewById(rootView, id);
      if (toggleGameOption == null) {
        break missingId;
      }

      id = R.id.togglePublicOption;
      android.widget.RadioGroup togglePublicOption = ViewBindings.findChildViewById(rootView, id);
      if (togglePublicOption == null) {
        break missingId;
      }

      id = R.id.toggleUploadToWebOption;
      android.widget.RadioGroup toggleUploadToWebOption = ViewBindings.findChildViewById(rootView, id);
      if (toggleUploadToWebOption == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      android.widget.TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCreateTeam;
      android.widget.TextView tvCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeam == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      android.widget.TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.txtGameLabel;
      android.widget.TextView txtGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtGameLabel == null) {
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

      id = R.id.updateButton;
      android.widget.Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.wbView;
      android.webkit.WebView wbView = ViewBindings.findChildViewById(rootView, id);
      if (wbView == null) {
        break missingId;
      }

      id = R.id.webView;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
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

      return new TeamSearchBinding(rootView, actionButton, aiViewLabel, ballTrackingOption, bothOption, button3, cancel, cancelButton, clearButton, closeButton, confirmButton, container, createButton, createGroup, deselectOfLb, deviceNameText, doneButton, editButton, editText, emptyText, etNewSessionName, etSearch, filmsIndicator, firstChoice, firstOption, fourthOption, gameNameText, gameTypeOptions, iconImage, idText, imageBack, imageView, input, inputField, labelText, layer, liveStreamingOption, loadingIndicator, loadingThumbnail, messageText, modeGroup, modeOption, nameInput, nameText, okButton, optionsLayout, orderText, otherTeamsButton, overlayIcon, previewImage, primaryTab, progressBar, provider, recyclerView, rvHighlightReel, rvTeamList, save, searchButton, searchInput, secondChoice, secondOption, secondaryTab, selectHeading, selectedIndicator, shareWhiteboardButton, slitGuideline, snipreelsIndicator, starIcon, statsVisibilityOption, statusText, subtitleText, teamList, teamRecycler, teamRecyclerView, thirdOption, thumbnailImage, titleLayout, titleText, titleView, toggleGameOption, togglePublicOption, toggleUploadToWebOption, tvCancel, tvCreateTeam, tvInfo, txtGameLabel, txtLabelHighlightsTitle, txtLabelWhiteboardsTitle, updateButton, wbView, webView, whiteboardViewLayer, withMusicButton, withoutMusicButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
