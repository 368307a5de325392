/*
 * Describes a network service by name, service type, host and port, with Gson key names on each
 * field. Equality and hashing compare all four fields, so instances can serve as set members or
 * map keys.
 */
package com.common.components.nsd

import com.google.gson.annotations.SerializedName

class ServiceInfo(
    @SerializedName("name")
    private val name: String,
    @SerializedName("serviceType")
    private val serviceType: String,
    @SerializedName("host")
    private val host: String,
    @SerializedName("port")
    private val port: Int,
) {
    override fun toString(): String {
        return "ServiceInfo(name=$name, serviceType=$serviceType, host=$host, port=$port)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceInfo) return false

        if (name != other.name) return false
        if (serviceType != other.serviceType) return false
        if (host != other.host) return false
        return port == other.port
    }

    /**
     * Folds the four field hashes together with multiplier 31, using the same fields equals
     * checks, so equal instances always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + port
        return result
    }
}
