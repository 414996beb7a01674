// Stand-in for SafeDK's call logger (a monitoring service is not rebuilt here; see README): it
// writes the line to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
