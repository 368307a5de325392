package app.remoteevents

import androidx.lifecycle.ViewModel
import bridge.RemoteEventsBridge

/**
 * Keeps the bridge for the lifetime of this ViewModel.
 */
class RemoteEventsViewModel(val remoteEventsBridge: RemoteEventsBridge) : ViewModel()
