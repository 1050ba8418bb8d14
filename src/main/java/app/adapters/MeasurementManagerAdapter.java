/*
 * Wraps an Android MeasurementManager by passing it to the superclass constructor, adding no
 * behaviour.
 */
package app.adapters;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerAdapter extends MeasurementAdapterBase {
    public MeasurementManagerAdapter(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
