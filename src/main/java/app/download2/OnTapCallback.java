/*
 * Callback invoked with the position stored on a tapped target.
 */
package app.download2;

public interface OnTapCallback {
    void onTapped(int position);
}
