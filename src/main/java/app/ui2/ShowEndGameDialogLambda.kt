/*
 * A non-cancellable full-screen end-game dialog is built and shown for one game. The game is
 * reloaded by id from the fragment's database repository, and its sessions fill a
 * GameSessionAdapter list. Each session's device log is then checked through FirebaseUtil with a
 * SessionLogsListener, and all the listeners share one result list and the adapter. The title,
 * message and end-all button text use the session count, close and cancel go to
 * DialogButtonClickListener with codes 17 and 18, and the end-all button goes to
 * GamesDashboardActionClickListener with code 3.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download2.setTransparentWindow
import app.ui.DialogButtonClickListener
import app.ui.FullScreenDialog
import app.ui4.GameSessionAdapter
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionsItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import java.lang.ref.WeakReference

class ShowEndGameDialogLambda(val fragment: GamesDashboardFragment, val game: GameItem, val sessions: List<SessionsItem>) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val frag = fragment
        val endGameBinding =
            app.binding.DialogEndGameViewsBinding.inflate(LayoutInflater.from(frag.context))
        // Inflation and the dialog use the fragment's context, which must be an Activity, while
        // the adapter and layout manager use the context passed to invoke.
        val dialog = FullScreenDialog(frag.context as Activity)
        dialog.setTransparentWindow()
        dialog.setContentView(endGameBinding.root)
        dialog.setCancelable(false)
        // This local shadows the constructor's game, so from here on the adapter, listeners, title
        // and click handler all get the database copy.
        val game = frag.dbRepository.getGameById(game.id)
        // ballTracking is -1 when the game or its balltracking value is null.
        val ballTracking = game?.balltracking?:-1
        val viewsAdapter1 = GameSessionAdapter(context, ballTracking, true)
        val recycler = endGameBinding.sessionsList as RecyclerView
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler.adapter = viewsAdapter1
        // The cast needs sessions to actually be an ArrayList.
        val listUsedGamesByUser = sessions as ArrayList<SessionsItem>
        viewsAdapter1.updateSessions(listUsedGamesByUser, game!!)

        // This list starts empty, and every SessionLogsListener receives this same instance.
        val list = arrayListOf<SessionsItem>()
        sessions.forEach {
            FirebaseUtil.checkFirebaseDeviceSessionLog(WeakReference(context),it.uniqueId!!,
                game.id, SessionLogsListener(it,list,viewsAdapter1,game))
        }
        (endGameBinding.title as TextView).text = game.id.toString() + "- " + game.name
        (endGameBinding.message as TextView).text =
            "This event has ${listUsedGamesByUser.size} views.Ending game will stop recording and end game for all ${listUsedGamesByUser.size} views"

        (endGameBinding.closeButton as ImageView).setOnClickListener(DialogButtonClickListener(dialog, 17))
        (endGameBinding.cancelButton as TextView).setOnClickListener(DialogButtonClickListener(dialog, 18))
        val endAllViews = endGameBinding.endGameButton as TextView
        endAllViews.text = "End game for all ${listUsedGamesByUser.size} views"

        endAllViews.setOnClickListener(GamesDashboardActionClickListener(frag, game, dialog, 3))

        dialog.show()
    }

}
