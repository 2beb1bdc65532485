/*
 * Acts on SettingsFragment's settings screen through the binding captured with the listener. One
 * case flips the fragment's inEditMode flag and swaps which of two views is visible. The other
 * starts runPendingSnipUpload in a coroutine on the IO dispatcher.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;

import app.binding.FragmentSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
/**
 * Click handler for SettingsFragment with a FragmentSettingsBinding. caseIndex 0 toggles edit mode, and
 * any other value passes PendingSnipUploadJob to c.q on a scope built on IoDispatcher.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SettingsFragment fragment;
    public final FragmentSettingsBinding binding;

    public ToggleClickListener(SettingsFragment settingsFragment, FragmentSettingsBinding customTagsBinding, int i) {
        this.caseIndex = i;
        this.fragment = settingsFragment;
        this.binding = customTagsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        FragmentSettingsBinding customTagsBinding = this.binding;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                // The visibility change follows the value of inEditMode before it is flipped at
                // the end. Example: leaving edit mode (true) shows allTagTitle, hides imageBtnMic
                // and calls updateHomeOrgVisibility. Entering it (false) only does the reverse
                // swap.
                boolean inEditMode = settingsFragment.inEditMode;
                View imageBtnMic = customTagsBinding.imageBtnMic;
                View allTagTitle = customTagsBinding.allTagTitle;
                // allTagTitle is a ConstraintLayout Layer, whose visibility is applied to every
                // view it references.
                if (inEditMode) {
                    ((Layer) allTagTitle).setVisibility(View.VISIBLE);
                    ((TextView) imageBtnMic).setVisibility(View.GONE);
                    settingsFragment.updateHomeOrgVisibility(customTagsBinding);
                } else {
                    ((Layer) allTagTitle).setVisibility(View.GONE);
                    ((TextView) imageBtnMic).setVisibility(View.VISIBLE);
                }
                // Flipped after the views are updated, so clicks alternate between the two states.
                settingsFragment.inEditMode = !settingsFragment.inEditMode;
                break;
            default:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(customTagsBinding, "$this_with");
                kotlinx.coroutines.CoroutineDispatcher contextHolder = kotlinx.coroutines.Dispatchers.getDefault();
                // Each click builds a new IO scope that nothing here keeps or cancels, so the job
                // runs independently of the screen. Repeated clicks start separate jobs that can
                // run at the same time.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PendingSnipUploadJobKt.runPendingSnipUpload(settingsFragment, customTagsBinding, continuation));
                break;
        }
    }
}
