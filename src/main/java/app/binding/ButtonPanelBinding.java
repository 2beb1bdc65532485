/*
 * Holds direct references to one screen's views, so callers can reach them without repeated ID
 * lookups. The constructor receives the root ConstraintLayout and every child view, and stores
 * each in a final field, so the set of views is fixed once the object is built. getRoot returns
 * that same root. Most parameters are stored under different field names, so code that builds this
 * object must follow the parameter order, not the field names.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
    /**
     * The layout's top view. getRoot returns it, so it is the view a caller attaches to a window
     * or parent.
     */
    public final ConstraintLayout rootView;
    /**
     * Button ordinals follow the order of the Button parameters in the constructor. For example,
     * startButton becomes firstButton, and makeEventsButton, the last Button parameter, becomes
     * twentyFourthButton.
     */
    public final Button eighteenthButton;
    public final Button eighthButton;
    public final Button eleventhButton;
    public final Button fifteenthButton;
    public final Button fifthButton;
    public final Button firstButton;
    public final Button fourteenthButton;
    public final Button fourthButton;
    public final Button nineteenthButton;
    public final Button ninthButton;
    public final Button secondButton;
    public final Button seventeenthButton;
    public final Button seventhButton;
    public final Button sixteenthButton;
    public final Button sixthButton;
    public final Button tenthButton;
    public final Button thirdButton;
    public final Button thirteenthButton;
    public final Button twelfthButton;
    public final Button twentiethButton;
    public final Button twentyFirstButton;
    public final Button twentyFourthButton;
    public final Button twentySecondButton;
    public final Button twentyThirdButton;
    /**
     * Image mapping: logoImage goes to iconImage and imageView goes to previewImage. imageView44,
     * imageView45 and imageView46 go to leftImage, centerImage and rightImage in that order.
     */
    public final ImageView centerImage;
    public final ImageView iconImage;
    public final ImageView leftImage;
    public final ImageView previewImage;
    public final ImageView rightImage;
    /**
     * Text mapping: teamtext goes to captionText, courseNametext to detailText, versionText to
     * valueText, previewSettings to hintText and versionLabelText to labelText. titleText and
     * subtitleText keep their names.
     */
    public final TextView captionText;
    public final TextView detailText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView labelText;

    /**
     * All arguments are positional and many share the type Button, so swapping two of them
     * compiles and binds the wrong view without any error. Nothing here checks for null, so a
     * missing view stays null in its field.
     */
    public ButtonPanelBinding(final ConstraintLayout rootView,
                               final ImageView logoImage, final TextView titleText, final TextView subtitleText, final Button startButton, final Button logoutButton, final Button languageButton,
                               final Button privacyButton, final TextView versionLabelText, final TextView versionText, final Button countryButton, final Button courseButton,
                               final Button cancellationButton, final Button contactButton, final Button tutorialButton, final Button loginButton, final ImageView imageView, final TextView teamtext,
                               final TextView courseNametext, final ImageView imageView44, final ImageView imageView45, final ImageView imageView46, final Button rubberBands, final Button songs,
                               final Button dailyPush, final Button addCourse, final TextView previewSettings, final Button preview, final Button preferences, final Button postPush,
                               final Button coursesButton, final Button myEventsButton, final Button courseListButton, final Button calendarButton, final Button allEventsButton,
                               final Button futureEventsButton, final Button makeEventsButton) {
        this.rootView = rootView;
        this.iconImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstButton = startButton;
        this.secondButton = logoutButton;
        this.thirdButton = languageButton;
        this.fourthButton = privacyButton;
        this.labelText = versionLabelText;
        this.valueText = versionText;
        this.fifthButton = countryButton;
        this.sixthButton = courseButton;
        this.seventhButton = cancellationButton;
        this.eighthButton = contactButton;
        this.ninthButton = tutorialButton;
        this.tenthButton = loginButton;
        this.previewImage = imageView;
        this.captionText = teamtext;
        this.detailText = courseNametext;
        this.leftImage = imageView44;
        this.centerImage = imageView45;
        this.rightImage = imageView46;
        this.eleventhButton = rubberBands;
        this.twelfthButton = songs;
        this.thirteenthButton = dailyPush;
        this.fourteenthButton = addCourse;
        this.hintText = previewSettings;
        this.fifteenthButton = preview;
        this.sixteenthButton = preferences;
        this.seventeenthButton = postPush;
        this.eighteenthButton = coursesButton;
        this.nineteenthButton = myEventsButton;
        this.twentiethButton = courseListButton;
        this.twentyFirstButton = calendarButton;
        this.twentySecondButton = allEventsButton;
        this.twentyThirdButton = futureEventsButton;
        this.twentyFourthButton = makeEventsButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
