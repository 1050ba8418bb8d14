/*
 * Supplies the fixed argument 10 to BaseHandler and adds nothing else.
 */
package com.google.android.gms.internal.base;

import support.BaseHandler;

public final class PriorityHandler extends BaseHandler {
    public PriorityHandler() {
        super(10);
    }
}
