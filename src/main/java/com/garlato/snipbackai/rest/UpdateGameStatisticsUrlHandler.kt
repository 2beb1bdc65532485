/*
 * Handles game responses by doing nothing; invoking it returns Unit.
 */
package com.garlato.snipbackai.rest

import com.garlato.snipbackai.data.CreateGameResponse

import retrofit2.Response

class UpdateGameStatisticsUrlHandler : Function1<Response<CreateGameResponse>, Unit> {
    override fun invoke(response: Response<CreateGameResponse>) {
        // The response is intentionally ignored.
    }

    companion object {
        /**
         * Exposes the shared instance as a static field so Java callers need no getter.
         */
        @JvmField
        val INSTANCE = UpdateGameStatisticsUrlHandler()
    }
}
