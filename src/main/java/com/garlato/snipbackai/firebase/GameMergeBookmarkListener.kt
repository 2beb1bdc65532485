/*
 * Forwards each added or changed child, read as a BookmarkMerge, to
 * FirebaseUtil.updateHighlightTable along with the weak context and the id given at construction.
 * Removals, moves and cancellation do nothing.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import java.lang.ref.WeakReference

class GameMergeBookmarkListener(private val contextRef: WeakReference<Context?>, private val id: Int?): ChildEventListener{
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        // If getValue yields null, that null is passed on unchanged, as is the id, which may
        // itself be null.
        val highlight = snapshot.getValue(BookmarkMerge::class.java)
        FirebaseUtil.updateHighlightTable(contextRef, highlight, id)
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val highlight = snapshot.getValue(BookmarkMerge::class.java)
        FirebaseUtil.updateHighlightTable(contextRef, highlight, id)
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onCancelled(error: DatabaseError) {
    }

}
