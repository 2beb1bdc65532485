/*
 * Holds references to a card's views: a root ConstraintLayout, a second ConstraintLayout, four
 * text views and a shaped avatar image, plus an int variant supplied by the caller. Each argument
 * is stored once in a final field, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardPairBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public final ShapeableImageView avatarImage;
    public final ConstraintLayout secondaryRoot;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView statusText;

    /**
     * Parameters map by position. adapterTeams goes to secondaryRoot, and teamNameTv,
     * teamCaptainNameTv, teamMateNameTv and teamDamageTv go to titleText, subtitleText, detailText
     * and statusText in that order.
     */
    public CardPairBinding(
            final ConstraintLayout rootView,
            final ConstraintLayout adapterTeams,
            final TextView teamNameTv,
            final TextView teamCaptainNameTv,
            final TextView teamMateNameTv,
            final TextView teamDamageTv,
            final ShapeableImageView avatarImage,
            final int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.secondaryRoot = adapterTeams;
        this.titleText = teamNameTv;
        this.subtitleText = teamCaptainNameTv;
        this.detailText = teamMateNameTv;
        this.statusText = teamDamageTv;
        this.avatarImage = avatarImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
