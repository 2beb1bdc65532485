/*
 * Gives one binding type to two layouts whose views share names but not always widget types. Each
 * constructor builds one variant: the first sets variant to 1, the second sets it to 0. Both store
 * their arguments in the same fields, and getRoot returns whichever root was passed. Callers read
 * variant to learn which concrete types the View-typed fields hold before casting them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.views.AddCustomTagView;
import com.wang.avi.AVLoadingIndicatorView;

// Shared by two layouts; the fields hold different widget types depending on the variant
public final class ScreenMainBinding implements ViewBinding {

   // Identifies which layout this binding was created for
   public final int variant;
   /**
    * rootView is a plain View in variant 1 and a ConstraintLayout in variant 0.
    */
   public final View rootView;
   /**
    * Cast any View-typed field according to variant. For example, imgConstraint is a Button when
    * variant is 1 and a ConstraintLayout when it is 0, so casting it to Button in variant 0 throws
    * ClassCastException.
    */
   public final View addCustomTag;
   /**
    * buttonImg, cameraImage, cancelupload, conditionsLinearLayout, secondSelectedListView,
    * sendLocationText, showPermissionHint, userList and viewAll get the same widget type from both
    * constructors. They can be used without checking variant.
    */
   public final ImageView buttonImg;
   public final ImageView cameraImage;
   public final ImageView cancelupload;
   public final View chooseImgCondition;
   public final LinearLayout conditionsLinearLayout;
   public final View coursePageProgress;
   public final View imgConstraint;
   public final View linearLayout;
   public final View poll;
   public final View progressBar;
   public final RecyclerView secondSelectedListView;
   public final TextView sendLocationText;
   public final TextView showPermissionHint;
   public final View tutorialsText;
   public final RecyclerView userList;
   public final View verticalGuideLine;
   public final TextView viewAll;

   /**
    * Variant 1 types: addCustomTag and chooseImgCondition are RadioButtons, and poll is a
    * RadioGroup. linearLayout and tutorialsText are EditTexts, coursePageProgress and progressBar
    * are TextViews, and verticalGuideLine is a ShapeableImageView.
    */
   public ScreenMainBinding(
           final View rootView,
           final Button imgConstraint,
           final ImageView buttonImg,
           final EditText linearLayout,
           final EditText tutorialsText,
           final ImageView cameraImage,
           final LinearLayout conditionsLinearLayout,
           final RadioButton addCustomTag,
           final RadioButton chooseImgCondition,
           final RadioGroup poll,
           final RecyclerView secondSelectedListView,
           final RecyclerView userList,
           final TextView sendLocationText,
           final TextView showPermissionHint,
           final TextView viewAll,
           final TextView coursePageProgress,
           final TextView progressBar,
           final ShapeableImageView verticalGuideLine,
           final ImageView cancelupload
   ) {
       // The two constructors take different parameter types, so Java overload resolution picks
       // the variant from the argument types at the call site.
       this.variant = 1;
       this.rootView = rootView;
       this.imgConstraint = imgConstraint;
       this.buttonImg = buttonImg;
       this.linearLayout = linearLayout;
       this.tutorialsText = tutorialsText;
       this.cameraImage = cameraImage;
       this.conditionsLinearLayout = conditionsLinearLayout;
       this.addCustomTag = addCustomTag;
       this.chooseImgCondition = chooseImgCondition;
       this.poll = poll;
       this.secondSelectedListView = secondSelectedListView;
       this.userList = userList;
       this.sendLocationText = sendLocationText;
       this.showPermissionHint = showPermissionHint;
       this.viewAll = viewAll;
       this.coursePageProgress = coursePageProgress;
       this.progressBar = progressBar;
       this.verticalGuideLine = verticalGuideLine;
       this.cancelupload = cancelupload;
   }

   /**
    * Variant 0 types: addCustomTag is an AddCustomTagView, and chooseImgCondition and poll are
    * ImageViews. imgConstraint, linearLayout and tutorialsText are ConstraintLayouts,
    * coursePageProgress is a ProgressBar, progressBar is the loading indicator view and
    * verticalGuideLine is a Guideline.
    */
   public ScreenMainBinding(
           final ConstraintLayout rootView,
           final AddCustomTagView addCustomTag,
           final ImageView buttonImg,
           final ImageView cameraImage,
           final ImageView cancelupload,
           final ImageView chooseImgCondition,
           final LinearLayout conditionsLinearLayout,
           final ProgressBar coursePageProgress,
           final ConstraintLayout imgConstraint,
           final ConstraintLayout linearLayout,
           final ImageView poll,
           final AVLoadingIndicatorView progressBar,
           final RecyclerView secondSelectedListView,
           final TextView sendLocationText,
           final TextView showPermissionHint,
           final ConstraintLayout tutorialsText,
           final RecyclerView userList,
           final Guideline verticalGuideLine,
           final TextView viewAll
   ) {
       this.variant = 0;
       this.rootView = rootView;
       this.addCustomTag = addCustomTag;
       this.buttonImg = buttonImg;
       this.cameraImage = cameraImage;
       this.cancelupload = cancelupload;
       this.chooseImgCondition = chooseImgCondition;
       this.conditionsLinearLayout = conditionsLinearLayout;
       this.coursePageProgress = coursePageProgress;
       this.imgConstraint = imgConstraint;
       this.linearLayout = linearLayout;
       this.poll = poll;
       this.progressBar = progressBar;
       this.secondSelectedListView = secondSelectedListView;
       this.sendLocationText = sendLocationText;
       this.showPermissionHint = showPermissionHint;
       this.tutorialsText = tutorialsText;
       this.userList = userList;
       this.verticalGuideLine = verticalGuideLine;
       this.viewAll = viewAll;
   }

   @Override
   public final View getRoot() {
       return rootView;
   }
}
