/*
 * Contract returning a value for a receiver and a Kotlin property reference.
 */
package data.source;

import kotlin.reflect.KProperty;

public interface ValueSource {
    Object getValue(Object receiver, KProperty reference);
}
