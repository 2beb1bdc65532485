package app.ui

import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.ApiInterface

class LazyHandlerProvider(
        val host: DialogHelper,
        val apiClient: ApiInterface,
        val game: GameItem,
        val repoRef: app.binding.SessionDialogBinding,
        val type: Int
) : () -> android.content.BroadcastReceiver {
        /**
         * Type 0 builds a mode-0 RetryBroadcastReceiver, and any other value maps to mode 1. Each call
         * creates a new task.
         */
        override fun invoke(): android.content.BroadcastReceiver = when (type) {
                0    -> RetryBroadcastReceiver(host, apiClient, game, repoRef, 0)
                else -> RetryBroadcastReceiver(host, apiClient, game, repoRef, 1)
        }
}
