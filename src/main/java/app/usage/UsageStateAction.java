/*
 * Zero-argument callback that acts on one mutable state holder according to a kind fixed at
 * construction. Most kinds just store TRUE, FALSE, null or an Answer value in it; kinds 8, 9 and
 * 15 instead read the held z_2 and return it. Kinds 20, 22 and 23 also use the AppStartTracker
 * from x4_2.s(): one hands its scope to c0_2.C, the other two rewrite its usage counters in
 * SharedPreferences. Every kind except 8, 9 and 15 returns the Unit from e0_2.a.
 */
package app.usage;

import a3.e_2;

import analytics.AppEventsData;
import analytics.AppStartTracker;
import analytics.TrustScoreParams;

import android.content.SharedPreferences;

import app.tv.home.Answer;

import app.bookmarks.h0_2;

import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.play_billing.o1_2;

import fs.c0_2;

import i1.a1;

import app.functions.z_2;

import uo.e0_2;

public final class UsageStateAction implements kp.a_2 {
    public final int kind;
    public final a1 state;

    public UsageStateAction(a1 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = e0_2.a;
        // result stays Unit unless a read branch replaces it.
        Object result = unit;
        a1 mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 20: {
                AppStartTracker instance = AppStartTracker.instance;
                AppStartTracker tracker = x4_2.s();
                // Passes the tracker's scope and a new h0_2 (variant 12) to c0_2.C; TRUE is stored
                // once that call returns.
                c0_2.C(tracker.scope, null, null, new h0_2(tracker, null, 12), 3);
                mutableState.setValue(Boolean.TRUE);
                break;
            }
            case 21:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 22: {
                AppStartTracker instance = AppStartTracker.instance;
                SharedPreferences sharedPreferences = x4_2.s().preferences;
                // With null preferences nothing is reset, but the state is still set to FALSE.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Zeroes all four usage counters together; apply updates the in-memory
                    // preferences at once and writes to disk in the background.
                    editor.putInt("click_count", 0);
                    editor.putInt("app_start_different_days_count", 0);
                    editor.putLong("today_screen_time_seconds", 0L);
                    editor.putLong("last_qualified_day_epoch", 0L);
                    editor.apply();
                }
                mutableState.setValue(Boolean.FALSE);
                break;
            }
            case 23: {
                AppStartTracker instance = AppStartTracker.instance;
                AppStartTracker tracker = x4_2.s();
                // Minimums from o1_2.A() are compared against the counters read back from
                // preferences.
                TrustScoreParams qualificationParams = o1_2.A();
                AppEventsData eventsData = tracker.readEventsData();
                SharedPreferences sharedPreferences2 = tracker.preferences;
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                    // Each counter is only raised, never lowered: with minClicks 5, a stored
                    // clickCount of 3 is rewritten to 5, while 7 is left as is.
                    boolean clickCountChanged = eventsData.clickCount < qualificationParams.minClicks;
                    if (clickCountChanged) {
                        editor.putInt("click_count", qualificationParams.minClicks);
                    }
                    boolean appStartDifferentDaysCountChanged = eventsData.appStartDifferentDaysCount < qualificationParams.minDays;
                    if (appStartDifferentDaysCountChanged) {
                        editor.putInt("app_start_different_days_count", qualificationParams.minDays);
                    }
                    boolean todayScreenTimeSecondsChanged = eventsData.todayScreenTimeSeconds < qualificationParams.minSecPerDay;
                    if (todayScreenTimeSecondsChanged) {
                        editor.putLong("today_screen_time_seconds", qualificationParams.minSecPerDay);
                    }
                    // Written on every run, whether or not any counter was raised, as the epoch
                    // day of the current time.
                    editor.putLong("last_qualified_day_epoch", AppStartTracker.toEpochDay(System.currentTimeMillis()));
                    editor.apply();
                }
                mutableState.setValue(Boolean.FALSE);
                break;
            }
            case 24:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 25:
                // Kinds 25 to 27 store an Answer or null rather than a Boolean, so this holder can
                // carry those types too.
                mutableState.setValue(Answer.YES);
                break;
            case 26:
                mutableState.setValue(Answer.NO);
                break;
            case 27:
                mutableState.setValue(null);
                break;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 3:
                mutableState.setValue(null);
                break;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 8:
                // Kinds 8, 9 and 15 return the held z_2 itself; a null value calls f0.a_2.d and
                // throws e_2.
                z_2 coordinates = (z_2) mutableState.getValue();
                if (coordinates == null) {
                    f0.a_2.d("Required value was null.");
                    throw new e_2(0);
                }
                result = coordinates;
                break;
            case 9:
                z_2 coordinates2 = (z_2) mutableState.getValue();
                if (coordinates2 == null) {
                    f0.a_2.d("Required value was null.");
                    throw new e_2(0);
                }
                result = coordinates2;
                break;
            // Any unlisted kind, such as a negative one or one above 28, stores FALSE; placing
            // default before case 15 does not change which case matches.
            default:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 15:
                z_2 coordinates3 = (z_2) mutableState.getValue();
                if (coordinates3 == null) {
                    f0.a_2.d("Required value was null.");
                    throw new e_2(0);
                }
                result = coordinates3;
                break;
        }
        return result;
    }
}
