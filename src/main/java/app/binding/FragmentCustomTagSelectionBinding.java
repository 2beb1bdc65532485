package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.views.SnipbackAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.fragment_custom_tag_selection: the views CustomTagSelectionFragment and its
 * helpers read, under the names they read them. customTagRv, noData and playbackCtrlHolder are the
 * names TagSelectionSetup and ElapsedTimeUpdater use for tagRecyclerView, emptyView and
 * elapsedTimeText.
 */
public final class FragmentCustomTagSelectionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ConstraintLayout mainLayout;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout noNetworkLayout;
    @NonNull public final ImageView statusIcon;
    @NonNull public final TextView elapsedTimeText;
    @NonNull public final RadioGroup tagItems;
    @NonNull public final RadioButton imageBtnStop2;
    @NonNull public final RadioButton homeTagTitle;
    @NonNull public final RadioButton customTagsTitle;
    @NonNull public final TextInputLayout tagInputLayout;
    @NonNull public final SnipbackAutoCompleteTextView allTagTitle;
    @NonNull public final ImageView editCustomTag;
    @NonNull public final RecyclerView tagRecyclerView;
    @NonNull public final TextView emptyView;
    @NonNull public final RadioGroup tagTypeSelection;
    @NonNull public final RadioButton btnMyself;
    @NonNull public final RadioButton btnTeams;
    @NonNull public final RadioButton btnBoth;
    @NonNull public final RadioButton btnPlayers;
    @NonNull public final CheckBox cbTag1;
    @NonNull public final CheckBox cbTag2;
    @NonNull public final CheckBox cbTag3;
    @NonNull public final CheckBox cbTag4;
    @NonNull public final CheckBox cbTag5;
    @NonNull public final EditText editText;
    @NonNull public final LinearLayout llPlayStopHolder;
    @NonNull public final CheckBox btnPlay;
    @NonNull public final View templateWaveformView;
    @NonNull public final SeekBar audioSeekBar;
    @NonNull public final ImageView playbookBack;
    @NonNull public final ImageButton imageBtnDelete;
    @NonNull public final ImageButton imageBtnStop;
    @NonNull public final Button btnCancelTag;
    @NonNull public final RelativeLayout bookMarkCaptureSnip;
    @NonNull public final RelativeLayout bookMarkCompleteBtn;
    @NonNull public final RecyclerView customTagRv;
    @NonNull public final TextView noData;
    @NonNull public final TextView playbackCtrlHolder;

    private FragmentCustomTagSelectionBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.mainLayout = require(rootLayout, R.id.main_layout);
        this.contentLayout = require(rootLayout, R.id.content_layout);
        this.noNetworkLayout = require(rootLayout, R.id.no_network_layout);
        this.statusIcon = require(rootLayout, R.id.status_icon);
        this.elapsedTimeText = require(rootLayout, R.id.elapsed_time_text);
        this.tagItems = require(rootLayout, R.id.tag_items);
        this.imageBtnStop2 = require(rootLayout, R.id.image_btn_stop2);
        this.homeTagTitle = require(rootLayout, R.id.home_tag_title);
        this.customTagsTitle = require(rootLayout, R.id.custom_tags_title);
        this.tagInputLayout = require(rootLayout, R.id.tag_input_layout);
        this.allTagTitle = require(rootLayout, R.id.all_tag_title);
        this.editCustomTag = require(rootLayout, R.id.edit_custom_tag);
        this.tagRecyclerView = require(rootLayout, R.id.tag_recycler_view);
        this.emptyView = require(rootLayout, R.id.empty_view);
        this.tagTypeSelection = require(rootLayout, R.id.tag_type_selection);
        this.btnMyself = require(rootLayout, R.id.btn_myself);
        this.btnTeams = require(rootLayout, R.id.btn_teams);
        this.btnBoth = require(rootLayout, R.id.btn_Both);
        this.btnPlayers = require(rootLayout, R.id.btn_players);
        this.cbTag1 = require(rootLayout, R.id.cb_tag1);
        this.cbTag2 = require(rootLayout, R.id.cb_tag2);
        this.cbTag3 = require(rootLayout, R.id.cb_tag3);
        this.cbTag4 = require(rootLayout, R.id.cb_tag4);
        this.cbTag5 = require(rootLayout, R.id.cb_tag5);
        this.editText = require(rootLayout, R.id.edit_text);
        this.llPlayStopHolder = require(rootLayout, R.id.ll_play_stop_holder);
        this.btnPlay = require(rootLayout, R.id.btn_play);
        this.templateWaveformView = require(rootLayout, R.id.template_waveform_view);
        this.audioSeekBar = require(rootLayout, R.id.audio_seek_bar);
        this.playbookBack = require(rootLayout, R.id.playbook_back);
        this.imageBtnDelete = require(rootLayout, R.id.image_btn_delete);
        this.imageBtnStop = require(rootLayout, R.id.image_btn_stop);
        this.btnCancelTag = require(rootLayout, R.id.btn_cancel_tag);
        this.bookMarkCaptureSnip = require(rootLayout, R.id.book_mark_capture_snip);
        this.bookMarkCompleteBtn = require(rootLayout, R.id.book_mark_complete_btn);
        this.customTagRv = tagRecyclerView;
        this.noData = emptyView;
        this.playbackCtrlHolder = elapsedTimeText;
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCustomTagSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return new FragmentCustomTagSelectionBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_custom_tag_selection, parent, false));
    }
}
