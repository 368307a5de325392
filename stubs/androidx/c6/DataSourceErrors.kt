// Hand-ons: media3's data source errors (androidx.media3.datasource) under R8's names. v_2 is
// HttpDataSource.InvalidResponseCodeException (M response code, N response message, P response body),
// r_2 HttpDataSource.CleartextNotPermittedException, i_2 DataSourceException (f its reason).
@file:Suppress("ClassName")
package c6

import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource

typealias v_2 = HttpDataSource.InvalidResponseCodeException
typealias r_2 = HttpDataSource.CleartextNotPermittedException
typealias i_2 = DataSourceException

val HttpDataSource.InvalidResponseCodeException.M: Int get() = responseCode
val HttpDataSource.InvalidResponseCodeException.N: String? get() = responseMessage
val HttpDataSource.InvalidResponseCodeException.P: ByteArray get() = responseBody
val DataSourceException.f: Int get() = reason
