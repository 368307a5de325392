/*
 * Groups unrelated static helpers: a composable that shows content only when a remote-config flag
 * is on, a builder that turns a function class's type parameters into a descriptor, a
 * pointer-event modifier, lookups of extension values, a name-set check, an int-array reader and a
 * layout-suppression call chosen by API level. The only shared mutable state is the lazily created
 * RemoteConfigRepository.instance and the useLayoutSuppressFallback flag, which the last helper
 * switches off for good after one failed call.
 */
package app.common

import android.os.Build
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import aq.q0_2
import dq.t0_2
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import qr.x0_2
import app.config.Feature
import app.config.RemoteConfigRepository

object CommonUtils {

    /** Shows [content] only when the home banner custom ad is enabled in the remote config. */
    @Composable
    @JvmStatic
    fun showHomeBannerCustomAd(
        content: @Composable () -> Unit
    ) {
        // Lazily create the shared repository instance
        if (RemoteConfigRepository.instance == null) {
            synchronized(RemoteConfigRepository::class.java) {
                // The second null check inside the lock keeps two threads that both passed the
                // outer check from each creating an instance.
                if (RemoteConfigRepository.instance == null) {
                    RemoteConfigRepository.instance = RemoteConfigRepository()
                }
            }
        }
        // When the flag is false nothing is emitted, so the caller's content leaves the
        // composition entirely.
        if (RemoteConfigRepository.instance!!.getBoolean(Feature.HOME_BANNER_CUSTOM_AD)) {
            content()
        }
    }

    @JvmStatic
    fun createFunctionClassDescriptor(functionClass: yp.c_2, isSuspend: Boolean): yp.f_2 = functionClass.run {
        val descriptor = yp.f_2(functionClass, null, 1, isSuspend)
        val functionParametersName = functionClass.t0()
        // Leading IN-variance type parameters become the value parameters
        val parameters = T
            .takeWhile { it.F() == x0_2.IN_VARIANCE }
            .withIndex()
            .map { (i, typeParam) ->
                val s = typeParam.name.b()
                // Each kept type parameter becomes a parameter at its index i, named "instance"
                // for "T", "receiver" for "E" and otherwise lowercased, so "P1" becomes "p1".
                t0_2(
                    descriptor, null, i, bq.h_2.a, zq.f_2.e(
                        when (s) {
                            "T" -> "instance"
                            "E" -> "receiver"
                            else -> s.lowercase()
                        }
                    ), typeParam.l(), false, false, false, null, q0_2.c
                )
            }

        // The return type comes from the last entry of T, so an empty T throws
        // NoSuchElementException here.
        val returnType = T.last().l()
        val modality = aq.z_2.ABSTRACT
        val visibility = aq.p_2.e
        val noContext = emptyList<Nothing>()

        descriptor.j1(null, functionParametersName, noContext, noContext, parameters, returnType, modality, visibility)
        descriptor.f0 = true

        descriptor
    }

    @Composable
    @JvmStatic
    fun pointerEventModifier(modifier: Modifier, onPointerEvent: (PointerEvent) -> Unit): Modifier {
        // The handler below is remembered once, so it reads the callback through this state to
        // always call the newest lambda without restarting input handling.
        val currentOnPointerEvent = rememberUpdatedState(onPointerEvent)
        val handler = remember {
            PointerInputEventHandler {
                awaitPointerEventScope {
                    // The loop ends only when pointerInput cancels its coroutine, as when the
                    // modifier leaves composition.
                    while (true) {
                        currentOnPointerEvent.value(awaitPointerEvent())
                    }
                }
            }
        }
        // Keying on Unit keeps the same input coroutine across recompositions.
        return modifier.pointerInput(Unit, handler)
    }

    @JvmStatic
    fun <M : ar.m_2<M>> ar.m_2<M>.getExtensionOrNull(extension: ar.o_2<M, *>): Any? {
        if (l(extension)) {
            return k(extension)
        }
        return null
    }

    @JvmStatic
    fun <M : ar.m_2<M>> ar.m_2<M>.getRepeatedExtensionElement(
        extension: ar.o_2<M, *>,
        index: Int
    ): Any? {
        o(extension)
        val descriptor = extension.d
        val fieldMap = f.a
        if (!descriptor.z) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val current = fieldMap.get(descriptor)
        // A missing entry counts as size 0, so with three stored elements index 3 returns null
        // while index 2 reads on.
        if (index >= (if (current == null) 0 else (current as List<*>).size)) return null
        o(extension)
        if (!descriptor.z) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        // A null entry at this point surfaces as IndexOutOfBoundsException rather than null.
        val repeated = fieldMap.get(descriptor) ?: throw IndexOutOfBoundsException()
        // The stored element is passed through extension.a before it is returned.
        return extension.a((repeated as List<*>).get(index))
    }

    @JvmStatic
    fun aq.e_2.isInSpecialFqNameSet(): Boolean {
        if (cr.e_2.l(this)) {
            val descriptorId = gr.e_2.f(this)
            // If f returns null, the safe call yields null, which matches only if the set holds
            // null.
            if (descriptorId?.e() in xp.d_2.a) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readIntArray(input: InputStream): vq.a_2 {
        val dataInput = DataInputStream(input)
        // The count is read first as a big-endian int, then that many ints follow, so a count of 3
        // consumes 16 bytes in all.
        val size = dataInput.readInt()
        // A count of zero or below gives an empty range, so no more bytes are read and the array
        // is empty.
        val elements = (1..size).map { dataInput.readInt() }
        return vq.a_2(*elements.toIntArray())
    }

    /**
     * Sets suppressed-layout state of ViewGroup in a compatible way across API versions.
     *
     * On Android API 29+ this always delegates to [v9.v_2.b]; on earlier versions the same call is
     * attempted until it fails with [NoSuchMethodError].
     */
    @JvmStatic
    fun ViewGroup.setSuppressLayoutCompat(suppress: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            v9.v_2.b(this, suppress)
        } else {
            // Older platforms may lack the method at runtime
            if (!useLayoutSuppressFallback) return
            try {
                v9.v_2.b(this, suppress)
            } catch (e: NoSuchMethodError) {
                // If it's missing at runtime, disable to avoid repeated attempts.
                useLayoutSuppressFallback = false
            }
        }
    }

    /**
     * Exposed as a plain static field, and once set to false it is never set back to true here.
     */
    @JvmField
    var useLayoutSuppressFallback = true
}
