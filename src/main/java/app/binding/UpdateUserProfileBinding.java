package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout update_user_profile (the user profile dialog of UsersFragment), built by
 * UsersFragment.showUserProfileDialog after it has looked each view up.
 */
public final class UpdateUserProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnCancel;
    public final Button btnSave;
    public final ImageView deleteUser;
    public final EditText editJerseyNumber;
    public final EditText edtEmail;
    public final EditText edtLastName;
    public final EditText edtName;
    /** The dialog's root layout, resized by UsersFragment. */
    public final ConstraintLayout dialogLayout;
    public final TextView txtLabelAddPhoto;
    public final TextView txtLabelEmail;
    public final TextView txtLabelFirstname;
    public final TextView txtLabelJerseyNumber;
    public final TextView txtLabelTeam;
    public final TextView txtOrganization;
    public final TextView txtPlayerType;
    public final TextView txtTeams;
    public final ShapeableImageView userProfileImage;

    public UpdateUserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull ImageView deleteUser, @NonNull EditText editJerseyNumber,
            @NonNull EditText edtEmail, @NonNull EditText edtLastName, @NonNull EditText edtName,
            @NonNull ConstraintLayout dialogLayout, @NonNull TextView txtLabelAddPhoto,
            @NonNull TextView txtLabelEmail, @NonNull TextView txtLabelFirstname,
            @NonNull TextView txtLabelJerseyNumber, @NonNull TextView txtLabelTeam,
            @NonNull TextView txtOrganization, @NonNull TextView txtPlayerType, @NonNull TextView txtTeams,
            @NonNull ShapeableImageView userProfileImage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.deleteUser = deleteUser;
        this.editJerseyNumber = editJerseyNumber;
        this.edtEmail = edtEmail;
        this.edtLastName = edtLastName;
        this.edtName = edtName;
        this.dialogLayout = dialogLayout;
        this.txtLabelAddPhoto = txtLabelAddPhoto;
        this.txtLabelEmail = txtLabelEmail;
        this.txtLabelFirstname = txtLabelFirstname;
        this.txtLabelJerseyNumber = txtLabelJerseyNumber;
        this.txtLabelTeam = txtLabelTeam;
        this.txtOrganization = txtOrganization;
        this.txtPlayerType = txtPlayerType;
        this.txtTeams = txtTeams;
        this.userProfileImage = userProfileImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
