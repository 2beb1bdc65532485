/*
 * Switch listener for the settings screen that stores the new checked state in the fragment's
 * SharedPreferences; the mode chosen at construction decides which key is written.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsFragment settingsFragment;

    public PreferenceToggleListener(SettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        SettingsFragment settingsFragment = this.settingsFragment;
        switch (i) {
            // Mode 0 stores pref_pre_tagging with commit, which writes synchronously, so the value
            // is saved before syncOrganizationSettings(true) is called.
            case 0:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SharedPreferences prefs2 = settingsFragment.getPrefs();
                Intrinsics.checkNotNullExpressionValue(prefs2, "<get-pref>(...)");
                SharedPreferences.Editor editorEdit = prefs2.edit();
                editorEdit.putBoolean("pref_pre_tagging", z);
                editorEdit.commit();
                settingsFragment.syncOrganizationSettings(true);
                return;
            // Any other mode stores external_lens with apply, which updates memory at once and
            // writes to disk in the background; no sync follows.
            default:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SharedPreferences prefs3 = settingsFragment.getPrefs();
                Intrinsics.checkNotNullExpressionValue(prefs3, "<get-pref>(...)");
                SharedPreferences.Editor editorEdit2 = prefs3.edit();
                editorEdit2.putBoolean("external_lens", z);
                editorEdit2.apply();
                return;
        }
    }
}
