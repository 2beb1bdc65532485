/*
 * Holds typed references to the views of a single layout, with no variant field: each field has
 * one fixed widget type and is assigned once by the constructor. The interactive parts are four
 * EditTexts, a spinner, a RadioGroup, a RecyclerView, and save and cancel buttons. getRoot exposes
 * rootView as the view to display.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileEditBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnCancel;
    public final Button btnSave;
    public final EditText edtEmail;
    public final EditText edtLastName;
    public final EditText edtName;
    public final EditText edtSearch;
    public final ImageView imageBack;
    public final ImageView imgSearchClose;
    public final RadioGroup membersGroupButton;
    public final TextView membersLabel;
    public final TextView nodataBanner;
    /**
     * A RecyclerView shows no rows until whoever uses this binding gives it a layout manager and
     * an adapter.
     */
    public final RecyclerView rvUserlist;
    public final TextView selectedOrganization;
    /**
     * An AppCompatSpinner is a Spinner, so its entries come from a SpinnerAdapter set by the code
     * using this binding.
     */
    public final AppCompatSpinner spnrSelectTeam;
    public final TextView txtGlobalSearch;
    public final TextView txtOrganization;
    public final TextView txtPlayerType;
    public final TextView txtTeams;
    /**
     * A separate ConstraintLayout from rootView (users_layout). getRoot never returns it.
     */
    public final ConstraintLayout usersLayout;
    public final ShapeableImageView userProfileImage;

    /**
     * Stores each argument as given, so a caller that passes null gets a binding with that field
     * null. Arguments are matched by position: the four EditTexts arrive in email, last name,
     * name, search order, and swapping any two of them compiles silently.
     */
    public ProfileEditBinding(ConstraintLayout rootView, Button btnCancel, Button btnSave,
            EditText edtEmail, EditText edtLastName, EditText edtName, EditText edtSearch,
            ImageView imageBack, ImageView imgSearchClose, RadioGroup membersGroupButton, TextView membersLabel,
            TextView nodataBanner, RecyclerView rvUserlist, TextView selectedOrganization, AppCompatSpinner spnrSelectTeam,
            TextView txtGlobalSearch, TextView txtOrganization, TextView txtPlayerType, TextView txtTeams,
            ConstraintLayout usersLayout, ShapeableImageView userProfileImage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.edtEmail = edtEmail;
        this.edtLastName = edtLastName;
        this.edtName = edtName;
        this.edtSearch = edtSearch;
        this.imageBack = imageBack;
        this.imgSearchClose = imgSearchClose;
        this.membersGroupButton = membersGroupButton;
        this.membersLabel = membersLabel;
        this.nodataBanner = nodataBanner;
        this.rvUserlist = rvUserlist;
        this.selectedOrganization = selectedOrganization;
        this.spnrSelectTeam = spnrSelectTeam;
        this.txtGlobalSearch = txtGlobalSearch;
        this.txtOrganization = txtOrganization;
        this.txtPlayerType = txtPlayerType;
        this.txtTeams = txtTeams;
        this.usersLayout = usersLayout;
        this.userProfileImage = userProfileImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
