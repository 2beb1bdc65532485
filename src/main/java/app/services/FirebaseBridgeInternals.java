package app.services;

// Firebase Crashlytics / Dynamite internals that R8 had merged into FirebaseBridge (settings
// defaults, version check, analytics-less event logger). No app code calls them and their types
// exist only as R8-renamed library internals, so this file stays out of the build.

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.ui2.AddTagDialogFragment;
import app.ui2.GamesListDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.garlato.snipbackai.data.TagCollectionListItem;

import e2.o_2;

import j.n_2;

import java.util.ArrayList;
import java.util.Map;

import n5.j_2;

import org.json.JSONObject;

import s5.l_2;
import s5.s_2;

/**
 * One object serves many callback interfaces; what g returns depends on kind.
 */
public final class FirebaseBridgeInternals implements w1.b, Continuation, u4.a_2, x4.a_2, c5.d, j_2, n5.a_2, q5.a_2 {

    public int kind;

    public FirebaseBridgeInternals(int kind) {
        this.kind = kind;
    }

    @Override
    public final c5.a_2 d(c2.c subject, JSONObject data) {
        return buildConfig(subject);
    }

    public static c5.a_2 buildConfig(c2.c c) {
        o_2 mediaSourceHelper = new o_2(8);
        n_2 lazyInit = new n_2(true, false, false);
        // The expiry is one hour from now: 3600000 ms is 60 minutes.
        long expiry = System.currentTimeMillis() + 3600000;
        return new c5.a_2(expiry, mediaSourceHelper, lazyInit, 10.0, 1.2, 60);
    }

    @Override
    public final String b() {
        return null;
    }

    @Override
    public final s_2 c(l_2 previous, s_2 current, boolean flag) {
        return null;
    }

    @Override
    public final long e() {
        return System.currentTimeMillis();
    }

    @Override
    public final void f(long SettingsBinding, String b2) {
    }

    @Override
    public final boolean g(Object bindingInfo1) {
        // The kind fixes the argument type. A mismatch throws ClassCastException, and a null
        // Boolean under kind 8 throws NullPointerException on unboxing.
        switch (this.kind) {
            case 8: {
                Boolean b2 = (Boolean) bindingInfo1;
                boolean complete = !b2.booleanValue();
                return complete;
            }
            case 9: {
                // Under kind 9, a missing map entry counts as not ready rather than failing.
                m5.b requestInfo1 = (m5.b) ((Map) bindingInfo1).get(p5.h_2.f);
                boolean ready = requestInfo1 != null && requestInfo1.d;
                return ready;
            }
            default: {
                m5.b bindingInfo = (m5.b) bindingInfo1;
                boolean complete = bindingInfo.e;
                return !complete;
            }
        }

    }

    @Override
    public final void a() {
    }

    @Override
    public final Object then(Task task) {
        // A failed fetch is only logged. Null is returned either way, so no value reaches the next
        // step.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }


    // Result c is 1 when the remote version is at least the local one, -1 otherwise,
    // and 0 when neither version is available.
    @Override
    public final l.i_2 j(Context context, String prefKey, w1.a_2 provider) {
        l.i_2 s = new l.i_2();
        s.a = provider.i(context, prefKey);
        // g gets false when i returned a nonzero value and true otherwise. For example, a = 3 and
        // b = 2 gives c = -1, and a = 0 and b = 5 gives c = 1.
        if (s.a != 0) {
            s.b = provider.g(context, prefKey, false);
        } else {
            s.b = provider.g(context, prefKey, true);
        }
        if (s.a != 0 || s.b != 0) {
            s.c = s.b >= s.a ? 1 : -1;
        } else {
            s.c = 0;
        }
        return s;
    }

    @Override
    public final void k(Bundle requestInfo) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

}
