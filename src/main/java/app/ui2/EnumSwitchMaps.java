package app.ui2;

import app.config.Environment;
import app.stats.Destination;

// Maps enum ordinals to switch case indexes.
public abstract class EnumSwitchMaps {
   /**
    * Indexed by Environment ordinal. A value of 0 means no case. QA, STAGE and UAT map to switch
    * labels 1, 2 and 3.
    */
   public static final int[] $SwitchMap$app$config$Environment;
   public static final int[] $SwitchMap$app$stats$Destination;

   static {
      // Sizing by values().length keeps every ordinal in range, even if constants are added.
      int[] environments = new int[Environment.values().length];
      // Each entry is guarded separately, so a constant missing at runtime leaves its slot at 0
      // instead of failing class initialization.
      try {
         environments[Environment.QA.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         environments[Environment.STAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         environments[Environment.UAT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$config$Environment = environments;
      // Destination constants map to 1 through 18 in the order listed. Unlisted constants stay 0
      // and fall through to the default branch.
      int[] destinations = new int[Destination.values().length];
      try {
         destinations[Destination.RECORDER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.GAME.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.LOCAL_GAME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.GALLERY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.USERS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.TEAMS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.CUSTOM_TAGS.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.SNIPPER.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.SNIPBACK.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.SNAPSHOT.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.RECRUIT.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.SETTINGS.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.WEBPAGE.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.ORG_SETTINGS.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.FACILITY_CAMERAS.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.SNIP_COLLECTION.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.LIBRARY.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[Destination.PLAYBOOK.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$stats$Destination = destinations;
   }
}
