package app.main

import app.core3.LazyWrapper

/**
 * ZeusAppViewModel's lazyWrapper (LazyWrapper kind 7, a lambda R8 merged there), which nothing
 * reads, as the first commit had it. Stays out of the build until LazyWrapper exists.
 */
class ZeusAppViewModelLazyWrapper {
    val lazyWrapper: LazyWrapper

    init {
        lazyWrapper = LazyWrapper(7)
    }
}
