/*
 * Abstract subclass of ToastHost that adds no members of its own.
 */
package app.ui5;

public abstract class ToastBase extends ToastHost {}
