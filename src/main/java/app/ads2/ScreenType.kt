package app.ads2

/**
 * The web screens whose URLs the intro config holds, in the order ServiceAdapter.getScreenUrl
 * reads them: intro, default purchase screen, debug screen, local debug screen.
 */
enum class ScreenType { Intro, BuyDefault, DebugScreen, LocalDebugScreen }
