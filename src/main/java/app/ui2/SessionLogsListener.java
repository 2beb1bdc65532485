/*
 * Collects Firebase device session logs for a game's sessions into a list shown by
 * GameSessionAdapter. Each data change reads the snapshot as DeviceSessionLogs and pairs it with
 * the session. The pair is appended to the list given to the constructor, and then the whole list
 * and the game go to the adapter.
 */
package app.ui2;

import com.garlato.snipbackai.data.DeviceSessionLogInfo;
import com.garlato.snipbackai.data.DeviceSessionLogs;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SessionsItem;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import app.ui4.GameSessionAdapter;

public final class SessionLogsListener implements ValueEventListener {
    public final SessionsItem session;
    /**
     * Only appended to, never cleared, so every change event adds one more entry, including
     * repeats for the same session.
     */
    public final List logs;
    public final GameSessionAdapter callback;
    public final GameItem game;

    public SessionLogsListener(SessionsItem sessionsItem, ArrayList arrayList, GameSessionAdapter gameSessionAdapter, GameItem gameItem) {
        this.session = sessionsItem;
        this.logs = arrayList;
        this.callback = gameSessionAdapter;
        this.game = gameItem;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Cancellation is ignored, and the list and adapter stay as they were.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseError, "error");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");
        // getValue returns null when the snapshot holds no data, and that null is stored as the
        // logs.
        DeviceSessionLogInfo deviceSessionLogInfo = new DeviceSessionLogInfo(this.session, (DeviceSessionLogs) dataSnapshot.getValue(DeviceSessionLogs.class));
        List list = this.logs;
        list.add(deviceSessionLogInfo);
        this.callback.setLogs(list, this.game);
    }
}
