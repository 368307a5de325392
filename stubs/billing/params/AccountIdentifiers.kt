// Stand-in for Play Billing's AccountIdentifiers under R8's merged name ds.g_2 (kind 2): the
// obfuscated account id (b) and profile id (c) of a purchase.
package ds

class g_2(@JvmField val b: String?, @JvmField val c: String?, private val kind: Int)
