/*
 * Wraps one AppMainActivity in a final field set once by the constructor.
 */
package app.listeners;

import com.garlato.snipbackai.activity.AppMainActivity;

public final class ActivityHolder {
    public final AppMainActivity activity;

    public ActivityHolder(AppMainActivity appMainActivity) {
        this.activity = appMainActivity;
    }
}
