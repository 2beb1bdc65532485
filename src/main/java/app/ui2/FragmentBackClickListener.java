/*
 * Closes the current screen of an AddTagDialogFragment on click by popping a fragment back stack.
 * Both kind branches run the same steps, so the kind passed in does not change the behaviour.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentBackClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final AddTagDialogFragment fragment;

    public FragmentBackClickListener(AddTagDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AddTagDialogFragment owner = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // In a floating window the pop goes to the parent fragment's child manager; if
                // there is no parent fragment, the click does nothing.
                if (owner.floatingWindow) {
                    Fragment parentFragment = owner.getParentFragment();
                    if (parentFragment != null) {
                        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            childFragmentManager.popBackStack();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Otherwise the activity's fragment manager pops; requireActivity throws if the
                // fragment is no longer attached.
                owner.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            default: {
                AddTagDialogFragment owner = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.floatingWindow) {
                    Fragment parentFragment = owner.getParentFragment();
                    if (parentFragment != null) {
                        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            childFragmentManager.popBackStack();
                            return;
                        }
                        return;
                    }
                    return;
                }
                owner.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
        }
    }
}
