/*
 * Screen orientation choices, with UNDEFINED for no set orientation.
 */
package app.download2;

public enum ScreenOrientation {
    UNDEFINED,
    LANDSCAPE,
    PORTRAIT,
    REV_LANDSCAPE
}
