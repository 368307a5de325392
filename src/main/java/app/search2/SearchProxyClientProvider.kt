/*
 * Acts as the lazy initializer for both SearchProxyClient values. Variant 0 builds the OkHttp
 * client, and any other variant builds the Retrofit service. The service uses owner.lazyClient, so
 * both share one OkHttpClient, and it is bound to owner.baseUrl as read when the service is
 * created.
 */
package app.search2

import com.common.components.serverapi.ServerAddress
import network.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.common.components.searchengine.SearchProxyClientService
import com.google.gson.GsonBuilder
import rn.CallAdapterFactory
import java.util.concurrent.TimeUnit

class SearchProxyClientProvider(private val owner: SearchProxyClient, private val variant: Int) : () -> Any? {

    override fun invoke(): Any? = when (variant) {
        0 -> {
            val client = OkHttpClient.Builder()
            client.addInterceptor(RequestInterceptor(1, owner))
            client.addInterceptor(ServerAddress)
            // Write and connect time out after 1 minute and reads after 2 minutes, far longer than
            // the 2000 ms default withTimeout in SearchEngineManager, which usually cancels first.
            val timeout = 1L
            client.writeTimeout(timeout, TimeUnit.MINUTES)
            client.readTimeout(2L, TimeUnit.MINUTES)
            client.connectTimeout(timeout, TimeUnit.MINUTES)
            client.build()
        }
        else -> {
            val gson = GsonBuilder().create()
            val retrofit = Retrofit.Builder()
                .baseUrl(owner.baseUrl)
                .addCallAdapterFactory(CallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(owner.lazyClient.value as OkHttpClient)
                .build()
            retrofit.create(SearchProxyClientService::class.java)
        }
    }
}
