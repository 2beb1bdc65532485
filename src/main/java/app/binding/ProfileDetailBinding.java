/*
 * Holds the views of a detail screen built on a ConstraintLayout root: four radio buttons and a
 * RadioGroup, several buttons, numbered images, a ShapeableImageView avatar, a WebView, a
 * RecyclerView, twenty TextViews and further ConstraintLayout panels. Two fields hold other
 * binding objects rather than views, so the views inside them are reached through those objects'
 * own fields. The constructor sets every field once; all are final, so nothing can be swapped
 * after construction.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.TeamSearchBinding;

public final class ProfileDetailBinding implements ViewBinding {
  /**
   * The outermost view; getRoot returns it, not contentLayout or extraPanel, which are separate
   * ConstraintLayout fields.
   */
  public final ConstraintLayout rootView;

  /**
   * Takes 43 positional arguments, one per field; many share a type (twenty TextViews, four
   * RadioButtons, several ImageViews), so a misordered call still compiles but binds the wrong
   * view to a name. No argument is checked for null.
   */
  public ProfileDetailBinding(ConstraintLayout rootView, ImageView thumbnailImage,
      RadioButton radioFirst, Button actionButton, RadioButton radioSecond,
      RadioButton radioThird, RadioButton radioFourth, Button secondaryButton,
      ImageButton closeButton, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, FilmsLayoutBinding toolbarBinding, EvaluationFormBinding footerBinding,
      WebView webView, LinearLayout detailsContainer, TextView titleText, TextView subtitleText,
      ConstraintLayout contentLayout, RecyclerView recyclerList, RadioGroup optionGroup,
      TextView headerText, TextView bodyText, TextView captionText, TextView priceText,
      TextView ratingText, TextView countText, TextView dateText, TextView timeText,
      TextView locationText, TextView addressText, TextView phoneText, TextView emailText,
      TextView websiteText, TextView notesText, TextView tagText, TextView statusText,
      TextView detailText, TextView summaryText, View dividerView, ShapeableImageView avatarImage,
      ConstraintLayout extraPanel) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.radioFirst = radioFirst;
    this.actionButton = actionButton;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioFourth = radioFourth;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.toolbarBinding = toolbarBinding;
    this.footerBinding = footerBinding;
    this.webView = webView;
    this.detailsContainer = detailsContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.recyclerList = recyclerList;
    this.optionGroup = optionGroup;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.websiteText = websiteText;
    this.notesText = notesText;
    this.tagText = tagText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.extraPanel = extraPanel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ImageView thumbnailImage;

  public final RadioButton radioFirst;

  public final Button actionButton;

  public final RadioButton radioSecond;

  public final RadioButton radioThird;

  public final RadioButton radioFourth;

  public final Button secondaryButton;

  public final ImageButton closeButton;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  /**
   * A whole binding object, not a view; reach its views through its own fields.
   */
  public final FilmsLayoutBinding toolbarBinding;

  /**
   * Also a nested binding rather than a view, reached the same way as toolbarBinding.
   */
  public final EvaluationFormBinding footerBinding;

  public final WebView webView;

  public final LinearLayout detailsContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerList;

  public final RadioGroup optionGroup;

  public final TextView headerText;

  public final TextView bodyText;

  public final TextView captionText;

  public final TextView priceText;

  public final TextView ratingText;

  public final TextView countText;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView locationText;

  public final TextView addressText;

  public final TextView phoneText;

  public final TextView emailText;

  public final TextView websiteText;

  public final TextView notesText;

  public final TextView tagText;

  public final TextView statusText;

  public final TextView detailText;

  public final TextView summaryText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View dividerView;

  /**
   * ShapeableImageView extends ImageView, so this field can be passed anywhere an ImageView is
   * expected.
   */
  public final ShapeableImageView avatarImage;

  /** The call panel (audio and video call buttons); each tab of the recruiter hides it. */
  public final ConstraintLayout extraPanel;
}
