/*
 * Stores the states, actions, context and callbacks that a download screen needs. On invoke it
 * passes a DownloadScreen holding all nine of them as the content of a g0_2.x call, together with
 * a shape read through the composer and a modifier built with 40. When composer.S returns false it
 * calls composer.V and renders nothing.
 */
package app.download4;

import app.ui.l1_2;

import android.content.Context;

import com.common.videofinder.VideoInfo;

import i1.a1;

import kp.a_2;
import kp.k_2;
import kp.n_2;

import rp.g0_2;

import app.ui9.Unit;

public final class VideoInfoContent implements n_2 {
    public final a1 state;
    public final a1 otherState;
    public final VideoInfo videoInfo;
    public final a1 extraState;
    public final a_2 action;
    public final a_2 otherAction;
    public final Context context;
    public final k_2 callback;
    public final k_2 otherCallback;

    public VideoInfoContent(a1 state, a1 otherState, VideoInfo videoInfo, a1 extraState, a_2 action,
            a_2 otherAction, Context context, k_2 callback, k_2 otherCallback) {
        this.state = state;
        this.otherState = otherState;
        this.videoInfo = videoInfo;
        this.extraState = extraState;
        this.action = action;
        this.otherAction = otherAction;
        this.context = context;
        this.callback = callback;
        this.otherCallback = otherCallback;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        i1.r_2 composer = (i1.r_2) $composer;
        int changed = (Integer) $changed;
        // The second argument is false only when changed & 3 is 2, for example when changed is 2
        // or 6.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            Object shape = composer.j(l1_2.a).d;
            // A new DownloadScreen is built on every run, and it receives the fields in the same
            // order as this constructor.
            g0_2.x(androidx.compose.foundation.layout.a_2.n(v1.m_2.f, 0.0F, 40, 1), 0.0F, shape, null, null, null,
                    q1.c_2.e(1512175717, new DownloadScreen(state, otherState, videoInfo, extraState, action,
                            otherAction, context, callback, otherCallback), composer), composer, 58);
        } else {
            composer.V();
        }
        return Unit.a;
    }
}
