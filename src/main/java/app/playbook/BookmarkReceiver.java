/*
 * Broadcast receiver tied to one PlaybookDashboardFragment, with its behaviour picked by kind.
 * Kind 0 handles the result of a bookmark insert. When the broadcast is not flagged as failed, it
 * closes the dashboard in one of three ways: popping the parent fragment's child back stack in
 * floating-window mode, dismissing a showing dialog, or popping the activity back stack. Any other
 * kind hides the playbook web view container and asks the fragment to fetch all playbooks again.
 */
package app.playbook;


import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.PlaybookDashboardBinding;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.room.AppHelpers;

public final class BookmarkReceiver extends BroadcastReceiver {

    public final int kind;
    public final PlaybookDashboardFragment fragment;

    public BookmarkReceiver(PlaybookDashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        int i;
        PlaybookDashboardFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Only a result not flagged as failed closes the dashboard. A failed request
                // leaves everything open.
                boolean requestFailed = AppHelpers.readBooleanExtra(context, "context", intent, "intent", "request_failed", true);
                if (!requestFailed) {

                    BookmarksItem bookmarksItem = (BookmarksItem) intent.getParcelableExtra("inserted_bookmark_info");
                    boolean floatingWindow = fragment.isFloatingWindow;

                    if (floatingWindow) {

                        // In floating-window mode, closing means popping the parent fragment's
                        // child back stack. A null parent or a null manager is skipped without any
                        // other action.
                        Fragment parentFragment = fragment.getParentFragment();
                        if (parentFragment != null) {
                            FragmentManager manager = parentFragment.getChildFragmentManager();
                            if (manager != null) {
                                manager.popBackStack();
                            }
                        }

                    } else {

                        Dialog dialog = fragment.getDialog();
                        if (dialog != null && dialog.isShowing()) {
                            // i is 1 only when a dialog exists and is currently showing. A hidden
                            // dialog or no dialog at all gives 0.
                            i = 1;
                        } else {
                            i = 0;
                        }

                        if (i != 0) {
                            // After the dialog is dismissed, one more activity back-stack entry is
                            // popped, but only when isFromSnipper is set.
                            fragment.dismiss();
                            if (fragment.isFromSnipper) {
                                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                                supportFragmentManager.popBackStack();
                            }
                        } else {
                            // When the fragment is not showing as a dialog, it is closed by
                            // popping the activity's back stack.
                            FragmentManager supportFragmentManager2 = fragment.requireActivity().getSupportFragmentManager();
                            supportFragmentManager2.popBackStack();
                        }
                    }
                }

                break;

            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                PlaybookDashboardBinding tagItemBinding = fragment.binding;
                // Throws if the fragment's binding is null at the moment the broadcast arrives.
                Intrinsics.checkNotNull(tagItemBinding);
                ((WebView) tagItemBinding.framePlaybookContainer).setVisibility(View.GONE);
                fragment.fetchAllPlaybooks();

        }

    }
}
