package ads.whale

enum class CloseReason {
    Closed,
    Error
}
