/*
 * Adds no members to Marker and only extends its type hierarchy.
 */
package markers;

public interface ExtendedMarker extends Marker {
}
