/*
 * A level filter over android.util.Log: a message is written only when the logger's level is at or
 * below the method's threshold, 3 for debug, 4 info, 5 warning, 6 error, matching Log's priority
 * constants. getInstance lazily creates one shared logger at level 3.
 */
package app.util;

import android.util.Log;

public final class Logger2 {
    public static volatile Logger2 instance;
    public static final Object lock = new Object();
    public final int level;


    public Logger2(int logLevel) {
        this.level = logLevel;
    }

    public static Logger2 getInstance() {
        Logger2 logger;
        synchronized (lock) {
            // Check and assignment both happen under the lock, so concurrent first calls all get
            // the same instance.
            if (instance == null) {
                instance = new Logger2(3);
            }
            logger = instance;
        }
        return logger;
    }

    /**
     * Prefixes WM- and keeps at most 20 characters of the name, so the tag is at most 23 long;
     * e.g. a 25-character name keeps its first 20. A null name throws.
     */
    public static String tagWithPrefix(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(str.substring(0, 20));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    public final void debug(String str, String str2) {
        // At the default level 3 every method logs; a level of 5 would drop debug and info output.
        if (this.level <= 3) {
            Log.d(str, str2);
        }
    }

    public final void error(String str, String str2) {
        if (this.level <= 6) {
            Log.e(str, str2);
        }
    }

    public final void info(String str, String str2) {
        if (this.level <= 4) {
            Log.i(str, str2);
        }
    }

    public final void warning(String str, String str2) {
        if (this.level <= 5) {
            Log.w(str, str2);
        }
    }

    public final void debug(String str, String str2, Throwable th) {
        if (this.level <= 3) {
            Log.d(str, str2, th);
        }
    }

    public final void error(String str, String str2, Throwable th) {
        if (this.level <= 6) {
            Log.e(str, str2, th);
        }
    }
}
