// Hand-on for Gson under the restorer's names json.*: JsonName is @SerializedName,
// JsonSerializer is bn.l (Gson).
package json

typealias JsonName = com.google.gson.annotations.SerializedName

typealias JsonSerializer = bn.l
