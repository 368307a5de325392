package app.country

/** The stage of a Tor tunnel start; [step] is its row (0 to 2) in the connecting list. */
enum class ConnectingState(val step: Int) { FastestServerCheck(0), EstablishSecureConnection(1), AssignNewIpAddress(2) }
