/*
 * As a fun interface, a lambda can be passed wherever a listener is taken.
 */
package app.analytics

/**
 * Told once a full-screen ad flow is over, whether or not an ad was shown, so the caller goes on.
 */
fun interface AdCompleteListener {
    fun onComplete()
}
