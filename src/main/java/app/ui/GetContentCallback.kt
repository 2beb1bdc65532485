package app.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.ui2.BaseballScoreCardFragment
import app.ui2.BasketballScoreCardFragment
import app.ui2.DefaultGameScoreFragment
import app.ui2.FootballScoreFragment
import app.ui2.GameSummaryFragment
import app.ui2.TennisScoreFragment
import app.ui2.TeamsFragment
import app.ui2.UpdateProfileFragment
import app.ui2.UsersFragment
import app.ui2.UriTransferCoroutine
import app.ui2.MediaUploadTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.download2.OnTapCallback
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener

/**
 * The picked-image result of a score card's team-logo picker (kind 1 baseball, 2 basketball, 6 other sports, 7 football, 9 tennis, 13 volleyball: the
 * image is uploaded as the home logo when the home button opened the picker, else as the away
 * logo), of the own profile's picture (kind 10) and of a player's picture in the users screen (kind 11), and the Dexter permission-error listener of the other screens (any other kind).
 */
class GetContentCallback(private val owner: Fragment, private val kind: Int) :
    ActivityResultCallback<Uri?>, PermissionRequestErrorListener, OnTapCallback {

    /** The red swipe button of a row: kind 14 asks TeamsFragment to delete that team; the gallery's (kind 8) tap has no handler in the tree. */
    override fun onTapped(position: Int) {
        if (kind == 14) (owner as TeamsFragment).let { it.confirmDeleteTeam(it.teamsAdapter.teams[position]) }
    }

    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        when (kind) {
            1 -> (owner as BaseballScoreCardFragment).let { it.getScoreControl().uploadImage(result, it.enabled) }
            2 -> (owner as BasketballScoreCardFragment).let { it.getScoreControl().uploadImage(result, it.isActive) }
            6 -> (owner as DefaultGameScoreFragment).let { it.getGameScoreControl().uploadImage(result, it.active) }
            7 -> (owner as FootballScoreFragment).let { it.getScoreControl().uploadImage(result, it.autoRefresh) }
            9 -> (owner as TennisScoreFragment).let { it.getScoreControl().uploadImage(result, it.enabled) }
            13 -> (owner as GameSummaryFragment).let { it.getScoreControl().uploadImage(result, it.active) }
            // The own profile's new picture: copied, uploaded and shown.
            10 -> (owner as UpdateProfileFragment).let { it.lifecycleScope.launch { MediaUploadTask(it, result, result).run() } }
            // A player's picture, picked in the users screen's form or update dialog.
            11 -> (owner as UsersFragment).let { it.lifecycleScope.launch(block = UriTransferCoroutine(it, result, result, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
        }
    }

    override fun onError(error: DexterError?) {
        owner.context?.let { Toast.makeText(it, "Error occurred! ", Toast.LENGTH_SHORT).show() }
    }
}
