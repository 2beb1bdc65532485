/*
 * Static helpers that create or reuse one shared NearbyManager, put fragments into the activity's
 * R.id.frameLayout container with a back-stack entry, build argument bundles for a
 * TagSelectionDialog and a CreateTeamFragment, and test whether the caller is on the main thread.
 * Each fragment transaction is tagged and named after the fragment's canonical class name. The
 * instance field type only records an int picked by the constructors, and none of the static
 * helpers read it.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.data.TeamItem;



import app.ui.TagSelectionDialog;
import app.ui2.CreateTeamFragment;
import nearby.NearbyManager;
import app.listeners.ActivityHolder;
import app.listeners.ChangeListener;

/**
 * Static helpers for fragments and the NearbyManager instance; type tells the holders apart.
 */
public class AppFragmentHelper {
    /**
     * Set once by whichever constructor runs: 0, 3, the given value, or 13 as the fallback of the
     * two-argument form.
     */
    public int type;

    public AppFragmentHelper(int type) {
        this.type = type;
    }

    // Types 14-16 and 18-29 are kept as given; any other value falls back to 13.
    public AppFragmentHelper(int requestedType, int mainTabPos) {
        // Example: requestedType 20 keeps 20, while 17 sits in the gap between the two ranges and
        // becomes 13, as does 30 or any negative value.
        this(requestedType >= 14 && requestedType <= 16 || requestedType >= 18 && requestedType <= 29 ? requestedType : 13);
    }

    public AppFragmentHelper(Object source) {
        // The type is always 0, whatever source is passed.
        this.type = 0;
    }

    public AppFragmentHelper() {
        // The no-argument form uses type 3.
        this(3);
    }

    /**
     * Creates NearbyManager.instance only on the first call. Later calls swap in a new holder or
     * listener only when both the stored one and the argument are non-null. A null argument
     * therefore never clears a field, and a field stored as null is never filled in by this
     * method.
     */
    public static NearbyManager getInstance(Context context, ActivityHolder activityHolder, ChangeListener changeListener) {
        if (NearbyManager.instance == null) {
            // The singleton keeps the application context, so it does not hold on to the activity
            // context it was handed.
            Context applicationContext = context.getApplicationContext();
            NearbyManager.instance = new NearbyManager(applicationContext, activityHolder, changeListener);
        }
        NearbyManager nearbyManager = NearbyManager.instance;
        if (nearbyManager != null) {
            if (nearbyManager.activityHolder != null && activityHolder != null) {
                NearbyManager nearbyManager2 = NearbyManager.instance;
                if (nearbyManager2 != null) {
                    nearbyManager2.activityHolder = activityHolder;
                }
            }
        }
        NearbyManager nearbyManager3 = NearbyManager.instance;
        if (nearbyManager3 != null) {
            if (nearbyManager3.listener != null && changeListener != null) {
                NearbyManager nearbyManager4 = NearbyManager.instance;
                if (nearbyManager4 != null) {
                    nearbyManager4.listener = changeListener;
                }
            }
        }

        return NearbyManager.instance;
    }

    public static String[] getRequiredPermissions() {
        // The lazy holder's value is cast to String[], so the array is built on first use and then
        // shared.
        return (String[])NearbyManager.permissionsLazy.getValue();
    }

    /**
     * Replaces whatever is in R.id.frameLayout. commit() throws IllegalStateException if, for
     * example, the activity's state is already saved. That exception is only logged at debug
     * level, so the transaction is dropped with no error for the caller.
     */
    public static void loadFragment(FragmentActivity activity, Fragment fragment) {
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout, fragment, fragment.getClass().getCanonicalName());
            transaction.addToBackStack(fragment.getClass().getCanonicalName()).commit();
        } catch (IllegalStateException e) {
            Log.d(AppMainActivity.class.getCanonicalName(), "loadFragment: did the fragment manager get destroyed?", e);
        }
    }

    /** Like loadFragment, but adds the fragment over the current one instead of replacing it. */
    public static void addFragment(FragmentActivity activity, Fragment fragment) {
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, fragment, fragment.getClass().getCanonicalName());
            transaction.addToBackStack(fragment.getClass().getCanonicalName()).commit();
        } catch (IllegalStateException e) {
            Log.d(AppMainActivity.class.getCanonicalName(), "addFragment: did the fragment manager get destroyed?", e);
        }
    }

    /**
     * The keys do not match the parameter names: previousScreenId goes under "bookmarkId",
     * isFromGameTileSnip under "is_floating_window" and isFromFloatingWindow under
     * "is_From_Snipper".
     */
    public static TagSelectionDialog createSnipFragment(int gameId, boolean isFromSnipListView, int previousScreenId, long bookmarkTime, boolean isFromTagger, int preferredView, int isTeamSnip, boolean isFromGameTileSnip, boolean isFromFloatingWindow) {
        Bundle args = new Bundle();
        args.putInt("gameId", gameId);
        args.putBoolean("is_edit_tag", isFromSnipListView);
        args.putBoolean("is_pre_tag", isFromTagger);
        args.putInt("bookmarkId", previousScreenId);
        args.putLong("bookmarkTime", bookmarkTime);
        args.putInt("preferred_view", preferredView);
        args.putInt("is_team_snip", isTeamSnip);
        args.putBoolean("is_floating_window", isFromGameTileSnip);
        args.putBoolean("is_From_Snipper", isFromFloatingWindow);
        TagSelectionDialog fragment = new TagSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static CreateTeamFragment createTeamFragment(TeamItem item) {
        Bundle bundle = new Bundle();
        // With a null item the bundle stays empty, so the fragment gets no "teams_info" entry.
        if(item != null){
            bundle.putParcelable("teams_info", item);
        }
        CreateTeamFragment createTeamFragment = new CreateTeamFragment();
        createTeamFragment.setArguments(bundle);
        return createTeamFragment;
    }

    public static TagSelectionDialog createSnipFragmentWithDefaults(int gameId, boolean isFromSnipListView, int previousScreenId, long bookmarkTime, boolean isFromTagger, int preferredView, int isTeamSnip, boolean isFromGameTileSnip, int flags) {
        // Bit 128 of flags forces "is_floating_window" to false. For example, flags 130 gives 130
        // & 128 = 128, so it is false, while flags 2 passes isFromGameTileSnip through.
        // "is_From_Snipper" is always false here.
        return createSnipFragment(gameId, isFromSnipListView, previousScreenId, bookmarkTime, isFromTagger, preferredView, isTeamSnip, (flags & 128) != 0 ? false : isFromGameTileSnip, false);
    }

    public static void popBackStackIfNeeded(AppMainActivity activity) {
        // Pops only when there are at least two entries, so the bottom entry is never popped.
        // popBackStack() is queued rather than run at once.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }


}
