/*
 * Lookup table for switching on PresetSlot: an array indexed by ordinal that turns each constant
 * into a fixed case number, built once when the class is first loaded.
 */
package app.ui;

import app.stats.PresetSlot;

/**
 * Maps PresetSlot ordinals to switch case numbers 1 to 9; any constant not listed keeps 0.
 */
public abstract class PresetIndexMap {
   public static final int[] $SwitchMap$app$stats$PresetSlot;

   static {
      // Sized from values(), so every ordinal is a valid index, including those of constants that
      // get no case number.
      int[] map = new int[PresetSlot.values().length];
      // Each entry has its own NoSuchFieldError guard, so a constant missing at run time leaves
      // its slot unset while the remaining entries are still filled.
      try {
         map[PresetSlot.PRESET_1.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[PresetSlot.PRESET_2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[PresetSlot.PRESET_3.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[PresetSlot.PRESET_4.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[PresetSlot.PRESET_5.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[PresetSlot.PRESET_6.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[PresetSlot.PRESET_7.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[PresetSlot.PRESET_9.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         map[PresetSlot.PRESET_8.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$stats$PresetSlot = map;
   }
}
