package app.core2

import kotlinx.coroutines.flow.MutableStateFlow

/** The music stream's volume when the service graph built it, and whether it was muted. */
class VolumeState(val volume: MutableStateFlow<Int>, val muted: MutableStateFlow<Boolean>)
