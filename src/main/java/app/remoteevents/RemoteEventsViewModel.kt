/*
 * ViewModel that holds the EventBridge instance passed in at construction.
 */
package app.remoteevents

import androidx.lifecycle.ViewModel
import app.relay.EventBridge

class RemoteEventsViewModel(val remoteEventsBridge: EventBridge) : ViewModel()
