// Hand-on: back.OverlayBackCallback is the restorer's name for the platform OnBackInvokedCallback.
package back

typealias OverlayBackCallback = android.window.OnBackInvokedCallback
