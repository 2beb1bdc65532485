/*
 * Groups the 22 views of a control panel screen under one ConstraintLayout root, so callers get
 * typed references from a single object. The constructor copies each argument into the final field
 * at the same position. getRoot hands the root back to code that works with any ViewBinding. There
 * is no inflate or bind method here, so whoever builds the object must find every view first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ControlPanelBinding implements ViewBinding {
    /**
     * The top-level container; getRoot returns it, and every other field is one of its descendants
     * or the layout's own views.
     */
    public final ConstraintLayout root;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button startButton;
    public final Button stopButton;
    public final Button pauseButton;
    public final Button resetButton;
    public final ImageView iconView;
    public final TextView timerText;
    public final TextView scoreText;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final Button backButton;
    public final Button nextButton;
    public final Button doneButton;
    public final Button helpButton;
    public final Button settingsButton;
    public final Button shareButton;
    public final TextView footerText;
    public final Button saveButton;
    public final Button cancelButton;

    /**
     * Several parameters share a type: twelve Buttons, five TextViews and five ImageViews. An
     * argument passed in the wrong slot therefore still compiles and silently binds the wrong
     * widget, so keep call sites in this exact order.
     */
    public ControlPanelBinding(ConstraintLayout root,
                               ImageView logoImage,
                               TextView titleText,
                               TextView subtitleText,
                               Button startButton,
                               Button stopButton,
                               Button pauseButton,
                               Button resetButton,
                               ImageView iconView,
                               TextView timerText,
                               TextView scoreText,
                               ImageView imageOne,
                               ImageView imageTwo,
                               ImageView imageThree,
                               Button backButton,
                               Button nextButton,
                               Button doneButton,
                               Button helpButton,
                               Button settingsButton,
                               Button shareButton,
                               TextView footerText,
                               Button saveButton,
                               Button cancelButton) {
        // Arguments are stored without null checks, so a missing view only shows up as an
        // exception when that field is first used.
        this.root = root;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        this.resetButton = resetButton;
        this.iconView = iconView;
        this.timerText = timerText;
        this.scoreText = scoreText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.doneButton = doneButton;
        this.helpButton = helpButton;
        this.settingsButton = settingsButton;
        this.shareButton = shareButton;
        this.footerText = footerText;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Returns the same ConstraintLayout given at construction, typed as View as ViewBinding
     * requires; no cast is involved.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
