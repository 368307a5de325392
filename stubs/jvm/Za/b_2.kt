// Hand-on for Gson's @SerializedName under the name Za.b_2 (as cn.b_2).
package Za

typealias b_2 = com.google.gson.annotations.SerializedName
