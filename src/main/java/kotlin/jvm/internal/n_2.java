/*
 * Abstract no-argument reference to classSimpleName with owner d0_2 and flags 1. invoke casts this
 * to ClassNameReference and returns its getRoot(), so any other subclass fails with
 * ClassCastException.
 */
package kotlin.jvm.internal;

import app.coroutine.ClassNameReference;

import w8.d0_2;

public abstract class n_2 extends r_2 implements m8.a_2 {

    public n_2(Object receiver) {
        super(receiver, d0_2.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override // kotlin.jvm.internal.r_2
    public final s8.b computeReflected() {
        y_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return ((ClassNameReference) this).getRoot();
    }
}
