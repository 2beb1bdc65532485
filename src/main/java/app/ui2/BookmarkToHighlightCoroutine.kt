/*
 * Copies the fields of a BookmarkMerge record into a new Highlights row and stores it through a
 * DBRepository. It is a single suspend call that returns nothing, so the caller must run it from a
 * coroutine.
 */
package app.ui2

import android.content.Context
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.firebase.BookmarkMerge
import com.garlato.snipbackai.room.DBRepository

internal suspend fun bookmarkToHighlightCoroutine(context: Context, bookmarkMerge: BookmarkMerge) {
    // A new repository is built from the given context on every call.
    val dbRepository = DBRepository(context)
    val id = bookmarkMerge.id
    val count = bookmarkMerge.count
    val createdAt = bookmarkMerge.created_at
    val updatedAt = bookmarkMerge.updated_at
    val sharecodeId = bookmarkMerge.sharecode_Id
    val type = bookmarkMerge.type
    val gameId = bookmarkMerge.game_id
    val userId = bookmarkMerge.user_id
    val visibilityType = bookmarkMerge.visibility_type
    // A null visibility_type becomes 0; any other value is converted with toInt().
    val visibilityValue = if (visibilityType != null) visibilityType.toInt() else 0
    // saveType takes visibilityType.toString(), so a null value is stored as the text "null".
    // jobMessage is always empty and mergeStatus null. Both short-URL fields turn a null source,
    // whose toString() is "null", into an empty string; the with-audio one is read from
    // audio_mix_url.
    dbRepository.insertHighLightItem(
        Highlights(
            id = id,
            count = count,
            highlightReelName = bookmarkMerge.highlight_reel_name,
            createdAt = createdAt,
            updatedAt = updatedAt,
            shareCodeId = sharecodeId,
            type = type,
            gameId = gameId,
            userId = userId,
            visibilityType = visibilityValue,
            saveType = visibilityType.toString(),
            bookmarkIds = bookmarkMerge.bookmarkIds,
            jobId = bookmarkMerge.job_id,
            jobStatus = bookmarkMerge.jobstatus,
            jobStatusCode = bookmarkMerge.jobstatus_code,
            jobMessage = "",
            code = bookmarkMerge.code,
            fileName = bookmarkMerge.file_name,
            audioMixUrl = bookmarkMerge.audio_mix_url,
            needEmail = bookmarkMerge.need_email,
            mergeStatus = null,
            snipBlockType = bookmarkMerge.snip_block_type,
            shorturl_with_audio = if (bookmarkMerge.audio_mix_url.toString() == "null") "" else bookmarkMerge.audio_mix_url.toString(),
            shorturl_without_audio = if (bookmarkMerge.shorturl_without_audio.toString() == "null") "" else bookmarkMerge.shorturl_without_audio.toString()
        )
    )
}
