/*
 * Builds the ComponentName for WorkManager's SystemJobService from the application context of
 * whatever context is passed in.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

/**
 * A simple wrapper to provide the proper {@link ComponentName} for {@link SystemJobService}.
 */
public final class JobServiceComponent {
    public static final int DEFAULT_FLAGS;

    public final ComponentName jobServiceComponent;

    static {
        DEFAULT_FLAGS = 0;
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    /**
     * The name is built once here and stored in a final field, so it never changes afterward.
     */
    public JobServiceComponent(Context context) {
        context = context.getApplicationContext();
        jobServiceComponent = new ComponentName(context, SystemJobService.class);
    }
}
