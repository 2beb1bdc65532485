/*
 * Marker interface that adds nothing to DeleteClickListener, whose contract it inherits.
 */
package app.bridge;

import app.interaction.DeleteClickListener;

public interface ValueListener extends DeleteClickListener
{
}
