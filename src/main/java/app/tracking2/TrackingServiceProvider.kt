/*
 * Supplies networking objects from AppTrackingClient's appInfo and userPrefs holders. The service
 * mode expects userPrefs to already hold a Retrofit, such as the one mode 0 returns.
 */
package app.tracking2

import com.common.components.tracking.apptracking.client.TrackingApiService
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rn.CallAdapterFactory

class TrackingServiceProvider(
    private val config: AppTrackingClient,
    private val mode: Int
) : () -> Any {

    // Mode 0 builds the Retrofit instance, any other mode creates the API service from it.
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val gson = Gson()
                // The client is read from appInfo.value and must be an OkHttpClient, or the cast
                // fails before build.
                return Retrofit.Builder()
                    .baseUrl("https://tracking.example")
                    .addCallAdapterFactory(CallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(config.appInfo.value as OkHttpClient)
                    .build()
            }
            else -> {
                // userPrefs.value must hold a Retrofit here; create returns an implementation of
                // the TrackingApiService interface.
                val retrofit = config.userPrefs.value as Retrofit
                return retrofit.create(TrackingApiService::class.java)
            }
        }
    }
}
