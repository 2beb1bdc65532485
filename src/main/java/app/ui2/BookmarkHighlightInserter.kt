/*
 * Copies a bookmark merge record field by field into a Highlights entity and stores it through a
 * new DBRepository. It suspends, so it must be called from a coroutine.
 */
package app.ui2

import android.content.Context
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.firebase.BookmarkMerge
import com.garlato.snipbackai.room.DBRepository

suspend fun insertBookmarkHighlight(context: Context, item: BookmarkMerge) {
    val repository = DBRepository(context)

    val merge = item
    // visibilityType falls back to 0 when the source is null, and jobMessage is always empty. The
    // two short URLs go through toString, so a null becomes the text "null", which is then
    // replaced by an empty string.
    val highlights = Highlights(
        id = merge.id,
        count = merge.count,
        highlightReelName = merge.highlight_reel_name,
        createdAt = merge.created_at,
        updatedAt = merge.updated_at,
        shareCodeId = merge.sharecode_Id,
        type = merge.type,
        gameId = merge.game_id,
        userId = merge.user_id,
        visibilityType = merge.visibility_type ?: 0,
        saveType = merge.visibility_type.toString(),
        bookmarkIds = merge.bookmarkIds,
        jobId = merge.job_id,
        jobStatus = merge.jobstatus,
        jobStatusCode = merge.jobstatus_code,
        jobMessage = "",
        code = merge.code,
        fileName = merge.file_name,
        audioMixUrl = merge.audio_mix_url,
        needEmail = merge.need_email,
        snipBlockType = merge.snip_block_type,
        shorturl_without_audio = merge.shorturl_without_audio.toString()
            .let { if (it == "null") "" else it },
        shorturl_with_audio = merge.shorturl_with_audio.toString()
            .let { if (it == "null") "" else it }
    )

    repository.insertHighLightItem(highlights)
}
