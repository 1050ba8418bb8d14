/*
 * Abstract Spannable base with no members; subclasses supply the interface methods.
 */
package support.text;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
