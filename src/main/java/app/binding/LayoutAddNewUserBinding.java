/*
 * Inflates the add-new-user layout and gathers its named child views into one object with final
 * fields. inflate looks up each required id in a fixed order inside a labelled block; the first
 * null lookup breaks out to code that turns the last tried id into a resource name and throws.
 * When every lookup succeeds, the views go to the single constructor, which sets variant to 1, and
 * getRoot uses variant to choose which view counts as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.views.AddCustomTagView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Several fields are declared wider than the objects stored in them: addUser holds a Button,
 * rbAdmin a RadioButton, and edtMessage, edtName and jersseyNumber hold EditTexts, so code that
 * needs those classes' own methods must cast.
 */
public final class LayoutAddNewUserBinding implements ViewBinding {
  // 0: layout rooted at container, 1: layout_add_new_user rooted at rootView
  public final int variant;

  /**
   * Typed ViewGroup, though the constructor only accepts a ScrollView, which is why getRoot can
   * cast it back.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View addUser;

  @NonNull
  public final TextView alertLabelEmail;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageView closeWindow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final TextView edtMessage;

  @NonNull
  public final TextView edtName;

  @NonNull
  public final TextView jersseyNumber;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView labelJersseyNumber;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final TextView labelTeam;

  @NonNull
  public final TextView labelTeamSelected;

  @NonNull
  public final RadioGroup membersGroupButton;

  @NonNull
  public final ConstraintLayout nameDetailsContainer;

  @NonNull
  public final View rbAdmin;

  @NonNull
  public final RecyclerView searchedUserList;

  @NonNull
  public final ImageView verityEmail;

  public LayoutAddNewUserBinding(@NonNull ScrollView rootView, @NonNull Button addUser,
      @NonNull TextView alertLabelEmail, @NonNull ImageView clearText,
      @NonNull ImageView closeWindow, @NonNull ConstraintLayout container,
      @NonNull EditText edtEmail, @NonNull EditText edtLastName, @NonNull EditText edtMessage,
      @NonNull EditText edtName, @NonNull EditText jersseyNumber, @NonNull TextView label1,
      @NonNull TextView labelJersseyNumber, @NonNull TextView labelMessage,
      @NonNull TextView labelTeam, @NonNull TextView labelTeamSelected,
      @NonNull RadioGroup membersGroupButton, @NonNull ConstraintLayout nameDetailsContainer,
      @NonNull RadioButton rbAdmin, @NonNull RecyclerView searchedUserList,
      @NonNull ImageView verityEmail) {
    this.variant = 1;
    this.rootView = rootView;
    this.addUser = addUser;
    this.alertLabelEmail = alertLabelEmail;
    this.clearText = clearText;
    this.closeWindow = closeWindow;
    this.container = container;
    this.edtEmail = edtEmail;
    this.edtLastName = edtLastName;
    this.edtMessage = edtMessage;
    this.edtName = edtName;
    this.jersseyNumber = jersseyNumber;
    this.label1 = label1;
    this.labelJersseyNumber = labelJersseyNumber;
    this.labelMessage = labelMessage;
    this.labelTeam = labelTeam;
    this.labelTeamSelected = labelTeamSelected;
    this.membersGroupButton = membersGroupButton;
    this.nameDetailsContainer = nameDetailsContainer;
    this.rbAdmin = rbAdmin;
    this.searchedUserList = searchedUserList;
    this.verityEmail = verityEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Example: an instance built by the constructor has variant 1, so the switch falls to default
    // and returns the ScrollView root rather than the inner container.
    switch (variant) {
      case 0:
        return container;
      default:
        // The cast cannot fail for instances from the constructor above, because its rootView
        // parameter is declared ScrollView.
        return (ScrollView) rootView;
    }
  }

  @NonNull
  public static LayoutAddNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root unattached, so the caller
    // must add getRoot() to a view hierarchy itself.
    View rootView = inflater.inflate(R.layout.layout_add_new_user, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from anywhere inside this block skips the return and lands on the error path below;
    // only a full pass reaches the constructor call. Lookups stop at the first failure, so later
    // ids are never checked in that call.
    missingId: {
      id = R.id.add_user;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // the generic result is cast to the assignment's type, so a view of another class under this
      // id would raise ClassCastException here rather than give null.
      Button addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.alert_label_email;
      TextView alertLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (alertLabelEmail == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.close_window;
      ImageView closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // Order decides which id is reported: if both email_container and guideline_vertical are
      // absent, the break happens here and the message names only email_container.
      id = R.id.email_container;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.jerssey_number;
      EditText jersseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (jersseyNumber == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_jerssey_number;
      TextView labelJersseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelJersseyNumber == null) {
        break missingId;
      }

      id = R.id.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.id.label_team;
      TextView labelTeam = ViewBindings.findChildViewById(rootView, id);
      if (labelTeam == null) {
        break missingId;
      }

      id = R.id.label_team_selected;
      TextView labelTeamSelected = ViewBindings.findChildViewById(rootView, id);
      if (labelTeamSelected == null) {
        break missingId;
      }

      id = R.id.label_user_role;
      TextView labelUserRole = ViewBindings.findChildViewById(rootView, id);
      if (labelUserRole == null) {
        break missingId;
      }

      id = R.id.members_group_button;
      RadioGroup membersGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (membersGroupButton == null) {
        break missingId;
      }

      id = R.id.name_details_contaniner;
      ConstraintLayout nameDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameDetailsContainer == null) {
        break missingId;
      }

      // Each radio button id is checked separately, so a layout with rb_admin present but
      // rb_recruiter absent still throws, naming rb_recruiter.
      id = R.id.rb_admin;
      RadioButton rbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rbAdmin == null) {
        break missingId;
      }

      id = R.id.rb_coaches;
      RadioButton rbCoaches = ViewBindings.findChildViewById(rootView, id);
      if (rbCoaches == null) {
        break missingId;
      }

      id = R.id.rb_follwers;
      RadioButton rbFollwers = ViewBindings.findChildViewById(rootView, id);
      if (rbFollwers == null) {
        break missingId;
      }

      id = R.id.rb_players_users;
      RadioButton rbPlayersUsers = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayersUsers == null) {
        break missingId;
      }

      id = R.id.rb_recruiter;
      RadioButton rbRecruiter = ViewBindings.findChildViewById(rootView, id);
      if (rbRecruiter == null) {
        break missingId;
      }

      id = R.id.searchedUserList;
      RecyclerView searchedUserList = ViewBindings.findChildViewById(rootView, id);
      if (searchedUserList == null) {
        break missingId;
      }

      id = R.id.verity_email;
      ImageView verityEmail = ViewBindings.findChildViewById(rootView, id);
      if (verityEmail == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups pass, so a layout whose root is
      // another class ends in ClassCastException here, not in the missing-view message.
      return new LayoutAddNewUserBinding((ScrollView) rootView, addUser, alertLabelEmail, clearText,
          closeWindow, container, edtEmail, edtLastName, edtMessage, edtName, jersseyNumber,
          label1, labelJersseyNumber, labelMessage, labelTeam, labelTeamSelected,
          membersGroupButton, nameDetailsContainer, rbAdmin, searchedUserList, verityEmail);
    }
    // getResourceName gives the full package:type/entry form, so an absent edt_email yields a
    // message ending in ":id/edt_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means inflate either returns a complete binding
    // or does not return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
