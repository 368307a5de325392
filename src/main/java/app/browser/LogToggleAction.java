/*
 * Implements a no-argument callback (a_2) whose behaviour is picked by $r8$classId. Kind 0 sets
 * the held state to false and opens the system input-method settings screen. Every other kind
 * reads the held Boolean and turns file logging off or on. Stopping works under LogState.lock: it
 * flushes and closes the shared writer, clears it and publishes false to LogState.enabledFlow,
 * while starting hands the context to Logger2.startFileLogging. Both logging paths show a short
 * toast and return e0_2.a.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.core.Logger2;
import app.core2.LogState;

import i1.a1;
import i1.p2_2;

import is.e1_2;

import java.io.BufferedWriter;

import kp.a_2;

import uo.e0_2;

public final class LogToggleAction implements a_2 {
    public final int $r8$classId;
    public final a1 logListener$delegate;
    public final Context vRemoteScreen$delegate;

    public LogToggleAction(a1 mutableState, Context context, int i) {
        this.$r8$classId = i;
        this.logListener$delegate = mutableState;
        this.vRemoteScreen$delegate = context;
    }

    @Override // kp.a_2
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                a1 setPreview = this.logListener$delegate;
                Context context = this.vRemoteScreen$delegate;
                setPreview.setValue(Boolean.FALSE);
                context.startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS"));
                return e0_2.a;
            default:
                p2_2 logListener = this.logListener$delegate;
                final Context vRemoteScreen = this.vRemoteScreen$delegate;
                // A true value selects the stop path; the held state itself is never written in
                // this branch.
                if (((Boolean) logListener.getValue()).booleanValue()) {
                    Object obj = LogState.lock;
                    // Holding LogState.lock keeps the log line, flush, close and reset of the
                    // shared writer together for any code that takes the same lock.
                    synchronized (obj) {
                        try {
                            Logger2.log("I", "FileLogger", "Stopped file logging", null);
                            BufferedWriter bufferedWriter = LogState.logWriter;
                            if (bufferedWriter != null) {
                                bufferedWriter.flush();
                            }
                        } catch (Throwable unused) {
                        }
                        // Close runs in its own try, so a Throwable from logging or flushing above
                        // still lets the writer be closed; each failure is swallowed.
                        try {
                            BufferedWriter bufferedWriter2 = LogState.logWriter;
                            if (bufferedWriter2 != null) {
                                bufferedWriter2.close();
                            }
                        } catch (Throwable unused2) {
                        }
                        // The writer reference and both flags are reset even when flush or close
                        // threw, so later readers see logging off.
                        LogState.logWriter = null;
                        LogState.logEnabled = false;
                        e1_2 mutableStateFlow = LogState.enabledFlow;
                        Boolean bool = Boolean.FALSE;
                        mutableStateFlow.getClass();
                        mutableStateFlow.i(null, bool);
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(vRemoteScreen, "File logging stopped", 0).show();
                } else {
                    Object obj2 = LogState.lock;
                    Logger2.startFileLogging(vRemoteScreen);
                    Toast.makeText(vRemoteScreen, "File logging started", 0).show();
                }
                return e0_2.a;
        }
    }
}
