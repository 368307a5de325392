/*
 * Exception that takes a message and a cause and passes both to s91 with a trailing 0.
 */
package app.download4;

import com.google.android.gms.internal.ads.s91;

public final class VideoLoadException extends s91 {
    public VideoLoadException(String message, Throwable th) {
        super(message, th, 0);
    }
}
