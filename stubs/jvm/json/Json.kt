// Hand-on for Gson under the restorer's names json.*: JsonField and JsonName are @SerializedName,
// JsonSerializer is bn.l (Gson).
package json

typealias JsonField = com.google.gson.annotations.SerializedName

typealias JsonName = com.google.gson.annotations.SerializedName

typealias JsonSerializer = bn.l
