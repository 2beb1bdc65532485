/*
 * Callback whose action is fixed by the index: 0 and 1 refresh the user list with null, and any
 * other index shows a non-cancelable full-screen progress dialog, creating it once and reusing it
 * afterward.
 */
package app.ui2

import app.ui.FullScreenProgressDialog

class UserListProgressLambda(private val owner: UsersFragment, private val index: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (this.index) {
            0 -> {
                owner.updateUserList(null)
            }
            1 -> {
                owner.updateUserList(null)
            }
            else -> {
                if (owner.dialog == null) {
                    owner.dialog = FullScreenProgressDialog(owner.requireActivity())
                }
                owner.dialog?.setMessage("Please wait...")
                owner.dialog?.setCancelable(false)
                owner.dialog?.show()
            }
        }
    }
}
