/*
 * Runs as a coroutine body that opens the add-player dialog for a fragment after an avatar image
 * has been chosen. It stores the chosen uri on the player being edited, builds a new Dialog,
 * inflates the form layout and binds each child view into a ButtonGridBinding kept on the
 * fragment. The dialog then takes that layout, its three text fields are emptied, and it is shown
 * and made non-cancelable. Finally the fragment fills the form. If any expected view is absent
 * from the layout, the body throws instead of showing anything.
 */
package app.ui2;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;

import app.binding.ButtonGridBinding;

/**
 * Coroutine body of arity 2. The fragment and uri are fixed per instance and copied into each
 * fresh instance that create builds.
 */
public final class AddPlayerDialogTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CreateTeamFragment fragment;
    public final Uri avatarUri;

    /**
     * The continuation goes to SuspendLambda so that the caller resumes when the body returns.
     * Arity 2 matches Function2.
     */
    public AddPlayerDialogTask(CreateTeamFragment addPlayerFragment, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = addPlayerFragment;
        this.avatarUri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a new instance for each launch so that no state carries over between runs. The
        // receiver object obj is not kept.
        return new AddPlayerDialogTask(this.fragment, this.avatarUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a fresh instance and runs its body at once with Unit as the resume value. The
        // first argument only reaches create.
        return ((AddPlayerDialogTask) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so none of the UI work below runs after
        // an error.
        kotlin.ResultKt.throwOnFailure(obj);
        CreateTeamFragment addPlayerFragment = this.fragment;
        // The dialog reference is cleared before the editing player is touched. It is then set
        // again below to a new Dialog tied to the activity.
        addPlayerFragment.popupDialog = null;
        Players players = addPlayerFragment.getEditingPlayer();
        if (players != null) {
            // Only an existing editing player receives the uri. String.valueOf turns a null uri
            // into the text "null", not into a null avatar.
            players.setAvatar(String.valueOf(this.avatarUri));
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // body must run while the fragment is attached to its activity.
        FragmentActivity activity = addPlayerFragment.requireActivity();
        addPlayerFragment.popupDialog = new Dialog(activity);
        // Inflated with no parent and without attaching, so the dialog, not a container, later
        // becomes the view's parent.
        View view = addPlayerFragment.getLayoutInflater().inflate(R.layout.dialog_add_new_player, null, false);
        // Bind the dialog's views; the first missing one is reported below
        int missingId = R.id.btn_cancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            // Each step records the id it is about to look up before doing the lookup, so a null
            // result leaves missingId naming exactly that view. For example, if btn_save is
            // absent, the chain stops with missingId set to btn_save and falls through to the
            // throw at the end.
            missingId = R.id.btn_save;
            Button btnSave = (Button) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (btnSave != null) {
                missingId = R.id.data_container;
                LinearLayout dataContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.data_container);
                if (dataContainer != null) {
                    missingId = R.id.divider;
                    View divider = ViewBindings.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        missingId = R.id.edit_jersey_number;
                        EditText editJerseyNumber = (EditText) ViewBindings.findChildViewById(view, R.id.edit_jersey_number);
                        if (editJerseyNumber != null) {
                            missingId = R.id.edt_email;
                            EditText edtEmail = (EditText) ViewBindings.findChildViewById(view, R.id.edt_email);
                            if (edtEmail != null) {
                                missingId = R.id.edt_last_name;
                                EditText edtLastName = (EditText) ViewBindings.findChildViewById(view, R.id.edt_last_name);
                                if (edtLastName != null) {
                                    missingId = R.id.edt_name;
                                    EditText edtName = (EditText) ViewBindings.findChildViewById(view, R.id.edt_name);
                                    if (edtName != null) {
                                        missingId = R.id.edt_search;
                                        EditText edtSearch = (EditText) ViewBindings.findChildViewById(view,
                                                R.id.edt_search);
                                        if (edtSearch != null) {
                                            missingId = R.id.txt_label;
                                            TextView txtLabel = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.txt_label);
                                            if (txtLabel != null) {
                                                missingId = R.id.txt_label_add_photo;
                                                TextView txtLabelAddPhoto = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.txt_label_add_photo);
                                                if (txtLabelAddPhoto != null) {
                                                    missingId = R.id.txt_organization;
                                                    TextView txtOrganization = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.txt_organization);
                                                    if (txtOrganization != null) {
                                                        missingId = R.id.txt_player_type;
                                                        TextView txtPlayerType = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.txt_player_type);
                                                        if (txtPlayerType != null) {
                                                            missingId = R.id.txt_teams;
                                                            TextView txtTeams = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.txt_teams);
                                                            if (txtTeams != null) {
                                                                missingId = R.id.user_profile_image;
                                                                ShapeableImageView userProfileImage = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                                                        R.id.user_profile_image);
                                                                if (userProfileImage != null) {
                                                                    // The cast assumes the inflated root is a
                                                                    // ConstraintLayout; any other root type throws
                                                                    // ClassCastException here.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // The binding is stored on the fragment before the
                                                                    // dialog content is set, so later fragment code
                                                                    // reads these same view instances.
                                                                    addPlayerFragment.addPlayerBinding = new ButtonGridBinding(root, btnCancel, btnSave,
                                                                            dataContainer, divider, editJerseyNumber, edtEmail, edtLastName,
                                                                            edtName, edtSearch, txtLabel, txtLabelAddPhoto, txtOrganization,
                                                                            txtPlayerType, txtTeams, userProfileImage);
                                                                    // popupDialog is read again from the fragment field
                                                                    // rather than from a local, so each of these null
                                                                    // checks sees the field's current value.
                                                                    Dialog dialog = addPlayerFragment.popupDialog;
                                                                    if (dialog != null) {
                                                                        dialog.setContentView(root);
                                                                    }
                                                                    // The three EditTexts behind fourthField,
                                                                    // thirdField and secondField (name, last name, email) are emptied before the
                                                                    // dialog shows. populateAddPlayerForm runs only
                                                                    // after that, so whatever it writes is not cleared.
                                                                    ButtonGridBinding buttonGridBinding = addPlayerFragment.addPlayerBinding;
                                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(buttonGridBinding);
                                                                    ((EditText) buttonGridBinding.fourthField).getText().clear();
                                                                    ((EditText) buttonGridBinding.thirdField).getText().clear();
                                                                    ((EditText) buttonGridBinding.secondField).getText().clear();
                                                                    Dialog dialog2 = addPlayerFragment.popupDialog;
                                                                    if (dialog2 != null) {
                                                                        // Shown before setCancelable(false), so the dialog
                                                                        // is already visible when back presses and outside
                                                                        // taps stop dismissing it.
                                                                        dialog2.show();
                                                                    }
                                                                    Dialog dialog3 = addPlayerFragment.popupDialog;
                                                                    if (dialog3 != null) {
                                                                        dialog3.setCancelable(false);
                                                                    }
                                                                    addPlayerFragment.populateAddPlayerForm();
                                                                    // Returning Unit completes the coroutine; this body
                                                                    // has no suspension point.
                                                                    return kotlin.Unit.INSTANCE;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/name form of the recorded id, which goes into the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
