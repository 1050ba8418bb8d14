package com.example.myapplication.dialog;

import com.example.myapplication.model.qr_designer.QrColorPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that writes one channel value of the solid color. channel picks which of
 * updateColor's four value arguments gets it.
 */
public final class SolidColorChangeHandler implements Function1<Integer, Unit> {
   public final int channel;
   public final QrDesignerSolidColorPickerDialog dialog;

   public SolidColorChangeHandler(QrDesignerSolidColorPickerDialog dialog, int i) {
      this.channel = i;
      this.dialog = dialog;
   }

   @Override
   public final Unit invoke(Integer num) {
      // Cases 0, 1 and 2 fill the first, second and third argument (red, green, blue), and any
      // other value fills the fourth (alpha), with the rest null.
      switch (this.channel) {
         case 0: {
            this.dialog.getPresenter().updateColor(QrColorPosition.Solid, num, (Integer)null, (Integer)null, (Integer)null);
            return Unit.INSTANCE;
         }
         case 1: {
            this.dialog.getPresenter().updateColor(QrColorPosition.Solid, (Integer)null, num, (Integer)null, (Integer)null);
            return Unit.INSTANCE;
         }
         case 2: {
            this.dialog.getPresenter().updateColor(QrColorPosition.Solid, (Integer)null, (Integer)null, num, (Integer)null);
            return Unit.INSTANCE;
         }
         default: {
            this.dialog.getPresenter().updateColor(QrColorPosition.Solid, (Integer)null, (Integer)null, (Integer)null, num);
            return Unit.INSTANCE;
         }
      }
   }
}
