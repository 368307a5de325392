// Hand-on for com.google.gson.Gson and GsonBuilder under R8's names bn.l and bn.m_2 (and the restorer's
// bn.JsonSerializer / json.JsonSerializer for bn.l): each member forwards to the real Gson.
package bn

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class l(private val gson: Gson = Gson()) {
    /** Gson.fromJson(json, type). */
    fun b(type: Class<*>, json: String?): Any? = gson.fromJson(json, type)

    /** Gson.toJson(value). */
    fun g(value: Any?): String = gson.toJson(value)

    fun fromJson(type: Class<*>, json: String?): Any? = b(type, json)

    fun toJson(value: Any?): String = g(value)
}

class m_2 {
    /** Pretty printing. */
    @JvmField
    var j: Boolean = false

    /** GsonBuilder.create(). */
    fun a(): l = l(if (j) GsonBuilder().setPrettyPrinting().create() else Gson())
}

typealias JsonSerializer = l

typealias JsonObject = com.google.gson.JsonObject
