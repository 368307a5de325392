/*
 * Holds one object in target, chosen by the constructor, and implements many interfaces by casting
 * target to the type each method needs and forwarding the call. Methods that cast target throw
 * ClassCastException when it holds some other type, so an instance only serves the methods that
 * match what it was built with. The PDF viewer callbacks post work to the activity's UI thread,
 * and the four time-arithmetic methods delegate to a b2_2. v registers an event listener under a
 * lock, then tries a direct call and falls back to client.b. Several members are empty or return
 * fixed values.
 */
package analytics.bridge

import android.app.Activity
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import com.google.android.gms.internal.ads.le1
import com.google.android.gms.internal.ads.lv0
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.measurement.l1_2
import com.google.android.gms.internal.measurement.x0_2
import com.rajat.pdfviewer.PdfViewerActivity
import java.util.concurrent.CopyOnWriteArrayList
import mk.r_2
import sq.m_2
import text.format.n_2
import wi.e0_2
import wi.f0_2
import x.m0_2
import x.v0_2
import y.a0_2
import y.a2_2
import y.b0_2
import y.b2_2
import y.p_2
import y.q_2
import zh.i_2
import zn.t_2

class ViewerAdapter : m_2, ws.a_2, fk.b_2, f0_2, q_2, a2_2, lv0, zk.a_2, t_2
{
    // The no-argument constructor leaves this null; zza_2 turns that into IllegalStateException,
    // while the other casts fail on it.
    @JvmField
    var target: Any? = null

    constructor(density: r3.c_2)
    {
        val base = v0_2.a
        val spec = mj.e_2(0)
        spec.a = base
        // The scale multiplies the fixed product 386.0878 * 160 * 0.84, about 51890.2, so a scale
        // of 2 gives b of about 103780.4.
        val scale = density.a()
        val unusedConstant = m0_2.a
        // Coefficient scaled by the density value
        spec.b = scale * 386.0878f * 160.0f * 0.84f
        target = spec
    }

    constructor(value: Any?) {
        this.target = value
    }

    constructor()

  constructor(capacity: Int) {
    // Only 13 yields a CopyOnWriteArrayList; any other value stores le1(1), which is the type p
    // casts target to.
    val result: Any = when (capacity) {
      13 -> CopyOnWriteArrayList<Any>()
      else -> le1(1)
    }
    this.target = result
  }

  override fun q(first: p_2, second: p_2, third: p_2): p_2 {
    return (target as b2_2).q(first, second, third)
  }

  override fun m(year: Long, month: p_2, day: p_2, hour: p_2): p_2 {
    return (target as b2_2).m(year, month, day, hour)
  }

  override fun h(time: Long, first: p_2, second: p_2, third: p_2): p_2 {
    return (target as b2_2).h(time, first, second, third)
  }

  override fun r(first: p_2, second: p_2, third: p_2): Long {
    return (target as b2_2).r(first, second, third)
  }

  override fun a(): Boolean {
    return false
  }

  override fun i(first: Int, second: Int) {}

  override fun d() {}

  // All three arguments are ignored; the call only passes true to PdfViewerActivity.u.
  override fun k(first: Int, second: Long, third: Long?) {
    PdfViewerActivity.u(target as PdfViewerActivity, true)
  }

  override fun get(index: Int): a0_2 {
    return (target as Array<b0_2>)[index]
  }

  override fun s(labelName: zq.f_2): sq.n_2? {
    val id = labelName.b()
    // data and filePartClassNames share tq.d_2 kind 0 and strings gets kind 1; any other name
    // returns null.
    if (id == "data" || id == "filePartClassNames") {
      return tq.d_2(this, 0)
    } else if (id == "strings") {
      return tq.d_2(this, 1)
    }
    return null
  }

  override fun onError(error: Throwable) {

    val activity: Activity = target as PdfViewerActivity
    // runOnUiThread runs y5.f_2 on the main thread, with third argument 1 for the error; b uses 2
    // with the path.
    activity.runOnUiThread(y5.f_2(activity, error, 1))

  }
  override fun b(absolutePath: String) {

    val activity: Activity = target as PdfViewerActivity
    activity.runOnUiThread(y5.f_2(activity, absolutePath, 2))


  }

  override fun C(type: zq.b_2, name: zq.f_2): m_2? {
    return null
  }

  override fun c(event: fk.a_2) {
    (target as ub.e_2).a(event)
  }

  override fun e() {}

  override fun f(first: zq.f_2, second: zq.b_2, third: zq.f_2) {}

  override fun g() {
    val activity = target as PdfViewerActivity
    PdfViewerActivity.u(activity, true)
    activity.z(false)
  }

  override fun j(name: zq.f_2, value: er.f_2) {}

  override fun l(name: zq.f_2, value: Any?) {
    val header = target as tq.f_2
    val key = name.b()
    if ("version" == key) {
      // A version that is not an IntArray is ignored and header.f keeps its old value; a class
      // name that is not a String sets header.i to null.
      if (value is IntArray) {
        header.f = value
        return
      }
    } else if ("multifileClassName" == key) {
      header.i = if (value is String) value else null
    }
  }

  override fun o(receiver: Any?, value: Any?): Any? {
    val newValue = value as String
    val mapping = target as n_2
    val range = mapping.a
    val source = range.a
    val items = mapping.b
    // The item's position plus the offset range.b goes to source.o, and the returned number minus
    // the offset indexes items again. For example, with items [a, b, c] and offset 1, b becomes 2,
    // and a result of 3 returns c.
    val number = source.o(receiver, items.indexOf(newValue) + range.b) as Int?
    if (number != null) {
      return items.get(number - range.b) as String?
    }
    return null
  }

  fun p(value: Int, enabled: Boolean) {
    val counter = target as le1
    if (enabled) {
      // When enabled is false the value is dropped.
      counter.a(value)
    }
  }

  override fun u(bundle: Bundle) {
    (target as sk.c_2).a("clx", "_ae", bundle)
  }

  // Registers the listener only once; if the direct call fails, the registration is retried on the worker thread.
  fun v(listener: tk.b_2) {
    val client = target as l1_2
    val listeners = client.e
    val wrapper: i1_2
    // The lock keeps the duplicate check and the add atomic, so two threads can't both register
    // the same listener; a duplicate is matched by equals on Pair.first.
    synchronized(listeners) {
      for (index in 0 until listeners.size) {
        if (listener.equals((listeners.get(index) as Pair<*, *>).first)) {
          Log.w(client.a, "OnEventListener already registered.")
          return
        }
      }
      wrapper = i1_2(listener)
      listeners.add(Pair(listener, wrapper))
    }
    // When client.i is null the direct attempt is skipped and registration goes straight to
    // client.b.
    if (client.i != null) {
      try {
        client.i.registerOnMeasurementEventListener(wrapper)
        return
      } catch (e: Exception) {
        // Only the listed exception types reach the fallback; any other is rethrown, and the
        // wrapper stays in listeners in both cases.
        when (e) {
          is RemoteException, is BadParcelableException, is IllegalArgumentException, is IllegalStateException,
          is NetworkOnMainThreadException, is NullPointerException, is SecurityException, is UnsupportedOperationException ->
            Log.w(client.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
          else -> throw e
        }
      }
    }
    // This is reached when client.i is null or when the direct call threw one of the listed
    // exceptions.
    client.b(x0_2(client, wrapper, 4))
  }

  override fun zza_2(): Any? {
    val delegate = target as e0_2?
    if (delegate == null) {
      throw IllegalStateException()
    }
    return delegate.zza_2()
  }

  override fun zza(): r_2 {
    val loader = target as i_2
    // Calls d4 with loader.z, the string BANNER, zero and an empty Bundle, then casts the result
    // of .b.zzb() to r_2.
    return loader.d4(loader.z, null, "BANNER", null, null, 0, null, Bundle(), null).b.zzb() as r_2
  }


}
