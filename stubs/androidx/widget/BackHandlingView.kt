// Hand-on: widget.BackHandlingView is the restorer's name for the platform View that owns a back
// dispatcher (findOnBackInvokedDispatcher, API 33).
package widget

typealias BackHandlingView = android.view.View
