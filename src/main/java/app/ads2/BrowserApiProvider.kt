/*
 * Serves as the initializer for BrowserApiClient's lazy properties and picks what to build by
 * index. Index 0 builds the Retrofit instance over the owner's HTTP client with a Gson converter
 * and a custom call adapter. Any other index creates the service from the owner's Retrofit, which
 * triggers that build first.
 */
package app.ads2

import rn.CallAdapterFactory
import com.common.components.serverapi.BrowserApiService
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BrowserApiProvider(private val owner: BrowserApiClient, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val l = Gson()
                Retrofit.Builder()
                    .baseUrl("https://api.browser1.app")
                    .addCallAdapterFactory(CallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(l))
                    .client(owner.httpClient.value)
                    .build()
            }

            else -> (owner.retrofit.value as Retrofit).create(BrowserApiService::class.java)
        }
    }
}
