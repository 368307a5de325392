/*
 * Callback that performs one side effect and then hands a fixed web address, chosen by kind, to
 * openUrl.
 */
package app.settings;

import analytics.AnalyticsTracker;
import analytics.ClickCancelSubscriptionSettingsEvent;

import app.main.ZeusAppViewModel;

import uo.e0_2;

public final class LinkOpenerAction implements kp.a_2 {

	public final ZeusAppViewModel activity;
	public final kp.k_2 openUrl;
	public final int kind;

	public LinkOpenerAction(ZeusAppViewModel activity, kp.k_2 callback2, int i) {
		this.kind = i;
		this.activity = activity;
		this.openUrl = callback2;
	}

	@Override
	public final Object invoke() {

		switch (this.kind) {
			case 0:
				// Kind 0 records the cancel-subscription click on the app's tracker before the
				// page opens. Any other kind switches tabs to incognito mode first.
				AnalyticsTracker.trackEvent(this.activity.getAppTracking(), ClickCancelSubscriptionSettingsEvent.INSTANCE);
				this.openUrl.invoke("https://support.google.com/googleplay/answer/7018481");
				return e0_2.a;
			default:
				this.activity.getTabsManager().setIncognitoMode(true);
				this.openUrl.invoke("https://duckduckgo.com/");
				return e0_2.a;
		}

	}
}
