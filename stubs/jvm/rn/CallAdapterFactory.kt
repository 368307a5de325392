// Hand-on: rn.CallAdapterFactory is Retrofit's coroutine call adapter factory
// (com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory); CallAdapterFactory()
// is its companion's invoke (Kotlin users only).
package rn

typealias CallAdapterFactory = com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
