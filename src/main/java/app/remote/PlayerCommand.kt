package app.remote

enum class PlayerCommand { Play, Pause, Stop, Next, Previous, Rewind, Forward, SeekTo, Close }
