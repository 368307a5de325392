package ads.whale

enum class InitState {
    None,
    Initializing,
    Initialized,
    InitError
}
