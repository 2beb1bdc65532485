/*
 * Handles a click in a per-game dialog on the games dashboard, choosing the action by type. The
 * two delete branches show progress, send the delete request, drop the game from the dashboard
 * adapter and cancel the dialog. Another branch opens the share dialog. The last branch builds a
 * snipreel share dialog: it loads bookmarks and snipreels into shared holders and wires its radio
 * groups and buttons.
 */
package app.ui2

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.binding.DialogShareSnipreelBinding
import app.stats.DeleteMode
import app.ui3.RadioCheckListener
import app.ui.listeners.DialogActionListener
import app.ui4.HighlightsAdapter
import app.ui4.SnipReelAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.rest.RestClientController
import kotlin.jvm.internal.Ref

        /**
         * type 1 soft-deletes, 0 permanently deletes, 2 opens sharing, and any other value opens
         * the snipreel share dialog.
         */
        class DeleteGameClickListener(
            val fragment: GamesDashboardFragment,
            val gameItem: GameItem,
            val dialog: Dialog,
            val type : Int
        ) : View.OnClickListener {
            /**
             * Takes the same fields in another parameter order and only delegates to the primary
             * constructor.
             */
            constructor(dialog: Dialog, fragment: GamesDashboardFragment, gameItem: GameItem, type: Int) :
                this(fragment, gameItem, dialog, type)

            override fun onClick(view: View?) {
                when (type) {
                    1 -> {
                        fragment.showProgressDialog()
                        // Soft delete uses a new RestClientController on the application context,
                        // while the permanent branch reuses fragment.apiClient.
                        RestClientController(fragment.requireContext().applicationContext)
                            .deleteGame(gameItem.id, DeleteMode.SOFT_DELETE.code)
                        // The row is removed as soon as the request is issued, not when it
                        // succeeds; indexOf gives -1 for a game no longer listed, so the guard
                        // skips it, while games [A, B, C] with B removes and notifies index 1.
                        val index = fragment.gameAdapter.games.indexOf(gameItem)
                        if (index >= 0 && index < fragment.gameAdapter.games.size) {
                            fragment.gameAdapter.games.removeAt(index)
                            fragment.gameAdapter.notifyItemRemoved(index)
                        }
                        // Cancel, unlike dismiss, also runs any cancel listener set on the dialog.
                        dialog.cancel()
                    }
                    0 -> {
                        fragment.showProgressDialog()
                        fragment.apiClient.deleteGame(gameItem.id, DeleteMode.PERMANENT_DELETE.code)
                        val index = fragment.gameAdapter.games.indexOf(gameItem)
                        if (index >= 0 && index < fragment.gameAdapter.games.size) {
                            fragment.gameAdapter.games.removeAt(index)
                            fragment.gameAdapter.notifyItemRemoved(index)
                        }
                        dialog.cancel()
                    }

                    2 -> {
                        // The current dialog closes first so the share dialog is not stacked on
                        // it.
                        dialog.cancel()
                        fragment.showShareDialog(gameItem)
                    }
                    else->
                    {
                        dialog.cancel()
                        // Shared with the callbacks and the next-button listener, which fill or read them later
                        val snipreelList = Ref.ObjectRef<List<*>>()
                        // snipreelList starts as an empty list, so a reader sees empty rather than
                        // null before the response; bookmarkList stays null until set.
                        snipreelList.element = ArrayList<SnipReelItem>()
                        val bookmarkList = Ref.ObjectRef<List<*>>()
                        val apiService = RetrofitInstance.getRetrofitInstance(fragment.requireActivity()).create(
                            ApiInterface::class.java)
                        // New adapters replace the fragment's adapters each time this branch runs.
                        fragment.searchSnipReelListAdapter = SnipReelAdapter(fragment.requireActivity(),fragment)
                        fragment.shareHighReelListAdapter = HighlightsAdapter(fragment.requireActivity(),fragment)
                        val shareSnipreelDialog = Dialog(fragment.requireActivity())
                        val _shareSnipreelBinding: DialogShareSnipreelBinding =
                            DialogShareSnipreelBinding.inflate(fragment.layoutInflater)
                        shareSnipreelDialog.setContentView(_shareSnipreelBinding.root)
                        // Back presses and outside touches do not close it, so closing is left to
                        // its next and cancel handlers.
                        shareSnipreelDialog.setCancelable(false)

                        // On tablets the root takes half the screen width and the height divided
                        // by 1.2, so 1600 by 2560 pixels gives 800 by 2133.
                        if (fragment.requireActivity().resources.getBoolean(R.bool.isTablet)) {
                            shareSnipreelDialog.window
                            val width: Int
                            val height: Int
                            val displayMetrics = DisplayMetrics()
                            val wm: WindowManager? = fragment.activity?.windowManager
                            val display = wm?.getDefaultDisplay()
                            display?.getMetrics(displayMetrics)
                            width = displayMetrics.widthPixels / 2
                            height = (displayMetrics.heightPixels / 1.2).toInt()

                            val layoutParams = _shareSnipreelBinding.root.layoutParams
                            layoutParams?.width = width
                            layoutParams?.height = height
                            _shareSnipreelBinding.root.layoutParams = layoutParams
                        }

                        // Both requests are enqueued without waiting; each ListResponseCallback
                        // gets its holder and a code, 0 for bookmarks and 1 for snipreels.
                        val callBack = fragment.apiClient.listCustomMergeBookmarkCallBack(fragment.userId, gameItem.id)
                        callBack.enqueue(ListResponseCallback(fragment, bookmarkList, 0))

                        val snipreelCallBack = fragment.apiClient.getSnipreelsCallBack(gameItem.id)
                        snipreelCallBack.enqueue(ListResponseCallback(fragment, snipreelList, 1))

                        _shareSnipreelBinding.rdGrpSelectSnipreel.setOnCheckedChangeListener(
                            RadioCheckListener(
                                6,
                                fragment,
                                _shareSnipreelBinding
                            )
                        )

                        // The three group listeners share one class and differ only by the integer
                        // given: 1 for type, 3 for statsnips and 2 for highlight.
                        _shareSnipreelBinding.rdGrpSnipreelType.setOnCheckedChangeListener(
                            GamesDashboardRadioCheckListener(fragment,1))

                        _shareSnipreelBinding.rdGrpStatsnips.setOnCheckedChangeListener(
                            GamesDashboardRadioCheckListener(fragment,3))

                        _shareSnipreelBinding.rdGrpHighlight.setOnCheckedChangeListener(
                            GamesDashboardRadioCheckListener(fragment,2))

                        // The next handler holds the snipreel holder itself, so on click it reads
                        // whatever list is stored there at that time.
                        _shareSnipreelBinding.txtNext.setOnClickListener(
                            DialogActionListener(fragment, shareSnipreelDialog, gameItem, snipreelList,23)
                        )

                        _shareSnipreelBinding.txtCancel.setOnClickListener(
                            DialogCancelClickListener(shareSnipreelDialog,7)
                        )

                        // Shown after all wiring, while both requests may still be pending.
                        shareSnipreelDialog.show()
                    }
                }
            }
        }
