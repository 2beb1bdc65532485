/*
 * Forwards a view click to DialogHelper.updateReelViews with the stored binding, helper and refs,
 * so the refs act as state shared with anything else holding them.
 */
package app.ui

import android.view.View

import app.binding.GuidedListBinding

import kotlin.jvm.internal.Ref

class ClickActionListener(
    private val holder: GuidedListBinding,
    private val controller: DialogHelper,
    private val flagRef: Ref.BooleanRef,
    private val stateRef: Ref.BooleanRef,
    private val ref: kotlin.jvm.internal.Ref.FloatRef,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind only picks the final flag: 0 passes true, and every other value, negative ones
        // included, passes false.
        when (kind) {
            0 -> DialogHelper.updateReelViews(
                holder,
                controller,
                flagRef,
                stateRef,
                ref,
                true
            )

            else ->
                DialogHelper.updateReelViews(
                    holder,
                    controller,
                    flagRef,
                    stateRef,
                    ref,
                    false
                )
        }
    }
}
