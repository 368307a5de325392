package app.request

import fs.m
import fs.q_2

class SuspendStep(val delegate: q_2, private val step: Int) {
    suspend operator fun invoke() = delegate.m()
}
