/*
 * Builds one of three networking objects, picked by the index given at construction, for
 * RecommendationRepository's lazy fields. Index 0 gives an OkHttpClient, index 1 a Retrofit that
 * takes the repository's httpClient, and any other index a ServerApiService created from the
 * repository's retrofit. Each stage therefore forces the one before it the first time it is
 * evaluated.
 */
package app.ixronia

import com.common.components.serverapi.ServerAddress
import com.common.components.tvrecommendations.ServerApiService
import com.google.gson.GsonBuilder
import rn.CallAdapterFactory
import network.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiProvider(val repository: RecommendationRepository, val index: Int) :
    () -> Any {
        override fun invoke(): Any {
            return when (index) {
                0 -> {
                    OkHttpClient.Builder().apply {
                        // OkHttp runs application interceptors in the order they are added, so
                        // RequestInterceptor sees each request before ServerAddress does.
                        addInterceptor(RequestInterceptor(2, repository))
                        addInterceptor(ServerAddress)
                        writeTimeout(1, TimeUnit.MINUTES)
                        readTimeout(2, TimeUnit.MINUTES)
                        connectTimeout(1, TimeUnit.MINUTES)
                    }.build()
                }

                1 -> {
                    val gson = GsonBuilder().create()
                    // Reading repository.httpClient evaluates that lazy, which runs the index 0
                    // branch if it has not run yet.
                    Retrofit.Builder()
                        .baseUrl("https://www.olimodo.com")
                        .addCallAdapterFactory(CallAdapterFactory())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(repository.httpClient.value as OkHttpClient)
                        .build()
                }

                else -> {
                    (repository.retrofit.value as Retrofit).create(ServerApiService::class.java)
                }
            }
        }
    }
