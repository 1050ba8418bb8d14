package adapter

/**
 * Holds one wrapped object: the website form's input field, which the "www." / ".com" buttons
 * (UrlPrefixListener) and the save listener all read.
 */
class HostWrapper {
    // The wrapped input field (an AppCompatEditText).
    @JvmField
    var target: Any? = null
}
