/*
 * Polls done up to 400 times, each round sleeping 25 ms and then running every queued main-looper
 * message, so a caller waits at most about 10 s. A condition still false after the last round
 * fails the assertion.
 */
package com.tordalix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs Robolectric's paused main looper, as a device would, until an answer from another thread has been handled. */
public final class MainLooper {
    private MainLooper() {
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more, because the loop can end on its count just after an idle that made
        // done true.
        assertTrue("nothing arrived in time", done.getAsBoolean());
    }
}
