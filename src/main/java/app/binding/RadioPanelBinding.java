/*
 * Collects a panel's views: a root ConstraintLayout, image views, four radio buttons, a radio
 * group, a web view, text views and three nested binding objects. The constructor receives
 * everything already built and stores each item in a final field, and getRoot returns the root.
 * Almost every parameter is stored under a different field name, so the parameter order decides
 * the mapping.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.TeamSearchBinding;

public final class RadioPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The three nested bindings receive profileFullContent, profileTeamsLayout and
     * progressfullform in that order. Their views are reached through these objects, not through
     * fields of this class.
     */
    public final ProfileInfoBinding includedBinding;

    public final TeamSearchBinding includedBinding2;

    public final EvaluationFormBinding includedBinding3;

    /**
     * Image mapping: cameraCloseButton goes to iv16, bottomBanner to iv30, rearCameraImage to
     * iv31, frontCameraImage to iv32, frontCameraLeftRect to iv33, frontCameraRightRect to iv34
     * and imageView36 to iv35.
     */
    public final ImageButton iv16;
    public final ImageView iv30;
    public final ImageView iv31;
    public final ImageView iv32;
    public final ImageView iv33;
    public final ImageView iv34;
    public final LinearLayout contentLayout;
    /**
     * cameraCardTitle and cameraSubtitleText fill titleText and subtitleText, and tvEvaluate is
     * filled from slipboardText.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Radio mapping: cameraFrontRadio goes to button, cameraRearRadio to button2,
     * frontCameraButton to buttonFrontCamera and rearCameraButton to buttonRearCamera. All four
     * are adjacent RadioButton parameters, so a swap compiles unnoticed.
     */
    public final RadioButton button;
    public final RadioButton button2;
    public final RadioButton buttonFrontCamera;
    public final RadioButton buttonRearCamera;
    public final RadioGroup radioGroup;
    public final TextView tvEvaluate;

    public final WebView webView;
    public final ShapeableImageView iv35;

    public RadioPanelBinding(final ConstraintLayout rootView,
                              final ImageView bottomBanner, final RadioButton cameraFrontRadio, final RadioButton cameraRearRadio, final RadioButton frontCameraButton, final RadioButton rearCameraButton, final ImageButton cameraCloseButton, final ImageView frontCameraImage, final ImageView frontCameraLeftRect, final ImageView frontCameraRightRect,
                              final ImageView rearCameraImage, final ProfileInfoBinding profileFullContent,
                              final TeamSearchBinding profileTeamsLayout, final EvaluationFormBinding progressfullform, final WebView simpleWebView,
                              final LinearLayout cameraCardLayout, final TextView cameraCardTitle, final TextView cameraSubtitleText,
                              final RadioGroup cameraPositionRadioGroup, final TextView slipboardText, final ShapeableImageView imageView36) {
        this.rootView = rootView;
        this.iv30 = bottomBanner;
        this.button = cameraFrontRadio;
        this.button2 = cameraRearRadio;
        this.buttonFrontCamera = frontCameraButton;
        this.buttonRearCamera = rearCameraButton;
        this.iv16 = cameraCloseButton;
        this.iv32 = frontCameraImage;
        this.iv33 = frontCameraLeftRect;
        this.iv34 = frontCameraRightRect;
        this.iv31 = rearCameraImage;
        this.includedBinding = profileFullContent;
        this.includedBinding2 = profileTeamsLayout;
        this.includedBinding3 = progressfullform;
        this.webView = simpleWebView;
        this.contentLayout = cameraCardLayout;
        this.titleText = cameraCardTitle;
        this.subtitleText = cameraSubtitleText;
        this.radioGroup = cameraPositionRadioGroup;
        this.tvEvaluate = slipboardText;
        this.iv35 = imageView36;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
