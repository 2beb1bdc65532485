/*
 * Adds no members and only extends ExtendedMarker by one more level.
 */
package markers;

public interface MarkerSub extends ExtendedMarker {
}
