/*
 * Radio-group listener shared by two dialogs. In category mode it resets all seven category
 * buttons to black text, whitens the checked one and writes its number, 1 to 7, into an IntRef
 * that the caller reads later. In share mode it takes the coach link, follower link or share-code
 * URL of the fragment's selected team. It then shares that URL through the fragment, or shows a
 * toast when the URL is empty, and dismisses the dialog in both cases.
 */
package app.ui2

import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.DialogShareTeamBinding
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.TeamItem
import app.binding.ItemBinding
import app.ui.FullScreenDialog
import kotlin.jvm.internal.Ref
import app.download2.getThemeColor
import app.download2.showToastAsync

/**
 * Each constructor fixes the mode. Mode 0 pairs ItemBinding with an IntRef and mode 1 pairs
 * DialogShareTeamBinding with a TeamsFragment. The casts in onCheckedChanged rely on that
 * pairing.
 */
class TeamRadioListener : RadioGroup.OnCheckedChangeListener {

    /**
     * 0 means category selection and 1 means team sharing. Only the constructors set it.
     */
    val mode: Int
    /**
     * This is an ItemBinding in mode 0 and a DialogShareTeamBinding in mode 1.
     */
    val binding: ViewBinding
    /**
     * In mode 0 this is the IntRef that receives the chosen category, and in mode 1 it is the
     * TeamsFragment that owns the selected team.
     */
    val extra: Any
    /**
     * Mode 0 uses it only for the activity behind the colors. Mode 1 dismisses it after each
     * recognised option.
     */
    val dialog: FullScreenDialog

    /**
     * Share mode. The fragment's selectedTeam must be non-null by the time an option is checked.
     */
    constructor(binding: DialogShareTeamBinding, owner: TeamsFragment,  dialog: FullScreenDialog) {
        mode = 1
        this.binding = binding
        this.extra = owner
        this.dialog = dialog
    }

    /**
     * Category mode. The caller keeps gameCategory and reads the value written on each recognised
     * check.
     */
    constructor(binding: ItemBinding, dialog: FullScreenDialog, gameCategory: Ref.IntRef) {
        this.mode = 0
        this.binding = binding
        this.dialog = dialog
        extra = gameCategory
    }

    /**
     * A checkedId that matches no button leaves mode 0 with every button black and the IntRef
     * unchanged. In mode 1 nothing happens and the dialog stays open.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (mode) {
            0 -> {
                val categoryBinding = binding as ItemBinding
                val gameCategory = extra as Ref.IntRef
                val activity = dialog.activity
                // Every button is reset first so that switching choices leaves only one white
                // label. For example, checking button 5 after button 2 turns both black, then
                // button 5 white, and stores 5.
                categoryBinding.gameCategory3Button.setTextColor(getThemeColor(R.color.colorBlack, activity))
                categoryBinding.gameCategory4Button.setTextColor(getThemeColor(R.color.colorBlack, activity))
                categoryBinding.gameCategory2Button.setTextColor(getThemeColor(R.color.colorBlack, activity))
                categoryBinding.gameCategory5Button.setTextColor(getThemeColor(R.color.colorBlack, activity))
                categoryBinding.gameCategory6Button.setTextColor(getThemeColor(R.color.colorBlack, activity))
                categoryBinding.gameCategory7Button.setTextColor(getThemeColor(R.color.colorBlack, activity))
                categoryBinding.gameCategory1Button.setTextColor(getThemeColor(R.color.colorBlack, activity))

                // Highlight the checked category and store its value
                when (checkedId) {
                    // This branch colours buttons 2, 1, 4 and 3 again through ContextCompat after
                    // the theme colour. The plain resource colour set last is the one that stays.
                    categoryBinding.gameCategory3Button.id -> {
                        categoryBinding.gameCategory3Button.setTextColor(getThemeColor(R.color.colorWhite, activity))
                        categoryBinding.gameCategory2Button.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
                        categoryBinding.gameCategory1Button.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
                        categoryBinding.gameCategory4Button.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
                        categoryBinding.gameCategory3Button.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite))
                        gameCategory.element = 3
                    }
                    categoryBinding.gameCategory2Button.id -> {
                        categoryBinding.gameCategory2Button.setTextColor(getThemeColor(R.color.colorWhite, activity))
                        gameCategory.element = 2
                    }
                    categoryBinding.gameCategory5Button.id -> {
                        categoryBinding.gameCategory5Button.setTextColor(getThemeColor(R.color.colorWhite, activity))
                        gameCategory.element = 5
                    }
                    // Unlike most branches, this one uses ContextCompat for the white label
                    // instead of getThemeColor.
                    categoryBinding.gameCategory1Button.id -> {
                        categoryBinding.gameCategory1Button.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite))
                        gameCategory.element = 1
                    }
                    categoryBinding.gameCategory4Button.id -> {
                        categoryBinding.gameCategory4Button.setTextColor(getThemeColor(R.color.colorWhite, activity))
                        gameCategory.element = 4
                    }
                    categoryBinding.gameCategory6Button.id -> {
                        categoryBinding.gameCategory6Button.setTextColor(getThemeColor(R.color.colorWhite, activity))
                        gameCategory.element = 6
                    }
                    categoryBinding.gameCategory7Button.id -> {
                        categoryBinding.gameCategory7Button.setTextColor(getThemeColor(R.color.colorWhite, activity))
                        gameCategory.element = 7
                    }
                }
            }
            else -> {
                val shareBinding = binding as DialogShareTeamBinding
                val fragment = extra as TeamsFragment
                when (checkedId) {
                    // Each option passes a selector that reads one URL field of the team, so
                    // handleUrl holds the shared share-or-toast logic.
                    shareBinding.coachLinkOption.id -> handleUrl(
                        fragment = fragment,
                        pick = { it. short_url_coach },
                        dialog = dialog
                    )
                    shareBinding.followerLinkOption.id ->handleUrl(
                        fragment = fragment,
                        pick = { it. short_url_follower },
                        dialog = dialog
                    )
                    shareBinding.shareCodeOption.id -> handleUrl(
                        fragment = fragment,
                        pick = { it. sharecode_short_url },
                        dialog = dialog
                    )
                }
            }
        }
    }

    /**
     * The URL comes from the fragment's selected team, and the !! throws NullPointerException if
     * no team is selected.
     */
    private fun handleUrl(
        fragment: TeamsFragment,
        pick: (TeamItem) -> String?,
        dialog: FullScreenDialog
    ) {
        val url = pick(fragment.selectedTeam!!)
        // Both null and "" take the toast path.
        if (!url.isNullOrEmpty()) {
            fragment.shareTeamUrl(url)
        } else {
            showToastAsync(fragment.requireActivity(), "Url not fund", false)
        }
        // The dialog is dismissed on both paths, so an empty URL also closes it.
        dialog.dismiss()
    }
}
