/*
 * Reacts to a click in the player's share dialog. For type 0 it closes that dialog and installs
 * fresh snipreel and highlight adapters on the fragment. It then requests the game's custom merge
 * bookmarks and snipreels, and opens a snipreel sharing dialog whose radio groups and buttons are
 * wired to the fragment. Any other type just opens the game share dialog.
 */
package app.ui2

import android.app.Dialog
import android.view.View
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.ListCustBookmarkMergeResponse
import com.garlato.snipbackai.data.ListSnipreelResponse
import com.garlato.snipbackai.data.SnipReelItem
import app.ui.listeners.DialogActionListener
import retrofit2.Callback
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import app.binding.DialogShareSnipreelBinding
import app.ui4.HighlightsAdapter
import app.ui4.SnipReelAdapter
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class PlayerShareClickListener(
    private val dialog: Dialog,
    private val fragment: VideoPlayerFragment,
    private val gameItem: GameItem,
    private val type: Int
) : View.OnClickListener {

    companion object {
        private const val TYPE_SNIPREEL = 0
    }

    override fun onClick(v: View?) {
        when (type) {
            TYPE_SNIPREEL -> {
                dialog.cancel()
                // These Ref holders are shared: the same customMergeResponseData object goes to
                // the snipreel callback and to the Next listener, so whatever is stored in it
                // later is what Next works with. It starts as an empty list, so Next has a list
                // even before any response arrives.
                val customMergeResponseData = Ref.ObjectRef<Any?>()
                customMergeResponseData.element = ArrayList<SnipReelItem>()
                val statsnipDataBookmarkList = Ref.ObjectRef<Any?>()
                val apiInterfaceProduction: ApiInterface

                apiInterfaceProduction = RetrofitInstance.getRetrofitInstance(fragment.requireActivity())
                    .create(ApiInterface::class.java)

                // New adapters are set on each click, replacing any left from a previous dialog.
                fragment.controlsBinding = SnipReelAdapter(fragment.requireActivity(), fragment)
                fragment.shareHighReelListAdapter = HighlightsAdapter(fragment.requireActivity(), fragment)

                val dialogStatSnip = Dialog(fragment.requireActivity())

                val dialogBinding = DialogShareSnipreelBinding.inflate(fragment.layoutInflater)
                dialogStatSnip.setContentView(dialogBinding.root)

                // Back presses and outside taps don't close this dialog.
                dialogStatSnip.setCancelable(false)

                // Both requests run asynchronously and are skipped without error if
                // getRestClient() returns null, and the dialog is shown without waiting for them.
                fragment.getRestClient()?.listCustomMergeBookmarkCallBack(fragment.getPlayerId(), gameItem.id)?.enqueue(
                    ResponseCallback(fragment, statsnipDataBookmarkList, 1) as Callback<ListCustBookmarkMergeResponse>
                )
                fragment.getRestClient()?.getSnipreelsCallBack(gameItem.id)?.enqueue(ResponseCallback(fragment, customMergeResponseData, 2) as Callback<ListSnipreelResponse>)
                dialogBinding.rdGrpSelectSnipreel.setOnCheckedChangeListener(app.ui3.RadioCheckListener(5, fragment, dialogBinding))
                dialogBinding.rdGrpSnipreelType.setOnCheckedChangeListener(RadioCheckListener(fragment, 0))
                dialogBinding.rdGrpHighlight.setOnCheckedChangeListener(RadioCheckListener(fragment, 1))
                dialogBinding.rdGrpStatsnips.setOnCheckedChangeListener(RadioCheckListener(fragment, 2))
                dialogBinding.txtNext.setOnClickListener(DialogActionListener(fragment, dialogStatSnip, gameItem, customMergeResponseData, 20))
                dialogBinding.txtCancel.setOnClickListener(app.ui3.CancelDialogClickListener(dialogStatSnip, 29))
                dialogStatSnip.show()
            }
            else -> {
                dialog.cancel()
                fragment.showShareGameDialog(gameItem)
            }
        }
    }
}
