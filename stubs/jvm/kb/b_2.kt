// Hand-on for Gson's @SerializedName under the name kb.b_2 (as cn.b_2).
package kb

typealias b_2 = com.google.gson.annotations.SerializedName
