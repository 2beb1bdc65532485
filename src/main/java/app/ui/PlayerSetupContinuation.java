/*
 * Saved state for a resumed call of DialogHelper.initPlayer. The fields keep that call's player
 * view, media lists and data source factory between suspensions. result holds the value it resumes
 * with, and label tracks the step.
 */
package app.ui;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;

public final class PlayerSetupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DefaultDataSource.Factory dataSourceFactory;
    public ArrayList mediaItems;
    public ArrayList mediaUris;
    public DialogHelper host;
    public final DialogHelper owner;
    public PlayerView playerView;
    public Object result;
    public int label;

    public PlayerSetupContinuation(DialogHelper actionClickListener, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionClickListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit, then re-enters initPlayer with null arguments and this object, so
        // the call resumes from the stored fields rather than from new input.
        this.label |= Integer.MIN_VALUE;
        return DialogHelper.initPlayer(this.owner, null, null, this);
    }
}
