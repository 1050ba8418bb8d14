/*
 * Tracks outstanding picture requests in a pending queue and a listeners list, and fails all of
 * them with one camera-closed ImageCaptureException when close() runs. Capture results are not
 * handled on the calling thread; onCaptureResult hands a TaskRunnable built from this controller
 * to the ViewFinder executor. The constructor, close and releaseIfIdle each call
 * ThreadChecker.checkThread before touching any state.
 */
package app.capture;

import app.dialog.TaskRunnable;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.camera.core.imagecapture.TakePictureRequest;

import app.image.BitmapPoolImpl;

import app.threads.CaptureCallbacks;
import app.threads.CaptureResult;
import app.threads.ThreadChecker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

import app.binding.ActivityCodeStyleBinding;
import app.callbacks.Callback;
import app.executor.ViewFinder;

public final class CameraCaptureController implements CaptureCallbacks {
    public ActivityCodeStyleBinding binding;
    /**
     * Read by releaseIfIdle, which does nothing while this is true.
     */
    public boolean closed = false;
    /**
     * Holds RequestWithCallback entries, as the cast in close() requires.
     */
    public final ArrayList listeners;
    /**
     * Holds TakePictureRequest entries, as the cast in close() requires.
     */
    public final ArrayDeque pending = new ArrayDeque();

    @Override
    public final void onCaptureResult(CaptureResult info) {
        ViewFinder.getExecutor().execute(new TaskRunnable(this , 27));
    }

    public CameraCaptureController(BitmapPoolImpl bitmapPool) {
        ThreadChecker.checkThread();
        listeners = new ArrayList();
    }

    public final void close() {
        ThreadChecker.checkThread();
        // Error code 3 with a null cause; this single instance is passed to every pending request
        // and every listener.
        ImageCaptureException exception = new ImageCaptureException(3, "Camera is closed.", null);
        // Each pending request fails with the camera-closed error, and then the queue is cleared.
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            ((TakePictureRequest) it.next()).onError(exception);
        }
        pending.clear();
        // The loop runs over a copy, so changes to listeners made during the abort callbacks
        // cannot disturb the iteration.
        Iterator it2 = new ArrayList(listeners).iterator();
        while (it2.hasNext()) {
            ((RequestWithCallback) it2.next()).abortAndSendErrorToApp(exception);
        }
    }

    public final void releaseIfIdle() {
        ThreadChecker.checkThread();
        if (!closed) {
            ActivityCodeStyleBinding captureLifecycle = binding;
            ThreadChecker.checkThread();
            // The state test runs first, so pending is polled, and its head removed, only when the
            // callback state is nonzero.
            if (((Callback) captureLifecycle.callback).getState() != 0 && pending.poll() != null) {
                throw new ClassCastException();
            }
        }
    }
}
