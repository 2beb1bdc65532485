/*
 * Abstract one-receiver property reference like k_2, but the caller chooses the owner class; flags
 * are 0 and it implements s8.k_2. computeReflected returns this same object.
 */
package kotlin.jvm.internal;

public abstract class o_2 extends r_2 implements s8.k_2 {
    public o_2(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, 0);
    }

    @Override // kotlin.jvm.internal.r_2
    public s8.b computeReflected() {
        y_2.a.getClass();
        return this;
    }

    @Override
    public s8.j_2 getGetter() {
        ((s8.k_2) getReflected()).getGetter();
        return null;
    }

    public s8.i_2 getGetter_2() {
        getGetter();
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        // invoke(receiver) is the same call as get(receiver); getDelegate below is answered by the
        // reflected object cast to s8.k_2.
        return get(receiver);
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((s8.k_2) getReflected()).getDelegate(receiver);
    }
}
