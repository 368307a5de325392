/*
 * Helpers cast untyped values to autofill types, expose a Configuration field under another name
 * and log consent form errors, while MultiRoleAdapter packs many single-method callbacks into one
 * object. The integer kind given at construction picks what apply, transform, dispatch and create
 * do, and methods that never read kind act the same for every instance.
 */
package app.ads3

import android.content.res.Configuration
import android.util.Log
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.compose.animation.core.Easing
import app.consent.ConsentController
import app.entries.KeyedValue
import app.mapping.ValueMapper
import app.media.FramePredicate
import app.observer.ObservedState
import app.observer.ObserverCall
import app.observer.StateObserver
import app.records.Record
import app.reporting.sendError
import app.tasks.ErrorListener
import app.tasks.FailureListener
import app.text.LabeledValue
import com.google.android.datatransport.Transformer
import com.google.android.ump.FormError
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

val Configuration.rotation: Int
  get() = fontWeightAdjustment

val autofillManagerClass: Class<AutofillManager>
  get() = AutofillManager::class.java
/**
 * The cast lets null through, but a non-null value of any other type throws ClassCastException;
 * toAutofillValue follows the same rule.
 */
fun Any?.toAutofillManager() = this as AutofillManager?
fun Any?.toAutofillValue() = this as AutofillValue?

fun FormError.logRequestError() {
  Log.w("UserConsentChecker", "requestConsentError: $errorCode: $message")
  // The warning is always logged; the error report is sent only once a ConsentController instance
  // exists.
  if (ConsentController.instance != null) {
    sendError(errorCode, message)
  }
}

class MultiRoleAdapter(private val kind: Int) :
  ObserverCall,
  Deferred.DeferredHandler<Any?>,
  FailureListener,
  ComponentFactory<Any?>,
  Transformer<Any?, Any?>,
  FramePredicate,
  ErrorListener,
  ValueMapper,
  Easing {

  /**
   * The owner argument is dropped, so both constructors give the same object for the same kind.
   */
  constructor(kind: Int, owner: Any?) : this(kind)

  override fun onFailure(e: Exception) {
    Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
  }

  override fun handle(provider: Provider<Any?>) {}

  /**
   * For kind 22 a value labeled "size" holding "3" gives "size: 3"; an unlisted kind casts the
   * input to Record?, so a non-null value of another type throws ClassCastException.
   */
  override fun apply(value: Any?): Any? = when (kind) {
    11 -> {
      val json = SessionEvents.SESSION_EVENT_ENCODER.encode(value as SessionEvent)
      Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
      json.toByteArray()
    }
    22 -> {
      val labeled = value as LabeledValue
      labeled.label + ": " + labeled.value
    }
    23 -> (value as KeyedValue).key
    24 -> (value as KeyedValue).value
    else -> value as Record?
  }

  // Bounce easing curve.
  override fun transform(fraction: Float): Float = when (kind) {
    // Each segment is 7.5625 times the squared distance from its centre plus an offset: fraction
    // 0.5 gives t ≈ -0.04545 and 7.5625·t² ≈ 0.015625, so 0.765625, while fraction 1.0 lands on
    // exactly 0.015625 + 0.984375 = 1. Kinds other than 28 return the fraction unchanged.
    28 -> when {
      fraction < 0.36363637f -> 7.5625f * fraction * fraction
      fraction < 0.72727275f -> {
        val t = fraction - 0.54545456f
        7.5625f * t * t + 0.75f
      }
      fraction < 0.90909094f -> {
        val t = fraction - 0.8181818f
        7.5625f * t * t + 0.9375f
      }
      else -> {
        val t = fraction - 0.95454544f
        7.5625f * t * t + 0.984375f
      }
    }
    else -> fraction
  }

  // Accepts COMM and MLLT frames (any fourth character for major version 2).
  override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
    id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
      id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)

  override fun dispatch(observer: StateObserver, state: ObservedState) {
    // Kinds 5 through 8 each map to one callback; every other kind, including those the other
    // methods use, falls through to onResume.
    when (kind) {
      5 -> observer.onEnter(state)
      6 -> observer.onUpdate(state)
      7 -> observer.onExit(state)
      8 -> observer.onPause()
      else -> observer.onResume()
    }
  }

  override fun onError(e: Exception) {}

  /**
   * A kind not listed here, such as 5 or 11, builds the installations component from the
   * container.
   */
  override fun create(container: ComponentContainer): Any? = when (kind) {
    13 -> FirebaseSessionsRegistrar.b(container)
    14 -> FirebaseSessionsRegistrar.a(container)
    17 -> ExecutorsRegistrar.a.get()
    18 -> ExecutorsRegistrar.c.get()
    19 -> ExecutorsRegistrar.b.get()
    20 -> UiExecutor.INSTANCE
    else -> FirebaseInstallationsRegistrar.a(container)
  }
}
