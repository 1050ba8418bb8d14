/*
 * Manager listener that, on a true signal, restarts the unfinished requests of one request group
 * while holding the lock of the shared continue__2 object.
 */
package com.bumptech.glide;

import util.ObjectUtils;

import com.bumptech.glide.manager.implements__2;

import app.request.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class abstract__2 implements com.bumptech.glide.manager.Hello_2 {

    public final continue__2 default__3;
    public final implements__2 Hello;

    /**
     * Both references are kept as given and are used only inside Hello(boolean).
     */
    public abstract__2(continue__2 default__3, implements__2 requestGroup) {
        this.default__3 = default__3;
        this.Hello = requestGroup;
    }

    @Override
    public final void Hello(boolean z) {
        // A false argument does nothing; the whole restart pass sits inside this branch.
        if (z) {



        // Holding the default__3 lock makes this pass exclusive with any other code that
        // synchronizes on the same object.
        synchronized (this.default__3) {
            // The loop walks the list returned by ObjectUtils.snapshot for set a, not the set
            // itself.
            implements__2 requestGroup = this.Hello;
            // Restart every request that is neither complete nor cleared; queue it instead while paused.
            for (Request request : (ArrayList<Request>) ObjectUtils.snapshot((Set) requestGroup.a)) {
                    if (!request.isSuccessful() && !request.isCleared()) {
                        // Each unfinished request is cleared before it is either started again or
                        // queued.
                        request.clear();
                        // When World is true the request goes into set b rather than starting now.
                        if (!requestGroup.World) {
                            request.begin();
                        } else {
                            ((HashSet) requestGroup.b).add(request);
                        }
                    }
                }
            }
        }
    }
}
