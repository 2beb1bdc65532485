package app.download2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Decides whether an ERROR log entry is also shown as a toast: in a debuggable build, or when the
 * signed-in user is one of the users the game list treats as debug users (app/ui4/GameAdapter).
 */
public final class ErrorToastPolicy {
    public final Context context;

    public ErrorToastPolicy(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean shouldNotify() {
        int userId = AppUtilKt.getAppPreferences(context).getInt("user_id", 0);
        return userId == 1705 || userId == 1932 || userId == 1005;
    }
}
