/*
 * Copies a merged bookmark's fields into a Highlights record and stores it through a new
 * DBRepository built on the given context.
 */
package app.ui2

import android.content.Context
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.firebase.BookmarkMerge
import com.garlato.snipbackai.room.DBRepository

internal class HighlightInsertCoroutine(
    private val context: Context,
    private val merge: BookmarkMerge
) {
    suspend fun run() {
        val db = DBRepository(context)
        // A null visibility_type becomes 0 in its numeric slot but the text "null" in its string
        // slot, while a null shorturl_without_audio or audio_mix_url becomes an empty string in
        // the last two slots.
        val highlights = Highlights(merge.id, merge.count, merge.highlight_reel_name, merge.created_at, merge.updated_at, merge.sharecode_Id, merge.type, merge.game_id, merge.user_id, merge.visibility_type ?: 0, 0, "", merge.visibility_type.toString(), merge.bookmarkIds, merge.job_id, merge.jobstatus, merge.jobstatus_code, "", merge.code, merge.file_name, "", merge.audio_mix_url, merge.need_email, null, merge.snip_block_type, if (merge.shorturl_without_audio.toString() == "null") "" else merge.shorturl_without_audio.toString(), if (merge.audio_mix_url.toString() == "null") "" else merge.audio_mix_url.toString())
        db.insertHighLightItem(highlights)
    }
}
