/*
 * Copies a BookmarkMerge session into a Highlights row and writes it through a DBRepository. The
 * repository is built on the application context taken from a weak reference. Each call builds and
 * inserts exactly one row.
 */
package com.garlato.snipbackai.firebase

import android.content.Context

import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.room.DBRepository

import java.lang.ref.WeakReference

/**
 * Does nothing if the context has already been collected.
 */
suspend fun updateHighlightTable(
    contextRef: WeakReference<Context?>,
    session: BookmarkMerge
) {
    // The repository gets the application context, not the referenced context itself. The elvis
    // return exits before any Highlights is built.
    val db = DBRepository(contextRef.get()?.applicationContext ?: return)
    // visibility_type feeds two fields. visibilityType falls back to 0 when it is null, while
    // saveType is its string form; for example, null gives visibilityType 0 and saveType "null".
    // jobMessage always starts empty. The two shorturl fields turn a null, whose toString() is
    // "null", into an empty string, so a stored literal "null" also becomes empty.
    val highlight = Highlights(
        id = session.id,
        count = session.count,
        createdAt = session.created_at,
        updatedAt = session.updated_at,
        shareCodeId = session.sharecode_Id,
        type = session.type,
        gameId = session.game_id,
        userId = session.user_id,
        visibilityType = session.visibility_type ?: 0,
        saveType = session.visibility_type.toString(),
        bookmarkIds = session.bookmarkIds,
        jobId = session.job_id,
        jobStatus = session.jobstatus,
        jobMessage = "",
        jobStatusCode = session.jobstatus_code,
        code = session.code,
        fileName = session.file_name,
        highlightReelName = session.highlight_reel_name,
        audioMixUrl = session.audio_mix_url,
        needEmail = session.need_email,
        snipBlockType = session.snip_block_type,
        shorturl_without_audio = if (session.shorturl_without_audio.toString() == "null") {
            ""
        } else session.shorturl_without_audio.toString(),
        shorturl_with_audio = if (session.shorturl_with_audio.toString() == "null") {
            ""
        } else session.shorturl_with_audio.toString()
    )
    db.insertHighLightItem(highlight)
}
