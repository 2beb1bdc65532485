/*
 * Stores references to a panel's images, text views and buttons, all found beforehand and passed
 * in through one constructor. Each parameter is assigned to the field of the same name, so the
 * object is fixed once built, and getRoot returns the root ConstraintLayout. Fields are named by
 * ordinals per widget type, numbered in the order those widgets appear in the parameter list.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GridPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Image fields run leftImage, rightImage, then fourthImage through ninthImage. There is no
     * firstImage, secondImage or thirdImage, so image ordinals do not start at one.
     */
    public final ImageView leftImage;
    public final ImageView rightImage;
    /**
     * Text fields run firstText through tenthText with no gaps.
     */
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Button fields run firstButton through twentyThirdButton with no gaps.
     */
    public final Button firstButton;
    public final TextView thirdText;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;
    public final TextView fourthText;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final TextView fifthText;
    public final TextView sixthText;
    public final ImageView sixthImage;
    public final ImageView seventhImage;
    public final ImageView eighthImage;
    public final TextView seventhText;
    public final ImageView ninthImage;
    public final Button sixthButton;
    public final Button seventhButton;
    public final Button eighthButton;
    public final Button ninthButton;
    public final Button tenthButton;
    public final Button eleventhButton;
    public final Button twelfthButton;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final Button thirteenthButton;
    public final Button fourteenthButton;
    public final Button fifteenthButton;
    public final Button sixteenthButton;
    public final Button seventeenthButton;
    public final Button eighteenthButton;
    public final Button nineteenthButton;
    public final Button twentiethButton;
    public final Button twentyFirstButton;
    public final Button twentySecondButton;
    public final Button twentyThirdButton;

    /**
     * The parameters interleave the three widget types instead of grouping them; for example,
     * firstButton sits between secondText and thirdText. Many neighbouring parameters share a
     * type, so a call must follow this exact order or views end up in the wrong fields with no
     * compile error.
     */
    public GridPanelBinding(final ConstraintLayout rootView,
                             final ImageView leftImage, final ImageView rightImage, final TextView firstText, final TextView secondText, final Button firstButton, final TextView thirdText,
                             final Button secondButton, final Button thirdButton, final Button fourthButton, final Button fifthButton, final TextView fourthText, final ImageView fourthImage,
                             final ImageView fifthImage, final TextView fifthText, final TextView sixthText, final ImageView sixthImage, final ImageView seventhImage, final ImageView eighthImage,
                             final TextView seventhText, final ImageView ninthImage, final Button sixthButton, final Button seventhButton, final Button eighthButton, final Button ninthButton,
                             final Button tenthButton, final Button eleventhButton, final Button twelfthButton, final TextView eighthText, final TextView ninthText, final TextView tenthText,
                             final Button thirteenthButton, final Button fourteenthButton, final Button fifteenthButton, final Button sixteenthButton, final Button seventeenthButton,
                             final Button eighteenthButton, final Button nineteenthButton, final Button twentiethButton, final Button twentyFirstButton, final Button twentySecondButton,
                             final Button twentyThirdButton) {
        // Each assignment stores a reference as given. No view is looked up, checked for null or
        // changed here, so a null argument stays null in its field.
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstButton = firstButton;
        this.thirdText = thirdText;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.fourthText = fourthText;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.seventhText = seventhText;
        this.ninthImage = ninthImage;
        // sixthButton through twelfthButton arrive as seven consecutive Button parameters. The
        // final eleven, thirteenthButton through twentyThirdButton, form the longest same-type
        // run.
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.thirteenthButton = thirteenthButton;
        this.fourteenthButton = fourteenthButton;
        this.fifteenthButton = fifteenthButton;
        this.sixteenthButton = sixteenthButton;
        this.seventeenthButton = seventeenthButton;
        this.eighteenthButton = eighteenthButton;
        this.nineteenthButton = nineteenthButton;
        this.twentiethButton = twentiethButton;
        this.twentyFirstButton = twentyFirstButton;
        this.twentySecondButton = twentySecondButton;
        this.twentyThirdButton = twentyThirdButton;
    }

    @Override
    public final View getRoot() {
        // Returns the root passed to the constructor, widened to View as ViewBinding requires.
        return rootView;
    }
}
