/*
 * Interface extending s8.d whose only method, a(), returns a Java Class.
 */
package kotlin.jvm.internal;

public interface c extends s8.d {
    Class a();
}
