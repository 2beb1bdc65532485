package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.fragment_settings, built by SettingsFragment.onCreateView from the views it
 * looks up (constructor arguments in the layout's id order). The fields keep the names
 * SettingsFragment and its listeners read; the comment on each names its view id.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout; // root
    public final TextView homeTagTitle; // chosen_resolution
    public final AutoCompleteTextView colorTwo; // video_resolutions
    public final TextView colorFive; // selected_file_duration
    public final AutoCompleteTextView bookMarkCaptureSnip; // spinner_fileduration
    public final TextView noData; // selected_live_stream_quality
    public final AutoCompleteTextView bookMarkCompleteBtn; // spinner_live_streaming_quality
    public final TextView previewTilePlaybookImage; // chosen_snip_duration
    public final AutoCompleteTextView snipDuration; // snip_duration
    public final SwitchCompat colorFour; // switch_pretagging
    public final SwitchCompat primarySwitch; // switch_pretagging
    public final TextView shareOptions; // copy_email_label
    public final ImageView audioRecordIndicator; // copy
    public final LinearLayout copyEmailExtra; // copy_container
    public final Layer playbook; // org_settings_layer
    public final SwitchCompat playHolder; // external_lens
    public final SwitchCompat secondarySwitch; // external_lens
    public final TextView btnDelete; // txt_exportdb
    public final ProgressBar bookMarkCaptureOverlay; // api_progress
    public final TextView audioRemoved; // api_api_inprogress
    public final TextView version; // version
    public final TextView myPlaybook; // camera_id
    public final ImageButton imageBtnDelete; // imageBtn_back
    public final TextView optionButton; // txt_snipstatus
    public final ImageView imageBtnDeleteTag; // img_btn_upload
    public final ImageView editCustomTag; // img_btn_refresh
    public final TextView btnPlay; // txt_resetpassword
    public final TextView btnTeams; // manage_account
    public final TextView imageBtnMic; // txt_remove_account
    public final TextView playbackCtrlHolder; // enable_pretagging_label
    public final TextView btnBoth; // exit_organization
    public final TextView toggleLabel; // ultra_wide_lens
    public final Layer allTagTitle; // settings_layer

    public FragmentSettingsBinding(@NonNull ConstraintLayout rootView, TextView apiInProgress, ProgressBar apiProgress, TextView cameraId,
            TextView chosenResolution, TextView chosenSnipDuration, ImageView copy, LinearLayout copyContainer, TextView copyEmailLabel,
            TextView enablePretaggingLabel, TextView exitOrganization, SwitchCompat externalLens, ImageButton imageBtnBack, ImageView imgBtnRefresh,
            ImageView imgBtnUpload, TextView labelOrganizationSettings, TextView labelSettings, TextView manageAccount, Layer orgSettingsLayer,
            TextView selectedFileDuration, TextView selectedLiveStreamQuality, Layer settingsLayer, AutoCompleteTextView snipDurationInput, AutoCompleteTextView spinnerFileDuration,
            AutoCompleteTextView spinnerLiveStreamingQuality, SwitchCompat switchPretagging, TextView txtExportDb, TextInputLayout txtFileDurationLabel,
            TextInputLayout txtLiveStreamingQuality, TextView txtRemoveAccount, TextView txtResetPassword, TextView txtSnipStatus, TextView ultraWideLens,
            TextView version, TextInputLayout videoResolutionLabel, AutoCompleteTextView videoResolutions, View view1, View view11,
            View view12, View view19, View view2, View view5, View view6,
            View view7, View view8, View view9) {
        this.rootLayout = rootView;
        this.homeTagTitle = chosenResolution;
        this.colorTwo = videoResolutions;
        this.colorFive = selectedFileDuration;
        this.bookMarkCaptureSnip = spinnerFileDuration;
        this.noData = selectedLiveStreamQuality;
        this.bookMarkCompleteBtn = spinnerLiveStreamingQuality;
        this.previewTilePlaybookImage = chosenSnipDuration;
        this.snipDuration = snipDurationInput;
        this.colorFour = switchPretagging;
        this.primarySwitch = switchPretagging;
        this.shareOptions = copyEmailLabel;
        this.audioRecordIndicator = copy;
        this.copyEmailExtra = copyContainer;
        this.playbook = orgSettingsLayer;
        this.playHolder = externalLens;
        this.secondarySwitch = externalLens;
        this.btnDelete = txtExportDb;
        this.bookMarkCaptureOverlay = apiProgress;
        this.audioRemoved = apiInProgress;
        this.version = version;
        this.myPlaybook = cameraId;
        this.imageBtnDelete = imageBtnBack;
        this.optionButton = txtSnipStatus;
        this.imageBtnDeleteTag = imgBtnUpload;
        this.editCustomTag = imgBtnRefresh;
        this.btnPlay = txtResetPassword;
        this.btnTeams = manageAccount;
        this.imageBtnMic = txtRemoveAccount;
        this.playbackCtrlHolder = enablePretaggingLabel;
        this.btnBoth = exitOrganization;
        this.toggleLabel = ultraWideLens;
        this.allTagTitle = settingsLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
