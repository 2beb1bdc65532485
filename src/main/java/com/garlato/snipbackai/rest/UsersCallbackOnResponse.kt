/*
 * Declares an internal suspend function whose empty body returns at once when called.
 */
package com.garlato.snipbackai.rest

internal suspend fun usersCallbackOnResponse() {
}
