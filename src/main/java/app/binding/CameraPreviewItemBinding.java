/*
 * Holds typed references to the views of a camera preview item so callers can reach them without
 * repeated lookups. Four constructors fill the same fields from four different view sets, and each
 * sets its own fixed kind from 0 to 3. inflate builds the kind 3 set from the
 * kiosk_camera_preview_item layout by looking up each child id in turn. getRoot and getRootLayout
 * read kind to decide how to cast the shared root field, so the concrete widget behind every field
 * depends on which constructor made the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

public final class CameraPreviewItemBinding implements ViewBinding {
    // Which of the layouts this binding was created for
    public final int kind;
    /**
     * Declared as ViewGroup because kinds 0, 1 and 3 store a ConstraintLayout here and kind 2
     * stores a CardView; getRoot casts it back according to kind.
     */
    public final ViewGroup root;
    /**
     * The view fields are typed as plain View because each constructor puts a different widget
     * into them. For example, moreOptionsView holds a Guideline in kinds 0 and 1, a RadioButton in
     * kind 2 and an ImageView in kind 3, so check kind before casting.
     */
    public final View moreOptionsView;
    public final View leftView;
    public final View indicatorView;
    public final View previewContainer;
    public final View previewsView;
    public final TextView descriptionText;
    public final View selectedCheckBox;
    public final View bottomView;
    public final TextView launchInfoText;
    public final View rightView;
    public final View topView;
    public final View zoomOptionsView;
    /**
     * Holds a ProgressBar only in kind 3; kinds 0, 1 and 2 put a TextView here.
     */
    public final View progressBar;

    /**
     * Kind 0: a ConstraintLayout root, three Guidelines, a nested ConstraintLayout (stored in
     * selectedCheckBox), an ImageButton, two ImageViews, four TextViews and two Views. Arguments
     * are assigned by position, so swapping two arguments of the same type compiles and binds the
     * wrong widget.
     */
    public CameraPreviewItemBinding(ConstraintLayout constraintLayout,
            Guideline guideline,
            Guideline guideline2,
            ConstraintLayout constraintLayout2,
            Guideline guideline3,
            ImageButton imageButton,
            ImageView imageView,
            ImageView imageView2,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            View view,
            View view2) {
        // Kind 0 makes getRoot go through getRootLayout.
        kind = 0;
        root = constraintLayout;
        moreOptionsView = guideline;
        previewsView = guideline2;
        selectedCheckBox = constraintLayout2;
        leftView = guideline3;
        previewContainer = imageButton;
        indicatorView = imageView;
        bottomView = imageView2;
        descriptionText = textView;
        launchInfoText = textView2;
        progressBar = textView3;
        rightView = textView4;
        topView = view;
        zoomOptionsView = view2;
    }

    /**
     * Same shape as kind 0, except that previewContainer gets an AppCompatCheckBox instead of an
     * ImageButton and bottomView gets a TextView instead of an ImageView.
     */
    public CameraPreviewItemBinding(ConstraintLayout constraintLayout,
            Guideline guideline,
            Guideline guideline2,
            TextView textView,
            ConstraintLayout constraintLayout2,
            Guideline guideline3,
            ImageView imageView,
            AppCompatCheckBox appCompatCheckBox,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            View view,
            View view2,
            TextView textView5) {
        kind = 1;
        root = constraintLayout;
        moreOptionsView = guideline;
        previewsView = guideline2;
        descriptionText = textView;
        selectedCheckBox = constraintLayout2;
        leftView = guideline3;
        indicatorView = imageView;
        previewContainer = appCompatCheckBox;
        launchInfoText = textView2;
        progressBar = textView3;
        rightView = textView4;
        topView = view;
        zoomOptionsView = view2;
        bottomView = textView5;
    }

    /**
     * Kind 2 is the only set rooted in a CardView. Seven RadioButtons fill the view fields, a
     * RadioGroup goes into topView and a Spinner into zoomOptionsView.
     */
    public CameraPreviewItemBinding(CardView cardView,
            RadioButton radioButton,
            RadioButton radioButton2,
            RadioButton radioButton3,
            RadioButton radioButton4,
            RadioButton radioButton5,
            RadioButton radioButton6,
            RadioButton radioButton7,
            TextView textView,
            RadioGroup radioGroup,
            Spinner spinner,
            TextView textView2,
            TextView textView3,
            TextView textView4) {
        kind = 2;
        root = cardView;
        selectedCheckBox = radioButton;
        moreOptionsView = radioButton2;
        previewsView = radioButton3;
        leftView = radioButton4;
        previewContainer = radioButton5;
        indicatorView = radioButton6;
        bottomView = radioButton7;
        descriptionText = textView;
        topView = radioGroup;
        zoomOptionsView = spinner;
        launchInfoText = textView2;
        progressBar = textView3;
        rightView = textView4;
    }

    /**
     * Kind 3 is the set that inflate builds, and the only one where selectedCheckBox is a
     * CheckBox, previewContainer a FrameLayout and progressBar a ProgressBar.
     */
    public CameraPreviewItemBinding(ConstraintLayout constraintLayout,
            ImageView imageView,
            ImageView imageView2,
            TextView textView,
            CheckBox checkBox,
            ImageView imageView3,
            ImageView imageView4,
            TextView textView2,
            ImageView imageView5,
            FrameLayout frameLayout,
            ProgressBar progressBar,
            ImageView imageView6,
            ImageView imageView7,
            ImageView imageView8) {
        kind = 3;
        root = constraintLayout;
        indicatorView = imageView;
        bottomView = imageView2;
        descriptionText = textView;
        selectedCheckBox = checkBox;
        moreOptionsView = imageView3;
        previewsView = imageView4;
        launchInfoText = textView2;
        leftView = imageView5;
        previewContainer = frameLayout;
        this.progressBar = progressBar;
        rightView = imageView6;
        topView = imageView7;
        zoomOptionsView = imageView8;
    }

    /**
     * Passing false for attachToRoot means viewGroup only supplies layout parameters; the caller
     * must add the returned root to a parent itself. Each required child is looked up in turn, and
     * the first missing one stops the chain.
     */
    public static CameraPreviewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.kiosk_camera_preview_item, viewGroup, false);
        // Id of the view being looked up, reported when it is missing
        int missingId = R.id.app_active_indication;
        // Each step sets missingId just before its own lookup. So if app_active_indication and
        // bottom are found but camera_description is not, missingId still holds camera_description
        // when control leaves the nest, and that is the id the exception names.
        ImageView activeIndication = (ImageView) ViewBindings.findChildViewById(view, R.id.app_active_indication);
        if (activeIndication != null) {
            missingId = R.id.bottom;
            ImageView bottom = (ImageView) ViewBindings.findChildViewById(view, R.id.bottom);
            if (bottom != null) {
                missingId = R.id.camera_description;
                TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.camera_description);
                if (description != null) {
                    missingId = R.id.camera_selected;
                    CheckBox selected = (CheckBox) ViewBindings.findChildViewById(view, R.id.camera_selected);
                    if (selected != null) {
                        missingId = R.id.image_More_options;
                        ImageView moreOptions = (ImageView) ViewBindings.findChildViewById(view, R.id.image_More_options);
                        if (moreOptions != null) {
                            missingId = R.id.image_previews;
                            ImageView previews = (ImageView) ViewBindings.findChildViewById(view, R.id.image_previews);
                            if (previews != null) {
                                missingId = R.id.launch_info;
                                TextView launchInfo = (TextView) ViewBindings.findChildViewById(view, R.id.launch_info);
                                if (launchInfo != null) {
                                    missingId = R.id.left;
                                    ImageView left = (ImageView) ViewBindings.findChildViewById(view, R.id.left);
                                    if (left != null) {
                                        missingId = R.id.preview_container;
                                        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.preview_container);
                                        if (container != null) {
                                            missingId = R.id.progress;
                                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                                            if (progress != null) {
                                                missingId = R.id.right;
                                                ImageView right = (ImageView) ViewBindings.findChildViewById(view, R.id.right);
                                                if (right != null) {
                                                    missingId = R.id.top;
                                                    ImageView top = (ImageView) ViewBindings.findChildViewById(view, R.id.top);
                                                    if (top != null) {
                                                        missingId = R.id.zoom_options;
                                                        ImageView zoomOptions = (ImageView) ViewBindings.findChildViewById(view, R.id.zoom_options);
                                                        if (zoomOptions != null) {
                                                            // Reached only when all thirteen children exist. The
                                                            // root is cast to ConstraintLayout, and each lookup
                                                            // above casts its child, so the layout's views must
                                                            // have exactly these types or a ClassCastException
                                                            // is thrown.
                                                            return new CameraPreviewItemBinding((ConstraintLayout) view, activeIndication, bottom,
                                                                    description, selected, moreOptions, previews, launchInfo, left, container,
                                                                    progress, right, top, zoomOptions);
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

        // Every failed lookup falls through to here. getResourceName turns the numeric id into its
        // package:type/name form for the message, and the method throws instead of ever returning
        // null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * All branches, including default, cast root to ConstraintLayout, which is what kinds 0, 1 and
     * 3 store there.
     */
    public final ConstraintLayout getRootLayout() {
        switch(kind) {
            case 0:
            case 1:
            default:    return (ConstraintLayout) root;
        }
    }

    /**
     * Kind 2 returns its CardView root directly; any other kind value, known or not, delegates to
     * getRootLayout.
     */
    @Override
    public final View getRoot() {
            switch(kind) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return (CardView) root;
            default:
                return getRootLayout();
        }
    }
}
