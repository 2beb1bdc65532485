package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadWhiteboardJob(private val viewModel: GalleryFragment) {

    /**
     * Both repository reads run on the caller's dispatcher. Only the final block switches to the
     * main thread.
     */
    suspend fun run() {
        val repository = viewModel.repository
        viewModel.whiteboardData = repository.getWhiteBoardItems()
        viewModel.blockLD = repository.getBlockItems()
        withContext(Dispatchers.Main, WhiteboardBlockObserver(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
