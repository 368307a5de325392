// Hand-on for Gson's @SerializedName under R8's name cn.b_2.
package cn

typealias b_2 = com.google.gson.annotations.SerializedName
