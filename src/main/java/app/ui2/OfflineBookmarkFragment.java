/*
 * Fragment that shows the title of a game passed in its arguments, with a back button and a
 * bookmark image, and starts SyncOfflineBookmarkService when the network comes back and offline
 * bookmarks are stored. onCreateView must run before onViewCreated, because it creates the binding
 * that onViewCreated reads and wires click listeners on. Three lazy values supply the repository
 * and the game id on first use. The game id gates the title binding: when it is -1, no title is
 * set and no game is required.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.services.SyncOfflineBookmarkService;

import java.util.Collection;

import app.listeners.SelectionListener;
import app.binding.DashboardItemBinding;

public final class OfflineBookmarkFragment extends Fragment implements SelectionListener {
    public static final int NO_ID = 0;
    public DashboardItemBinding binding;
    public GameItem game;
    /**
     * Each lazy is computed on its first getValue through OfflineBookmarkServiceProvider, and the
     * int argument chooses which value the provider builds.
     */
    public final kotlin.Lazy firstLazy = kotlin.LazyKt.lazy(new OfflineBookmarkServiceProvider(this, 1));
    public final kotlin.Lazy dbRepositoryLazy = kotlin.LazyKt.lazy(new OfflineBookmarkServiceProvider(this, 2));
    /**
     * Read as a Number in onViewCreated; -1 skips the game check and title binding.
     */
    public final kotlin.Lazy gameIdLazy = kotlin.LazyKt.lazy(new OfflineBookmarkServiceProvider(this, 0));
    public final String logTag = OfflineBookmarkFragment.class.getCanonicalName();

    public final void onNetworkLost() {
        Log.d(this.logTag, "changeToOfflineMode: has gone back offline");
    }

    @Override // app.connectivity.SelectionListener
    public final void onNetworkAvailable() {
        DBRepository dBRepository = (DBRepository) this.dbRepositoryLazy.getValue();
        boolean shouldSync = true;
        Collection offlineBookmarks;
        if (dBRepository == null || (offlineBookmarks = dBRepository.getOfflineBookmarks()) == null) {
            shouldSync = false;
        } else if (offlineBookmarks.isEmpty()) {
            shouldSync = false;
        }
        if (shouldSync) {
            Context context = getContext();
            // A detached fragment has no context, so no service is started then.
            if (context != null) {
                context.startService(new Intent(getContext(), SyncOfflineBookmarkService.class));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_offline_bookmarker, viewGroup, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.game_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.game_title);
        if (textView != null) {
            i = R.id.imageBtnBack;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.imageBtnBack);
            if (imageButton != null) {
                i = R.id.imageBtnBookMark;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageBtnBookMark);
                if (imageView != null) {
                    // onViewCreated reads the title view, back button and bookmark image back as
                    // firstChild, secondChild and thirdChild.
                    DashboardItemBinding dashboardItemBinding = new DashboardItemBinding(inflate, null, null, null, textView, null, null, null, null, null, null, imageButton, null, null, null, imageView, null);
                    this.binding = dashboardItemBinding;
                    ConstraintLayout root = (ConstraintLayout) dashboardItemBinding.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // For example, if the title and back views are found but imageBtnBack's lookup fails, i is
        // still imageBtnBack and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        GameItem selectedGame;
        if (arguments != null) {
            // The game travels as a Parcelable under the "game_item_extra" key.
            selectedGame = (GameItem) arguments.getParcelable("game_item_extra");
        } else {
            selectedGame = null;
        }
        if (((Number) this.gameIdLazy.getValue()).intValue() != -1) {
            // With a valid game id but no game argument, the fragment removes itself by popping
            // the back stack. This is skipped when it is no longer attached to an activity.
            if (selectedGame == null) {
                Log.d(this.logTag, "bindViews: game not selected");
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                    }
                }
            } else {
                this.game = selectedGame;
                DashboardItemBinding dashboardItemBinding = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dashboardItemBinding);
                TextView titleView = (TextView) dashboardItemBinding.firstChild;
                GameItem currentGame = this.game;
                titleView.setText(currentGame != null ? currentGame.getName() : null);
            }
        }
        // Click listeners are attached whatever branch ran above. The int chooses the
        // NavClickListener action: 0 on the back button and 1 on the bookmark image.
        DashboardItemBinding dashboardItemBinding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dashboardItemBinding2);
        ((ImageButton) dashboardItemBinding2.secondChild).setOnClickListener(new NavClickListener(this, 0));
        ((ImageView) dashboardItemBinding2.thirdChild).setOnClickListener(new NavClickListener(this, 1));
    }
}
