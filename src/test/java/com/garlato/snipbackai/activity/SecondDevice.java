package com.garlato.snipbackai.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

/**
 * Another device in the same test process: its own application identity (so the Nearby
 * replacement sees a second device) and its own preferences (its own unique_id, device name, LAN
 * settings); the rest (files, the Realtime Database replacement) is the host's.
 */
public final class SecondDevice extends ContextWrapper {
    private final String name;

    public SecondDevice(Context host, String name) {
        super(host.getApplicationContext());
        this.name = name;
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    @Override
    public SharedPreferences getSharedPreferences(String file, int mode) {
        return super.getSharedPreferences(name + "." + file, mode);
    }
}
