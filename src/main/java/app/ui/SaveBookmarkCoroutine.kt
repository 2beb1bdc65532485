/*
 * Sends the chosen players as a bookmark roster for the session, but only when there are any, then
 * closes the dialog in the way that matches how it is shown. A null id collection does nothing at
 * all.
 */
package app.ui

internal suspend fun TagSelectionDialog.saveBookmark(selectedItems: ArrayList<Any>, sessionId: Int) {
    val TagPlayerIds = collectTagPlayerIds(selectedItems)
    if (TagPlayerIds != null) {
        if (TagPlayerIds.isNotEmpty()) {
            restClient.insertBookmarkRoaster(
                sessionId, TagPlayerIds
            )
        }
        if (isFloatingWindow) {
            parentFragment?.childFragmentManager?.popBackStack()
        } else if (dialog?.isShowing == true) {
            dismiss()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
