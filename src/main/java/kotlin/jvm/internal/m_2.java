/*
 * Wraps a Java Class, checked with b4.k_2.j at construction, and returns it from c.a(). Two
 * instances are equal when b4.k_2.e accepts their classes; hashCode and toString come from the
 * wrapped class.
 */
package kotlin.jvm.internal;

public final class m_2 implements c {

    public final Class a;

    public m_2(Class jClass) {
        b4.k_2.j(jClass, "jClass");
        this.a = jClass;
    }

    @Override // kotlin.jvm.internal.c
    public final Class a() {
        return this.a;
    }

    public final boolean equals(Object other) {
        if (other instanceof m_2) {
            Class otherClass = ((m_2) other).a;
            Class<?> cls = this.a;
            if (b4.k_2.e(cls, otherClass)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final String toString() {
        return this.a.toString() + " (Kotlin reflection is not available)";
    }
}
