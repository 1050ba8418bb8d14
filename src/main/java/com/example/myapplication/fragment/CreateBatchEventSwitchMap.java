/*
 * Maps each MyCodeEventType constant, by its ordinal, to the case number used by a switch over
 * that enum in the batch-creation code. The table is filled once, in the static block.
 */
package com.example.myapplication.fragment;

import com.example.myapplication.core.MyCodeEventType;

// Switch table from MyCodeEventType ordinals to case numbers.
public abstract class CreateBatchEventSwitchMap {
   /**
    * There is one slot per enum constant. For example, UPDATED.ordinal() indexes the slot holding
    * 2, and any constant not listed here reads 0.
    */
   public static final int[] $SwitchMap$com$example$myapplication$core$MyCodeEventType;

   static {
      // Same constants as HistoryCodesEventSwitchMap, but here UPDATED is 2 and REMOVED is 3. A
      // switch reading this table must use this numbering.
      int[] ordinals = new int[MyCodeEventType.values().length];
      try {
         ordinals[MyCodeEventType.ADDED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[MyCodeEventType.UPDATED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[MyCodeEventType.REMOVED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$example$myapplication$core$MyCodeEventType = ordinals;
   }
}
