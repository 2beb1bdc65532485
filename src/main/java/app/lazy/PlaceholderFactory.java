/*
 * Declares a final Factory implementation that adds no members.
 */
package app.lazy;

import app.factory.Factory;

public final class PlaceholderFactory implements Factory {
}
