package app.main

/** The start-up steps SimpleInitializer waits for. */
enum class Initializable { Shortcuts, Firebase, IntroScreen, Admob, Whale }
