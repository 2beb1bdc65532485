/*
 * Marker interface that adds nothing to TouchInterceptor, whose contract it inherits.
 */
package app.bridge;

import app.interaction.TouchInterceptor;

public interface StatusListener extends TouchInterceptor
{
}
