/*
 * Shows the fixed "Snip Added" toast through the showToastAsync extension on the given context.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import app.download2.showToastAsync

internal fun showSnipAddedToast(
    context: Context,
) {
    context.showToastAsync("Snip Added", false)
}
