package app.ads2

/** The web screens whose URLs the intro config gives (ServiceAdapter.getScreenUrl reads them by ordinal). */
enum class ScreenType {
    Intro,
    BuyDefault,
}
