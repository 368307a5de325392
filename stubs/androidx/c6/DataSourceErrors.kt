// Hand-ons: media3's data source errors (androidx.media3.datasource) under R8's member names:
// HttpDataSource.InvalidResponseCodeException's M response code, N response message, P response
// body, and DataSourceException's f, its reason.
@file:Suppress("ClassName")
package c6

import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource

val HttpDataSource.InvalidResponseCodeException.M: Int get() = responseCode
val HttpDataSource.InvalidResponseCodeException.N: String? get() = responseMessage
val HttpDataSource.InvalidResponseCodeException.P: ByteArray get() = responseBody
val DataSourceException.f: Int get() = reason
