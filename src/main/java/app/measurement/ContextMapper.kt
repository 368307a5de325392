/*
 * Builds a measurement object from the stored context, picked by kind, ignoring the context passed
 * to invoke.
 */
package app.measurement

import android.content.Context

class ContextMapper(
    val context: Context,
    val kind: Int,
) : (Context) -> Any?
{
    override fun invoke(it: Context): Any? = when (kind) {
        0 -> SdkMeasurementManager(context, 0)
        1 -> b9.g_2(context, 0)
        else -> b9.g_2(context, 1)
    }
}
