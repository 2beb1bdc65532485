/*
 * Shows a landscape basketball scoreboard for one game, wiring its buttons to listener objects and
 * drawing the state held by BasketballScoreControl. onCreateView inflates and checks the layout,
 * builds ButtonPanelBinding by hand, reads the game id from the arguments and requests the game's
 * stat settings. onResume registers two local broadcast receivers, restores the saved scorecard
 * once per creation, and dims two buttons that setSideEnabled later brings back. Score changes
 * return through onScoreChanged, which redraws every text and logo from the control. The companion
 * builds the game-settings dialog and turns its radio choices into a preset value.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.PackageManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import app.binding.ButtonPanelBinding
import app.binding.DialogStatGameSettingsBinding
import app.download2.hideSystemBars
import app.download2.setTransparentWindow
import app.ui.DurationRadioListener
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui.GetContentCallback
import listeners.ScoreListener
import app.ui.listeners.DialogActionListener
import app.ui3.DismissDialogClickListener
import app.ui5.ClickHandler
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.BasketballScoreControl
import com.garlato.snipbackai.data.InsertGameStatSettingsResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref

/**
 * Passes itself as the ScoreListener of its own BasketballScoreControl, so the control's callbacks
 * land in this fragment.
 */
class BasketballScoreCardFragment : Fragment(), ScoreListener {

    /**
     * Set only between onCreateView and onDestroyView; every method here that uses binding!!
     * throws a NullPointerException if it runs outside that window.
     */
    var binding: ButtonPanelBinding? = null
    /**
     * Read from the "game_id_extra" argument in onCreateView; it is 0 until then, and getInt also
     * yields 0 when the key is absent.
     */
    var gameId: Int = 0
    /**
     * Only the value 4 makes updateScoreboard show quarters; any other value, including the
     * initial 0, shows halves.
     */
    @JvmField var period: Int = 0
    /**
     * Taken from the "user_id" preference in onCreateView, defaulting to 0 when none is stored.
     */
    var userId: Int = 0
    /** The home and away scores before the last change, for the undo buttons. */
    @JvmField var previousHomeScore: Int = 0
    @JvmField var previousAwayScore: Int = 0

    val logTag = BasketballScoreCardFragment::class.java.canonicalName
    /**
     * Both broadcast receivers check this first and drop every broadcast while it is false.
     */
    @JvmField var isActive = true
    /**
     * Set in onCreate and cleared after the first restore in onResume, so the saved scorecard
     * loads once per fragment creation, not on every resume.
     */
    var needsRestore = false

    /**
     * The lazy reads gameId at first access, so the first call to getScoreControl must come after
     * onCreateView assigns it; the first use in onResume meets this.
     */
    @get:JvmName("scoreControlLazy") private val scoreControl by lazy { BasketballScoreControl(requireContext(), gameId, this) }
    val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    val restClient by lazy { RestClientController(requireContext()) }
    /**
     * Exposed as the Lazy itself, so callers read .value; the helper is built on first access and
     * then reused.
     */
    @JvmField val dialogHelper: Lazy<DialogHelper> = lazy { DialogHelper(requireContext()) }
    /**
     * Checked once on first read and cached for the fragment's lifetime.
     */
    val hasCameraSupport by lazy { requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; results go to GetContentCallback.
     */
    @JvmField val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), GetContentCallback(this, 2))

    /**
     * Held as a Lazy so onResume and onPause get the same receiver object, since unregistering
     * needs the exact instance that was registered.
     */
    val s3ImageReceiver = lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (isActive) {
                    // Updates the control's pending event image URLs, then re-enables
                    // twentyThirdButton, which onResume dimmed and disabled.
                    getScoreControl().setTempEventImageUrls()
                    setSideEnabled(true)
                }
            }
        }
    }

    /**
     * Registered for the "basketball_score_list_receiver" action; the action check inside repeats
     * that filter before reloading both logos.
     */
    val scoreListReceiver = lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "basketball_score_list_receiver") {
                    if (isActive) {
                        // binding is non-null here because this receiver is registered only from
                        // onResume to onPause, while the view exists.
                        loadAwayLogo(binding!!)
                        loadHomeLogo(binding!!)
                    }
                }
            }
        }
    }

    fun getScoreControl(): BasketballScoreControl = scoreControl

    /**
     * onResume dims and disables both twentyThirdButton and twentyFourthButton; this returns one
     * of them to full opacity and clickable, twentyThirdButton for true and twentyFourthButton for
     * false, and neither branch disables anything.
     */
    fun setSideEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.twentyThirdButton.run {
                isClickable = true
                alpha = 1.0f
                isEnabled = true
            }
        } else {
            binding!!.twentyFourthButton.run {
                isClickable = true
                alpha = 1.0f
                isEnabled = true
            }
        }
    }

    /**
     * An empty URL puts the gallery placeholder icons into iconImage and leftImage; otherwise the
     * URL is loaded into those same two views.
     */
    fun loadAwayLogo(b: ButtonPanelBinding) {
        val logoUrl = getScoreControl().awayTeamLogoUrl
        if (logoUrl.isEmpty()) {
            Utils.setGalleryIcons(requireContext(), listOf(b.iconImage, b.leftImage))
        } else {
            Utils.loadImageIntoViews(requireContext(), logoUrl, listOf(b.iconImage, b.leftImage))
        }
    }

    /**
     * Redraws every text from the control's current state, so it can follow any change without
     * tracking what changed, then reloads both logos.
     */
    fun updateScoreboard() {
        val b = binding!!
        b.thirdButton.text = getScoreControl().homeTeamCode
        b.firstButton.text = getScoreControl().awayTeamCode
        b.captionText.text = getScoreControl().homeTeamCode
        b.titleText.text = getScoreControl().awayTeamCode
        b.detailText.text = getScoreControl().getHomeScoreDisplayCount()
        b.subtitleText.text = getScoreControl().getAwayScoreDisplayCount()
        b.labelText.text = getScoreControl().getHomeFoulsDisplayCount()
        b.valueText.text = getScoreControl().getAwayFoulsDisplayCount()

        // Example: period 4 shows getDisplayQuarter(); period 2 or the default 0 shows
        // getDisplayHalf().
        b.hintText.text = if (period == 4) {
            getScoreControl().getDisplayQuarter()
        } else {
            getScoreControl().getDisplayHalf()
        }

        loadHomeLogo(b)
        loadAwayLogo(b)
    }

    /**
     * Same rule as loadAwayLogo, applied to previewImage and centerImage with the home team's URL.
     */
    fun loadHomeLogo(i: ButtonPanelBinding) {
        val logo = getScoreControl().homeTeamLogoUrl
        if (logo.isEmpty()) {
            Utils.setGalleryIcons(requireContext(), listOf(i.previewImage, i.centerImage))
        } else {
            Utils.loadImageIntoViews(requireContext(), logo, listOf(i.previewImage, i.centerImage))
        }
    }

    /**
     * Only the Yes button acts, through BasketballResetStatsClickListener; No goes to
     * DismissDialogClickListener.
     */
    fun showResetConfirm() {
        AlertDialog.Builder(requireContext())
            .setTitle("Confirm Reset")
            .setMessage("Reset all Scores and Team info?")
            .setPositiveButton("Yes", BasketballResetStatsClickListener(this, 1))
            .setNegativeButton("No", DismissDialogClickListener(12))
            .create()
            .show()
    }

    /**
     * Required by ScoreListener; the scoreboard does nothing for it.
     */
    override fun onMaxOutsReached() {}

    /**
     * The ScoreListener callback for score changes; each call redraws the whole scoreboard rather
     * than one field.
     */
    override fun onScoreChanged() {
        updateScoreboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        // Restoring waits for onResume, after onCreateView has set gameId and built the binding.
        needsRestore = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.basketball_score_card, container, false)

        // Looks up a child of the inflated layout, failing with the missing view's resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val awayLogo = requireChild<ImageView>(R.id.away_logo)
        val awayName = requireChild<TextView>(R.id.away_name)
        // Lookups whose results are dropped only prove the view exists, so a layout lacking any of
        // them fails here, naming the missing resource.
        requireChild<ConstraintLayout>(R.id.away_name_container)
        val awayScore = requireChild<TextView>(R.id.away_score)
        requireChild<View>(R.id.bottom_container)
        val btnAway = requireChild<Button>(R.id.btn_away)
        val btnAwayImageUpload = requireChild<Button>(R.id.btn_away_image_upload)
        val btnHome = requireChild<Button>(R.id.btn_home)
        val btnHomeImageUpload = requireChild<Button>(R.id.btn_home_image_upload)
        requireChild<View>(R.id.centreDivider)
        requireChild<TextView>(R.id.clock)
        requireChild<Button>(R.id.clock_toggle)
        requireChild<ImageView>(R.id.fouls_indicator)
        requireChild<ImageView>(R.id.fouls_indicator_away)
        val foulsLabel = requireChild<TextView>(R.id.fouls_label)
        val foulsLabelAway = requireChild<TextView>(R.id.fouls_label_away)
        requireChild<TextView>(R.id.fouls_label_text)
        requireChild<TextView>(R.id.fouls_label_text_away)
        val foulsMinus = requireChild<Button>(R.id.foulsminus)
        val foulsMinusAway = requireChild<Button>(R.id.foulsminus_away)
        val foulsPlus = requireChild<Button>(R.id.foulsplus)
        val foulsPlusAway = requireChild<Button>(R.id.foulsplus_away)
        val ft = requireChild<Button>(R.id.ft)
        val ftAway = requireChild<Button>(R.id.ftAway)
        requireChild<TextView>(R.id.gameName)
        requireChild<Guideline>(R.id.guideline_horizontal)
        requireChild<Guideline>(R.id.guideline_vertical)
        val homeLogo = requireChild<ImageView>(R.id.home_logo)
        val homeName = requireChild<TextView>(R.id.home_name)
        requireChild<ConstraintLayout>(R.id.home_name_container)
        val homeScore = requireChild<TextView>(R.id.home_score)
        val imageAwayLogo = requireChild<ImageView>(R.id.imageAwayLogo)
        val imageHomeLogo = requireChild<ImageView>(R.id.imageHomeLogo)
        val imgBackButton = requireChild<ImageView>(R.id.imgBackButton)
        val minusAwayScore = requireChild<Button>(R.id.minusAwayScore)
        val minusHomeScore = requireChild<Button>(R.id.minusHomeScore)
        requireChild<TextView>(R.id.pitcher_label)
        val plusAwayScore = requireChild<Button>(R.id.plusAwayScore)
        val plusHomeScore = requireChild<Button>(R.id.plusHomeScore)
        val quarterLabel = requireChild<TextView>(R.id.quarter_label)
        val quarterMinus = requireChild<Button>(R.id.quarter_minus)
        val quarterPlus = requireChild<Button>(R.id.quarter_plus)
        requireChild<TextView>(R.id.quater_timer)
        val resetAll = requireChild<Button>(R.id.resetAllButton)
        val resetStats = requireChild<Button>(R.id.resetStatsButton)
        requireChild<View>(R.id.score_separator)
        requireChild<ImageView>(R.id.seperator1)
        requireChild<ImageView>(R.id.snipback_logo)
        requireChild<TextView>(R.id.teamandlogos)
        requireChild<TextView>(R.id.teamandlogosaway)
        val threePtr = requireChild<Button>(R.id.three_ptr)
        val threePtrAway = requireChild<Button>(R.id.three_ptrAway)
        requireChild<TextView>(R.id.timeout_label_text)
        requireChild<Button>(R.id.timeoutplus)
        val twoPtr = requireChild<Button>(R.id.two_ptr)
        val twoPtrAway = requireChild<Button>(R.id.two_ptrAway)
        val undo = requireChild<Button>(R.id.undo)
        val undoAway = requireChild<Button>(R.id.undoAway)

        // The cast requires the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        binding = ButtonPanelBinding(
            view as ConstraintLayout, awayLogo, awayName, awayScore, btnAway, btnAwayImageUpload,
            btnHome, btnHomeImageUpload, foulsLabel, foulsLabelAway, foulsMinus, foulsMinusAway,
            foulsPlus, foulsPlusAway, ft, ftAway, homeLogo, homeName, homeScore, imageAwayLogo,
            imageHomeLogo, imgBackButton, minusAwayScore, minusHomeScore, plusAwayScore,
            plusHomeScore, quarterLabel, quarterMinus, quarterPlus, resetAll, resetStats,
            threePtr, threePtrAway, twoPtr, twoPtrAway, undo, undoAway
        )
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        gameId = requireArguments().getInt("game_id_extra")
        userId = prefs.getInt("user_id", 0)

        // Inside apply, this is the binding, so each BasketballScoreButtonClickListener receives
        // the binding and the fragment while BasketballScoreCardClickListener receives only the
        // fragment; the integer picks each listener's action.
        binding!!.apply {
            rightImage.setOnClickListener(BasketballScoreCardClickListener(this@BasketballScoreCardFragment, 0))
            thirdButton.setOnClickListener(BasketballScoreButtonClickListener(10, this, this@BasketballScoreCardFragment))
            firstButton.setOnClickListener(BasketballScoreButtonClickListener(15, this, this@BasketballScoreCardFragment))
            fourthButton.setOnClickListener(BasketballScoreCardClickListener(this@BasketballScoreCardFragment, 3))
            secondButton.setOnClickListener(BasketballScoreCardClickListener(this@BasketballScoreCardFragment, 4))
            seventeenthButton.setOnClickListener(BasketballScoreCardClickListener(this@BasketballScoreCardFragment, 5))
            ninthButton.setOnClickListener(BasketballScoreButtonClickListener(16, this, this@BasketballScoreCardFragment))
            tenthButton.setOnClickListener(BasketballScoreButtonClickListener(17, this, this@BasketballScoreCardFragment))
            fourteenthButton.setOnClickListener(BasketballScoreButtonClickListener(18, this, this@BasketballScoreCardFragment))
            twelfthButton.setOnClickListener(BasketballScoreButtonClickListener(19, this, this@BasketballScoreCardFragment))
            thirteenthButton.setOnClickListener(BasketballScoreButtonClickListener(0, this, this@BasketballScoreCardFragment))
            eleventhButton.setOnClickListener(BasketballScoreButtonClickListener(1, this, this@BasketballScoreCardFragment))
            seventhButton.setOnClickListener(BasketballScoreButtonClickListener(2, this, this@BasketballScoreCardFragment))
            fifthButton.setOnClickListener(BasketballScoreButtonClickListener(3, this, this@BasketballScoreCardFragment))
            eighthButton.setOnClickListener(BasketballScoreButtonClickListener(4, this, this@BasketballScoreCardFragment))
            sixthButton.setOnClickListener(BasketballScoreButtonClickListener(5, this, this@BasketballScoreCardFragment))
            twentyFirstButton.setOnClickListener(BasketballScoreButtonClickListener(6, this, this@BasketballScoreCardFragment))
            nineteenthButton.setOnClickListener(BasketballScoreButtonClickListener(7, this, this@BasketballScoreCardFragment))
            twentySecondButton.setOnClickListener(BasketballScoreButtonClickListener(8, this, this@BasketballScoreCardFragment))
            twentiethButton.setOnClickListener(BasketballScoreButtonClickListener(9, this, this@BasketballScoreCardFragment))
            sixteenthButton.setOnClickListener(BasketballScoreButtonClickListener(11, this, this@BasketballScoreCardFragment))
            fifteenthButton.setOnClickListener(BasketballScoreButtonClickListener(12, this, this@BasketballScoreCardFragment))
            eighteenthButton.setOnClickListener(BasketballScoreCardClickListener(this@BasketballScoreCardFragment, 1))
            seventeenthButton.setOnClickListener(BasketballScoreCardClickListener(this@BasketballScoreCardFragment, 2))
            twentyThirdButton.setOnClickListener(BasketballScoreButtonClickListener(13, this, this@BasketballScoreCardFragment))
            twentyFourthButton.setOnClickListener(BasketballScoreButtonClickListener(14, this, this@BasketballScoreCardFragment))
        }

        // Starts an asynchronous request for this game's stat settings; FragmentResponseCallback
        // with code 0 handles the reply after this method has returned the view.
        restClient.listGameStatSettings(gameId, FragmentResponseCallback(this, 0) as retrofit2.Callback<InsertGameStatSettingsResponse>)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so clearing the binding drops references to the
        // destroyed views; any later binding!! throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Receivers are added on every resume and removed on every pause, so broadcasts reach the
        // fragment only while it is resumed.
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        AppHelpers.registerReceiver(
            "basketball_score_list_receiver",
            lbm,
            scoreListReceiver.value
        )
        AppHelpers.registerReceiver(
            "s3_image_url_result",
            lbm,
            s3ImageReceiver.value
        )
        // Runs after both receivers are registered, and only on the first resume after onCreate.
        if (needsRestore) {
            getScoreControl().restoreExistingScorecard()
            needsRestore = false
        }
        // Both buttons start at half opacity and unclickable on every resume; setSideEnabled
        // restores one, for example when the "s3_image_url_result" broadcast arrives.
        binding!!.twentyThirdButton.run {
            isClickable = false
            alpha = 0.5f
            isEnabled = false
        }
        binding!!.twentyFourthButton.run {
            isClickable = false
            alpha = 0.5f
            isEnabled = false
        }
        // Reapplied on each resume, as the call sits here rather than in onCreate.
        requireActivity().hideSystemBars()
    }

    override fun onPause() {
        super.onPause()
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        // Removing the score list receiver is wrapped so an IllegalArgumentException is logged at
        // debug level instead of ending onPause.
        try {
            lbm.unregisterReceiver(scoreListReceiver.value)
        } catch (e: IllegalArgumentException) {
            Log.d(logTag, "onPause: Receiver not registered/already unregistered")
        }
        // Uses the same Lazy instance that onResume registered.
        lbm.unregisterReceiver(s3ImageReceiver.value)
    }

    companion object {

        const val INITIAL_VALUE = 0

        fun showScoreDialog(
            fragment: BasketballScoreCardFragment,
            activity: FragmentActivity,
            gameId: Int
        ) {
            // selectedLength and customLength are Ref.IntRef boxes shared by reference with the
            // listeners below, so a value written by one listener is seen by the save listener;
            // both start at -1.
            val dialog = FullScreenDialog(activity)
            val settings = DialogStatGameSettingsBinding.inflate(activity.layoutInflater)
            val selectedLength = Ref.IntRef()
            selectedLength.element = -1
            val customLength = Ref.IntRef()
            customLength.element = -1
            dialog.setContentView(settings.root)
            dialog.setCancelable(true)
            dialog.show()
            dialog.setTransparentWindow()
            // The progress bar starts hidden when the dialog opens.
            settings.progressBar.visibility = View.GONE

            settings.togglePeriod.run {
                // DurationRadioListener with code 1 reacts to switching the period format.
                setOnCheckedChangeListener(DurationRadioListener(settings, 1))
            }

            // This listener receives the customLength box, so whatever it stores there reaches the
            // save listener.
            settings.optionOther.setOnClickListener(
                DialogActionListener(fragment, activity, customLength, settings, 13)
            )

            settings.cancel.setOnClickListener(ClickHandler(29, dialog, fragment))

            // The save listener gets the settings binding twice, both IntRef boxes, gameId and the
            // dialog, so it can read every choice and act on the dialog.
            settings.save.setOnClickListener(
                GameSettingsSaveListener(fragment, settings, selectedLength, gameId, dialog, settings, customLength)
            )
        }

        // Maps the checked format and option to a preset value, or falls back to the current one
        fun getSelectedValue(settings: DialogStatGameSettingsBinding, current: Ref.IntRef): Int {
            // checkedRadioButtonId is -1 when no button in the group is checked, which matches no
            // real id and so takes the else branch.
            val periodId = settings.togglePeriod.checkedRadioButtonId
            val halfId = settings.halves.id

            // Example: halves checked with option2 gives 20; any other format with option1 gives
            // 8; with neither option checked the box's value is returned unchanged, -1 if nothing
            // has set it since showScoreDialog.
            return if (periodId == halfId) {
                when {
                    settings.option1.isChecked -> 16
                    settings.option2.isChecked -> 20
                    else -> current.element
                }
            } else {
                when {
                    settings.option1.isChecked -> 8
                    settings.option2.isChecked -> 12
                    else -> current.element
                }
            }
        }
    }
}
