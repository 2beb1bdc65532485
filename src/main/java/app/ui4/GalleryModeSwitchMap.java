/*
 * Builds a table from EditorMode ordinal to switch case number: 1 for WHITEBOARD, 2 for BLOCKS and
 * 0 for any other constant.
 */
package app.ui4;

import app.stats.EditorMode;

public abstract class GalleryModeSwitchMap {
   public static final int[] $SwitchMap$app$stats$EditorMode;

   static {
      int[] ordinals = new int[EditorMode.values().length];
      try {
         ordinals[EditorMode.WHITEBOARD.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[EditorMode.BLOCKS.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$app$stats$EditorMode = ordinals;
   }
}
