/*
 * Wraps a suspend call that runs the fragment's observeLibrary.
 */
package app.ui3

// ─── SuspendInvokeLambda ─────────────────────────────────────────────────────

class SuspendInvokeLambda(val fragment: LibraryFragment) {
    suspend fun invoke() {
        fragment.observeLibrary()
    }
}
