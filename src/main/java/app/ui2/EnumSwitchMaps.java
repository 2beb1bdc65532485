/*
 * Builds two lookup tables at class load that turn enum ordinals into fixed case numbers for
 * switch statements, one for deployment environments and one for screen types. Each table is sized
 * to its enum's constant count at run time and indexed by ordinal, so the case numbers stay the
 * same even if the constants are reordered.
 */
package app.ui2;

import app.config2.DeploymentEnvironment;
import app.stats.ScreenType;

// Maps enum ordinals to switch case indexes.
public abstract class EnumSwitchMaps {
   /**
    * Indexed by DeploymentEnvironment ordinal: QA gives 1, STAGE 2, UAT 3; every other environment
    * reads 0, which no numbered case matches.
    */
   public static final int[] $SwitchMap$app$config$Environment;
   /**
    * Indexed by ScreenType ordinal, with cases 1 to 18 from RECORDER through PLAYBOOK; any screen
    * type not listed reads 0.
    */
   public static final int[] $SwitchMap$app$stats$Destination;

   static {
      int[] environments = new int[DeploymentEnvironment.values().length];
      // Each assignment sits in its own try, so a constant missing at run time only leaves its
      // slot at 0 instead of failing the whole class load.
      try {
         environments[DeploymentEnvironment.QA.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         environments[DeploymentEnvironment.STAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         environments[DeploymentEnvironment.UAT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$config$Environment = environments;
      int[] destinations = new int[ScreenType.values().length];
      try {
         // For example, GAME always maps to case 2 whatever its ordinal, since the slot is picked
         // by ordinal() when the class loads.
         destinations[ScreenType.RECORDER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.GAME.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.LOCAL_GAME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.GALLERY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.USERS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.TEAMS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.CUSTOM_TAGS.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.SNIPPER.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.SNIPBACK.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.SNAPSHOT.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.RECRUIT.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.SETTINGS.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.WEBPAGE.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.ORG_SETTINGS.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.FACILITY_CAMERAS.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.SNIP_COLLECTION.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.LIBRARY.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         destinations[ScreenType.PLAYBOOK.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$stats$Destination = destinations;
   }
}
