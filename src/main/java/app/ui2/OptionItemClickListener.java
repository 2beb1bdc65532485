/*
 * Item-click listener for SettingsFragment's option lists, where type decides which setting the
 * clicked position changes through the shared binding. Type 0 passes the position on as the video
 * resolution, and any type above 2 passes it on as the live stream quality. Type 1 sets the snip
 * duration, stores a mapped bookmark duration in preferences and triggers an organization settings
 * sync. Type 2 maps the position to a file duration value.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.binding.FragmentSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
public final class OptionItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final SettingsFragment owner;
    /**
     * Passed unchanged to every SettingsFragment setter, whichever type is set.
     */
    public final FragmentSettingsBinding binding;

    public OptionItemClickListener(SettingsFragment settingsFragment, FragmentSettingsBinding customTagsBinding, int type) {
        this.type = type;
        this.owner = settingsFragment;
        this.binding = customTagsBinding;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int type = this.type;
        // Default used by type 2: position 6 keeps 300, because no branch below assigns a value
        // for it.
        int duration = 300;
        FragmentSettingsBinding customTagsBinding = this.binding;
        SettingsFragment settingsFragment = this.owner;
        switch (type) {
            case 0: {
                int none = SettingsFragment.NONE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                // The raw list position is passed on; SettingsFragment does the mapping.
                settingsFragment.setVideoResolution(customTagsBinding, position);
                break;
            }
            case 1: {
                int none = SettingsFragment.NONE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                settingsFragment.setSnipDuration(customTagsBinding, position);
                SharedPreferences sharedPreferences = settingsFragment.getPrefs();
                // Throws NullPointerException if getPrefs returns null.
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "<get-pref>(...)");
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                // Maps positions 1 to 10, 2 to 15, 3 to 30, 4 to 45, 5 to 60 and 6 to 300;
                // position 0 and any position above 6 give 7.
                editorEdit.putInt("pref_bookmark_duration", position != 1 ? position != 2 ? position != 3 ? position != 4 ? position != 5 ? position != 6 ? 7 : 300 : 60 : 45 : 30 : 15 : 10);
                // commit writes synchronously, so the new value is stored before the sync runs.
                editorEdit.commit();
                settingsFragment.syncOrganizationSettings(false);
                break;
            }
            case 2: {
                int none = SettingsFragment.NONE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                // Maps positions 0 to 10, 1 to 30, 2 to 60, 3 to 120, 4 to 180, 5 to 240 and 6 to
                // 300; any position above 6 also gives 30.
                if (position != 0) {
                    if (position != 2) {
                        if (position != 3) {
                            if (position != 4) {
                                if (position != 5) {
                                    if (position != 6) {
                                        duration = 30;
                                    }
                                } else {
                                    duration = 240;
                                }
                            } else {
                                duration = 180;
                            }
                        } else {
                            duration = 120;
                        }
                    } else {
                        duration = 60;
                    }
                } else {
                    duration = 10;
                }
                settingsFragment.setFileDuration(customTagsBinding, duration);
                break;
            }
            default: {
                int none = SettingsFragment.NONE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                // Every type other than 0, 1 and 2 ends up here.
                settingsFragment.setLiveStreamQuality(customTagsBinding, position);
                break;
            }
        }
    }
}
