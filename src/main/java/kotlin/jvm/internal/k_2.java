/*
 * Abstract base for a one-receiver property reference, passing receiver, name and signature to r_2
 * with SupportSQLiteDatabase.class as owner and flags 0. computeReflected yields this same object.
 * invoke(receiver) forwards to get(receiver), and getDelegate is answered by the reflected object
 * cast to s8.h_2.
 */
package kotlin.jvm.internal;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class k_2 extends r_2 implements s8.h_2 {

    public k_2(Object receiver, String name, String signature) {
        super(receiver, SupportSQLiteDatabase.class, name, signature, 0);
    }

    @Override // kotlin.jvm.internal.r_2
    public s8.b computeReflected() {
        // The getClass call throws NullPointerException if y_2.a is null; the value itself is not
        // used.
        y_2.a.getClass();
        return this;
    }

    @Override
    public s8.j_2 getGetter() {
        ((s8.h_2) getReflected()).getGetter();
        return null;
    }

    public s8.i_2 getGetter_2() {
        getGetter();
        return null;
    }

    @Override
    public s8.g_2 getSetter() {
        ((s8.h_2) getReflected()).getSetter();
        return null;
    }

    public s8.f_2 getSetter_2() {
        getSetter();
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((s8.h_2) getReflected()).getDelegate(receiver);
    }
}
