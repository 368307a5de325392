/*
 * Tab event carrying the started video's info and its list of recommendations.
 */
package app.tracking

import app.events.TabEvent

import com.common.videofinder.VideoInfo

data class OnPlayerStarted(val video: VideoInfo, val recommendations: List<Any?>) : TabEvent()
