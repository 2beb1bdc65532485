/*
 * Holds a kind number and a static instance slot, and offers two static factories that build
 * fragments with their arguments packed into a Bundle.
 */
package app.services;

import android.os.Bundle;

import app.ui2.AddTagDialogFragment;
import app.ui2.NearbyGamesFragment;

import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.data.TagCollectionListItem;

import java.util.ArrayList;

/**
 * Holder of the app's screen factories and the companion constants typed with it; kind tells
 * the holders apart.
 */
public final class FirebaseBridge {

    public int kind;

    public static FirebaseBridge instance;

    public FirebaseBridge(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is discarded, so this behaves exactly like the one-argument int
     * constructor.
     */
    public FirebaseBridge(int kind, int ignored) {
        this(kind);
    }

    /**
     * Any argument, including null, yields kind 5.
     */
    public FirebaseBridge(Object ignored) {
        this(5);
    }

    public static NearbyGamesFragment newGameListFragment(ArrayList gamesListData, boolean from_video_player, boolean isFloatingWindow) {
        // Fails before any fragment is created if gamesListData is null.
        Intrinsics.checkNotNullParameter(gamesListData, "gamesListData");
        NearbyGamesFragment fragment = new NearbyGamesFragment();
        Bundle args = new Bundle();
        // The list is written with putParcelableArrayList, so every element must be Parcelable.
        args.putParcelableArrayList("gamelist", gamesListData);
        args.putBoolean("from_video_player", from_video_player);
        args.putBoolean("is_floating_window", isFloatingWindow);
        fragment.setArguments(args);
        return fragment;
    }


    public static AddTagDialogFragment newCollectionFragment(TagCollectionListItem tag, boolean isFloatingWindow) {
        // A null tag yields a fragment with no arguments at all, so isFloatingWindow is dropped in
        // that case.
        if (tag != null) {
            Bundle args = new Bundle();
            args.putParcelable("collection_extra", tag);
            args.putBoolean("is_floating_window", isFloatingWindow);
            AddTagDialogFragment fragment = new AddTagDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
        return new AddTagDialogFragment();
    }

}
