// Stand-in for the IMA SDK's Open Measurement owner type (obfuscated pg.b_2).
package pg

enum class b_2 { NATIVE, JAVASCRIPT, NONE }
