/*
 * Reacts to a bookmark-type checkbox by adding or removing one type code in the list returned by
 * the fragment's getAllBookmarks, then re-running BookmarkControl.filterBookmarks with that list.
 * The constructor's mode picks the code: modes 0 to 3 map to "1" to "4", and any other value maps
 * to "5". Each branch also gathers the fragment's current tag selections, roster selections, audio
 * choice, static filterActive flag and team side. The filter is therefore recomputed from the
 * whole current selection, not only the toggled type. bmControl must be assigned on the fragment
 * before any checkbox fires.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.garlato.snipbackai.control.BookmarkControl;

import app.ui4.BookmarkTagAdapter;
import app.ui4.RoasterAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * One instance is bound to one checkbox. The five switch branches differ only in the type code
 * string they toggle.
 */
public final class BookmarkFilterCheckListener
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects which type code this checkbox controls. Values outside 0 to 3, including negatives,
     * fall into the default branch and toggle "5".
     */
    public final int mode;
    /**
     * Owning fragment, read on every change for its control, adapters and filter inputs. Nothing
     * from it is cached in this listener.
     */
    public final VideoPlayerFragment fragment;

    public BookmarkFilterCheckListener(VideoPlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Android calls this whenever the checkbox's checked state flips, including when the state is
     * changed through setChecked.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VideoPlayerFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                ArrayList selectedTypes = fragment.getAllBookmarks();
                // The contains check keeps the code unique when checking, so a repeated true event
                // leaves one "1" in the list rather than two.
                if (isChecked) {
                    if (!selectedTypes.contains("1")) {
                        selectedTypes.add("1");
                    }
                } else {
                    // Unchecking removes the first matching entry. If "1" is absent, the list is
                    // left unchanged.
                    selectedTypes.remove("1");
                }
                BookmarkControl control = fragment.bmControl;
                // A null bmControl throws the Kotlin uninitialized-property exception, so
                // filterBookmarks is never reached without a control.
                if (control == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                BookmarkTagAdapter tagAdapter = fragment.bookmarkAdapter2;
                ArrayList selectedMappings;
                // A missing tag adapter or a null selection list both yield an empty list, so
                // filterBookmarks never receives null for the tag mappings.
                if (tagAdapter == null || (selectedMappings = tagAdapter.selectedMappings) == null) {
                    selectedMappings = new ArrayList<>();
                }
                RoasterAdapter rosterAdapter = fragment.rosterAdapter;
                ArrayList selectedItems;
                // Same fallback for the roster: if there is no adapter or no selection, an empty
                // list is passed.
                if (rosterAdapter == null || (selectedItems = rosterAdapter.selectedItems) == null) {
                    selectedItems = new ArrayList<>();
                }
                // The third argument is always a fresh empty list, so this listener contributes no
                // selections for that criterion.
                control.filterBookmarks(selectedMappings, selectedItems, new ArrayList<>(), selectedTypes, fragment.getAudioSelected(), VideoPlayerFragment.filterActive, fragment.getTeamSide());
                return;
            }
            case 1: {
                // Same flow as mode 0, toggling code "2".
                ArrayList selectedTypes = fragment.getAllBookmarks();
                if (isChecked) {
                    if (!selectedTypes.contains("2")) {
                        selectedTypes.add("2");
                    }
                } else {
                    selectedTypes.remove("2");
                }
                BookmarkControl control = fragment.bmControl;
                if (control == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                BookmarkTagAdapter tagAdapter = fragment.bookmarkAdapter2;
                ArrayList selectedMappings;
                if (tagAdapter == null || (selectedMappings = tagAdapter.selectedMappings) == null) {
                    selectedMappings = new ArrayList<>();
                }
                RoasterAdapter rosterAdapter = fragment.rosterAdapter;
                ArrayList selectedItems;
                if (rosterAdapter == null || (selectedItems = rosterAdapter.selectedItems) == null) {
                    selectedItems = new ArrayList<>();
                }
                control.filterBookmarks(selectedMappings, selectedItems, new ArrayList<>(), selectedTypes, fragment.getAudioSelected(), VideoPlayerFragment.filterActive, fragment.getTeamSide());
                return;
            }
            case 2: {
                // Same flow as mode 0, toggling code "3".
                ArrayList selectedTypes = fragment.getAllBookmarks();
                if (isChecked) {
                    if (!selectedTypes.contains("3")) {
                        selectedTypes.add("3");
                    }
                } else {
                    selectedTypes.remove("3");
                }
                BookmarkControl control = fragment.bmControl;
                if (control == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                BookmarkTagAdapter tagAdapter = fragment.bookmarkAdapter2;
                ArrayList selectedMappings;
                if (tagAdapter == null || (selectedMappings = tagAdapter.selectedMappings) == null) {
                    selectedMappings = new ArrayList<>();
                }
                RoasterAdapter rosterAdapter = fragment.rosterAdapter;
                ArrayList selectedItems;
                if (rosterAdapter == null || (selectedItems = rosterAdapter.selectedItems) == null) {
                    selectedItems = new ArrayList<>();
                }
                control.filterBookmarks(selectedMappings, selectedItems, new ArrayList<>(), selectedTypes, fragment.getAudioSelected(), VideoPlayerFragment.filterActive, fragment.getTeamSide());
                return;
            }
            case 3: {
                // Same flow as mode 0, toggling code "4".
                ArrayList selectedTypes = fragment.getAllBookmarks();
                if (isChecked) {
                    if (!selectedTypes.contains("4")) {
                        selectedTypes.add("4");
                    }
                } else {
                    selectedTypes.remove("4");
                }
                BookmarkControl control = fragment.bmControl;
                if (control == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                BookmarkTagAdapter tagAdapter = fragment.bookmarkAdapter2;
                ArrayList selectedMappings;
                if (tagAdapter == null || (selectedMappings = tagAdapter.selectedMappings) == null) {
                    selectedMappings = new ArrayList<>();
                }
                RoasterAdapter rosterAdapter = fragment.rosterAdapter;
                ArrayList selectedItems;
                if (rosterAdapter == null || (selectedItems = rosterAdapter.selectedItems) == null) {
                    selectedItems = new ArrayList<>();
                }
                control.filterBookmarks(selectedMappings, selectedItems, new ArrayList<>(), selectedTypes, fragment.getAudioSelected(), VideoPlayerFragment.filterActive, fragment.getTeamSide());
                return;
            }
            default: {
                // Catch-all for every mode other than 0 to 3, toggling code "5".
                ArrayList selectedTypes = fragment.getAllBookmarks();
                if (isChecked) {
                    if (!selectedTypes.contains("5")) {
                        selectedTypes.add("5");
                    }
                } else {
                    selectedTypes.remove("5");
                }
                BookmarkControl control = fragment.bmControl;
                if (control == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                BookmarkTagAdapter tagAdapter = fragment.bookmarkAdapter2;
                ArrayList selectedMappings;
                if (tagAdapter == null || (selectedMappings = tagAdapter.selectedMappings) == null) {
                    selectedMappings = new ArrayList<>();
                }
                RoasterAdapter rosterAdapter = fragment.rosterAdapter;
                ArrayList selectedItems;
                if (rosterAdapter == null || (selectedItems = rosterAdapter.selectedItems) == null) {
                    selectedItems = new ArrayList<>();
                }
                control.filterBookmarks(selectedMappings, selectedItems, new ArrayList<>(), selectedTypes, fragment.getAudioSelected(), VideoPlayerFragment.filterActive, fragment.getTeamSide());
                return;
            }
        }
    }
}
