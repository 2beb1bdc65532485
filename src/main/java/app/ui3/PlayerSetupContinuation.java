/*
 * Resumes LibraryFragment.setupPlayer by storing the delivered result and re-entering the call
 * with this continuation.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;


// Holds the state of a suspended setupPlayer call
public final class PlayerSetupContinuation extends ContinuationImpl {
    /**
     * These public fields keep a data source factory, a player view and two lists across a
     * suspension; they start as null.
     */
    public DefaultDataSource.Factory dataSourceFactory;
    public LibraryFragment fragment;
    public PlayerView playerView;
    public ArrayList items;
    public ArrayList mediaSources;
    public Object result;
    public int label;
    public final LibraryFragment owner;

    public PlayerSetupContinuation(LibraryFragment libraryFragment, Continuation continuation) {
        super(continuation);
        this.owner = libraryFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        // Both other arguments are passed as null, with this object as the continuation.
        return this.owner.setupPlayer(null, null, this);
    }
}
