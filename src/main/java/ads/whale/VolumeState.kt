package ads.whale

enum class VolumeState {
    Unmuted
}
