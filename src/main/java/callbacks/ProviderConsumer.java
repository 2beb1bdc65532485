/*
 * Accepts a Provider, receiving the supplier itself rather than a value it produced.
 */
package callbacks;

public interface ProviderConsumer {
    void accept(Provider provider);
}
