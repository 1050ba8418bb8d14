/*
 * Polls a condition between Robolectric main-looper runs, so a test can wait for work the app
 * hands to background threads and then back to the main thread.
 */
package com.example.myapplication

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [condition] holds, giving work on other threads (database, image
 * files) time to finish between rounds. Each round either runs what is due now ([step] null) or
 * also moves the looper's clock on by [step]; after [tries] rounds the test fails.
 */
fun idleMainLooperUntil(step: Duration?, tries: Int, condition: () -> Boolean) {
    repeat(tries) {
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        if (condition()) return
        // The looper only runs main-thread work, so this real pause lets background threads make
        // progress before the next round.
        Thread.sleep(10)
    }
    fail("condition not reached")
}
