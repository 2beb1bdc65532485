package app.ui

import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.ApiInterface

class LazyHandlerProvider(
        val host: DialogHelper,
        val apiClient: ApiInterface,
        val game: GameItem,
        val repoRef: app.binding.SessionDialogBinding,
        val type: Int
) : kotlin.jvm.functions.Function0<Any?> {
        /**
         * Type 0 builds a mode-0 SessionRepoTask, and any other value maps to mode 1. Each call
         * creates a new task.
         */
        override fun invoke(): Any? = when (type) {
                0    -> SessionRepoTask(host, apiClient, game, repoRef, 0)
                else -> SessionRepoTask(host, apiClient, game, repoRef, 1)
        }
}
