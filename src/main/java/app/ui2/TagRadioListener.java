/*
 * Handles checked-change events for the two radio groups on the custom tag selection screen,
 * writing the choice back into the fragment's fields and preferences. With mode 0 it restyles four
 * share-with buttons, stores a "tag_type" preference and sets the fragment's tagTypeIndex and
 * selectedTagType. With any other mode it sets the fragment's tagCollectionType and reloads
 * collections. For the custom-list choice it also shows the tag input, toggles the list or empty
 * view and resubmits the tags to the fragment's adapter. The listener reads the fragment's binding
 * and context, so events must arrive while the fragment is attached and its binding is non-null.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentCustomTagSelectionBinding;
import app.download2.AppUtilKt;
import app.stats.TagCollectionType;
import app.ui4.TagAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.CustomTag;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * One instance serves one radio group; the mode passed at construction picks which group's logic
 * runs on every event.
 */
public final class TagRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 selects the share-with handling; every other value selects the tag collection handling.
     */
    public final int mode;
    public final FragmentCustomTagSelectionBinding binding;
    public final CustomTagSelectionFragment fragment;

    public TagRadioListener(int mode, FragmentCustomTagSelectionBinding binding, CustomTagSelectionFragment fragment) {
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Mode 0 handles the share-with group; any other mode handles the tag collection group.
        switch (mode) {
            case 0: {
                TextView btnBoth = binding.btnBoth;
                TextView btnMyself = binding.btnMyself;
                TextView btnTeams = binding.btnTeams;
                TextView btnPlayers = binding.btnPlayers;

                // Each branch gives only the checked button its highlighted drawable and resets
                // the other three to the plain timer background. It then saves the choice and
                // updates the fragment's two index fields. A checkedId matching none of the four
                // buttons changes nothing.
                if (checkedId == R.id.btn_myself) {
                    btnMyself.setBackground(AppUtilKt.getThemeDrawable(R.drawable.share_with_start_bg, fragment.requireContext()));
                    btnTeams.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    btnBoth.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    btnPlayers.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    SharedPreferences pref = fragment.getPreferences();
                    Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
                    SharedPreferences.Editor editor = pref.edit();
                    // apply() saves the preference asynchronously, and the fragment fields below
                    // are updated straight away without waiting for the write.
                    editor.putInt("tag_type", 0);
                    editor.apply();
                    fragment.tagTypeIndex = 0;
                    fragment.selectedTagType = 0;
                } else if (checkedId == R.id.btn_teams) {
                    btnMyself.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    btnTeams.setBackground(AppUtilKt.getThemeDrawable(R.drawable.share_with_end_bg, fragment.requireContext()));
                    btnBoth.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    btnPlayers.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    SharedPreferences pref = fragment.getPreferences();
                    Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("tag_type", 1);
                    editor.apply();
                    // Teams stores 1 in the preference and in tagTypeIndex but keeps
                    // selectedTagType at 0, the same as myself.
                    fragment.tagTypeIndex = 1;
                    fragment.selectedTagType = 0;
                } else if (checkedId == R.id.btn_players) {
                    btnMyself.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    btnTeams.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    btnBoth.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    btnPlayers.setBackground(AppUtilKt.getThemeDrawable(R.drawable.share_with_end_bg, fragment.requireContext()));
                    SharedPreferences pref = fragment.getPreferences();
                    Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
                    SharedPreferences.Editor editor = pref.edit();
                    // The three stored values are not aligned here. Players writes 3 to
                    // "tag_type", sets tagTypeIndex to 2 and sets selectedTagType to 3.
                    editor.putInt("tag_type", 3);
                    editor.apply();
                    fragment.tagTypeIndex = 2;
                    fragment.selectedTagType = 3;
                } else if (checkedId == R.id.btn_Both) {
                    btnMyself.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    btnTeams.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    btnBoth.setBackground(AppUtilKt.getThemeDrawable(R.drawable.share_with_end_bg, fragment.requireContext()));
                    btnPlayers.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, fragment.requireContext()));
                    SharedPreferences pref = fragment.getPreferences();
                    Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
                    SharedPreferences.Editor editor = pref.edit();
                    // Both writes 2 to "tag_type" but sets tagTypeIndex to 1, the same index teams
                    // uses, and sets selectedTagType to 1.
                    editor.putInt("tag_type", 2);
                    editor.apply();
                    fragment.tagTypeIndex = 1;
                    fragment.selectedTagType = 1;
                }
                break;
            }
            default:
                // The binding fields are cast to RadioButton, so they must be inflated as radio
                // buttons or these casts throw ClassCastException.
                RadioButton organizationTagTitle = (RadioButton) binding.imageBtnStop2;
                RadioButton homeTagTitle = (RadioButton) binding.homeTagTitle;
                RadioButton customTagTitle = (RadioButton) binding.customTagsTitle;

                // All three titles are first reset to the white theme color, and the checked
                // branch below then sets its own title's color again.
                customTagTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));
                homeTagTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));
                organizationTagTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));

                int organizationId = organizationTagTitle.getId();
                View customTagInputLayout = binding.tagInputLayout;

                // The organization and home choices hide both the tag input layout and
                // editCustomTag, so only the collection list stays visible.
                if (checkedId == organizationId) {
                    fragment.tagCollectionType = TagCollectionType.ORGANIZATION_COLLECTIONS;
                    fragment.loadTagCollections();
                    organizationTagTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));
                    ((TextInputLayout) customTagInputLayout).setVisibility(View.GONE);
                    fragment.loadTagCollections();
                    FragmentCustomTagSelectionBinding b = fragment.binding;
                    // fragment.binding can be null once the fragment's view is gone, and
                    // checkNotNull then throws instead of touching a missing view.
                    Intrinsics.checkNotNull(b);
                    b.editCustomTag.setVisibility(View.GONE);
                } else if (checkedId == homeTagTitle.getId()) {
                    homeTagTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));
                    ((TextInputLayout) customTagInputLayout).setVisibility(View.GONE);
                    fragment.tagCollectionType = TagCollectionType.HOME_COLLECTIONS;
                    fragment.loadTagCollections();
                    fragment.loadTagCollections();
                    FragmentCustomTagSelectionBinding b = fragment.binding;
                    Intrinsics.checkNotNull(b);
                    b.editCustomTag.setVisibility(View.GONE);
                } else {
                    fragment.tagCollectionType = TagCollectionType.CUSTOM_TAG_LISTS;
                    fragment.loadTagCollections();
                    customTagTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, fragment.requireContext()));
                    ((TextInputLayout) customTagInputLayout).setVisibility(View.VISIBLE);
                    // Collects the ids of the tags in tagCollectionSnapshot, skipping tags whose
                    // id is null. For example, a snapshot with ids 4, null and 9 yields [4, 9].
                    ArrayList<Integer> selectedTagIds = new ArrayList<>();
                    ArrayList<CustomTag> snapshot = fragment.tagCollectionSnapshot;
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (CustomTag tag : snapshot) {
                        Integer id = tag.getId();
                        if (id != null) {
                            ids.add(id);
                        }
                    }
                    selectedTagIds.addAll(ids);

                    // The list-or-empty toggle depends only on the snapshot ids. An empty
                    // snapshot, or one where every tag has a null id, shows emptyView and hides
                    // the recycler view.
                    if (selectedTagIds.isEmpty()) {
                        FragmentCustomTagSelectionBinding b1 = fragment.binding;
                        Intrinsics.checkNotNull(b1);
                        RecyclerView homeLibraryRv = (RecyclerView) b1.tagRecyclerView;
                        homeLibraryRv.setVisibility(View.GONE);
                        FragmentCustomTagSelectionBinding b2 = fragment.binding;
                        Intrinsics.checkNotNull(b2);
                        b2.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        FragmentCustomTagSelectionBinding b1 = fragment.binding;
                        Intrinsics.checkNotNull(b1);
                        RecyclerView rv = (RecyclerView) b1.tagRecyclerView;
                        rv.setVisibility(View.VISIBLE);
                        FragmentCustomTagSelectionBinding b2 = fragment.binding;
                        Intrinsics.checkNotNull(b2);
                        b2.emptyView.setVisibility(View.GONE);
                    }

                    FragmentCustomTagSelectionBinding b3 = fragment.binding;
                    Intrinsics.checkNotNull(b3);
                    b3.editCustomTag.setVisibility(View.VISIBLE);

                    // The adapter may not be created yet, and then resubmitting is skipped. The
                    // next submit passes the collected ids with the fragment's selected tags.
                    TagAdapter adapter = fragment.tagListAdapter;
                    if (adapter != null) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        adapter.submitTags(requireActivity, fragment.getSelectedTags(), false, selectedTagIds);
                    }
                }
                break;
        }
    }
}
