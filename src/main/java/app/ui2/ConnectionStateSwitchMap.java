/*
 * Builds, once at class load, a table from connection event ordinals to case numbers 1 to 4, so a
 * switch can branch on them.
 */
package app.ui2;

import app.stats.ConnectionEvent;

// Maps connection state ordinals to switch case indexes.
public abstract class ConnectionStateSwitchMap {
   public static final int[] $SwitchMap$app$stats$ConnectionState;

   static {
      // Slots for events not listed stay 0; each catch lets the table still load if that constant
      // is absent at run time.
      int[] states = new int[ConnectionEvent.values().length];
      try {
         states[ConnectionEvent.CONNECTION_ACCEPTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         states[ConnectionEvent.DISCONNECTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         states[ConnectionEvent.STOP_PREVIEW.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         states[ConnectionEvent.CONNECTED_ENDPOINT_UPDATED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$stats$ConnectionState = states;
   }
}
