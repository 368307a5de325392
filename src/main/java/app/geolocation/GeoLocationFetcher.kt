/*
 * Queries a geo-location endpoint through the tunnel's current proxy and publishes the reported IP
 * and country code into two Compose states, writing both on the main dispatcher. Each method first
 * sets the IP state to null, then runs a blocking OkHttp call on the calling coroutine's
 * dispatcher and parses the body as JSON, using "?" for any missing field. The methods differ only
 * on exceptions: fetchAndShowError puts the message into the IP state, while fetch logs and
 * records it.
 */
package app.geolocation

import androidx.compose.runtime.MutableState
import app.core.Logger2
import com.common.components.vpn.TunnelServer
import com.common.components.serverapi.ServerAddress
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Fetches the IP address and country code seen through the current proxy.
 */
class GeoLocationFetcher(
    private val ipState: MutableState<String?>,
    private val countryState: MutableState<String>,
) {
    /**
     * Like [fetch], but shows the error in the IP state instead of logging it.
     */
    suspend fun fetchAndShowError() {
        var body = "{}"
        var ip = "?"
        var countryCode = "?"
        try {
            withContext(Dispatchers.Main) {
                // Null marks the IP as pending until a result or error replaces it.
                ipState.value = null
            }
            val geoLocationResponse = OkHttpClient.Builder()
                .proxy(TunnelServer.getInstance().getCurrentProxy())
                .addInterceptor(ServerAddress)
                .build()
                .newCall(
                    Request.Builder().url("https://geo.example/geo-location").build(),
                ).execute()
            if (!geoLocationResponse.isSuccessful) {
                withContext(Dispatchers.Main) {
                    ipState.value = geoLocationResponse.toString()
                }
            }
            // A missing body falls back to an empty object, leaving both values "?"; a non-JSON
            // body makes JSONObject throw into the catch.
            body = geoLocationResponse.body?.string() ?: "{}"
            val json = JSONObject(body)
            if (json.has("ip")) {
                ip = json.getString("ip")
            }
            if (json.has("country_code")) {
                countryCode = json.getString("country_code")
            }
            withContext(Dispatchers.Main) {
                ipState.value = ip
                countryState.value = countryCode
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // The message may be null, which looks the same as the pending state.
                ipState.value = e.message
            }
        }
    }

    suspend fun fetch() {
        var body = "{}"
        var ip = "?"
        var countryCode = "?"
        try {
            withContext(Dispatchers.Main) {
                ipState.value = null
            }
            val geoLocationResponse = OkHttpClient.Builder()
                .proxy(TunnelServer.getInstance().getCurrentProxy())
                .addInterceptor(ServerAddress)
                .build()
                .newCall(
                    Request.Builder().url("https://geo.example/geo-location").build(),
                ).execute()
            if (!geoLocationResponse.isSuccessful) {
                withContext(Dispatchers.Main) {
                    ipState.value = geoLocationResponse.toString()
                }
            }
            body = geoLocationResponse.body?.string() ?: "{}"
            val json = JSONObject(body)
            if (json.has("ip")) {
                ip = json.getString("ip")
            }
            if (json.has("country_code")) {
                countryCode = json.getString("country_code")
            }
            withContext(Dispatchers.Main) {
                ipState.value = ip
                countryState.value = countryCode
            }
        } catch (e: Exception) {
            Logger2.e("VpnDialog", "error getting ip", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            withContext(Dispatchers.Main) {
                // Left null rather than "?", so a failed lookup still reads as having no IP.
                ipState.value = null
            }
        }
    }
}
