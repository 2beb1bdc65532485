/*
 * Builds the settings screen: it inflates the layout by hand, checks every required child view by
 * ID, packs them into a FragmentSettingsBinding, then fills four read-only dropdowns (camera
 * resolution, file duration, live-stream quality, snip duration) from SharedPreferences and wires
 * listeners. The set* helpers update the label beside each dropdown, and three of them also write
 * the choice back to prefs. Because of this, onCreateView must assign binding before calling them
 * and must fill cameraResolutions before setVideoResolution. Long operations share one
 * pendingCount. Three local broadcast receivers, registered in onResume and unregistered in
 * onPause, each decrement it and hide the loading dialog when it reaches zero.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.CamcorderProfile
import android.os.Bundle
import android.os.StrictMode
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings

import com.google.android.material.textfield.TextInputLayout
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.control.CameraControl2
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import app.ui.FullScreenProgressDialog
import app.download2.runIfFragmentActive
import app.download2.showToastAsync
import app.download2.toResolutionLabel as resolutionLabel
import app.adapter.MultiTypeAdapter
import app.binding.FragmentSettingsBinding
import app.analytics.AppFragmentHelper
import app.listeners.ProgressListener

class SettingsFragment : Fragment(), ProgressListener, app.contract.PasswordResetListener {
    /**
     * Assigned only in onCreateView; any helper that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding
    /**
     * Number of outstanding operations whose completion broadcasts are awaited; the receivers
     * decrement it and clamp it at zero.
     */
    @JvmField var pendingCount = 0
    /**
     * Holds the dialog from the latest setLoading(true) so setLoading(false) can dismiss it; a
     * later show replaces the reference.
     */
    @JvmField var loadingDialog: FullScreenProgressDialog? = null
    /**
     * When true, handleBackAction restores the settings layers instead of leaving the screen.
     */
    @JvmField var inEditMode = false

    /**
     * Loaded in onCreateView from the stored org_id; copyOrganizationEmail and the email row
     * visibility both depend on its uniqueNumber.
     */
    var organization: Organization? = null
    /**
     * Resolved from the provider lambda on first access and cast; the JvmName keeps its generated
     * getter from clashing with getPrefs().
     */
    @get:JvmName("prefsValue") private val prefs: SharedPreferences by lazy { ServiceProviderLambda(this, 3).invoke() as SharedPreferences }
    /**
     * Nullable, so syncOrganizationSettings becomes a no-op when no client is provided.
     */
    val restClient: RestClientController? by lazy { ServiceProviderLambda(this, 5).invoke() as RestClientController? }

    val dbRepository: DBRepository by lazy { ServiceProviderLambda(this, 4).invoke() as DBRepository }
    private val screenName = SettingsFragment::class.java.canonicalName

    /**
     * Position matches the when mapping in setFileDuration: 0 to 6 correspond to 10, 30, 60, 120,
     * 180, 240 and 300 seconds.
     */
    private val fileDurations = listOf("10 sec", "30 sec", "1 min", "2 min", "3 min", "4 min", "5 min")

    /**
     * Saved under low_quality as index plus 2, so Low is 2, Lower is 3 and Lowest is 4.
     */
    private val liveStreamQualities = listOf("Low", "Lower", "Lowest")
    /**
     * Position matches the seconds mapping in onCreateView: 7, 10, 15, 30, 45, 60 and 300.
     */
    private val snipDurations = listOf("7 Sec", "10 Sec", "15 Sec", "30 Sec", "45 sec", "1 min", "5 min")

    companion object {
        const val NONE = 0
    }

    @JvmField var defaultValue = 9

    /**
     * An out-of-range index is ignored silently. For example, a saved index 5 on a device
     * reporting three profiles leaves the label and prefs unchanged. The index, not the frame
     * size, is stored, so it only means the same profile while the list order stays the same.
     */
    fun setVideoResolution(binding: FragmentSettingsBinding, index: Int) {
        if (cameraResolutions.isNotEmpty() && index >= 0 && index < cameraResolutions.size) {
            val profile = cameraResolutions[index]
            val resolutionText = profile.resolutionLabel()
            binding.homeTagTitle.text = resolutionText
            val resolutionInput = binding.colorTwo as AutoCompleteTextView
            resolutionInput.setText(getString(R.string.settings_video_resolution), false)
            getPrefs().edit { putInt("camera_resolution", index) }
        }
    }

    /**
     * Takes seconds, not a list position. For example, 120 maps to index 3 and shows "2 min".
     */
    fun setFileDuration(binding: FragmentSettingsBinding, positionInSeconds: Int) {
        // Unknown durations fall back to the 30 sec entry
        val index = when (positionInSeconds) {
            10 -> 0
            30 -> 1
            60 -> 2
            120 -> 3
            180 -> 4
            240 -> 5
            300 -> 6
            else -> 1
        }
        val durationText = fileDurations[index]
        binding.colorFive.text = durationText
        val input = binding.bookMarkCaptureSnip as AutoCompleteTextView
        input.setText(getString(R.string.settings_file_duration), false)
        // The raw seconds value is stored even when it fell to the default branch. So a stored 45
        // shows "30 sec" but stays 45 in prefs.
        getPrefs().edit { putInt("file_duration", positionInSeconds) }
    }

    /**
     * index must be 0 to 2; anything else throws IndexOutOfBoundsException from the list lookup.
     */
    fun setLiveStreamQuality(binding: FragmentSettingsBinding, index: Int) {
        val qualityText = liveStreamQualities[index]
        (binding.noData as TextView).text = qualityText
        val input = binding.bookMarkCompleteBtn as AutoCompleteTextView
        input.setText(getString(R.string.live_stream_quality), false)
        // The offset of 2 is undone in onCreateView, which subtracts 2 from the stored value
        // before calling here.
        getPrefs().edit { putInt("low_quality", index + 2) }
    }

    /**
     * Only updates the displayed text; index must be 0 to 6.
     */
    fun setSnipDuration(binding: FragmentSettingsBinding, index: Int) {
        val snipDurationText = snipDurations[index]
        binding.previewTilePlaybookImage.text = snipDurationText
        val input = binding.snipDuration as AutoCompleteTextView
        input.setText(getString(R.string.settings_snip_duration), false)
    }

    /**
     * Filled in onCreateView from the camera control and read by setVideoResolution by position.
     */
    private val cameraResolutions = ArrayList<CamcorderProfile>()

    fun getPrefs() = prefs as SharedPreferences

    /**
     * Logs the screen view once per fragment creation, not on every view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("SettingsScreen", screenName)
    }

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment with regular inflater
        val view = layoutInflater.inflate(R.layout.fragment_settings, null, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup must succeed or a NullPointerException names the missing resource. Some IDs
        // below are only checked and not kept because the binding constructor does not take them.
        val apiInProgress = requireChild<TextView>(R.id.api_api_inprogress)
        val apiProgress = requireChild<ProgressBar>(R.id.api_progress)
        val cameraId = requireChild<TextView>(R.id.camera_id)
        val chosenResolution = requireChild<TextView>(R.id.chosen_resolution)
        val chosenSnipDuration = requireChild<TextView>(R.id.chosen_snip_duration)
        val copy = requireChild<ImageView>(R.id.copy)
        val copyContainer = requireChild<LinearLayout>(R.id.copy_container)
        val copyEmailLabel = requireChild<TextView>(R.id.copy_email_label)
        val enablePretaggingLabel = requireChild<TextView>(R.id.enable_pretagging_label)
        val exitOrganization = requireChild<TextView>(R.id.exit_organization)
        val externalLens = requireChild<SwitchCompat>(R.id.external_lens)
        val imageBtnBack = requireChild<ImageButton>(R.id.imageBtn_back)
        val imgBtnRefresh = requireChild<ImageView>(R.id.img_btn_refresh)
        val imgBtnUpload = requireChild<ImageView>(R.id.img_btn_upload)
        val labelOrganizationSettings = requireChild<TextView>(R.id.label_organization_settings)
        val labelSettings = requireChild<TextView>(R.id.label_settings)
        val manageAccount = requireChild<TextView>(R.id.manage_account)
        val orgSettingsLayer = requireChild<Layer>(R.id.org_settings_layer)
        val selectedFileDuration = requireChild<TextView>(R.id.selected_file_duration)
        val selectedLiveStreamQuality = requireChild<TextView>(R.id.selected_live_stream_quality)
        val settingsLayer = requireChild<Layer>(R.id.settings_layer)
        val snipDurationInput = requireChild<AutoCompleteTextView>(R.id.snip_duration)
        requireChild<TextInputLayout>(R.id.snip_duration_label)
        val spinnerFileDuration = requireChild<AutoCompleteTextView>(R.id.spinner_fileduration)
        val spinnerLiveStreamingQuality = requireChild<AutoCompleteTextView>(R.id.spinner_live_streaming_quality)
        val switchPretagging = requireChild<SwitchCompat>(R.id.switch_pretagging)
        requireChild<TextView>(R.id.txt_cameraId)
        val txtExportDb = requireChild<TextView>(R.id.txt_exportdb)
        val txtFileDurationLabel = requireChild<TextInputLayout>(R.id.txt_filedurationlabel)
        val txtLiveStreamingQuality = requireChild<TextInputLayout>(R.id.txt_live_streaming_quality)
        val txtRemoveAccount = requireChild<TextView>(R.id.txt_remove_account)
        val txtResetPassword = requireChild<TextView>(R.id.txt_resetpassword)
        val txtSnipStatus = requireChild<TextView>(R.id.txt_snipstatus)
        val ultraWideLens = requireChild<TextView>(R.id.ultra_wide_lens)
        val version = requireChild<TextView>(R.id.version)
        val videoResolutionLabel = requireChild<TextInputLayout>(R.id.video_resolution_label)
        val videoResolutions = requireChild<AutoCompleteTextView>(R.id.video_resolutions)
        requireChild<View>(R.id.view)
        val view1 = requireChild<View>(R.id.view1)
        val view11 = requireChild<View>(R.id.view11)
        val view12 = requireChild<View>(R.id.view12)
        val view19 = requireChild<View>(R.id.view19)
        val view2 = requireChild<View>(R.id.view2)
        requireChild<View>(R.id.view3)
        val view5 = requireChild<View>(R.id.view5)
        val view6 = requireChild<View>(R.id.view6)
        val view7 = requireChild<View>(R.id.view7)
        val view8 = requireChild<View>(R.id.view8)
        val view9 = requireChild<View>(R.id.view9)

        // Arguments are positional and must follow the constructor's parameter order. Later code
        // reads the views through the binding's own property names, not these local names.
        binding = FragmentSettingsBinding(view as ConstraintLayout, apiInProgress, apiProgress, cameraId,
                chosenResolution, chosenSnipDuration, copy, copyContainer, copyEmailLabel,
                enablePretaggingLabel, exitOrganization, externalLens, imageBtnBack, imgBtnRefresh,
                imgBtnUpload, labelOrganizationSettings, labelSettings, manageAccount, orgSettingsLayer,
                selectedFileDuration, selectedLiveStreamQuality, settingsLayer, snipDurationInput, spinnerFileDuration,
                spinnerLiveStreamingQuality, switchPretagging, txtExportDb, txtFileDurationLabel,
                txtLiveStreamingQuality, txtRemoveAccount, txtResetPassword, txtSnipStatus, ultraWideLens,
                version, videoResolutionLabel, videoResolutions, view1, view11,
                view12, view19, view2, view5, view6,
                view7, view8, view9)

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // Defaults to 0 when no organization was saved, in which case organization may come back
        // null.
        val orgId = getPrefs().getInt("org_id", 0)

        organization = dbRepository.getOrganizationById(orgId)

// Set Input type none and choose selection from dropdown
        var fileDurationInput = binding.colorTwo as AutoCompleteTextView
        // TYPE_NULL stops the keyboard so the field acts only as a dropdown. Passing false to
        // setText keeps the title text from filtering the popup list.
        fileDurationInput .setInputType (InputType .TYPE_NULL )
        fileDurationInput .setText (getText (R . string . settings_video_resolution )  , false )
        // Cleared first so recreating the view does not append a second copy of every profile.
        cameraResolutions.clear()
        // apply guarantees setupCameraIds runs before supportedResolutionsList is read.
        val camera = CameraControl2(requireActivity()).apply { setupCameraIds() }.supportedResolutionsList
        cameraResolutions.addAll(camera)
        // Try to restore saved preferences
        val index = getPrefs().getInt("camera_resolution", -1)

        // Initialize spinner with restored settings
        if (index == -1)
        {
            // Picks the first profile with either side equal to 1080. For example, a list of
            // 720x480 then 1920x1080 yields 1. With an empty list, setVideoResolution does
            // nothing.
            val defaultIndex =
                    cameraResolutions.indexOfFirst { it.videoFrameWidth == 1080 || it.videoFrameHeight == 1080 }

            if (defaultIndex != -1) {
                setVideoResolution(binding, defaultIndex)
            } else {
                // Fall back to first item in list
                setVideoResolution(binding, 0)
            }
        }
        else
        {
            setVideoResolution(binding, index)
        }
        val resolutionCamera = MultiTypeAdapter(requireActivity(), cameraResolutions , 4)
        fileDurationInput .setDropDownBackgroundDrawable (ResourcesCompat.getDrawable (fileDurationInput.resources , R . drawable . resolution_spinner_background , null )  )
        fileDurationInput .setAdapter (resolutionCamera )
        resolutionCamera .setNotifyOnChange (true )
        resolutionCamera .notifyDataSetChanged ()

        // The same variable is reused for each dropdown. Each block sets input type, title, popup
        // background and adapter, then restores its saved value.
        fileDurationInput = binding .bookMarkCaptureSnip  as AutoCompleteTextView
        fileDurationInput .setInputType (InputType .TYPE_NULL )
        fileDurationInput .setText (getText (R . string . settings_file_duration )  , false )

        val fileDurationAdapter =
                MultiTypeAdapter(requireActivity(), fileDurations.toMutableList(), 5)
        fileDurationInput .setDropDownBackgroundDrawable (ResourcesCompat.getDrawable (fileDurationInput.resources , R . drawable . resolution_spinner_background , null )  )
        fileDurationInput .setAdapter (fileDurationAdapter )
        fileDurationAdapter .setNotifyOnChange (true )
        fileDurationAdapter .notifyDataSetChanged ()

        // Initialize spinner with restored settings
        val restoredIndex = getPrefs().getInt("file_duration", 10)
        setFileDuration(binding, restoredIndex)

        fileDurationInput = binding.bookMarkCompleteBtn  as AutoCompleteTextView
        fileDurationInput .setInputType (InputType .TYPE_NULL )
        fileDurationInput .setText (getText (R . string . live_stream_quality )  , false )
        val streamAdapter =
                MultiTypeAdapter(requireActivity(), liveStreamQualities.toMutableList(), 2)
        fileDurationInput .setDropDownBackgroundDrawable (ResourcesCompat.getDrawable (fileDurationInput.resources , R . drawable . resolution_spinner_background , null )  )
        fileDurationInput .setAdapter (streamAdapter )
        streamAdapter .setNotifyOnChange (true )
        streamAdapter .notifyDataSetChanged ()

        // Default 3 becomes index 1, "Lower". A stored value outside 2 to 4 makes
        // setLiveStreamQuality throw.
        val restoredQuality = getPrefs().getInt("low_quality", 3)
        setLiveStreamQuality(binding, restoredQuality - 2)

        fileDurationInput = binding.snipDuration  as AutoCompleteTextView
        fileDurationInput .setInputType (InputType .TYPE_NULL )
        fileDurationInput .setText (getText (R . string . settings_snip_duration )  , false )

        // A missing key (-1) or an unlisted value shows "7 Sec". A stored 45 maps to index 4, "45
        // sec".
        val snipDurationIndex = when (getPrefs().getInt("pref_bookmark_duration", -1)) {
            7 -> 0
            10 -> 1
            15 -> 2
            30 -> 3
            45 -> 4
            60 -> 5
            300 -> 6
            else -> 0
        }
        if (snipDurationIndex != -1) setSnipDuration(binding, snipDurationIndex) else setSnipDuration(binding, 0)

        val snipDurationAdapter = MultiTypeAdapter(requireActivity(), snipDurations, 5)

        fileDurationInput .setDropDownBackgroundDrawable (ResourcesCompat.getDrawable (fileDurationInput.resources , R . drawable . resolution_spinner_background , null )  )
        fileDurationInput .setAdapter (snipDurationAdapter )
        snipDurationAdapter .setNotifyOnChange (true )
        snipDurationAdapter .notifyDataSetChanged ()

        (binding.colorFour as SwitchCompat).setChecked(getPrefs().getBoolean("pref_pre_tagging", false))

        // Defaults to 0 when no user is saved; the role check below receives that value as is.
        val userId = getPrefs().getInt("user_id", 0)
        // Show the copy email views only when the organization has an email
        if (Utils.hasElevatedOrgRole(userId, requireContext()) && organization?.uniqueNumber != null) {
            binding.shareOptions.visibility = VISIBLE
            binding.audioRecordIndicator.visibility = VISIBLE
            binding.shareOptions.text = getString(R.string.copy_organization_email)
        } else {
            binding.shareOptions.visibility = GONE
            binding.audioRecordIndicator.visibility = GONE
            binding.copyEmailExtra.visibility = GONE
        }
        // Visibility of this layer depends only on the role, not on whether an email exists.
        if (Utils.hasElevatedOrgRole(userId, requireContext())) (binding.playbook as Layer).visibility = VISIBLE else (binding.playbook as Layer).visibility = GONE
        // Initialize external_lens slider status
        (binding.playHolder as SwitchCompat).setChecked(getPrefs().getBoolean("external_lens", false))

        // Runs after the role checks so the home-organization button reflects the stored flag on
        // every view creation.
        updateHomeOrgVisibility(binding)
        (binding.colorTwo as AutoCompleteTextView).setOnItemClickListener(OptionItemClickListener(this, binding, 0))
        (binding.btnDelete as TextView).apply {
            this.setOnClickListener(SettingsActionListener(this@SettingsFragment, 4))
            this.setOnLongClickListener(MultiViewLongClickListener(this@SettingsFragment))
        }
        (binding.bookMarkCaptureOverlay as ProgressBar).visibility = GONE
        binding.audioRemoved.visibility = GONE
        binding.version.visibility = VISIBLE
        binding.version.text = "Version:1.0.144"
        // Shows the stored unique_id, or 0 when none was saved.
        binding.myPlaybook.text = getPrefs().getInt("unique_id", 0).toString()
        (binding.bookMarkCaptureSnip as AutoCompleteTextView).setOnItemClickListener(OptionItemClickListener(this, binding, 2))
        (binding.bookMarkCompleteBtn as AutoCompleteTextView).setOnItemClickListener(OptionItemClickListener(this, binding, 3))
        binding.imageBtnDelete.setOnClickListener(SettingsActionListener(this, 5))
        binding.optionButton.setOnClickListener(SettingsActionListener(this, 6))
        binding.imageBtnDeleteTag.setOnClickListener(ToggleClickListener(this, binding, 1))
        binding.editCustomTag.setOnClickListener(SettingsActionListener(this, 7))
        binding.btnPlay.setOnClickListener(SettingsActionListener(this, 8))
        binding.btnTeams.setOnClickListener(ToggleClickListener(this, binding, 0))
        (binding.imageBtnMic as TextView).setOnClickListener(SettingsActionListener(this, 0))
        (binding.snipDuration as AutoCompleteTextView).setOnItemClickListener(OptionItemClickListener(this, binding, 1))
        binding.playbackCtrlHolder.setOnClickListener(ToggleSwitchClickListener(binding, 0))
        (binding.colorFour as SwitchCompat).setOnCheckedChangeListener(PreferenceToggleListener(this, 0))
        binding.shareOptions.setOnClickListener(SettingsActionListener(this, 1))
        binding.audioRecordIndicator.setOnClickListener(SettingsActionListener(this, 2))
        binding.btnBoth.setOnClickListener(SettingsActionListener(this, 3))
        binding.toggleLabel.setOnClickListener(ToggleSwitchClickListener(binding, 1))
        (binding.playHolder as SwitchCompat).setOnCheckedChangeListener(PreferenceToggleListener(this, 1))
        // This is the root passed into the binding, so the fragment's view and binding.rootLayout
        // are the same object.
        return binding.rootLayout
    }

    /**
     * In edit mode, back only restores the layers and recomputes the home-org button; otherwise
     * the back stack is popped. The host must be an AppMainActivity or the cast throws
     * ClassCastException.
     */
    fun handleBackAction() {
        if (inEditMode) {
            (binding.allTagTitle as Layer).visibility = VISIBLE
            (binding.imageBtnMic as TextView).visibility = GONE
            inEditMode = false
            updateHomeOrgVisibility(binding)
        } else
            AppFragmentHelper.popBackStackIfNeeded(requireActivity() as AppMainActivity)
    }

    /**
     * Three cases: key absent hides the button, true hides it, and only a stored false shows it.
     */
    fun updateHomeOrgVisibility(binding: FragmentSettingsBinding) {
        val isHomeOrg: Boolean
        if (getPrefs().contains("is_home_org")) {
            isHomeOrg = getPrefs().getBoolean("is_home_org", false)
            if (!isHomeOrg) {
                binding.btnBoth.visibility = VISIBLE
            } else {
                binding.btnBoth.visibility = GONE
            }
        } else binding.btnBoth.visibility = GONE
    }


    /**
     * Reads user_id and org_id fresh on each call, each defaulting to 0, and does nothing when
     * restClient is null.
     */
    fun syncOrganizationSettings(isLaunch: Boolean) {
        restClient?.updateOrganizationSettings(getPrefs().getInt("user_id", 0), getPrefs().getInt("org_id", 0), isLaunch,)
    }


    /**
     * When either organization or uniqueNumber is null, the run branch shows the no-email toast
     * instead. Otherwise a plain-text clip is built from uniqueNumber and a fixed suffix.
     */
    fun copyOrganizationEmail() {
        organization?.uniqueNumber?.let {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Org email", "$it@orgmail.example")
            clipboard.setPrimaryClip(clip)
            context?.showToastAsync("Copied to clipboard", false)
        } ?: run {
            context?.showToastAsync("No email found for this organization", false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lazy so onResume and onPause register and unregister the same instance; a fresh object would
     * never be unregistered.
     */
    private val apiProgressReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(
                    context: Context,
                    intent: Intent,
            ) {
                if (intent.action == "api_progress_result") {
                    // With pendingCount 2, the first broadcast leaves 1 and the dialog stays, and
                    // the second reaches 0 and dismisses it. An extra broadcast would give -1,
                    // which is clamped back to 0.
                    pendingCount -= 1
                    if (pendingCount <= 0) {
                        pendingCount = 0
                        setLoading(false)
                    }
                }
            }
        }
    }

    /**
     * Same countdown as the progress receiver, keyed to the account-deletion action.
     */
    private val deleteAccountReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(
                    context: Context,
                    intent: Intent,
            ) {
                if (intent.action == "delete_user_account_receiver") {
                    pendingCount -= 1
                    if (pendingCount <= 0) {
                        pendingCount = 0
                        setLoading(false)
                    }
                }
            }
        }
    }

    /**
     * Same countdown again, keyed to the upload-complete action, so any mix of the three
     * broadcasts counts toward one total.
     */
    private val s3UploadReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(
                    context: Context,
                    intent: Intent,
            ) {
                if (intent.action == "s3_video_upload_complete_result") {
                    pendingCount -= 1
                    if (pendingCount <= 0) {
                        pendingCount = 0
                        setLoading(false)
                    }
                }
            }
        }
    }

    /**
     * Showing is skipped unless runIfFragmentActive allows it. Each show builds a new dialog, and
     * dismiss reaches only the one currently held in loadingDialog.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            runIfFragmentActive {
                loadingDialog = FullScreenProgressDialog(requireActivity())
                loadingDialog?.show()
            }
        } else {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Broadcasts sent while paused are not received, so they never decrement pendingCount.
     */
    override fun onPause() {
        super.onPause()
        val localBroadCastManager = LocalBroadcastManager.getInstance(requireActivity())
        localBroadCastManager.unregisterReceiver(apiProgressReceiver)
        localBroadCastManager.unregisterReceiver(deleteAccountReceiver)
        localBroadCastManager.unregisterReceiver(s3UploadReceiver)
    }

    /**
     * Each receiver is registered with a filter for the single action it also checks inside
     * onReceive, pairing with the unregister calls in onPause.
     */
    override fun onResume() {
        super.onResume()
        val localBroadCastManager = LocalBroadcastManager.getInstance(requireActivity())
        localBroadCastManager.registerReceiver(apiProgressReceiver, IntentFilter("api_progress_result"))
        localBroadCastManager.registerReceiver(deleteAccountReceiver, IntentFilter("delete_user_account_receiver"))
        localBroadCastManager.registerReceiver(s3UploadReceiver, IntentFilter("s3_video_upload_complete_result"))
    }

}
