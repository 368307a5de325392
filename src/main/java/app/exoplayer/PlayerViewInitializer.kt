package app.exoplayer

import androidx.media3.ui.PlayerView
import app.core.PlayerErrorMessageProvider
import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer

/**
 * Mode 0 updates the player view and returns Unit; any other mode sets the view up
 * for the given context and returns it.
 */
class PlayerViewInitializer(
	val playerView: PlayerView,
	val player: ExoPlayer,
	val mode: Int
) : (Any?) -> Any {

	/**
	 * Mode 0 ignores arg; other modes cast arg to Context directly.
	 */
	override fun invoke(arg: Any?): Any {
		return when (mode) {
			0 -> {
				playerView.apply {
					// Both branches use resize mode 0 and fill the parent frame.
					setResizeMode(0)
					setPlayer(this@PlayerViewInitializer.player)
					layoutParams = FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT
					)
				}
				Unit
			}

			else -> {
				val context = arg as Context
				playerView.apply {
					U?.g()
					// The built-in controller is turned off only in this mode.
					setUseController(false)
					setResizeMode(0)
					setErrorMessageProvider(PlayerErrorMessageProvider(context, 1))
					setPlayer(this@PlayerViewInitializer.player)

					layoutParams = FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT
					)
				}
			}
		}
	}
}
