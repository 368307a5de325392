package com.garralia.remote

import org.junit.Assert.assertEquals
import org.junit.Test

/** The remote's /info reply: the phone reads the snake_case keys that ServerInfo declares. */
class ServerInfoJsonTest {
    @Test
    fun infoUsesSnakeCaseWireKeys() {
        val json = bn.l().g(ServerInfo(3, "zeus", 120, "Living room", false))
        val map = bn.l().b(Map::class.java, json) as Map<*, *>
        assertEquals(setOf("remote_version", "app_id", "app_version", "device_name", "is_premium"), map.keys)
        assertEquals("Living room", map["device_name"])
    }
}
