package app.webscreen

/**
 * How a web screen handles the remote's keys: [ControlMode] leaves them to the screen's own
 * handling, [KeyInject] gives the page's WebView the focus so the keys reach the page.
 */
abstract class Tab
