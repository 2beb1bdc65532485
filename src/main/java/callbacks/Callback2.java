package callbacks;

/**
 * Takes a Provider. It has a single method, so a lambda can implement it.
 */
public interface Callback2 {
    void accept(Provider provider);
}
