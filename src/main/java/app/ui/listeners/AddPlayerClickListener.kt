/*
 * Handles the save button of a player form on two screens; which screen is set by the constructor
 * used. On each click it copies the form's text into the shared Ref boxes, checks the input in a
 * fixed order and stops at the first failure with a toast. When every check passes it builds one
 * request, shows the fragment's progress indicator and sends the request through the fragment's
 * restClient. Mode 0 can update an existing user or add one, while mode 1 always calls addPlayer.
 */
package app.ui.listeners

import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.binding.LayoutAddNewUserBinding
import app.download2.showToastAsync
import app.stats.UserRole
import app.ui2.CreateTeamFragment
import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.rest.ApiParamsModel.AddUser
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateUser
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref

/**
 * Every field is set once by a constructor and never replaced; a click only changes the element
 * inside each Ref.
 */
class AddPlayerClickListener : View.OnClickListener {

    @JvmField val fragment: Fragment
    @JvmField val formViews: LayoutAddNewUserBinding
    /**
     * Each Ref.ObjectRef is a mutable box whose element is overwritten on a click, so anyone built
     * with the same box sees the latest form values and they persist between clicks.
     */
    @JvmField val emailRef: Ref.ObjectRef<String>
    @JvmField val firstNameRef: Ref.ObjectRef<String>
    @JvmField val lastNameRef: Ref.ObjectRef<String>
    @JvmField val jerseyNumberRef: Ref.ObjectRef<String>
    @JvmField val messageRef: Ref.ObjectRef<String>
    /**
     * Chosen or edited player, null for a fresh add; onClick only reads this box and never writes
     * it.
     */
    @JvmField val tempPlayerRef: Ref.ObjectRef<Players?>
    /**
     * Its roleId is passed into every request that onClick builds.
     */
    @JvmField val userRolesRef: Ref.ObjectRef<UserRole>
    /**
     * 0 when built for GamesTeamsFragment and 1 for CreateTeamFragment. Any value other than 0
     * takes the CreateTeamFragment branch.
     */
    @JvmField val mode: Int

    // Mode 0: GamesTeamsFragment
    constructor(
        emailRef: Ref.ObjectRef<String>,
        formViews: LayoutAddNewUserBinding,
        firstNameRef: Ref.ObjectRef<String>,
        lastNameRef: Ref.ObjectRef<String>,
        jerseyNumberRef: Ref.ObjectRef<String>,
        messageRef: Ref.ObjectRef<String>,
        fragment: GamesTeamsFragment,
        tempPlayerRef: Ref.ObjectRef<Players?>,
        userRolesRef: Ref.ObjectRef<UserRole>
    ) {
        // The fragment is stored as a plain Fragment and cast back to GamesTeamsFragment in the
        // mode 0 branch of onClick.
        this.mode = 0
        this.emailRef = emailRef
        this.formViews = formViews
        this.firstNameRef = firstNameRef
        this.lastNameRef = lastNameRef
        this.jerseyNumberRef = jerseyNumberRef
        this.messageRef = messageRef
        this.fragment = fragment
        this.tempPlayerRef = tempPlayerRef
        this.userRolesRef = userRolesRef
    }

    // Mode 1: CreateTeamFragment
    constructor(
        firstNameRef: Ref.ObjectRef<String>,
        formViews: LayoutAddNewUserBinding,
        lastNameRef: Ref.ObjectRef<String>,
        jerseyNumberRef: Ref.ObjectRef<String>,
        messageRef: Ref.ObjectRef<String>,
        fragment: CreateTeamFragment,
        tempPlayerRef: Ref.ObjectRef<Players?>,
        emailRef: Ref.ObjectRef<String>,
        userRolesRef: Ref.ObjectRef<UserRole>
    ) {
        this.mode = 1
        this.firstNameRef = firstNameRef
        this.formViews = formViews
        this.lastNameRef = lastNameRef
        this.jerseyNumberRef = jerseyNumberRef
        this.messageRef = messageRef
        this.fragment = fragment
        this.tempPlayerRef = tempPlayerRef
        // The mode 1 branch of onClick never reads or writes emailRef; it reads the email field
        // directly.
        this.emailRef = emailRef
        this.userRolesRef = userRolesRef
    }

    /**
     * The form is read again on every click instead of trusting the Ref contents, so edits made
     * after a failed attempt are picked up.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> { // GamesTeamsFragment
                val fragment = this.fragment as GamesTeamsFragment
                // Read once here, before validation; later branches read tempPlayerRef.element
                // again, and onClick never changes it in between.
                val tempPlayer = tempPlayerRef.element
                emailRef.element = (formViews.edtEmail as EditText).getText().toString()
                firstNameRef.element = formViews.edtName.getText().toString()
                lastNameRef.element = (formViews.edtLastName as EditText).getText().toString()
                val jersey = formViews.jersseyNumber.getText()
                // An empty jersey field becomes "9999", which passes the empty check below, skips
                // the duplicate check and is sent as the jersey number. For example, a blank
                // jersey field with a valid email and name goes straight on to the letters-only
                // name check.
                if (jersey.isNullOrEmpty()) {
                    jerseyNumberRef.element = "9999"
                } else {
                    jerseyNumberRef.element = formViews.jersseyNumber.getText().toString()
                }
                messageRef.element = formViews.edtMessage.getText().toString()

                // The checks run in this order: email format, first name, jersey, duplicate
                // jersey, then letters-only name. Only the first failing check shows a toast. An
                // empty email field fails here first, because it cannot match
                // Patterns.EMAIL_ADDRESS.
                if (!Patterns.EMAIL_ADDRESS.matcher(emailRef.element).matches()) {
                    showToastAsync(
                        fragment.requireActivity(),
                        "Enter valid email address",
                        false
                    )
                } else if (firstNameRef.element.isNullOrEmpty()) {
                    showToastAsync(fragment.requireActivity(), "Enter first name", false)
                } else if (jerseyNumberRef.element.isNullOrEmpty()) {
                    showToastAsync(fragment.requireActivity(), "Enter jersey number", false)
                } else if (jerseyNumberRef.element != "9999" && fragment.dbRepository.getTeamById(
                        fragment.prefs.getInt(
                            "team_id",
                            0
                        )
                    )?.playersList?.any { it.jerseyNumber.equals(jerseyNumberRef.element, false) && !(fragment.editingExistingUser && tempPlayer != null && it.userId == tempPlayer.id) } == true
                ){
                        // Reached when a player on the team under prefs "team_id" (0 if unset)
                        // already has this number, other than the player being edited. The match
                        // is case-sensitive, and a missing team
                        // or player list counts as no clash.
                        showToastAsync(fragment.requireActivity(), "jersey number already assigned", false)
                    } else {
                    // The full name is the first and last names joined by one space, and the last
                    // name is not checked on its own. For example, "Ann" and "" give "Ann ", and
                    // Utils.isValidName alone decides whether that passes.
                    val str = firstNameRef.element.toString() + " " + lastNameRef.element.toString()
                    if (!Utils.isValidName(str)) {
                        showToastAsync(
                            fragment.requireActivity(),
                            "First name and last name can only use  letters",
                            false
                        )
                    } else {
                        // There are three outcomes. A chosen player while editingExistingUser is
                        // set updates that user. A chosen player otherwise is added as a new user.
                        // No chosen player adds a new user from the form alone.
                        if (tempPlayer != null) {
                            if (fragment.editingExistingUser) {
                                fragment.showProgressDialog()
                                // After the named name, the arguments follow the UpdateUser
                                // constructor order. A null player gives the id "0". The team is
                                // the prefs "team_id" as text only when it is above 0, so 12
                                // becomes "12" and an unset key becomes "". A null avatar becomes
                                // the text "null" through toString.
                                val addUser = UpdateUser(
                                    (tempPlayerRef.element as Players?)?.id?.toString() ?: "0",
                                    name = str,
                                    emailRef.element as String,
                                    fragment.prefs.getInt("org_id", 0).toString(),
                                    userRolesRef.element.roleId,
                                    if (fragment.prefs.getInt("team_id", 0) > 0) fragment.prefs.getInt(
                                        "team_id",
                                        0
                                    ).toString() else "",
                                    (tempPlayerRef.element as Players?)?.avatar.toString(),
                                    jerseyNumberRef.element as String
                                )
                                // In this method only the update path cancels addUserDialog; the
                                // add paths send their request without closing it.
                                fragment.restClient.updateProfile(addUser)
                                fragment.addUserDialog.cancel()
                            } else {
                                // Whichever way isGlobal goes, the request is built from the form
                                // fields with an empty avatar. The chosen player's id is not sent.
                                if ((tempPlayerRef.element as Players).isGlobal) {
                                    // enc_createdby is the fragment's userId. The team list
                                    // follows the same team_id rule as the update path, so 0 or
                                    // unset gives "".
                                    val addUser = AddUser(
                                        name = str,
                                        email = (formViews.edtEmail as EditText).getText().toString(),
                                        enc_createdby = fragment.userId.toString(),
                                        enc_organization_id = fragment.prefs.getInt("org_id", 0).toString(),
                                        userRolesRef.element.roleId,
                                        enc_teamList = if (fragment.prefs.getInt(
                                                "team_id",
                                                0
                                            ) > 0
                                        ) fragment.prefs.getInt("team_id", 0)
                                            .toString() else "",
                                        avatar = "",
                                        jerseyNumberRef.element as String,
                                        messageRef.element as String
                                    )
                                    fragment.showProgressDialog()
                                    fragment.restClient.addPlayer(addUser)
                                } else {
                                    val addUser = AddUser(
                                        name = str,
                                        email = (formViews.edtEmail as EditText).getText().toString(),
                                        enc_createdby = fragment.userId.toString(),
                                        enc_organization_id = fragment.prefs.getInt("org_id", 0).toString(),
                                        userRolesRef.element.roleId,
                                        enc_teamList = if (fragment.prefs.getInt(
                                                "team_id",
                                                0
                                            ) > 0
                                        ) fragment.prefs.getInt("team_id", 0)
                                            .toString() else "",
                                        avatar = "",
                                        jerseyNumberRef.element as String,
                                        messageRef.element as String
                                    )
                                    fragment.showProgressDialog()
                                    fragment.restClient.addPlayer(addUser)
                                }
                            }
                        } else {
                            // The email is read from the field again rather than from emailRef;
                            // both hold the same text, which was set at the top of this click.
                            val addUser = AddUser(
                                name = str,
                                email = (formViews.edtEmail as EditText).getText().toString(),
                                enc_createdby = fragment.userId.toString(),
                                enc_organization_id = fragment.prefs.getInt("org_id", 0).toString(),
                                userRolesRef.element.roleId,
                                enc_teamList = if (fragment.prefs.getInt(
                                        "team_id",
                                        0
                                    ) > 0
                                ) fragment.prefs.getInt("team_id", 0)
                                    .toString() else "",
                                avatar = "",
                                jerseyNumberRef.element as String,
                                messageRef.element as String
                            )

                            fragment.showProgressDialog()
                            fragment.restClient.addPlayer(addUser)
                        }
                    }
                }
            }

            else -> { // CreateTeamFragment
                // This follows the same steps as mode 0 but has no email check and no duplicate
                // jersey check, so any email text, even an empty one, is sent.
                val fragment = this.fragment as CreateTeamFragment
                firstNameRef.element = formViews.edtName.getText().toString()
                lastNameRef.element = (formViews.edtLastName as EditText).getText().toString()
                val jersey = formViews.jersseyNumber.getText()
                // The same empty-to-"9999" rule as mode 0 applies, so the jersey check below
                // cannot be reached with an empty value.
                if (jersey.isNullOrEmpty()) {
                    jerseyNumberRef.element = "9999"
                } else {
                    jerseyNumberRef.element = formViews.jersseyNumber.getText().toString()
                }
                messageRef.element = formViews.edtMessage.getText().toString()

                if (firstNameRef.element.isNullOrEmpty()) {
                    showToastAsync(fragment.requireActivity(), "Enter first name", false)
                } else if (jerseyNumberRef.element.isNullOrEmpty()) {
                    showToastAsync(fragment.requireActivity(), "Enter jersey number", false)
                } else {
                    val str = firstNameRef.element.toString() + " " + lastNameRef.element.toString()
                    if (!Utils.isValidName(str)) {
                        showToastAsync(
                            fragment.requireActivity(),
                            "First name and last name can only use  letters",
                            false
                        )
                    } else {
                        // With a chosen player, the team list is fragment.team's id as text, or
                        // "null" when team is null, because toString runs on the null. The
                        // isGlobal flag does not change the request here either.
                        if (tempPlayerRef.element != null) {
                            if ((tempPlayerRef.element as Players).isGlobal) {
                                // Here enc_createdby comes from the prefs "user_id", defaulting to
                                // 0, instead of a fragment field.
                                val addUser = AddUser(
                                    name = str,
                                    email = (formViews.edtEmail as EditText).getText().toString(),
                                    enc_createdby = fragment.prefs.getInt("user_id", 0).toString(),
                                    enc_organization_id = fragment.prefs.getInt("org_id", 0).toString(),
                                    userRolesRef.element.roleId,
                                    enc_teamList = fragment.team?.id.toString(),
                                    avatar = "",
                                    jerseyNumberRef.element as String,
                                    messageRef.element as String
                                )
                                fragment.showProgress()
                                fragment.restClient.addPlayer(addUser)
                            } else {
                                val addUser = AddUser(
                                    name = str,
                                    email = (formViews.edtEmail as EditText).getText().toString(),
                                    enc_createdby = fragment.prefs.getInt("user_id", 0).toString(),
                                    enc_organization_id = fragment.prefs.getInt("org_id", 0).toString(),
                                    userRolesRef.element.roleId,
                                    enc_teamList = fragment.team?.id.toString(),
                                    avatar = "",
                                    jerseyNumberRef.element as String,
                                    messageRef.element as String
                                )
                                fragment.showProgress()
                                fragment.restClient.addPlayer(addUser)
                            }
                        } else {
                            // Without a chosen player, the prefs "team_id" is sent as it is, so an
                            // unset key gives "0" rather than the "" that mode 0 sends.
                            val addUser = AddUser(
                                name = str,
                                email = (formViews.edtEmail as EditText).getText().toString(),
                                enc_createdby = fragment.prefs.getInt("user_id", 0).toString(),
                                enc_organization_id = fragment.prefs.getInt("org_id", 0).toString(),
                                userRolesRef.element.roleId,
                                enc_teamList = fragment.prefs.getInt("team_id", 0).toString(),
                                avatar = "",
                                jerseyNumberRef.element as String,
                                messageRef.element as String
                            )

                            fragment.showProgress()
                            fragment.restClient.addPlayer(addUser)
                        }
                    }
                }
            }
        }
    }
}
