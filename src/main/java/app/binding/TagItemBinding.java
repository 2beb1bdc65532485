package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.tag_item, with the views its users read.
 */
public final class TagItemBinding implements ViewBinding {
    public final View rootView;
    /** The colour swatch of the tag editor row (not every layout has it; null then). */
    public final View colorSwatch;
    public final android.widget.ImageView actionIcon;
    public final android.widget.ImageView actionView;
    public final androidx.constraintlayout.widget.ConstraintLayout actionsLayout;
    public final android.widget.ImageView backButton;
    public final android.widget.Button btnLogin;
    public final android.widget.Button btnRegister;
    public final android.widget.ImageView checkIcon;
    public final android.widget.ImageView clearIcon;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView colorButton;
    public final android.widget.ImageView colorPickerIcon;
    public final com.google.android.material.textfield.TextInputEditText confirmPasswordInput;
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView deleteBtn;
    public final android.widget.ImageView deleteButton;
    public final android.widget.LinearLayout deleteRow;
    public final android.widget.ImageView editButton;
    public final android.widget.LinearLayout editRow;
    public final android.widget.EditText edtEmail;
    public final android.widget.EditText edtName;
    public final com.google.android.material.textfield.TextInputEditText edtPassword;
    public final android.widget.EditText edtUsername;
    public final android.widget.EditText emailInput;
    public final android.widget.ImageView expandBtn;
    public final android.widget.ImageView extraIcon;
    public final android.webkit.WebView framePlaybookContainer;
    public final android.widget.ImageView icon;
    public final android.widget.ImageButton imageBtnBack;
    public final android.widget.RelativeLayout imageBtnBookMark;
    public final android.widget.ImageView imgTag;
    public final android.view.View largePenIndicator;
    public final android.widget.ImageView leadingIcon;
    public final android.view.View mediumPenIndicator;
    public final android.widget.ImageView menuButton;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView nameText;
    public final android.widget.TextView numberText;
    public final android.widget.Button optionButton;
    public final android.widget.ImageView optionsButton;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final android.widget.ImageView penLargeIcon;
    public final android.widget.ImageView penMediumIcon;
    public final android.widget.ImageView penSmallIcon;
    public final android.widget.ImageView playbookImage;
    public final androidx.constraintlayout.widget.ConstraintLayout playbookInfoHolder;
    public final android.widget.ImageView primaryActionButton;
    public final android.widget.Button redoButton;
    public final android.view.View rootLayout;
    public final android.widget.LinearLayout rowLayout;
    public final androidx.recyclerview.widget.RecyclerView rvTeamParent;
    public final android.widget.ImageView searchButton;
    public final android.widget.ImageView secondaryActionButton;
    public final android.widget.ImageView selectedColor;
    public final android.widget.ImageView selectedTeams;
    public final android.widget.LinearLayout shareRow;
    public final android.view.View smallPenIndicator;
    public final android.view.View statusView;
    public final androidx.constraintlayout.widget.ConstraintLayout tagContainer;
    public final androidx.recyclerview.widget.RecyclerView teamMembersList;
    public final android.widget.ImageView tertiaryActionButton;
    public final android.widget.ImageView trailingIcon;
    public final android.widget.TextView txtPlaybookName;
    public final android.widget.TextView txtTagName;
    public final android.widget.Button undoButton;
    public final android.widget.EditText usernameInput;
    public final android.webkit.WebView webView;

    public TagItemBinding(@NonNull View rootView, android.widget.ImageView actionIcon, android.widget.ImageView actionView, androidx.constraintlayout.widget.ConstraintLayout actionsLayout, android.widget.ImageView backButton, android.widget.Button btnLogin, android.widget.Button btnRegister, android.widget.ImageView checkIcon, android.widget.ImageView clearIcon, android.widget.ImageView closeButton, android.widget.ImageView colorButton, android.widget.ImageView colorPickerIcon, com.google.android.material.textfield.TextInputEditText confirmPasswordInput, android.widget.LinearLayout container, android.widget.ImageView deleteBtn, android.widget.ImageView deleteButton, android.widget.LinearLayout deleteRow, android.widget.ImageView editButton, android.widget.LinearLayout editRow, android.widget.EditText edtEmail, android.widget.EditText edtName, com.google.android.material.textfield.TextInputEditText edtPassword, android.widget.EditText edtUsername, android.widget.EditText emailInput, android.widget.ImageView expandBtn, android.widget.ImageView extraIcon, android.webkit.WebView framePlaybookContainer, android.widget.ImageView icon, android.widget.ImageButton imageBtnBack, android.widget.RelativeLayout imageBtnBookMark, android.widget.ImageView imgTag, android.view.View largePenIndicator, android.widget.ImageView leadingIcon, android.view.View mediumPenIndicator, android.widget.ImageView menuButton, android.widget.EditText nameInput, android.widget.TextView nameText, android.widget.TextView numberText, android.widget.Button optionButton, android.widget.ImageView optionsButton, com.google.android.material.textfield.TextInputEditText passwordInput, com.google.android.material.textfield.TextInputLayout passwordLayout, android.widget.ImageView penLargeIcon, android.widget.ImageView penMediumIcon, android.widget.ImageView penSmallIcon, android.widget.ImageView playbookImage, androidx.constraintlayout.widget.ConstraintLayout playbookInfoHolder, android.widget.ImageView primaryActionButton, android.widget.Button redoButton, android.view.View rootLayout, android.widget.LinearLayout rowLayout, androidx.recyclerview.widget.RecyclerView rvTeamParent, android.widget.ImageView searchButton, android.widget.ImageView secondaryActionButton, android.widget.ImageView selectedColor, android.widget.ImageView selectedTeams, android.widget.LinearLayout shareRow, android.view.View smallPenIndicator, android.view.View statusView, androidx.constraintlayout.widget.ConstraintLayout tagContainer, androidx.recyclerview.widget.RecyclerView teamMembersList, android.widget.ImageView tertiaryActionButton, android.widget.ImageView trailingIcon, android.widget.TextView txtPlaybookName, android.widget.TextView txtTagName, android.widget.Button undoButton, android.widget.EditText usernameInput, android.webkit.WebView webView) {
        this.rootView = rootView;
        this.colorSwatch = rootView.findViewById(R.id.colorSwatch);
        this.actionIcon = actionIcon;
        this.actionView = actionView;
        this.actionsLayout = actionsLayout;
        this.backButton = backButton;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.checkIcon = checkIcon;
        this.clearIcon = clearIcon;
        this.closeButton = closeButton;
        this.colorButton = colorButton;
        this.colorPickerIcon = colorPickerIcon;
        this.confirmPasswordInput = confirmPasswordInput;
        this.container = container;
        this.deleteBtn = deleteBtn;
        this.deleteButton = deleteButton;
        this.deleteRow = deleteRow;
        this.editButton = editButton;
        this.editRow = editRow;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.edtUsername = edtUsername;
        this.emailInput = emailInput;
        this.expandBtn = expandBtn;
        this.extraIcon = extraIcon;
        this.framePlaybookContainer = framePlaybookContainer;
        this.icon = icon;
        this.imageBtnBack = imageBtnBack;
        this.imageBtnBookMark = imageBtnBookMark;
        this.imgTag = imgTag;
        this.largePenIndicator = largePenIndicator;
        this.leadingIcon = leadingIcon;
        this.mediumPenIndicator = mediumPenIndicator;
        this.menuButton = menuButton;
        this.nameInput = nameInput;
        this.nameText = nameText;
        this.numberText = numberText;
        this.optionButton = optionButton;
        this.optionsButton = optionsButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.penLargeIcon = penLargeIcon;
        this.penMediumIcon = penMediumIcon;
        this.penSmallIcon = penSmallIcon;
        this.playbookImage = playbookImage;
        this.playbookInfoHolder = playbookInfoHolder;
        this.primaryActionButton = primaryActionButton;
        this.redoButton = redoButton;
        this.rootLayout = rootLayout;
        this.rowLayout = rowLayout;
        this.rvTeamParent = rvTeamParent;
        this.searchButton = searchButton;
        this.secondaryActionButton = secondaryActionButton;
        this.selectedColor = selectedColor;
        this.selectedTeams = selectedTeams;
        this.shareRow = shareRow;
        this.smallPenIndicator = smallPenIndicator;
        this.statusView = statusView;
        this.tagContainer = tagContainer;
        this.teamMembersList = teamMembersList;
        this.tertiaryActionButton = tertiaryActionButton;
        this.trailingIcon = trailingIcon;
        this.txtPlaybookName = txtPlaybookName;
        this.txtTagName = txtTagName;
        this.undoButton = undoButton;
        this.usernameInput = usernameInput;
        this.webView = webView;
    }

    /** Also set by the sign-up screen's constructor; null otherwise. */
    public View confirmPasswordHolder;
    public View edtConfirmPassword;
    public View passwordHolder;
    public View logo;

    /**
     * The sign-up screen's form (activity_register): it looks the views up itself. variant is
     * not stored.
     */
    public TagItemBinding(@NonNull View rootView, android.widget.Button btnLogin, android.widget.Button btnRegister,
            View confirmPasswordHolder, View edtConfirmPassword, android.widget.EditText edtEmail,
            android.widget.EditText edtName, com.google.android.material.textfield.TextInputEditText edtPassword,
            View passwordHolder, android.widget.EditText edtUsername, View logo, View rootLayout, int variant) {
        this(rootView, null, null, null, null, btnLogin, btnRegister, null, null, null, null, null, null, null, null, null, null, null, null, edtEmail, edtName, edtPassword, edtUsername, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, rootLayout, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.confirmPasswordHolder = confirmPasswordHolder;
        this.edtConfirmPassword = edtConfirmPassword;
        this.passwordHolder = passwordHolder;
        this.logo = logo;
    }

    /**
     * The custom tag rows (custom_tag_item_adapter): tagInfoHolder is not read, variant is not
     * stored.
     */
    public TagItemBinding(@NonNull View rootView, android.widget.ImageView deleteBtn, android.widget.ImageView expandBtn,
            android.widget.ImageView playbookImage, androidx.constraintlayout.widget.ConstraintLayout playbookInfoHolder,
            android.widget.ImageView selectedColor, android.widget.ImageView selectedTeams,
            androidx.constraintlayout.widget.ConstraintLayout tagContainer, View tagInfoHolder,
            androidx.recyclerview.widget.RecyclerView teamMembersList, android.widget.TextView txtPlaybookName,
            android.widget.TextView txtTagName, int variant) {
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, deleteBtn, null, null, null, null, null, null, null, null, null, expandBtn, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, playbookImage, playbookInfoHolder, null, null, null, null, null, null, null, selectedColor, selectedTeams, null, null, null, tagContainer, teamMembersList, null, null, txtPlaybookName, txtTagName, null, null, null);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static TagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionIcon;
      android.widget.ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionView;
      android.widget.ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      androidx.constraintlayout.widget.ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      android.widget.Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      android.widget.Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      android.widget.ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      android.widget.ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.closeButton;
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.colorButton;
      android.widget.ImageView colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.colorPickerIcon;
      android.widget.ImageView colorPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerIcon == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      com.google.android.material.textfield.TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.container;
      android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      android.widget.ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      android.widget.ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteRow;
      android.widget.LinearLayout deleteRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      id = R.id.editButton;
      android.widget.ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editRow;
      android.widget.LinearLayout editRow = ViewBindings.findChildViewById(rootView, id);
      if (editRow == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      android.widget.EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      android.widget.EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      com.google.android.material.textfield.TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      android.widget.EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.emailInput;
      android.widget.EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      android.widget.ImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.extraIcon;
      android.widget.ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.framePlaybookContainer;
      android.webkit.WebView framePlaybookContainer = ViewBindings.findChildViewById(rootView, id);
      if (framePlaybookContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageBtnBack;
      android.widget.ImageButton imageBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnBack == null) {
        break missingId;
      }

      id = R.id.imageBtnBookMark;
      android.widget.RelativeLayout imageBtnBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnBookMark == null) {
        break missingId;
      }

      id = R.id.imgTag;
      android.widget.ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.largePenIndicator;
      android.view.View largePenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (largePenIndicator == null) {
        break missingId;
      }

      id = R.id.leadingIcon;
      android.widget.ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.mediumPenIndicator;
      android.view.View mediumPenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mediumPenIndicator == null) {
        break missingId;
      }

      id = R.id.menuButton;
      android.widget.ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nameInput;
      android.widget.EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameText;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      android.widget.TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.optionButton;
      android.widget.Button optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      android.widget.ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      com.google.android.material.textfield.TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      com.google.android.material.textfield.TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.penLargeIcon;
      android.widget.ImageView penLargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (penLargeIcon == null) {
        break missingId;
      }

      id = R.id.penMediumIcon;
      android.widget.ImageView penMediumIcon = ViewBindings.findChildViewById(rootView, id);
      if (penMediumIcon == null) {
        break missingId;
      }

      id = R.id.penSmallIcon;
      android.widget.ImageView penSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (penSmallIcon == null) {
        break missingId;
      }

      id = R.id.playbookImage;
      android.widget.ImageView playbookImage = ViewBindings.findChildViewById(rootView, id);
      if (playbookImage == null) {
        break missingId;
      }

      id = R.id.playbookInfoHolder;
      androidx.constraintlayout.widget.ConstraintLayout playbookInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (playbookInfoHolder == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      android.widget.ImageView primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.redoButton;
      android.widget.Button redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // The layout's root is the row itself (a view holder's item), as a generated binding holds it
      // (an include renames that root, so the root also stands for it there).
      android.view.View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) rootLayout = rootView;
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      android.widget.LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.rvTeamParent;
      androidx.recyclerview.widget.RecyclerView rvTeamParent = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamParent == null) {
        break missingId;
      }

      id = R.id.searchButton;
      android.widget.ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      android.widget.ImageView secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.selectedColor;
      android.widget.ImageView selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      id = R.id.selectedTeams;
      android.widget.ImageView selectedTeams = ViewBindings.findChildViewById(rootView, id);
      if (selectedTeams == null) {
        break missingId;
      }

      id = R.id.shareRow;
      android.widget.LinearLayout shareRow = ViewBindings.findChildViewById(rootView, id);
      if (shareRow == null) {
        break missingId;
      }

      id = R.id.smallPenIndicator;
      android.view.View smallPenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (smallPenIndicator == null) {
        break missingId;
      }

      id = R.id.statusView;
      android.view.View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      androidx.constraintlayout.widget.ConstraintLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.teamMembersList;
      androidx.recyclerview.widget.RecyclerView teamMembersList = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersList == null) {
        break missingId;
      }

      id = R.id.tertiaryActionButton;
      android.widget.ImageView tertiaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryActionButton == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      android.widget.ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.txtPlaybookName;
      android.widget.TextView txtPlaybookName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaybookName == null) {
        break missingId;
      }

      id = R.id.txtTagName;
      android.widget.TextView txtTagName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagName == null) {
        break missingId;
      }

      id = R.id.undoButton;
      android.widget.Button undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      android.widget.EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.webView;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new TagItemBinding(rootView, actionIcon, actionView, actionsLayout, backButton, btnLogin, btnRegister, checkIcon, clearIcon, closeButton, colorButton, colorPickerIcon, confirmPasswordInput, container, deleteBtn, deleteButton, deleteRow, editButton, editRow, edtEmail, edtName, edtPassword, edtUsername, emailInput, expandBtn, extraIcon, framePlaybookContainer, icon, imageBtnBack, imageBtnBookMark, imgTag, largePenIndicator, leadingIcon, mediumPenIndicator, menuButton, nameInput, nameText, numberText, optionButton, optionsButton, passwordInput, passwordLayout, penLargeIcon, penMediumIcon, penSmallIcon, playbookImage, playbookInfoHolder, primaryActionButton, redoButton, rootLayout, rowLayout, rvTeamParent, searchButton, secondaryActionButton, selectedColor, selectedTeams, shareRow, smallPenIndicator, statusView, tagContainer, teamMembersList, tertiaryActionButton, trailingIcon, txtPlaybookName, txtTagName, undoButton, usernameInput, webView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
