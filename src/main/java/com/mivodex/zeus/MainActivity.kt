/*
 * Main activity that stamps the view model's idle tracker on every key, touch and generic motion
 * event before normal dispatch. onCreate opens the saved startup URL once per view model, then
 * sets the Compose content, reusing a ComposeView already in the content frame. onResume starts a
 * RemoteConfigContinuation coroutine on the view model's scope.
 */
package com.mivodex.zeus

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.lifecycle.s0_2
import com.google.android.gms.internal.measurement.x4_2
import app.data.RemoteConfigContinuation
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.main.MainActivity2
import main.MainContent

class MainActivity : MainActivity2() {
    override fun dispatchGenericMotionEvent(ev: MotionEvent): Boolean {
        // The time is stamped before dispatch, so it is recorded even when a child view consumes
        // the event.
        requireViewModel().idleTracker.lastInteractionAt = System.currentTimeMillis()
        return super.dispatchGenericMotionEvent(ev)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        requireViewModel().idleTracker.lastInteractionAt = System.currentTimeMillis()
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        requireViewModel().idleTracker.lastInteractionAt = System.currentTimeMillis()
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag lives on the view model, which outlives activity recreation, so a rotation does
        // not open the startup URL again.
        if (!requireViewModel().startupHandled) {
            requireViewModel().startupHandled = true
            if (requireViewModel().rawAppPrefs.openStartupUrl.value) {
                val query = (requireViewModel().rawAppPrefs.startupUrl.state as MutableState<*>).value as String?
                if (query != null && !query.isBlank()) {
                    requireViewModel().openUrl(query, false)
                }
            }
        }

        val content = composableLambdaInstance(1864477525, true, MainContent(this, 0))
        // Reuse the compose host if the content view already has one
        val childAt = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val existing = childAt as? ComposeView
        // The reused view is already attached, so the early return skips the owner setup and
        // setContentView below.
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
            return
        }
        val hostView = ComposeView(this)
        hostView.setParentCompositionContext(null)
        hostView.setContent(content)
        val decorView = window.decorView
        if (s0_2.d(decorView) == null) {
            s0_2.i(decorView, this)
        }
        if (s0_2.e(decorView) == null) {
            s0_2.j(decorView, this)
        }
        if (x4_2.n(decorView) == null) {
            x4_2.E(decorView, this)
        }
        setContentView(hostView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onResume() {
        // Launched before super.onResume, on the view model's scope, so the coroutine is not tied
        // to this activity instance.
        requireViewModel().viewModelScope.launch(block = RemoteConfigContinuation(this, null, 27))
        super.onResume()
    }
}
