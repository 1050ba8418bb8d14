/*
 * isRtlText scans for the first strong character and falls back to defaultIsRtl. When the
 * algorithm object is null, it returns that flag outright. The other methods read
 * textDirectionAlgorithm as a List of futures, a Handler or a Transport. Each instance must
 * therefore be built holding the object its caller expects. In recycle and log, the flag acts as a
 * busy marker or a failure marker.
 */
package support.text;

import android.os.Handler;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.common.util.concurrent.ListenableFuture;

import adapter.MultiAdapter;
import try_.futures.Futures;
import try_.futures.ImmediateFutures;
import try_.futures.TaskBatch;
import app.image.ActionCallback;
import resources.Resource;
import threads.ExecutorSource;
import threads.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

// The two fields are shared by several uses: text direction detection, future batching,
// handler-based recycling and billing logging.
public final class TextDirectionHeuristicImpl {
  public Object textDirectionAlgorithm;

  public boolean defaultIsRtl;

  public TextDirectionHeuristicImpl(TextDirectionHeuristicMarker textDirectionAlgorithm, boolean defaultIsRtl) {
    this.textDirectionAlgorithm = textDirectionAlgorithm;
    this.defaultIsRtl = defaultIsRtl;
  }

  public boolean getFlag() {
    return defaultIsRtl;
  }

  /**
   * The pending list is copied before batching, so later changes to it do not reach the batch. The
   * combined future gets an ActionCallback that runs on the executor from ExecutorSource.
   */
  public ListenableFuture combineFutures() {
    List pending = (List) textDirectionAlgorithm;
    // An empty list returns ImmediateFutures.nullFuture without combining anything.
    if (pending.isEmpty()) {
      return ImmediateFutures.nullFuture;
    }
    TaskBatch batch = Futures.allAsList(new ArrayList<>(pending));
    MultiAdapter adapter = new MultiAdapter(10);
    TaskExecutor executor = ExecutorSource.getExecutor();
    return Futures.propagateCancel(Futures.addCallback(batch, new ActionCallback(adapter, 22), executor));
  }

  public boolean isRtlText(CharSequence str, int length) {
    // length must lie between 0 and str.length(), and only the first length chars are examined.
    if (str == null || length < 0 || str.length() - length < 0) {
      throw new IllegalArgumentException();
    }
    // Only nullness matters here; this is how LTR and RTL in TextDirectionHeuristics ignore the
    // text.
    if ((TextDirectionHeuristicMarker) textDirectionAlgorithm == null) {
      return getFlag();
    }
    // 0 = RTL, 1 = LTR, 2 = not yet known
    int result = 2;
    // Chars are read one at a time, so a surrogate pair is seen as two chars. Example: for "12
    // ab", the digits and the space leave result at 2, then a sets it to 1, so false is returned.
    for (int i = 0; i < length && result == 2; i++) {
      byte direction = Character.getDirectionality(str.charAt(i));
      switch (direction) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          result = 1;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          result = 0;
          break;
        default:
          result = 2;
      }
    }

    return result == 0 ? true : result == 1 ? false : getFlag();
  }

  public synchronized void recycle(Resource resource, boolean postToHandler) {
    // With the flag clear and no request to post, the resource is recycled inline while the flag
    // is held true. Any recycle call made meanwhile on this thread, such as from inside
    // resource.recycle(), is then sent to the handler as message 1 instead of recursing.
    if (!defaultIsRtl && !postToHandler) {
      defaultIsRtl = true;
      resource.recycle();
      defaultIsRtl = false;
    } else {
      ((Handler) textDirectionAlgorithm).obtainMessage(1, resource).sendToTarget();
    }
  }

  public void log(zzlk event) {
    // Here a true flag stands for failed setup, so events are dropped with a log line. Failures
    // while sending are logged and swallowed.
    if (defaultIsRtl) {
      zze.zzl("BillingLogger", "Skipping logging since initialization failed.");
      return;
    }
    try {
      ((Transport) textDirectionAlgorithm).send(Event.ofData(event));
    } catch (Throwable e) {
      zze.zzl("BillingLogger", "logging failed.");
    }
  }

  /**
   * Assigns the same two fields as the first constructor, with a String as the algorithm object.
   */
  public TextDirectionHeuristicImpl(String textDirectionAlgorithm, boolean defaultIsRtl) {
    this.defaultIsRtl = defaultIsRtl;
    this.textDirectionAlgorithm = textDirectionAlgorithm;
  }

  /**
   * Leaves the algorithm object null and the flag false.
   */
  public TextDirectionHeuristicImpl() {
  }
}
