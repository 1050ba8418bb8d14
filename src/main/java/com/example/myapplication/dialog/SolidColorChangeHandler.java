package com.example.myapplication.dialog;

import com.example.myapplication.model.qr_designer.QrColorPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that writes one channel value of the solid color. switching_field picks which of
 * updateColor's four value arguments gets it.
 */
public final class SolidColorChangeHandler implements Function1 {
   public final int switching_field;
   public final QrDesignerSolidColorPickerDialog dialog;

   public SolidColorChangeHandler(QrDesignerSolidColorPickerDialog dialog, int i) {
      this.switching_field = i;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object obj) {
      // Cases 0, 1 and 2 fill the first, second and third argument, and any other value fills the
      // fourth, with the rest null. Each position passes its own final constant.
      switch (this.switching_field) {
         case 0: {
            // A value that is not an Integer throws ClassCastException.
            Integer num = (Integer)obj;
            ColorPickerSupport.AppNavigator.updateColor(this.dialog.getPresenter(), QrColorPosition.Solid, num, (Integer)null, (Integer)null, (Integer)null, 58);
            return Unit.INSTANCE;
         }
         case 1: {
            Integer num = (Integer)obj;
            ColorPickerSupport.AppNavigator.updateColor(this.dialog.getPresenter(), QrColorPosition.Solid, (Integer)null, num, (Integer)null, (Integer)null, 54);
            return Unit.INSTANCE;
         }
         case 2: {
            Integer num = (Integer)obj;
            ColorPickerSupport.AppNavigator.updateColor(this.dialog.getPresenter(), QrColorPosition.Solid, (Integer)null, (Integer)null, num, (Integer)null, 46);
            return Unit.INSTANCE;
         }
         default: {
            Integer num = (Integer)obj;
            ColorPickerSupport.AppNavigator.updateColor(this.dialog.getPresenter(), QrColorPosition.Solid, (Integer)null, (Integer)null, (Integer)null, num, 30);
            return Unit.INSTANCE;
         }
      }
   }
}
