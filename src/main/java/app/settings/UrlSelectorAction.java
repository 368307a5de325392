/*
 * No-argument callback that passes one constant, chosen by kind, to the stored one-argument
 * callback and returns e0_2.a; kind 9 is the exception. The values range over fixed web addresses,
 * viewport modes, a settings section, booleans, the string "0" and menu destinations. The callback
 * must therefore accept whatever type its kind delivers.
 */
package app.settings;

import io.ktor.http.parsing.ParserDslKt;

import app.ui.menu.BookmarksDestination;
import app.ui.menu.DownloadsDestination;
import app.ui.menu.GamesDestination;
import app.ui.menu.HistoryDestination;
import app.ui.menu.HomeTab;
import app.ui.menu.NewsDestination;
import app.ui.menu.SettingsDestination;
import app.ui.menu.VideosTab;

import app.webview2.ViewportMode;

import uo.e0_2;

public final class UrlSelectorAction implements kp.a_2 {

	public final int kind;
	public final kp.k_2 callback;

	public UrlSelectorAction(int i, kp.k_2 callback2) {
		this.kind = i;
		this.callback = callback2;
	}

	@Override
	public final Object invoke() {
		// Several kinds send the same value. Kinds 5 and 11 both send AppPin, 6 and 7 send FALSE,
		// 13 and 20 send History, 16 and 21 send Videos, and 19 and 22 send Games. Kind 12 matches
		// the default, which also catches negative kinds and any kind above 22.
		switch (this.kind) {
			case 0:
				this.callback.invoke("https://vendor-site.example/legal/privacy-policy.php");
				return e0_2.a;
			case 1:
				this.callback.invoke("https://vendor-site.example/legal/terms-and-conditions.php");
				return e0_2.a;
			case 2:
				this.callback.invoke(ViewportMode.MOBILE);
				return e0_2.a;
			case 3:
				this.callback.invoke(ViewportMode.DESKTOP);
				return e0_2.a;
			case 4:
				this.callback.invoke("0");
				return e0_2.a;
			case 5:
				this.callback.invoke(SettingsSection.AppPin);
				return e0_2.a;
			case 6:
				this.callback.invoke(Boolean.FALSE);
				return e0_2.a;
			case 7:
				this.callback.invoke(Boolean.FALSE);
				return e0_2.a;
			case 8:
				this.callback.invoke(Boolean.TRUE);
				return e0_2.a;
			case 9:
				// Only kind 9 returns something other than the unit value: the grammar that ktor's
				// optional-grammar builder (ParserDslKt.maybe) makes from the callback.
				return ParserDslKt.maybe((kotlin.jvm.functions.Function1) this.callback).invoke();
			case 10:
				this.callback.invoke("https://test.sample-host.example");
				return e0_2.a;
			case 11:
				this.callback.invoke(SettingsSection.AppPin);
				return e0_2.a;
			case 12:
				this.callback.invoke(HomeTab.INSTANCE);
				return e0_2.a;
			case 13:
				this.callback.invoke(HistoryDestination.INSTANCE);
				return e0_2.a;
			case 14:
				this.callback.invoke(DownloadsDestination.INSTANCE);
				return e0_2.a;
			case 15:
				// Unlike the other destinations, settings is a new object on every call rather
				// than a shared instance.
				SettingsDestination settingsDestination3 = new SettingsDestination();
				this.callback.invoke(settingsDestination3);
				return e0_2.a;
			case 16:
				this.callback.invoke(VideosTab.INSTANCE);
				return e0_2.a;
			case 17:
				this.callback.invoke(NewsDestination.INSTANCE);
				return e0_2.a;
			case 18:
				this.callback.invoke(BookmarksDestination.INSTANCE);
				return e0_2.a;
			case 19:
				this.callback.invoke(GamesDestination.INSTANCE);
				return e0_2.a;
			case 20:
				this.callback.invoke(HistoryDestination.INSTANCE);
				return e0_2.a;
			case 21:
				this.callback.invoke(VideosTab.INSTANCE);
				return e0_2.a;
			case 22:
				this.callback.invoke(GamesDestination.INSTANCE);
				return e0_2.a;
			default:
				this.callback.invoke(HomeTab.INSTANCE);
				return e0_2.a;
		}
	}
}
