package app.ui2

import android.content.Context
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.firebase.BookmarkMerge
import com.garlato.snipbackai.room.DBRepository

/**
 * Copies a BookmarkMerge into a Highlights row and inserts it.
 */
suspend fun insertBookmarkHighlight(context: Context, item: BookmarkMerge) {
    val repository = DBRepository(context)

    val merge = item
    val highlights = Highlights(
        id = merge.id,
        count = merge.count,
        highlight_reel_name = merge.highlight_reel_name,
        created_at = merge.created_at,
        updated_at = merge.updated_at,
        sharecode_Id = merge.sharecode_Id,
        type = merge.type,
        game_id = merge.game_id,
        user_id = merge.user_id,
        visibility_type = merge.visibility_type ?: 0,
        shared = merge.visibility_type.toString(),
        bookmarkIds = merge.bookmarkIds,
        job_id = merge.job_id,
        jobstatus = merge.jobstatus,
        jobstatus_code = merge.jobstatus_code,
        video_url = "",
        code = merge.code,
        file_name = merge.file_name,
        audio_mix_url = merge.audio_mix_url,
        need_email = merge.need_email,
        snip_block_type = merge.snip_block_type,
        shorturl_without_audio = merge.shorturl_without_audio.toString()
            .let { if (it == "null") "" else it },
        short_url = merge.audio_mix_url.toString()
            .let { if (it == "null") "" else it }
    )

    repository.insertHighLightItem(highlights)
}
