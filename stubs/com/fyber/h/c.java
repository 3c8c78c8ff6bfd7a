package com.fyber.h;

import android.content.Intent;

/**
 * Stand-in for Fyber's request callback: the offer wall's Intent, or the request's error.
 */
public interface c {
    void a(Intent intent);

    void a(d error);
}
