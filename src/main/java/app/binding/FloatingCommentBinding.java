package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.floating_comment, with the views its users read.
 */
public final class FloatingCommentBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View addCustomTagView;
    public final com.garlato.snipbackai.views.AddCustomTagView addTagView;
    public final android.widget.Button backButton;
    public final androidx.recyclerview.widget.RecyclerView bookmarkRecycler;
    public final android.widget.RadioButton bookmarksRadio;
    public final android.view.View bottomMenu;
    public final android.widget.ImageView closeButton;
    public final android.widget.EditText commentEdit;
    public final android.widget.TextView commentText;
    public final android.widget.Button confirmButton;
    public final com.garlato.snipbackai.views.WindowContentLayout contentLayout;
    public final android.widget.RadioButton copyRadio;
    public final androidx.recyclerview.widget.RecyclerView customTagList;
    public final android.view.View emptyText;
    public final android.widget.RadioButton firstOption;
    public final android.view.View fourthOption;
    public final android.widget.ImageView imageBack;
    public final android.view.View leftLabel;
    public final com.wang.avi.AVLoadingIndicatorView loadingThumbnail;
    public final android.widget.RadioButton mySnipsButton;
    public final android.widget.RadioButton mySnipsRadio;
    public final android.widget.TextView noData;
    public final android.widget.ImageView playbookImage;
    public final android.widget.RadioButton playerFilterButton;
    public final android.widget.RadioButton radioBookmarks;
    public final android.widget.RadioGroup radioGroup;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View rightLabel;
    public final androidx.recyclerview.widget.RecyclerView rvGamelist;
    public final android.widget.ImageView saveButton;
    public final android.widget.RadioButton secondOption;
    public final android.widget.RadioButton snipsRadio;
    public final android.widget.RadioButton statSnipsRadio;
    public final android.widget.RadioButton statsRadio;
    public final android.widget.RadioButton statsSnipsButton;
    public final android.widget.TextView subtitleLabel;
    public final android.widget.RadioGroup tabGroup;
    public final androidx.recyclerview.widget.RecyclerView tagRecyclerView;
    public final android.widget.RadioButton teamFilterButton;
    public final android.widget.RadioButton teamSnipsRadio;
    public final android.view.View teamsRadio;
    public final android.widget.RadioButton teamsSnipsButton;
    public final android.widget.RadioButton thirdOption;
    public final android.widget.TextView titleLabel;

    /**
     * bottom_controls_2 of VideoPlayerFragment2: its snips tabs under the names the player reads
     * (my snips: mySnipsRadio, snipsRadio; team snips: teamsRadio, teamSnipsRadio, teamFilterButton,
     * bookmarksRadio; player snips: playerFilterButton, radioBookmarks; stat snips: statsRadio,
     * statSnipsRadio, copyRadio), the tab group, the bookmark list, its container and the two mode
     * labels (left: snips, right: entire game); the rest stay null.
     */
    public FloatingCommentBinding(@NonNull View rootView, androidx.recyclerview.widget.RecyclerView bookmarkList, android.view.View bottomMenu, com.garlato.snipbackai.views.WindowContentLayout contentLayout, android.widget.RadioButton mySnipsButton, android.widget.RadioButton playerSnipsButton, android.widget.RadioGroup snipsGroupButton, android.widget.RadioButton statsSnipsButton, android.widget.RadioButton teamsSnipsButton, android.widget.TextView entireGameVideoText, android.widget.TextView snipsText, int variant) {
        this(rootView, null, null, null, bookmarkList, teamsSnipsButton, bottomMenu, null, null, null, null, contentLayout, statsSnipsButton, null, null, null, null, null, snipsText, null, mySnipsButton, mySnipsButton, null, null, playerSnipsButton, playerSnipsButton, snipsGroupButton, bookmarkList, entireGameVideoText, null, null, null, mySnipsButton, statsSnipsButton, statsSnipsButton, statsSnipsButton, snipsText, snipsGroupButton, null, teamsSnipsButton, teamsSnipsButton, teamsSnipsButton, teamsSnipsButton, null, entireGameVideoText);
    }

    public FloatingCommentBinding(@NonNull View rootView, android.view.View addCustomTagView, com.garlato.snipbackai.views.AddCustomTagView addTagView, android.widget.Button backButton, androidx.recyclerview.widget.RecyclerView bookmarkRecycler, android.widget.RadioButton bookmarksRadio, android.view.View bottomMenu, android.widget.ImageView closeButton, android.widget.EditText commentEdit, android.widget.TextView commentText, android.widget.Button confirmButton, com.garlato.snipbackai.views.WindowContentLayout contentLayout, android.widget.RadioButton copyRadio, androidx.recyclerview.widget.RecyclerView customTagList, android.view.View emptyText, android.widget.RadioButton firstOption, android.view.View fourthOption, android.widget.ImageView imageBack, android.view.View leftLabel, com.wang.avi.AVLoadingIndicatorView loadingThumbnail, android.widget.RadioButton mySnipsButton, android.widget.RadioButton mySnipsRadio, android.widget.TextView noData, android.widget.ImageView playbookImage, android.widget.RadioButton playerFilterButton, android.widget.RadioButton radioBookmarks, android.widget.RadioGroup radioGroup, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View rightLabel, androidx.recyclerview.widget.RecyclerView rvGamelist, android.widget.ImageView saveButton, android.widget.RadioButton secondOption, android.widget.RadioButton snipsRadio, android.widget.RadioButton statSnipsRadio, android.widget.RadioButton statsRadio, android.widget.RadioButton statsSnipsButton, android.widget.TextView subtitleLabel, android.widget.RadioGroup tabGroup, androidx.recyclerview.widget.RecyclerView tagRecyclerView, android.widget.RadioButton teamFilterButton, android.widget.RadioButton teamSnipsRadio, android.view.View teamsRadio, android.widget.RadioButton teamsSnipsButton, android.widget.RadioButton thirdOption, android.widget.TextView titleLabel) {
        this.rootView = rootView;
        this.addCustomTagView = addCustomTagView;
        this.addTagView = addTagView;
        this.backButton = backButton;
        this.bookmarkRecycler = bookmarkRecycler;
        this.bookmarksRadio = bookmarksRadio;
        this.bottomMenu = bottomMenu;
        this.closeButton = closeButton;
        this.commentEdit = commentEdit;
        this.commentText = commentText;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.copyRadio = copyRadio;
        this.customTagList = customTagList;
        this.emptyText = emptyText;
        this.firstOption = firstOption;
        this.fourthOption = fourthOption;
        this.imageBack = imageBack;
        this.leftLabel = leftLabel;
        this.loadingThumbnail = loadingThumbnail;
        this.mySnipsButton = mySnipsButton;
        this.mySnipsRadio = mySnipsRadio;
        this.noData = noData;
        this.playbookImage = playbookImage;
        this.playerFilterButton = playerFilterButton;
        this.radioBookmarks = radioBookmarks;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.rightLabel = rightLabel;
        this.rvGamelist = rvGamelist;
        this.saveButton = saveButton;
        this.secondOption = secondOption;
        this.snipsRadio = snipsRadio;
        this.statSnipsRadio = statSnipsRadio;
        this.statsRadio = statsRadio;
        this.statsSnipsButton = statsSnipsButton;
        this.subtitleLabel = subtitleLabel;
        this.tabGroup = tabGroup;
        this.tagRecyclerView = tagRecyclerView;
        this.teamFilterButton = teamFilterButton;
        this.teamSnipsRadio = teamSnipsRadio;
        this.teamsRadio = teamsRadio;
        this.teamsSnipsButton = teamsSnipsButton;
        this.thirdOption = thirdOption;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FloatingCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.floating_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FloatingCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addCustomTagView;
      android.view.View addCustomTagView = ViewBindings.findChildViewById(rootView, id);
      if (addCustomTagView == null) {
        break missingId;
      }

      id = R.id.addTagView;
      com.garlato.snipbackai.views.AddCustomTagView addTagView = ViewBindings.findChildViewById(rootView, id);
      if (addTagView == null) {
        break missingId;
      }

      id = R.id.backButton;
      android.widget.Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bookmarkRecycler;
      androidx.recyclerview.widget.RecyclerView bookmarkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkRecycler == null) {
        break missingId;
      }

      id = R.id.bookmarksRadio;
      android.widget.RadioButton bookmarksRadio = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksRadio == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      android.view.View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.closeButton;
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      android.widget.EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.commentText;
      android.widget.TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      android.widget.Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      com.garlato.snipbackai.views.WindowContentLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copyRadio;
      android.widget.RadioButton copyRadio = ViewBindings.findChildViewById(rootView, id);
      if (copyRadio == null) {
        break missingId;
      }

      id = R.id.customTagList;
      androidx.recyclerview.widget.RecyclerView customTagList = ViewBindings.findChildViewById(rootView, id);
      if (customTagList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      android.view.View emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.firstOption;
      android.widget.RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.fourthOption;
      android.view.View fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.imageBack;
      android.widget.ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      android.view.View leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.loadingThumbnail;
      com.wang.avi.AVLoadingIndicatorView loadingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (loadingThumbnail == null) {
        break missingId;
      }

      id = R.id.mySnipsButton;
      android.widget.RadioButton mySnipsButton = ViewBindings.findChildViewById(rootView, id);
      if (mySnipsButton == null) {
        break missingId;
      }

      id = R.id.mySnipsRadio;
      android.widget.RadioButton mySnipsRadio = ViewBindings.findChildViewById(rootView, id);
      if (mySnipsRadio == null) {
        break missingId;
      }

      id = R.id.noData;
      android.widget.TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.playbookImage;
      android.widget.ImageView playbookImage = ViewBindings.findChildViewById(rootView, id);
      if (playbookImage == null) {
        break missingId;
      }

      id = R.id.playerFilterButton;
      android.widget.RadioButton playerFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (playerFilterButton == null) {
        break missingId;
      }

      id = R.id.radioBookmarks;
      android.widget.RadioButton radioBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (radioBookmarks == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      android.widget.RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      android.view.View rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.rvGamelist;
      androidx.recyclerview.widget.RecyclerView rvGamelist = ViewBindings.findChildViewById(rootView, id);
      if (rvGamelist == null) {
        break missingId;
      }

      id = R.id.saveButton;
      android.widget.ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.secondOption;
      android.widget.RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.snipsRadio;
      android.widget.RadioButton snipsRadio = ViewBindings.findChildViewById(rootView, id);
      if (snipsRadio == null) {
        break missingId;
      }

      id = R.id.statSnipsRadio;
      android.widget.RadioButton statSnipsRadio = ViewBindings.findChildViewById(rootView, id);
      if (statSnipsRadio == null) {
        break missingId;
      }

      id = R.id.statsRadio;
      android.widget.RadioButton statsRadio = ViewBindings.findChildViewById(rootView, id);
      if (statsRadio == null) {
        break missingId;
      }

      id = R.id.statsSnipsButton;
      android.widget.RadioButton statsSnipsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsSnipsButton == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      android.widget.TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      android.widget.RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      androidx.recyclerview.widget.RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.teamFilterButton;
      android.widget.RadioButton teamFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (teamFilterButton == null) {
        break missingId;
      }

      id = R.id.teamSnipsRadio;
      android.widget.RadioButton teamSnipsRadio = ViewBindings.findChildViewById(rootView, id);
      if (teamSnipsRadio == null) {
        break missingId;
      }

      id = R.id.teamsRadio;
      android.view.View teamsRadio = ViewBindings.findChildViewById(rootView, id);
      if (teamsRadio == null) {
        break missingId;
      }

      id = R.id.teamsSnipsButton;
      android.widget.RadioButton teamsSnipsButton = ViewBindings.findChildViewById(rootView, id);
      if (teamsSnipsButton == null) {
        break missingId;
      }

      id = R.id.thirdOption;
      android.widget.RadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      android.widget.TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new FloatingCommentBinding(rootView, addCustomTagView, addTagView, backButton, bookmarkRecycler, bookmarksRadio, bottomMenu, closeButton, commentEdit, commentText, confirmButton, contentLayout, copyRadio, customTagList, emptyText, firstOption, fourthOption, imageBack, leftLabel, loadingThumbnail, mySnipsButton, mySnipsRadio, noData, playbookImage, playerFilterButton, radioBookmarks, radioGroup, recyclerView, rightLabel, rvGamelist, saveButton, secondOption, snipsRadio, statSnipsRadio, statsRadio, statsSnipsButton, subtitleLabel, tabGroup, tagRecyclerView, teamFilterButton, teamSnipsRadio, teamsRadio, teamsSnipsButton, thirdOption, titleLabel);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
