/*
 * Maps each MyCodeEventType constant, by its ordinal, to the case number used by a switch over
 * that enum in the history list code.
 */
package com.example.myapplication.fragment;

import com.example.myapplication.core.MyCodeEventType;

// Switch table from MyCodeEventType ordinals to case numbers.
public abstract class HistoryCodesEventSwitchMap {
   /**
    * Example: a REMOVED event reads the slot at REMOVED.ordinal() and gets 2, ADDED gets 1 and
    * UPDATED gets 3. The table's length always equals the number of constants.
    */
   public static final int[] $SwitchMap$com$example$myapplication$core$MyCodeEventType;

   static {
      // Indexed by ordinal, and slots left at 0 match no case. NoSuchFieldError is swallowed, so a
      // missing constant leaves its slot at 0 instead of failing class initialisation.
      int[] ordinals = new int[MyCodeEventType.values().length];
      try {
         ordinals[MyCodeEventType.ADDED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[MyCodeEventType.REMOVED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[MyCodeEventType.UPDATED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$example$myapplication$core$MyCodeEventType = ordinals;
   }
}
