/*
 * Loads one game's sessions from the local repository into the holder's recycler view, reusing the
 * SessionListAdapter already attached to it. It replaces the adapter's session list, creates the
 * download directory if needed, hides the progress bar and wires the view-sessions button. Because
 * it touches views, it must run on the main thread.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookmarkHolder
import app.ui3.ActionClickListener2
import app.ui4.SessionListAdapter
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.room.DBRepository
import java.io.File

class SessionListLoader(
    val fragment: DialogHelper,
    val game: GameItem,
    val binding: BookmarkHolder,
    val host: FullScreenDialog
) {
    fun load() {
        val repository: DBRepository = fragment.dbRepository
        val sessions = repository.getSessionByGameId(game.id)
        // A null result changes nothing, and the progress bar stays visible.
        sessions?.let { sessionsValues ->
            binding.recyclerView.layoutManager =
                LinearLayoutManager(host.context, LinearLayoutManager.VERTICAL, false)
            val sessionAdapter: SessionListAdapter =
                binding.recyclerView.adapter as SessionListAdapter
            // The cast requires the repository to return an ArrayList.
            val sessionList = sessionsValues as ArrayList<SessionItem>
            sessionAdapter.gameItem = game
            // Clearing and refilling keeps the adapter's list object the same while replacing its
            // contents.
            sessionAdapter.sessionsProvider.value.clear()
            sessionAdapter.sessionsProvider.value.addAll(sessionList)
            val file = File(sessionAdapter.getDownloadDir())
            if (!file.exists()) {
                file.mkdirs()
            }
            sessionAdapter.notifyDataSetChanged()
            binding.progressBar.visibility = View.GONE
            // The button is shown only for two or more sessions. It is never hidden here, so a
            // previous visible state carries over.
            if (sessionList.size > 1) {
                binding.viewSessionsButton.visibility = View.VISIBLE
            }
            // The listener is attached even when the button stays hidden.
            binding.viewSessionsButton.setOnClickListener(
                ActionClickListener2(
                    binding,
                    sessionsValues,
                    host,
                    fragment,
                    game
                )
            )
        }
    }
}
