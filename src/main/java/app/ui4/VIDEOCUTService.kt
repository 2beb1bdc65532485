package app.ui4

import android.content.Context
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The video cuts of the selected organization's games stored on this device: their snip reels
 * (searchSnipReelList) and highlight reels (hightlightReelList), each marked with whether its game
 * is shared (isGameShared "yes", else "no"), for the games list's share pickers.
 */
object VIDEOCUTService {
    @JvmField val searchSnipReelList = ArrayList<SnipReelItem>()
    @JvmField val hightlightReelList = ArrayList<Highlights>()

    /** Loads both lists again from the database; the previous lists are replaced. */
    suspend fun getVideoCutList(context: Context) {
        val repository = DBRepository(context)
        val snipReels = ArrayList<SnipReelItem>()
        val highlights = ArrayList<Highlights>()
        withContext(Dispatchers.IO) {
            for (game in repository.getAllGameByOrgId().filterNotNull()) {
                val shared = if (game.is_shared == 1) "yes" else "no"
                repository.getAllSnipsReelsByGameId(game.id).forEach {
                    it.isGameShared = shared
                    snipReels.add(it)
                }
                repository.getHighLightReelByGameId(game.id).forEach {
                    it.isGameShared = shared
                    highlights.add(it)
                }
            }
        }
        searchSnipReelList.clear()
        searchSnipReelList.addAll(snipReels)
        hightlightReelList.clear()
        hightlightReelList.addAll(highlights)
    }
}
