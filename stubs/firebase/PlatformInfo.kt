// Stand-in for Firebase's library-version records (com.google.firebase.platforminfo).
package com.google.firebase.platforminfo

data class LibraryVersion(val libraryName: String, val version: String) {
    companion object {
        @JvmStatic fun create(name: String, version: String) = LibraryVersion(name, version)
    }
}

object LibraryVersionComponent {
    fun interface VersionExtractor<T> {
        fun extract(value: T): String
    }
}
