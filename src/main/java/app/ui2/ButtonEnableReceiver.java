/*
 * Re-enables the settings screen's delete-tag button when a broadcast arrives, restoring full
 * opacity and letting it take taps again.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.binding.FragmentSettingsBinding;

public final class ButtonEnableReceiver extends BroadcastReceiver {
    public final SettingsFragment owner;

    public ButtonEnableReceiver(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        FragmentSettingsBinding binding = this.owner.binding;
        // If the fragment's binding was never set, this throws
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Full alpha undoes the dimmed look, and enabling is a separate step because alpha alone
        // does not block clicks.
        binding.imageBtnDeleteTag.setAlpha(1.0f);
        FragmentSettingsBinding binding2 = this.owner.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.imageBtnDeleteTag.setEnabled(true);
    }
}
