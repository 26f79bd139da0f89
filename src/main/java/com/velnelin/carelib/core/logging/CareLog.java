package com.velnelin.carelib.core.logging;

import android.util.Log;

import java.util.Locale;

/**
 * Library logging over android.util.Log; messages are String.format patterns.
 */
public final class CareLog {
    private CareLog() {
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void e(String tag, Throwable throwable, String format, Object... args) {
        Log.e(tag, format(format, args), throwable);
    }

    /**
     * A message without arguments is logged as it is, so a stray '%' in it does no harm.
     */
    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
