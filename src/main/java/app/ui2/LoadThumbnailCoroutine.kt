package app.ui2

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.download2.getFileExtension
import app.download2.showToastAsync
import com.garlato.snipbackai.aws.AmazonUploader
import com.garlato.snipbackai.utils.Utils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Work run in a fragment's context (runIfFragmentActive). Kind 4, UsersFragment: the picture picked
 * for a player is copied into the app's folder and uploaded, its file name becomes the fragment's
 * imagePath (the avatar that the player form and the update dialog send), and it shows in the
 * update dialog when that is open, else in the add form. Otherwise, LiveVideoPlayerFragment: the
 * session's stream is loaded into the new player, which plays once ready.
 */
class LoadThumbnailCoroutine private constructor(
    private val owner: Fragment,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : (Context) -> Unit {

    constructor(fragment: LiveVideoPlayerFragment, urls: String, player: ExoPlayer) : this(fragment as Fragment, urls, player, 0)

    constructor(fragment: UsersFragment, sourceUri: Uri, destUri: Uri, kind: Int) : this(fragment as Fragment, sourceUri, destUri, kind)

    override fun invoke(context: Context) {
        when (kind) {
            4 -> {
                val fragment = owner as UsersFragment
                val sourceUri = first as Uri
                // A rejected file stops here with a toast, as on the own profile.
                if (!Utils.isValidImageFile(context, sourceUri)) {
                    fragment.requireActivity().showToastAsync("Only png and jpg files are allowed", false)
                    return
                }
                val dataDir = File(context.dataDir.absolutePath + File.separator + "SnipBackVirtual")
                if (!dataDir.exists()) dataDir.mkdirs()
                // The name is the current time in hex plus the source's extension.
                val name = java.lang.Long.toHexString(System.currentTimeMillis()) + "." + context.getFileExtension(sourceUri)
                val targetFile = File(dataDir, name)
                if (Utils.writeStreamToFile(targetFile, context.contentResolver.openInputStream(sourceUri))) {
                    AmazonUploader(context).uploadImage(targetFile)
                    fragment.imagePath = name
                    val dialog = fragment.updateUserProfileBinding
                    if (dialog != null && dialog.rootView.isShown) {
                        fragment.lifecycleScope.launch(block = ProfileImageCoroutine(fragment, second as Uri, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        fragment.binding.userProfileImage.setImageURI(second as Uri)
                    }
                }
            }
            else -> {
                val player = second as ExoPlayer
                player.setMediaItem(MediaItem.fromUri(first as String))
                player.playWhenReady = true
                player.prepare()
            }
        }
    }
}
