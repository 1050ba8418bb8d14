/*
 * Adapts a Callback to a Consumer whose behaviour is fixed by kind. Kinds 0 and 1 accept only null
 * and report completion, and any other kind treats the value as an ImageCaptureException and
 * reports it as an error.
 */
package app.capture;

import app.callbacks.Callback;
import app.function.Consumer;
import app.threads.ThreadChecker;

import adapter.MultiAdapter;

import androidx.camera.core.ImageCaptureException;

public final class ConsumerAdapter implements Consumer {
    public final Callback delegate;
    public final int kind;

    public ConsumerAdapter(Callback callback, int kind2) {
        this.kind = kind2;
        this.delegate = callback;
    }

    /**
     * The MultiAdapter argument is not stored; this form always selects kind 1.
     */
    public ConsumerAdapter(Callback callback, MultiAdapter unused) {
        this.kind = 1;
        this.delegate = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // only a null value is valid for this kind
                if (obj == null) {
                    this.delegate.onComplete();
                    return;
                }
                throw new ClassCastException();
            // Kind 1 behaves exactly like kind 0.
            case 1:
                if (obj == null) {
                    this.delegate.onComplete();
                    return;
                }
                throw new ClassCastException();
            default:
                // A value that is not an ImageCaptureException fails this cast with
                // ClassCastException before the delegate is called.
                ImageCaptureException exception = (ImageCaptureException) obj;
                ThreadChecker.checkThread();
                this.delegate.onError(exception);
                return;
        }
    }
}
