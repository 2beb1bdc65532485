package app.ui4

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import adapter.PlayerFilmAdapter
import adapter.HighlightAdapter
import adapter.RecruiterPlayerAdapter
import app.download2.getAppPreferences
import app.overlay.TennisStatOverlay
import app.playbook.PlaybookSelector
import com.garlato.snipbackai.R
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.CombineAVService

/**
 * The kind decides both the expected type of owner and what is returned. An owner of the wrong
 * type for its kind throws ClassCastException.
 */
class AdapterCallback(private val owner: Any, private val kind: Int) : () -> Any {
    private fun repository(): DBRepository = when (kind) {
        0 -> DBRepository((owner as BookmarkAdapter).context)
        1 -> DBRepository((owner as BookmarksAdapter).context)
        2 -> DBRepository((owner as CustomTagAdapter).context)
        5 -> DBRepository((owner as GalleryAdapter).context)
        7 -> DBRepository((owner as LiveSessionAdapter).context)
        8 -> DBRepository((owner as LocallySavedGamesAdapter).activity)
        9 -> DBRepository((owner as RoasterAdapter).activity)
        10 -> DBRepository((owner as SavedItemsAdapter).context)
        11 -> DBRepository((owner as TeamSelectAdapter).activity)
        12 -> DBRepository((owner as GameSessionAdapter).context)
        13 -> DBRepository((owner as HighlightsAdapter).activity)
        14 -> DBRepository((owner as SnipReelAdapter).activity)
        15 -> DBRepository((owner as TeamAdapter).activity)
        16 -> DBRepository((owner as PlayerListAdapter).activity)
        17 -> DBRepository((owner as SnipsAdapter).context)
        18 -> DBRepository((owner as PlayerSelectAdapter).activity)
        20 -> DBRepository((owner as BookmarkTagAdapter).activity)
        23 -> DBRepository((owner as PlaybookSelector).context)
        else -> DBRepository(owner as CombineAVService)
    }

    private fun preferences(): SharedPreferences = when (kind) {
        4 -> (owner as CourtAdapter).context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        // Kind 22 uses getAppPreferences. The other kinds open "ai_preferences" directly in
        // private mode.
        22 -> (owner as Activity).getAppPreferences()
        24 -> (owner as PlayerFilmAdapter).context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        25 -> (owner as HighlightAdapter).context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        26 -> (owner as RecruiterPlayerAdapter).context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        else -> (owner as adapter.TeamAdapter).context.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
    }

    override fun invoke(): Any = when (kind) {
        // The lists here must stay in sync with the branches above. A repository kind missing
        // above is treated as a CombineAVService owner, and a preferences kind as a
        // TeamListAdapter owner.
        // Kinds 3, 6 and 21 (owners TeamSelectAdapter3, GameDataProgressReceiver, TeamsAdapter) were
        // R8-merged code that no file builds and whose owner types exist nowhere; not kept here.
        0, 1, 2, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 23, 28 -> repository()
        4, 22, 24, 25, 26, 27 -> preferences()
        19 -> (owner as TagCollectionAdapter).context.resources.getBoolean(R.bool.isTablet)
        else -> {
            val overlay = owner as TennisStatOverlay
            overlay.progressListener.setLoading(false)
            overlay.hide()
            Unit
        }
    }
}
