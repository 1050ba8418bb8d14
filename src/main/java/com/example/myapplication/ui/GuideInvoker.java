/*
 * Kotlin no-argument function around GuideActivity: mode 0 calls proceed() and returns Unit, and
 * any other mode returns whatever GuideActivity.goBack gives for the activity.
 */
package com.example.myapplication.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideInvoker implements Function0 {
    public final int mode;
    public final GuideActivity activity;
    public GuideInvoker(GuideActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final Object invoke(){
        GuideActivity activity=this.activity;
        switch (mode){
            case 0: {
                activity.proceed();
                return Unit.INSTANCE;
            }
            default: {
                return GuideActivity.goBack(activity);
            }
        }
    }

}
