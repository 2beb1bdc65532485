package com.garlato.snipbackai.firebase

import android.content.Context

import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.room.DBRepository

import java.lang.ref.WeakReference

/**
 * Throws NullPointerException if the context has already been collected.
 */
suspend fun updateHighlightTable(
    contextRef: WeakReference<Context>,
    session: BookmarkMerge
) {
    val db = DBRepository(contextRef.get()!!.applicationContext)
    // snipback_description is always stored empty here.
    val highlight = Highlights(
        id = session.id,
        count = session.count,
        created_at = session.created_at,
        updated_at = session.updated_at,
        sharecode_Id = session.sharecode_Id,
        game_type = session.type,
        game_id = session.game_id,
        user_Id = session.user_id,
        visibility_type = session.visibility_type ?: 0,
        visibility = session.visibility_type.toString(),
        bookmarkIds = session.bookmarkIds,
        jobId = session.job_id,
        jobstatus = session.jobstatus,
        snipback_description = "",
        job_status_code = session.jobstatus_code,
        code = session.code,
        file_name = session.file_name,
        highlight_reel_name = session.highlight_reel_name,
        audioMixUrl = session.audio_mix_url,
        need_email = session.need_email,
        snip_block_type = session.snip_block_type,
        shorturl_without_audio = if (session.shorturl_without_audio.toString() == "null") {
            ""
        } else session.shorturl_without_audio.toString(),
        shorturl_with_audio = if (session.shorturl_with_audio.toString() == "null") {
            ""
        } else session.shorturl_with_audio.toString()
    )
    db.insertHighLightItem(highlight)
}
