package app.callbacks;

/**
 * Told how loading or producing a file (a thumbnail, a download) went. Implementers override the
 * steps they care about.
 */
public interface ImageLoadCallback {
    default void onStart() {
    }

    void onSuccess();

    default void onFailure() {
    }

    default void onFailed() {
    }

    default void onCanceled() {
    }

    default void onFinished() {
    }

    default void onComplete() {
    }
}
