/*
 * Holds ready-typed references to the views of a screen with tag lists, share and tag-type
 * choices, colour checkboxes, and recording and playback controls, so calling code never repeats
 * view lookups. inflate is the entry point for the fragment_custom_tags layout. It inflates the
 * layout and looks up each child by ID in a fixed order. It then either passes the views to the
 * layoutType 1 constructor or throws, naming the first required ID it could not find. Two more
 * constructors fill the same final fields from views the caller supplies, in other widget types,
 * and tag themselves 0 or 2, so what a field really holds depends on which constructor ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.views.SnipbackAutoCompleteTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Implements ViewBinding so getRoot works with code that accepts any binding. Every field is final
 * and set once by whichever constructor runs, and the object keeps no other state.
 */
public final class CustomTagsBinding implements ViewBinding {
  // Which of the three layouts this binding was built for (1 is the custom tags layout).
  public final int layoutType;

  /**
   * The value getRoot returns. inflate fills it by casting the inflated view, so the layout's top
   * element has to be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * Declared as View because the constructors store different classes here: a
   * SnipbackAutoCompleteTextView for layoutType 1, a ConstraintLayout for 0 and a Layer for 2.
   * Check layoutType before casting.
   */
  public final View allTagTitle;

  /**
   * A TextInputLayout for layoutType 1, a ConstraintLayout for 0 and an AutoCompleteTextView for
   * 2.
   */
  public final View allTagTitleHolder;

  public final ImageView audioRecordIndicator;

  public final View bookMarkCaptureSnip;

  public final View bookMarkCompleteBtn;

  /**
   * Declared as TextView but holds a RadioButton for layoutType 1, so checked-state calls need a
   * cast that is only valid in that case.
   */
  public final TextView btnBoth;

  public final View btnCancelTag;

  public final TextView btnMyself;

  /**
   * A CheckBox for layoutTypes 0 and 1 and a plain TextView for 2, so toggling it needs a cast
   * guarded by layoutType.
   */
  public final TextView btnPlay;

  public final TextView btnPlayers;

  public final TextView btnTeams;

  public final TextView colorFive;

  public final TextView colorFour;

  /**
   * The colour fields are CheckBoxes for layoutTypes 0 and 1. For 2 they are TextViews or, for
   * colorTwo, an AutoCompleteTextView.
   */
  public final TextView colorOne;

  /**
   * Declared as View, unlike the other colour fields, because layoutType 2 stores a
   * TextInputLayout here, which is not a TextView.
   */
  public final View colorThree;

  public final TextView colorTwo;

  public final LinearLayout counterHolder;

  /**
   * A RecyclerView for layoutTypes 0 and 1 but an untyped View for 2, so adapter work needs a cast
   * guarded by layoutType.
   */
  public final View customTagRv;

  /**
   * A RadioButton for layoutType 1, where it sits among the tag-type choices, and a TextView
   * otherwise.
   */
  public final TextView customTagsTitle;

  public final ImageView editCustomTag;

  /**
   * A WebView for layoutType 1 and a TextView for 0 and 2. This is why it is declared as View.
   */
  public final View framePlaybookContainer;

  /**
   * A RadioButton for layoutType 1, a CardView for 0 and a SwitchCompat for 2.
   */
  public final View homeTagTitle;

  public final ImageButton imageBtnDelete;

  public final ImageView imageBtnMic;

  public final View imageBtnStop;

  /**
   * May be null for layoutType 1, because inflate looks it up without requiring it. Callers must
   * null-check before use.
   */
  public final TextView instructionText;

  /**
   * May be null for layoutType 1, since inflate treats its ID as optional.
   */
  public final TextView myPlaybook;

  public final TextView noData;

  public final View orgTagTitle;

  public final View playHolder;

  public final View playbackCtrlHolder;

  /**
   * A RadioButton for layoutType 1, a Button for 0 and a TextInputLayout for 2.
   */
  public final View playbook;

  public final View playbookBack;

  public final View playbookHome;

  /**
   * May be null for layoutType 1, because inflate's lookup of this ID is optional. For 0 it is a
   * LinearLayout.
   */
  public final View previewTilePlaybookImage;

  /**
   * An AVLoadingIndicatorView for layoutType 1 and an ImageButton for 0, so loading-indicator
   * calls need a cast that is only valid for 1.
   */
  public final View progress;

  /**
   * A ProgressBar for layoutType 2 and a ConstraintLayout for 0 and 1.
   */
  public final View recordHolder;

  /**
   * A RadioGroup for layoutType 1, where its checked child gives the selected share option, and an
   * ImageButton for 0.
   */
  public final View shareOptions;

  public final TextView shareWithLabel;

  /**
   * A ConstraintLayout for layoutTypes 0 and 1 but a SwitchCompat for 2.
   */
  public final View tagItems;

  /**
   * A RadioGroup for layoutType 1 and an ImageButton for 0.
   */
  public final View tagTypeSelection;

  public final TextView timeCounter;

  public final View titleHolder;

  public final TextView titleLabel;

  /**
   * Fills the fields for layoutType 2 from views the caller has already found. Several of them,
   * such as SwitchCompat, Layer and TextInputLayout, land in slots that hold other classes under
   * layoutType 1. Parameters carry no nullness annotations and each is stored as passed. Their
   * order differs from the field order, so callers must match by position.
   */
  public CustomTagsBinding(ConstraintLayout rootView, TextView instructionText, ProgressBar recordHolder,
      TextView myPlaybook, TextView noData, TextView shareWithLabel, ImageView audioRecordIndicator,
      LinearLayout counterHolder, TextView timeCounter, TextView titleLabel, TextView btnBoth,
      SwitchCompat tagItems, ImageButton imageBtnDelete, ImageView editCustomTag, ImageView imageBtnMic,
      TextView btnMyself, TextView btnPlayers, TextView btnTeams, Layer titleHolder,
      TextView customTagsTitle, TextView framePlaybookContainer, Layer allTagTitle,
      AutoCompleteTextView allTagTitleHolder, AutoCompleteTextView bookMarkCaptureSnip,
      AutoCompleteTextView bookMarkCompleteBtn, SwitchCompat homeTagTitle, TextView orgTagTitle,
      TextInputLayout btnCancelTag, TextInputLayout playbook, TextView playbookBack, TextView btnPlay,
      TextView colorFive, TextView colorFour, TextView colorOne, TextInputLayout colorThree,
      AutoCompleteTextView colorTwo, View playHolder, View playbackCtrlHolder, View playbookHome,
      View previewTilePlaybookImage, View ignoredView, View imageBtnStop, View progress,
      View shareOptions, View tagTypeSelection, View customTagRv) {
    // The only record of which set of widget types the fields below hold, because their declared
    // types are too broad to tell.
    this.layoutType = 2;
    this.rootView = rootView;
    this.instructionText = instructionText;
    this.recordHolder = recordHolder;
    this.myPlaybook = myPlaybook;
    this.noData = noData;
    this.shareWithLabel = shareWithLabel;
    this.audioRecordIndicator = audioRecordIndicator;
    this.counterHolder = counterHolder;
    this.timeCounter = timeCounter;
    this.titleLabel = titleLabel;
    this.btnBoth = btnBoth;
    this.tagItems = tagItems;
    this.imageBtnDelete = imageBtnDelete;
    this.editCustomTag = editCustomTag;
    this.imageBtnMic = imageBtnMic;
    this.btnMyself = btnMyself;
    this.btnPlayers = btnPlayers;
    this.btnTeams = btnTeams;
    this.titleHolder = titleHolder;
    this.customTagsTitle = customTagsTitle;
    this.framePlaybookContainer = framePlaybookContainer;
    this.allTagTitle = allTagTitle;
    this.allTagTitleHolder = allTagTitleHolder;
    this.bookMarkCaptureSnip = bookMarkCaptureSnip;
    this.bookMarkCompleteBtn = bookMarkCompleteBtn;
    this.homeTagTitle = homeTagTitle;
    this.orgTagTitle = orgTagTitle;
    this.btnCancelTag = btnCancelTag;
    this.playbook = playbook;
    this.playbookBack = playbookBack;
    this.btnPlay = btnPlay;
    this.colorFive = colorFive;
    this.colorFour = colorFour;
    this.colorOne = colorOne;
    this.colorThree = colorThree;
    this.colorTwo = colorTwo;
    this.playHolder = playHolder;
    this.playbackCtrlHolder = playbackCtrlHolder;
    this.playbookHome = playbookHome;
    this.previewTilePlaybookImage = previewTilePlaybookImage;
    this.imageBtnStop = imageBtnStop;
    this.progress = progress;
    this.shareOptions = shareOptions;
    this.tagTypeSelection = tagTypeSelection;
    this.customTagRv = customTagRv;
  }

  /**
   * Fills the fields for layoutType 0. Here the colour slots are CheckBoxes, recordHolder is a
   * ConstraintLayout, and shareOptions, tagTypeSelection and progress are ImageButtons. Many
   * parameters share a type, for example five CheckBoxes in a row, so swapping two arguments
   * compiles but binds the wrong view.
   */
  public CustomTagsBinding(ConstraintLayout rootView, TextView instructionText, TextView myPlaybook,
      ImageView audioRecordIndicator, RelativeLayout bookMarkCaptureSnip, CardView homeTagTitle,
      Button btnCancelTag, CheckBox btnPlay, CardView orgTagTitle, TextView noData,
      TextView shareWithLabel, CheckBox colorFive, CheckBox colorFour, CheckBox colorOne,
      CheckBox colorThree, CheckBox colorTwo, LinearLayout counterHolder, Button playbook,
      ConstraintLayout recordHolder, ImageButton imageBtnDelete, RelativeLayout bookMarkCompleteBtn,
      ImageButton ignoredButton, ImageView editCustomTag, ImageView imageBtnMic,
      LinearLayout playHolder, Button playbookBack, ImageButton imageBtnStop, ImageButton progress,
      ImageButton shareOptions, ImageButton tagTypeSelection, RecyclerView customTagRv,
      LinearLayout playbackCtrlHolder, LinearLayout playbookHome, ConstraintLayout tagItems,
      ConstraintLayout titleHolder, TextView timeCounter, TextView titleLabel, TextView btnBoth,
      TextView btnMyself, ConstraintLayout allTagTitle, LinearLayout previewTilePlaybookImage,
      ConstraintLayout allTagTitleHolder, TextView btnPlayers, TextView btnTeams,
      TextView customTagsTitle, TextView framePlaybookContainer) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.instructionText = instructionText;
    this.myPlaybook = myPlaybook;
    this.audioRecordIndicator = audioRecordIndicator;
    this.bookMarkCaptureSnip = bookMarkCaptureSnip;
    this.homeTagTitle = homeTagTitle;
    this.btnCancelTag = btnCancelTag;
    this.btnPlay = btnPlay;
    this.orgTagTitle = orgTagTitle;
    this.noData = noData;
    this.shareWithLabel = shareWithLabel;
    this.colorFive = colorFive;
    this.colorFour = colorFour;
    this.colorOne = colorOne;
    this.colorThree = colorThree;
    this.colorTwo = colorTwo;
    this.counterHolder = counterHolder;
    this.playbook = playbook;
    this.recordHolder = recordHolder;
    this.imageBtnDelete = imageBtnDelete;
    this.bookMarkCompleteBtn = bookMarkCompleteBtn;
    this.editCustomTag = editCustomTag;
    this.imageBtnMic = imageBtnMic;
    this.playHolder = playHolder;
    this.playbookBack = playbookBack;
    this.imageBtnStop = imageBtnStop;
    this.progress = progress;
    this.shareOptions = shareOptions;
    this.tagTypeSelection = tagTypeSelection;
    this.customTagRv = customTagRv;
    this.playbackCtrlHolder = playbackCtrlHolder;
    this.playbookHome = playbookHome;
    this.tagItems = tagItems;
    this.titleHolder = titleHolder;
    this.timeCounter = timeCounter;
    this.titleLabel = titleLabel;
    this.btnBoth = btnBoth;
    this.btnMyself = btnMyself;
    this.allTagTitle = allTagTitle;
    this.previewTilePlaybookImage = previewTilePlaybookImage;
    this.allTagTitleHolder = allTagTitleHolder;
    this.btnPlayers = btnPlayers;
    this.btnTeams = btnTeams;
    this.customTagsTitle = customTagsTitle;
    this.framePlaybookContainer = framePlaybookContainer;
  }

  public CustomTagsBinding(@NonNull ConstraintLayout rootView, @NonNull SnipbackAutoCompleteTextView allTagTitle,
      @NonNull TextInputLayout allTagTitleHolder, @NonNull ImageView audioRecordIndicator,
      @NonNull RelativeLayout bookMarkCaptureSnip, @NonNull RelativeLayout bookMarkCompleteBtn,
      @NonNull RadioButton btnBoth, @NonNull Button btnCancelTag, @NonNull RadioButton btnMyself,
      @NonNull CheckBox btnPlay, @NonNull RadioButton btnPlayers, @NonNull RadioButton btnTeams,
      @NonNull CheckBox colorFive, @NonNull CheckBox colorFour, @NonNull CheckBox colorOne,
      @NonNull CheckBox colorThree, @NonNull CheckBox colorTwo, @NonNull LinearLayout counterHolder,
      @NonNull RecyclerView customTagRv, @NonNull RadioButton customTagsTitle,
      @NonNull ImageView editCustomTag, @NonNull WebView framePlaybookContainer,
      @NonNull RadioButton homeTagTitle, @NonNull ImageButton imageBtnDelete,
      @NonNull ImageButton imageBtnDeleteTag, @NonNull ImageView imageBtnMic,
      @NonNull ImageButton imageBtnStop, @Nullable TextView instructionText,
      @Nullable TextView myPlaybook, @NonNull TextView noData, @NonNull RadioButton orgTagTitle,
      @NonNull LinearLayout playHolder, @NonNull LinearLayout playbackCtrlHolder,
      @NonNull RadioButton playbook, @NonNull ImageView playbookBack,
      @NonNull ImageView playbookHome, @Nullable ImageView previewTilePlaybookImage,
      @NonNull AVLoadingIndicatorView progress, @NonNull ConstraintLayout recordHolder,
      @NonNull RadioGroup shareOptions, @NonNull TextView shareWithLabel,
      @NonNull ConstraintLayout tagItems, @NonNull RadioGroup tagTypeSelection,
      @NonNull TextView timeCounter, @NonNull ConstraintLayout titleHolder,
      @NonNull TextView titleLabel) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.allTagTitle = allTagTitle;
    this.allTagTitleHolder = allTagTitleHolder;
    this.audioRecordIndicator = audioRecordIndicator;
    this.bookMarkCaptureSnip = bookMarkCaptureSnip;
    this.bookMarkCompleteBtn = bookMarkCompleteBtn;
    this.btnBoth = btnBoth;
    this.btnCancelTag = btnCancelTag;
    this.btnMyself = btnMyself;
    this.btnPlay = btnPlay;
    this.btnPlayers = btnPlayers;
    this.btnTeams = btnTeams;
    this.colorFive = colorFive;
    this.colorFour = colorFour;
    this.colorOne = colorOne;
    this.colorThree = colorThree;
    this.colorTwo = colorTwo;
    this.counterHolder = counterHolder;
    this.customTagRv = customTagRv;
    this.customTagsTitle = customTagsTitle;
    this.editCustomTag = editCustomTag;
    this.framePlaybookContainer = framePlaybookContainer;
    this.homeTagTitle = homeTagTitle;
    this.imageBtnDelete = imageBtnDelete;
    this.imageBtnMic = imageBtnMic;
    this.imageBtnStop = imageBtnStop;
    this.instructionText = instructionText;
    this.myPlaybook = myPlaybook;
    this.noData = noData;
    this.orgTagTitle = orgTagTitle;
    this.playHolder = playHolder;
    this.playbackCtrlHolder = playbackCtrlHolder;
    this.playbook = playbook;
    this.playbookBack = playbookBack;
    this.playbookHome = playbookHome;
    this.previewTilePlaybookImage = previewTilePlaybookImage;
    this.progress = progress;
    this.recordHolder = recordHolder;
    this.shareOptions = shareOptions;
    this.shareWithLabel = shareWithLabel;
    this.tagItems = tagItems;
    this.tagTypeSelection = tagTypeSelection;
    this.timeCounter = timeCounter;
    this.titleHolder = titleHolder;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the root stored by the constructor, the same object on every call. For a binding from
   * inflate, it is the inflated fragment_custom_tags view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException if any required ID is missing and ClassCastException if a view has
   * an unexpected class. When it returns, every non-null field is a child of the returned root.
   */
  @NonNull
  public static CustomTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout parameters and may be null. The
    // caller must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.fragment_custom_tags, parent, false);
    // Updated before each required lookup, so after a break it still holds the ID that failed.
    int id;
    // The labelled block gives every failure one exit: any break jumps past the return to the
    // throw below, and only a run with no break reaches the return. The local variable named
    // missingId further down may share this name because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.all_tag_title;
      // findChildViewById returns null rather than throwing, which the checks rely on. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // ID fails here with ClassCastException, not through the missing-ID path.
      SnipbackAutoCompleteTextView allTagTitle = ViewBindings.findChildViewById(root, id);
      if (allTagTitle == null) {
        break missingId;
      }

      id = R.id.all_tag_title_holder;
      TextInputLayout allTagTitleHolder = ViewBindings.findChildViewById(root, id);
      if (allTagTitleHolder == null) {
        break missingId;
      }

      id = R.id.audio_record_indicator;
      ImageView audioRecordIndicator = ViewBindings.findChildViewById(root, id);
      if (audioRecordIndicator == null) {
        break missingId;
      }

      id = R.id.book_mark_capture_snip;
      RelativeLayout bookMarkCaptureSnip = ViewBindings.findChildViewById(root, id);
      if (bookMarkCaptureSnip == null) {
        break missingId;
      }

      id = R.id.book_mark_complete_btn;
      RelativeLayout bookMarkCompleteBtn = ViewBindings.findChildViewById(root, id);
      if (bookMarkCompleteBtn == null) {
        break missingId;
      }

      id = R.id.btn_Both;
      RadioButton btnBoth = ViewBindings.findChildViewById(root, id);
      if (btnBoth == null) {
        break missingId;
      }

      id = R.id.btn_cancel_tag;
      Button btnCancelTag = ViewBindings.findChildViewById(root, id);
      if (btnCancelTag == null) {
        break missingId;
      }

      id = R.id.btn_myself;
      RadioButton btnMyself = ViewBindings.findChildViewById(root, id);
      if (btnMyself == null) {
        break missingId;
      }

      id = R.id.btn_play;
      CheckBox btnPlay = ViewBindings.findChildViewById(root, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_players;
      RadioButton btnPlayers = ViewBindings.findChildViewById(root, id);
      if (btnPlayers == null) {
        break missingId;
      }

      id = R.id.btn_teams;
      RadioButton btnTeams = ViewBindings.findChildViewById(root, id);
      if (btnTeams == null) {
        break missingId;
      }

      id = R.id.color_five;
      CheckBox colorFive = ViewBindings.findChildViewById(root, id);
      if (colorFive == null) {
        break missingId;
      }

      id = R.id.color_four;
      CheckBox colorFour = ViewBindings.findChildViewById(root, id);
      if (colorFour == null) {
        break missingId;
      }

      id = R.id.color_one;
      CheckBox colorOne = ViewBindings.findChildViewById(root, id);
      if (colorOne == null) {
        break missingId;
      }

      id = R.id.color_three;
      CheckBox colorThree = ViewBindings.findChildViewById(root, id);
      if (colorThree == null) {
        break missingId;
      }

      id = R.id.color_two;
      CheckBox colorTwo = ViewBindings.findChildViewById(root, id);
      if (colorTwo == null) {
        break missingId;
      }

      id = R.id.counter_holder;
      LinearLayout counterHolder = ViewBindings.findChildViewById(root, id);
      if (counterHolder == null) {
        break missingId;
      }

      id = R.id.custom_tag_rv;
      RecyclerView customTagRv = ViewBindings.findChildViewById(root, id);
      if (customTagRv == null) {
        break missingId;
      }

      id = R.id.custom_tags_title;
      RadioButton customTagsTitle = ViewBindings.findChildViewById(root, id);
      if (customTagsTitle == null) {
        break missingId;
      }

      // Required even though the binding keeps no field for it: if delete_share_holder is absent,
      // inflation stops and reports this ID.
      id = R.id.delete_share_holder;
      LinearLayout deleteShareHolder = ViewBindings.findChildViewById(root, id);
      if (deleteShareHolder == null) {
        break missingId;
      }

      id = R.id.edit_custom_tag;
      ImageView editCustomTag = ViewBindings.findChildViewById(root, id);
      if (editCustomTag == null) {
        break missingId;
      }

      id = R.id.framePlaybookContainer;
      WebView framePlaybookContainer = ViewBindings.findChildViewById(root, id);
      if (framePlaybookContainer == null) {
        break missingId;
      }

      // Optional view: not present in every configuration of the layout.
      Guideline guideline = ViewBindings.findChildViewById(root, R.id.guideline);

      id = R.id.home_tag_title;
      RadioButton homeTagTitle = ViewBindings.findChildViewById(root, id);
      if (homeTagTitle == null) {
        break missingId;
      }

      id = R.id.image_btn_delete;
      ImageButton imageBtnDelete = ViewBindings.findChildViewById(root, id);
      if (imageBtnDelete == null) {
        break missingId;
      }

      id = R.id.image_btn_delete_tag;
      ImageButton imageBtnDeleteTag = ViewBindings.findChildViewById(root, id);
      if (imageBtnDeleteTag == null) {
        break missingId;
      }

      id = R.id.image_btn_mic;
      ImageView imageBtnMic = ViewBindings.findChildViewById(root, id);
      if (imageBtnMic == null) {
        break missingId;
      }

      id = R.id.image_btn_share_tag;
      ImageButton imageBtnShareTag = ViewBindings.findChildViewById(root, id);
      if (imageBtnShareTag == null) {
        break missingId;
      }

      id = R.id.image_btn_stop;
      ImageButton imageBtnStop = ViewBindings.findChildViewById(root, id);
      if (imageBtnStop == null) {
        break missingId;
      }

      // Checked like the others: a missing imgbtn_snip aborts inflation with this ID.
      id = R.id.imgbtn_snip;
      ImageView imgbtnSnip = ViewBindings.findChildViewById(root, id);
      if (imgbtnSnip == null) {
        break missingId;
      }

      // Optional views.
      TextView instructionText = ViewBindings.findChildViewById(root, R.id.instruction_text);

      // A null result is passed on as-is and stored in the field.
      TextView myPlaybook = ViewBindings.findChildViewById(root, R.id.myplaybook);

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(root, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.org_tag_title;
      RadioButton orgTagTitle = ViewBindings.findChildViewById(root, id);
      if (orgTagTitle == null) {
        break missingId;
      }

      id = R.id.play_holder;
      LinearLayout playHolder = ViewBindings.findChildViewById(root, id);
      if (playHolder == null) {
        break missingId;
      }

      id = R.id.playback_ctrl_holder;
      LinearLayout playbackCtrlHolder = ViewBindings.findChildViewById(root, id);
      if (playbackCtrlHolder == null) {
        break missingId;
      }

      id = R.id.playbook;
      RadioButton playbook = ViewBindings.findChildViewById(root, id);
      if (playbook == null) {
        break missingId;
      }

      id = R.id.playbook_back;
      ImageView playbookBack = ViewBindings.findChildViewById(root, id);
      if (playbookBack == null) {
        break missingId;
      }

      id = R.id.playbook_home;
      ImageView playbookHome = ViewBindings.findChildViewById(root, id);
      if (playbookHome == null) {
        break missingId;
      }

      // Optional view.
      ImageView previewTilePlaybookImage =
          ViewBindings.findChildViewById(root, R.id.previewTilePlaybookImage);

      id = R.id.progress;
      AVLoadingIndicatorView progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.record_holder;
      ConstraintLayout recordHolder = ViewBindings.findChildViewById(root, id);
      if (recordHolder == null) {
        break missingId;
      }

      id = R.id.share_options;
      RadioGroup shareOptions = ViewBindings.findChildViewById(root, id);
      if (shareOptions == null) {
        break missingId;
      }

      id = R.id.share_with_label;
      TextView shareWithLabel = ViewBindings.findChildViewById(root, id);
      if (shareWithLabel == null) {
        break missingId;
      }

      id = R.id.tag_items;
      ConstraintLayout tagItems = ViewBindings.findChildViewById(root, id);
      if (tagItems == null) {
        break missingId;
      }

      id = R.id.tag_type_selection;
      RadioGroup tagTypeSelection = ViewBindings.findChildViewById(root, id);
      if (tagTypeSelection == null) {
        break missingId;
      }

      id = R.id.time_counter;
      TextView timeCounter = ViewBindings.findChildViewById(root, id);
      if (timeCounter == null) {
        break missingId;
      }

      id = R.id.title_holder;
      ConstraintLayout titleHolder = ViewBindings.findChildViewById(root, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(root, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all required lookups found a view. Arguments are positional and must
      // follow the layoutType 1 constructor's order, for example colorFive before colorFour. The
      // cast relies on the layout's root element being a ConstraintLayout.
      return new CustomTagsBinding((ConstraintLayout) root, allTagTitle, allTagTitleHolder,
          audioRecordIndicator, bookMarkCaptureSnip, bookMarkCompleteBtn, btnBoth, btnCancelTag,
          btnMyself, btnPlay, btnPlayers, btnTeams, colorFive, colorFour, colorOne, colorThree,
          colorTwo, counterHolder, customTagRv, customTagsTitle, editCustomTag,
          framePlaybookContainer, homeTagTitle, imageBtnDelete, imageBtnDeleteTag, imageBtnMic,
          imageBtnStop, instructionText, myPlaybook, noData, orgTagTitle, playHolder,
          playbackCtrlHolder, playbook, playbookBack, playbookHome, previewTilePlaybookImage,
          progress, recordHolder, shareOptions, shareWithLabel, tagItems, tagTypeSelection,
          timeCounter, titleHolder, titleLabel);
    }
    // Turns the ID of the failed step into its full resource name. Example: if btn_play is the
    // first absent view, every earlier check passed and id still holds R.id.btn_play, so the name
    // ends in id/btn_play.
    String missingId = root.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, because views after the failed one
    // are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
