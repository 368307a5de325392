// Hand-on for Gson's @SerializedName under R8's names cn.b_2 (and Za.b_2, kb.b_2 beside it).
package cn

typealias b_2 = com.google.gson.annotations.SerializedName
