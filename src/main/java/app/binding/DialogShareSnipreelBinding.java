/*
 * Inflates the share-snipreel dialog layout and wraps it in a holder that keeps the four radio
 * groups, the root ConstraintLayout and the Cancel and Next text views as final fields. The holder
 * is built by inflate, which inflates the layout with no parent and checks that every expected
 * child id is present. Only then does inflate call the constructor. At the first absent id it
 * stops and throws a NullPointerException that names that id. getRoot hands back the inflated
 * top-level view so a caller can use it as dialog content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

public final class DialogShareSnipreelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rdGrpHighlight;

  @NonNull
  public final RadioGroup rdGrpSelectSnipreel;

  @NonNull
  public final RadioGroup rdGrpSnipreelType;

  @NonNull
  public final RadioGroup rdGrpStatsnips;

  /**
   * Holds the same object as rootView, because inflate casts the layout's top-level view once and
   * passes it to both parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtNext;

  public DialogShareSnipreelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup rdGrpHighlight, @NonNull RadioGroup rdGrpSelectSnipreel,
      @NonNull RadioGroup rdGrpSnipreelType, @NonNull RadioGroup rdGrpStatsnips,
      @NonNull ConstraintLayout root, @NonNull TextView txtCancel, @NonNull TextView txtNext) {
    this.rootView = rootView;
    this.rdGrpHighlight = rdGrpHighlight;
    this.rdGrpSelectSnipreel = rdGrpSelectSnipreel;
    this.rdGrpSnipreelType = rdGrpSnipreelType;
    this.rdGrpStatsnips = rdGrpStatsnips;
    this.root = root;
    this.txtCancel = txtCancel;
    this.txtNext = txtNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a holder made by inflate this is the layout's top-level view, which is not yet attached
    // to any parent.
    return rootView;
  }

  @NonNull
  public static DialogShareSnipreelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is attached nowhere and its root layout
    // params are not resolved against a parent, so the caller must add it somewhere, for example
    // as a dialog's content.
    View rootView = inflater.inflate(R.layout.dialog_share_snipreel_with_game, null, false);
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the code below the block can report it.
    int id;
    // Each step assigns id before searching, and a null result breaks out and skips the return.
    // Lookups run in a fixed order, so only the first missing view is ever reported.
    missingId: {
      // The guideline, layout_actions, the eight radio buttons, scrollView, title, the labels and
      // the underlines are checked only for presence and are not stored, yet removing any of them
      // from the layout still makes inflate throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.rd_btn_highlight_not_select_snipreel;
      RadioButton rdBtnHighlightNotSelectSnipreel = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnHighlightNotSelectSnipreel == null) {
        break missingId;
      }

      id = R.id.rd_btn_highlight_not_selected;
      RadioButton rdBtnHighlightNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnHighlightNotSelected == null) {
        break missingId;
      }

      id = R.id.rd_btn_highlight_selected;
      RadioButton rdBtnHighlightSelected = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnHighlightSelected == null) {
        break missingId;
      }

      id = R.id.rd_btn_select_snipreel;
      RadioButton rdBtnSelectSnipreel = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnSelectSnipreel == null) {
        break missingId;
      }

      id = R.id.rd_btn_snipreel_private;
      RadioButton rdBtnSnipreelPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnSnipreelPrivate == null) {
        break missingId;
      }

      id = R.id.rd_btn_snipreel_public;
      RadioButton rdBtnSnipreelPublic = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnSnipreelPublic == null) {
        break missingId;
      }

      id = R.id.rd_btn_statsnips_not_selected;
      RadioButton rdBtnStatsnipsNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnStatsnipsNotSelected == null) {
        break missingId;
      }

      id = R.id.rd_btn_statsnips_selected;
      RadioButton rdBtnStatsnipsSelected = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnStatsnipsSelected == null) {
        break missingId;
      }

      id = R.id.rd_grp_highlight;
      RadioGroup rdGrpHighlight = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpHighlight == null) {
        break missingId;
      }

      id = R.id.rd_grp_select_snipreel;
      RadioGroup rdGrpSelectSnipreel = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpSelectSnipreel == null) {
        break missingId;
      }

      id = R.id.rd_grp_snipreel_type;
      RadioGroup rdGrpSnipreelType = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpSnipreelType == null) {
        break missingId;
      }

      id = R.id.rd_grp_statsnips;
      RadioGroup rdGrpStatsnips = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpStatsnips == null) {
        break missingId;
      }

      // The top-level view is cast with no id lookup; if the layout root is not a ConstraintLayout
      // this throws ClassCastException instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_highlightreellabel;
      TextView txtHighlightreellabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHighlightreellabel == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_snipreellabel;
      TextView txtSnipreellabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSnipreellabel == null) {
        break missingId;
      }

      id = R.id.txt_statsniplabel;
      TextView txtStatsniplabel = ViewBindings.findChildViewById(rootView, id);
      if (txtStatsniplabel == null) {
        break missingId;
      }

      id = R.id.view_underline2;
      View viewUnderline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline2 == null) {
        break missingId;
      }

      id = R.id.view_underline3;
      View viewUnderline3 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline3 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view.
      return new DialogShareSnipreelBinding((ConstraintLayout) rootView, rdGrpHighlight,
          rdGrpSelectSnipreel, rdGrpSnipreelType, rdGrpStatsnips, root, txtCancel, txtNext);
    }
    // Turns the failing numeric id into its resource name. For example, if layout_actions is
    // absent, the guideline check has already passed, id still holds R.id.layout_actions, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
