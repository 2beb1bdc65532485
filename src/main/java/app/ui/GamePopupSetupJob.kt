/*
 * Prepares and shows a popup that lists a game's highlight items, then wires up its three lists
 * and its buttons. run() reads the game's saved highlights once and shows the popup at the end
 * edge of anchorView. It then registers two LiveData observers that keep the lists filled while
 * the activity's lifecycle allows. The Ref flags and the counter are shared boxes handed to
 * several listeners, so a change made by one is seen by the others and by whoever created the Ref.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref
import app.ui4.SavedItemsAdapter
import app.ui4.TimelineTouchListener
import app.binding.GuidedListBinding
import app.ui3.ActionClickListener
import app.ui3.LiveDataObserver
import app.listeners.EditorActionListener
import app.listeners.TagListener
import app.ui.listeners.DispatchCallback

class GamePopupSetupJob(
    private val state: DialogHelper,

    private val binding: GuidedListBinding,
    private val selectAllFlag: Ref.BooleanRef,
    private val repository: DBRepository,
    private val gameId: Int,
    private val popup: PopupWindow,
    private val activity: Activity,
    private val listener: TagListener,
    private val callback: HighlightBinder,
    private val checkedFlag: Ref.BooleanRef,
    private val secondBinding: GuidedListBinding,
    private val anchorView: View,
    private val deselectFlag: Ref.BooleanRef,
    private val mode: Int,
    private val counter: kotlin.jvm.internal.Ref.FloatRef,
    private val highlightFlag: Ref.BooleanRef,
    private val listRef: kotlin.jvm.internal.Ref.ObjectRef<Highlights?>,
    private val venueFlag: Ref.BooleanRef,
    private val aiFlag: Ref.BooleanRef
){
    suspend fun run() {
        // Stops before any view is touched when the helper has no context, so nothing is shown or
        // observed.
        if (state.context == null) return

        // The label names the action the next tap would take: a true flag gives "Select All" and a
        // false one gives "Deselect All".
        binding.cancelButton.text = if (selectAllFlag!!.element) "Select All" else "Deselect All"

        binding.searchField.filters = arrayOf<InputFilter>(Utils.DEFAULT_OPTION)

        // This suspends for a one-off read. Its result only decides whether the touch interceptor
        // and layout listener below get installed, because the lists are filled by the live query
        // further down.
        val highlights = repository!!.getHighLightReelByGameId(gameId)

        if (highlights.isNotEmpty()) {
            popup!!.setTouchInterceptor(PopupTouchListener(4, popup!!, secondBinding, activity, checkedFlag))

            popup!!.contentView.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(activity, checkedFlag)
            )
        }

        popup!!.setOnDismissListener(
            GuidedPopupDismissListener(deselectFlag, binding)
        )

        popup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dpValue = activity.resources.getDimension(R.dimen._minus30sdp).toInt()

        popup!!.showAtLocation(anchorView, Gravity.END, 0, dpValue)

        // PopupWindow applies an outside-touch change to a popup that is already showing only on
        // its next show or update, so the update() call that follows is what makes this take
        // effect.
        popup!!.isOutsideTouchable = true

        popup!!.update()

        // The clip and feedback adapters are built with true and the reel adapter with false.
        val feedbackAdapter = SavedItemsAdapter(activity, true)
        val clipAdapter = SavedItemsAdapter(activity, true)
        val reelAdapter = SavedItemsAdapter(activity, false)

        val highlightsList = ArrayList<Highlights>()
        val selectedList = ArrayList<Highlights>()
        val flaggedList = ArrayList<Highlights>()
        val clipList = ArrayList<Highlights>()
        val latestList = mutableListOf<Any?>()

        // The cast throws ClassCastException if the activity is not a LifecycleOwner. The observer
        // is tied to that lifecycle and is removed when it is destroyed.
        repository!!.getLiveHighLightReelByGameId(gameId).observe(activity as LifecycleOwner, LiveDataObserver(3,
            HighlightListUpdater(highlightsList, selectedList, clipList, flaggedList, mode, feedbackAdapter, clipAdapter, binding, state, counter, secondBinding, highlightFlag, gameId, listRef, listener, callback)
        ))

        // Whiteboard items go into latestList and the reel adapter, not into the highlight lists.
        repository!!.getWhiteBoardItemsByGameId(gameId).observe(activity as LifecycleOwner, LiveDataObserver(3,
            DispatchCallback(2, latestList, reelAdapter)
        ))

        // All three adapters share the same tag listener and highlight binder
        reelAdapter!!.callback = listener
        reelAdapter!!.presenter = callback
        feedbackAdapter!!.callback = listener
        feedbackAdapter!!.presenter = callback
        clipAdapter!!.callback = listener
        clipAdapter!!.presenter = callback

        binding.thirdList.adapter = reelAdapter
        binding.secondList.adapter = feedbackAdapter

        binding.firstList.let {
            it.adapter = clipAdapter
            val lm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            it.layoutManager = lm
        }

        // Only firstList and thirdList get a vertical layout manager here. secondList keeps
        // whatever manager it already has, and a RecyclerView without one lays out no rows.
        val linearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.thirdList.layoutManager = linearLayoutManager


        // Both text views use the same listener type and differ only in the trailing 0 or 1.
        binding.footerText.setOnClickListener(
            ClickActionListener(secondBinding, state, venueFlag, highlightFlag, counter, 0))

        binding.statusText.setOnClickListener(
            ClickActionListener(secondBinding, state, venueFlag, highlightFlag, counter, 1))

        binding.previewImage.setOnClickListener(
            StatMappingClickListener(1, deselectFlag, aiFlag, binding, listRef, gameId, state, listener, popup!!))

        binding.headerText.setOnClickListener(
            ReelEditClickListener(aiFlag, listRef, binding,  state, listener, popup, venueFlag, secondBinding, counter))


        binding.searchField.setOnTouchListener(TimelineTouchListener( 1, popup, binding))

        binding!!.searchField.setOnEditorActionListener(EditorActionListener(popup, 1))

        binding.cancelButton.setOnClickListener(
            ActionClickListener(selectAllFlag, listener, binding, 17)
        )

        binding.contentLayer.setOnClickListener(
            ReelEditClickListener(binding,  state, aiFlag, listener, popup, listRef, venueFlag, secondBinding, counter))

        // This listener gets the same selectedList instance that the highlight updater fills, so
        // it sees the selection as it stands at tap time.
        binding.actionButton.setOnClickListener(
            ReelPopupDismissListener(aiFlag, listRef, listener, binding, selectedList, popup, state, venueFlag, secondBinding, counter)
        )
    }

}
