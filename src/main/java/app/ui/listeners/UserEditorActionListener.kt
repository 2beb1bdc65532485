/*
 * Validates the email typed in the add-user layout when the keyboard's search action fires, then
 * looks the user up in one of two ways chosen by kind. Kind 0 runs inside GamesTeamsFragment: it
 * rejects an address already held by a player of the current team and otherwise calls
 * searchPlayer2. Any other kind runs inside CreateTeamFragment and sends a searchPlayer request
 * whose reply goes to a ResponseCallback. The typed text is stored in the shared email ref before
 * it is validated, so the caller always holds the last attempt.
 */
package app.ui.listeners

import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.LayoutAddNewUserBinding
import app.ui2.CreateTeamFragment
import com.garlato.snipbackai.R
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.RetrofitInstance
import kotlin.jvm.internal.Ref

class UserEditorActionListener(val email: Ref.ObjectRef<String>, val binding: LayoutAddNewUserBinding, val fragment: Fragment, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                // This cast throws if kind 0 is paired with another fragment type; after it,
                // fragment is smart-cast for the rest of the branch.
                fragment as GamesTeamsFragment
                // Any other editor action skips the lookup and just returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    email.element = (binding.edtEmail as EditText).text.toString()
                    if (!Patterns.EMAIL_ADDRESS.matcher(email.element).matches()) {
                        binding.alertLabelEmail.visibility = View.VISIBLE
                        binding.alertLabelEmail.text = "Enter valid email address"
                    } else {
                        // Matches are by whole address, so part of an address does not match
                        // longer emails.
                        val ids = fragment.allUsers.filter { it.email != null && it.email!! == email.element }
                        val currentPlayers = fragment.currentTeam?.playersList?.map { it.userId }
                        // Keeps only the matching users whose id is among the team's player
                        // userIds; with no current team, currentPlayers is null and no user is
                        // excluded.
                        val idsExcl = ids.filter { currentPlayers?.contains(it.id) == true }
                        if (idsExcl.isEmpty()) {
                            fragment.searchPlayer2(email.element, fragment.addUserBinding)
                        } else {
                            binding.alertLabelEmail.setTextColor(fragment.requireActivity().getColor(R.color.colorPrimaryDimRed))
                            binding.alertLabelEmail.text = "${email.element}  already in this team"
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false
            }

            else -> {
                // Any kind other than 0 requires a CreateTeamFragment, and the cast throws
                // otherwise.
                fragment as CreateTeamFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    email.element = (binding.edtEmail as EditText).text.toString()
                    if (!Patterns.EMAIL_ADDRESS.matcher(email.element).matches()) {
                        binding.alertLabelEmail.visibility = View.VISIBLE
                        binding.alertLabelEmail.text = "Enter valid email address"
                    } else {
                        val searchEmail = email.element
                        val addUserBinding = fragment.layoutAddNewUserBinding
                        // Progress is shown before the request is queued; ResponseCallback
                        // receives the fragment, binding, searched email and code 6 for handling
                        // the reply.
                        fragment.showProgress()
                        RetrofitInstance.getRetrofitInstance(fragment.requireActivity())
                            .create(ApiInterface::class.java)
                            .searchPlayer(searchEmail)
                            .enqueue(ResponseCallback<com.garlato.snipbackai.data.SearchUserResponse>(fragment, addUserBinding, searchEmail, 6))
                    }
                }
                // Returns false here as well, so the search action is never marked as consumed.
                return false
            }
        }

    }
}
