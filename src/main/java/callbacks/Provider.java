/*
 * Supplies an object on demand through get, which takes no argument.
 */
package callbacks;

public interface Provider {
    Object get();
}
