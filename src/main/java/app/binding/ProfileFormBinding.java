/*
 * Wraps a form's views for either of two layouts whose widgets fill the same slots with different
 * classes. Each constructor records which one it served in variant, 0 or 1, and maps its arguments
 * onto the shared fields; getRoot returns rootView in both cases.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Each field typed plain View is one whose widget class differs between the two constructors,
 * while each field with a concrete type holds that type under both.
 */
public final class ProfileFormBinding implements ViewBinding {
  // Which of the two layouts this binding was created for
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnEdit holds an ImageButton when variant is 0 and an EditText when it is 1, so check variant
   * before any cast.
   */
  @NonNull
  public final View btnEdit;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final View containerProgress;

  @NonNull
  public final ConstraintLayout containerQuest1;

  @NonNull
  public final ImageView imgQuest;

  @NonNull
  public final View progressBar;

  @NonNull
  public final TextView txtQuest1;

  @NonNull
  public final TextView txtQuest2;

  @NonNull
  public final View txtQuest3;

  @NonNull
  public final TextView txtQuest4;

  @NonNull
  public final View txtQuest4a;

  @NonNull
  public final View txtQuest5;

  @NonNull
  public final View txtQuest6;

  @NonNull
  public final TextView txtQuest7;

  @NonNull
  public final View txtQuest8;

  @NonNull
  public final TextView txtQuestTitle;

  @NonNull
  public final View txtQuestTitleDesc;

  /**
   * Variant 1 maps its arguments by position, not by name: secondButton lands in txtQuest8,
   * editText1 in btnEdit, textView1 in txtQuest3 and shapeableImageView in txtQuest6, so a field's
   * name says nothing about its class here.
   */
  public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Button secondButton, @NonNull ImageView imgQuest, @NonNull EditText editText1,
      @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull ConstraintLayout containerQuest1, @NonNull TextView txtQuest1,
      @NonNull TextView txtQuest2, @NonNull TextView txtQuest7, @NonNull TextView txtQuestTitle,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull ShapeableImageView shapeableImageView) {
    this.variant = 1;
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.txtQuest8 = secondButton;
    this.imgQuest = imgQuest;
    this.btnEdit = editText1;
    this.txtQuest5 = editText2;
    this.containerProgress = editText3;
    this.progressBar = editText4;
    this.containerQuest1 = containerQuest1;
    this.txtQuest1 = txtQuest1;
    this.txtQuest2 = txtQuest2;
    this.txtQuest7 = txtQuest7;
    this.txtQuestTitle = txtQuestTitle;
    this.txtQuest3 = textView1;
    this.txtQuestTitleDesc = textView2;
    this.txtQuest4 = textView3;
    this.txtQuest4a = textView4;
    // Example: txtQuest6 is a Spinner under variant 0 but this ShapeableImageView under variant 1,
    // so casting it to Spinner succeeds only when variant is 0.
    this.txtQuest6 = shapeableImageView;
  }

  /**
   * Java picks this overload by argument types; an ImageButton as the second argument cannot match
   * the other constructor's Button parameter, because ImageButton is not a Button.
   */
  public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnEdit,
      @NonNull Button btnSave, @NonNull ProgressBar containerProgress,
      @NonNull ConstraintLayout containerQuest1, @NonNull ImageView imgQuest,
      @NonNull AVLoadingIndicatorView progressBar, @NonNull TextView txtQuest1,
      @NonNull TextView txtQuest2, @NonNull RecyclerView txtQuest3,
      @NonNull AutoCompleteTextView txtQuest4, @NonNull TextInputLayout txtQuest4a,
      @NonNull ImageButton txtQuest5, @NonNull Spinner txtQuest6, @NonNull TextView txtQuest7,
      @NonNull ConstraintLayout txtQuest8, @NonNull TextView txtQuestTitle,
      @NonNull RecyclerView txtQuestTitleDesc) {
    // Under variant 0 each argument goes to the field of its own name, so the fields hold exactly
    // the widgets their parameters declare.
    this.variant = 0;
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.containerProgress = containerProgress;
    this.containerQuest1 = containerQuest1;
    this.imgQuest = imgQuest;
    this.progressBar = progressBar;
    this.txtQuest1 = txtQuest1;
    this.txtQuest2 = txtQuest2;
    this.txtQuest3 = txtQuest3;
    this.txtQuest4 = txtQuest4;
    this.txtQuest4a = txtQuest4a;
    this.txtQuest5 = txtQuest5;
    this.txtQuest6 = txtQuest6;
    this.txtQuest7 = txtQuest7;
    this.txtQuest8 = txtQuest8;
    this.txtQuestTitle = txtQuestTitle;
    this.txtQuestTitleDesc = txtQuestTitleDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
