/*
 * Turns slider movement in the gradient color dialog into presenter updates, one color channel of
 * one gradient endpoint at a time. Each slider gets its own listener, and onProgressChanged maps
 * the listener's index to an endpoint and a value argument of updateColor, leaving the other three
 * arguments null. Only changes made by the user are forwarded, and the touch start and stop
 * callbacks do nothing.
 */
package com.example.myapplication.dialog;

import android.widget.SeekBar;

import com.example.myapplication.model.qr_designer.QrColorPosition;

/**
 * One listener per gradient slider. sliderIndex selects both the endpoint and the channel
 * argument that the slider writes.
 */
public final class GradientColorSeekListener implements SeekBar.OnSeekBarChangeListener {
   /**
    * Set once by the constructor; indices 0 to 6 each pick a fixed endpoint and channel, and any
    * other value, negative ones included, takes the default branch.
    */
   public final int sliderIndex;
   /**
    * The dialog whose presenter receives every update.
    */
   public final QrDesignerGradientColorPickerDialog pickerDialog;

   /**
    * The dialog comes first and the slider index second, which is the reverse of the field order.
    */
   public GradientColorSeekListener(QrDesignerGradientColorPickerDialog dialog, int i) {
      this.sliderIndex = i;
      this.pickerDialog = dialog;
   }

   // Empty touch callbacks, one per slider and tracking event.
   private final void startTrackingStartFirst(SeekBar seekBar) {
   }

   private final void startTrackingEndFirst(SeekBar seekBar) {
   }

   private final void startTrackingStartSecond(SeekBar seekBar) {
   }

   private final void startTrackingEndSecond(SeekBar seekBar) {
   }

   private final void startTrackingStartThird(SeekBar seekBar) {
   }

   private final void startTrackingEndThird(SeekBar seekBar) {
   }

   private final void startTrackingStartFourth(SeekBar seekBar) {
   }

   private final void startTrackingEndFourth(SeekBar seekBar) {
   }

   private final void stopTrackingStartFirst(SeekBar seekBar) {
   }

   private final void stopTrackingEndFirst(SeekBar seekBar) {
   }

   private final void stopTrackingStartSecond(SeekBar seekBar) {
   }

   private final void stopTrackingEndSecond(SeekBar seekBar) {
   }

   private final void stopTrackingStartThird(SeekBar seekBar) {
   }

   private final void stopTrackingEndThird(SeekBar seekBar) {
   }

   private final void stopTrackingStartFourth(SeekBar seekBar) {
   }

   private final void stopTrackingEndFourth(SeekBar seekBar) {
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Even indices write GradientStart and odd ones write GradientEnd. The pairs 0/1, 2/3, 4/5
      // and 6/default fill the first to fourth value argument (red, green, blue, alpha). For
      // example, index 3 sends progress as green for GradientEnd. Any index above 6 falls to
      // default, the alpha of GradientEnd.
      switch (this.sliderIndex) {
         case 0:
            // Progress set from code through setProgress reports fromUser as false and is dropped,
            // so moving a slider in code to show a color does not call the presenter back.
            if (fromUser) {
               this.pickerDialog.getPresenter().updateColor(QrColorPosition.GradientStart, progress, (Integer)null, (Integer)null, (Integer)null);
            }

            return;
         case 1:
            if (fromUser) {
               this.pickerDialog.getPresenter().updateColor(QrColorPosition.GradientEnd, progress, (Integer)null, (Integer)null, (Integer)null);
            }

            return;
         case 2:
            if (fromUser) {
               this.pickerDialog.getPresenter().updateColor(QrColorPosition.GradientStart, (Integer)null, progress, (Integer)null, (Integer)null);
            }

            return;
         case 3:
            if (fromUser) {
               this.pickerDialog.getPresenter().updateColor(QrColorPosition.GradientEnd, (Integer)null, progress, (Integer)null, (Integer)null);
            }

            return;
         case 4:
            if (fromUser) {
               this.pickerDialog.getPresenter().updateColor(QrColorPosition.GradientStart, (Integer)null, (Integer)null, progress, (Integer)null);
            }

            return;
         case 5:
            if (fromUser) {
               this.pickerDialog.getPresenter().updateColor(QrColorPosition.GradientEnd, (Integer)null, (Integer)null, progress, (Integer)null);
            }

            return;
         case 6:
            if (fromUser) {
               this.pickerDialog.getPresenter().updateColor(QrColorPosition.GradientStart, (Integer)null, (Integer)null, (Integer)null, progress);
            }

            return;
         default:
            if (fromUser) {
               this.pickerDialog.getPresenter().updateColor(QrColorPosition.GradientEnd, (Integer)null, (Integer)null, (Integer)null, progress);
            }

            return;
      }
   }

   /**
    * These touch callbacks do nothing because each progress step is already forwarded by
    * onProgressChanged.
    */
   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
