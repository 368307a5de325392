package ads.whale

enum class InitResult {
    Success,
    Skipped
}
