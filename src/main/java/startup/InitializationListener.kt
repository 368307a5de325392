package startup

/** Called by the start-up timeout with the steps that had not reported ready. */
typealias InitializationListener = (Any?) -> Any?
