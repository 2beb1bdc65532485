package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.layout_profile; UpdateProfileFragment looks the views up itself.
 */
public final class LayoutProfileBinding implements ViewBinding {
    public final View rootView;
    public final Button btnSave;
    public final ImageView newTeam;
    public final EditText edtName;
    public final EditText edtUsername;
    public final ImageView imageBack;
    public final LinearLayout nameEmailContainer;
    public final RadioButton radioButtonCoach;
    public final RadioButton radioButtonPlayer;
    public final RadioGroup radioGroupRole;
    public final RecyclerView rvOrgList;
    public final RecyclerView rvWorkers;
    public final TextView txtEmail;
    public final TextView txtGameLabel;
    public final TextView txtLogout;
    public final TextView txtResetPassword;
    public final TextView txtUpdateDp;
    public final ShapeableImageView ivUserProfileImage;
    public final ImageView ivUserProfileImageDummy;

    public LayoutProfileBinding(@NonNull View rootView, Button btnSave, ImageView newTeam, EditText edtName,
            EditText edtUsername, ImageView imageBack, LinearLayout nameEmailContainer, RadioButton radioButtonCoach,
            RadioButton radioButtonPlayer, RadioGroup radioGroupRole, RecyclerView rvOrgList, RecyclerView rvWorkers,
            TextView txtEmail, TextView txtGameLabel, TextView txtLogout, TextView txtResetPassword, TextView txtUpdateDp,
            ShapeableImageView ivUserProfileImage, ImageView ivUserProfileImageDummy) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.newTeam = newTeam;
        this.edtName = edtName;
        this.edtUsername = edtUsername;
        this.imageBack = imageBack;
        this.nameEmailContainer = nameEmailContainer;
        this.radioButtonCoach = radioButtonCoach;
        this.radioButtonPlayer = radioButtonPlayer;
        this.radioGroupRole = radioGroupRole;
        this.rvOrgList = rvOrgList;
        this.rvWorkers = rvWorkers;
        this.txtEmail = txtEmail;
        this.txtGameLabel = txtGameLabel;
        this.txtLogout = txtLogout;
        this.txtResetPassword = txtResetPassword;
        this.txtUpdateDp = txtUpdateDp;
        this.ivUserProfileImage = ivUserProfileImage;
        this.ivUserProfileImageDummy = ivUserProfileImageDummy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
