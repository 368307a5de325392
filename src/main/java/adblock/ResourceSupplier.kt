/*
 * Creates values by integer index, and AdBlocker passes it to lazy so that each value is built
 * only on first access. Indices 0 to 2 read asset scripts as whole text, 3 and 11 give private app
 * directories, and several indices return SharedPreferences files, locale codes, install data or
 * package data. The result is typed Any?, so each caller casts it to the type that its index
 * yields.
 */
package adblock

import android.content.Context
import android.content.Context.MODE_PRIVATE
import apk.install.ApkInstallUtils
import app.core2.WebUtils
import com.common.components.tracking.apptracking.client.DeviceType
import java.io.File

/** Supplies one of the app's lazily created values, selected by [index]. */
class ResourceSupplier(private val app: Context, private val index: Int) : () -> Any? {
	/**
	 * Each asset reader is closed by use even when reading fails.
	 */
	override fun invoke(): Any? = when (index) {
		0 -> app.assets.open("adblocker/abCssLoader.js").bufferedReader().use { it.readText() }
		1 -> app.assets.open("adblocker/test.js").bufferedReader().use { it.readText() }
		2 -> app.assets.open("adblocker/getClassesAndIds.js").bufferedReader().use { it.readText() }
		3 -> app.getDir("adblocker", MODE_PRIVATE)
		4 -> ApkInstallUtils.getAppPackageName(app)
		// Negative version codes become 0, so -5 yields 0, while index 15 returns the same value
		// unclamped.
		5 -> ApkInstallUtils.getVersionCode(app).coerceAtLeast(0)
		6 -> WebUtils.getLanguageCode(app)
		7 -> WebUtils.getCountryCode(app)
		8 -> WebUtils.getAppInstallTime(app)
		// Picks the device type from the television check, so anything that is not a television
		// counts as MOBILE.
		9 -> if (WebUtils.isTelevision(app)) {
			DeviceType.TV
		} else DeviceType.MOBILE
		10 -> app.getSharedPreferences("custom_ads", MODE_PRIVATE)
		// The result is a File path inside the screenshots directory; nothing here creates the
		// history entry itself.
		11 -> File(
			app.getDir("screenshots", MODE_PRIVATE),
			"history"
		)
		
		12 -> app.getSharedPreferences("billing", MODE_PRIVATE)
		13 -> app.getSharedPreferences("zeus_stats", MODE_PRIVATE)
		14 -> ApkInstallUtils.getAppPackageName(app)
		15 -> ApkInstallUtils.getVersionCode(app)
		16 -> File(app.cacheDir, "zeus-server-cache")
		17 -> WebUtils.getLanguageCode(app)
		18 -> WebUtils.getCountryCode(app)
		19 -> app.getSharedPreferences("suggestions", MODE_PRIVATE)
		20 -> app.getSharedPreferences("app_tracking_client", MODE_PRIVATE)
		// Every index outside 0 to 21, including negative ones, falls back to the language code,
		// the same as 6 and 17.
		21 -> WebUtils.getCountryCode(app)
		else -> WebUtils.getLanguageCode(app)
	}
}
