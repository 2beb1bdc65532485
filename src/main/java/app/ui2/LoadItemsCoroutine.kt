package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadItemsCoroutine(private val viewModel: GalleryFragment) {

    /**
     * Both repository reads run on the caller's dispatcher. Only the final block switches to the
     * main thread.
     */
    suspend fun run() {
        val repository = viewModel.getRepository()
        viewModel.whiteboardData = repository.getWhiteBoardItems()
        viewModel.blockData = repository.getBlockItems()
        withContext(Dispatchers.Main, loadItemsBlock(viewModel))
    }
}
