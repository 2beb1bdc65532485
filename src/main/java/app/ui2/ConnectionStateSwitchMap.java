package app.ui2;

import app.stats.ConnectionState;

// Maps connection state ordinals to switch case indexes.
public abstract class ConnectionStateSwitchMap {
   /**
    * Indexed by ConnectionState ordinal. Values 1 to 4 select switch cases, and 0 marks states
    * that go to the default branch.
    */
   public static final int[] $SwitchMap$app$stats$ConnectionState;

   static {
      int[] states = new int[ConnectionState.values().length];
      try {
         states[ConnectionState.CONNECTION_ACCEPTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         states[ConnectionState.DISCONNECTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         states[ConnectionState.STOP_PREVIEW.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         states[ConnectionState.CONNECTED_ENDPOINT_UPDATED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$stats$ConnectionState = states;
   }
}
