/*
 * Serves as the initializer for StaticFilesClient's lazy properties and chooses what to build by
 * index. Both Retrofit instances share the owner's HTTP client, so that client is built once for
 * both.
 */
package app.ads2

import rn.CallAdapterFactory
import com.common.components.serverapi.BrowserStaticFilesJsonService
import com.common.components.serverapi.BrowserStaticFilesService
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class BrowserStaticFilesProvider(private val owner: StaticFilesClient, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Index 0 parses bodies as JSON and has no custom call adapter.
            0 -> {
                val l = Gson()
                Retrofit.Builder()
                    .baseUrl("https://files.browser1.app")
                    .client(owner.httpClient.value)
                    .addConverterFactory(GsonConverterFactory.create(l))
                    .build();
            }

            // Index 1 returns bodies as plain strings through the scalars converter.
            1 -> Retrofit.Builder()
                .baseUrl("https://files.browser1.app")
                .addCallAdapterFactory(CallAdapterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(owner.httpClient.value)
                .build()

            // Index 2 builds the text service from index 1's instance, and every index above 2
            // gives the JSON service from index 0's instance.
            2 -> (owner.textRetrofit.value as Retrofit).create(BrowserStaticFilesService::class.java)
            else -> (owner.jsonRetrofit.value as Retrofit).create(BrowserStaticFilesJsonService::class.java)
        }
    }
}
