/*
 * Holds a shared array of two attribute resource ids for lookup by index.
 */
package app.resources;

/**
 * Attribute resource ids.
 */
public abstract class ResourceIds {
  public static final int[] values =
      {
        2130968894, 2130968895
      };
}
