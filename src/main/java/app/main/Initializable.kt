package app.main

/** The start-up steps that SimpleInitializer waits on before it marks the app initialized. */
enum class Initializable { SHORTCUTS, FIREBASE, ONBOARDING, ADS, WHALE }
