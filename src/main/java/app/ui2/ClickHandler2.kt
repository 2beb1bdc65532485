/*
 * Handles clicks on the edit view's controls, with the action fixed by an option number. Option 0
 * pauses the player and shows the play icon, and option 1 resumes it and shows the pause icon.
 * Option 2 navigates back. Any other value reloads the game record and starts recordingsCoroutine,
 * unless the game has no stream, upload or broadcast.
 */
package app.ui2

import android.view.View
import app.download2.showToastAsync
import com.garlato.snipbackai.activity.AppMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickHandler2(private val fragment: CreateSeparateEditView, private val option: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(option) {
            0 -> {
                fragment.imagePlay.visibility = View.VISIBLE
                fragment.imagePause.visibility = View.GONE
                fragment.player?.pause()
            }
            1 -> {
                fragment.imagePlay.visibility = View.GONE
                fragment.imagePause.visibility = View.VISIBLE
                fragment.player?.play()
            }
            2 -> AppMainActivity.navigateBack(fragment.requireActivity() as AppMainActivity)
            else -> {
                // The fragment's gameItem is replaced even when the lookup returns null, and in
                // that case nothing else happens.
                val gameById = fragment.dbRepository.getGameById(fragment.gameId)
                fragment.gameItem = gameById
                if (gameById != null) {
                    // Nothing has been streamed, uploaded or broadcast for this game yet
                    if (gameById.streamStatus == 0 &&
                        fragment.gameItem?.uploadStatus == 0 &&
                        fragment.gameItem?.isLiveBroadcasting == 0
                    ) {
                        showToastAsync(fragment.requireActivity(), "No recordings found", false)
                        return
                    }
                    // The new scope has its own job, so this coroutine is not cancelled with the
                    // fragment.
                    CoroutineScope(Dispatchers.Main).launch {
                        recordingsCoroutine(fragment)
                    }
                }
            }
        }
    }
}
