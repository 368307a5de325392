// Stand-in for the Retrofit call-adapter factory the app adds under R8's name rn.CallAdapterFactory
// (its library is not identified). The app's services are suspend functions returning Response<T>,
// which Retrofit's built-in adapter serves, so this factory adapts no type and leaves every call to it.
package rn

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class CallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
