/*
 * Forwards the exception from every schedule callback to TransportImpl.reportError, and does
 * nothing else.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.TransportScheduleCallback;

public final class ScheduleErrorCallback implements TransportScheduleCallback {
    @Override
    public final void onSchedule(Exception e) {
        TransportImpl.reportError(e);
    }
}
