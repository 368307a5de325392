package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

class SdkMeasurementManager : MeasurementApi
{
    // Variant 1 looks the manager up as a system service, any other variant uses MeasurementManager.get.
    constructor(context: Context, variant: Int) : super(
        manager = when (variant) {
            // getSystemService returns null when the device lacks this service.
            1 -> context.getSystemService(MeasurementManager::class.java)
            else ->
                MeasurementManager
                    .get(context)
        })
}
