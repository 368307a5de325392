/*
 * Packs up to three objects, a boolean and an int so that one two-argument callback can call one
 * of seven functions, picked by kind. Each branch casts the stored objects to the types its
 * function expects, passes on the r_2 received as the first argument, and returns e0_2.a. Four
 * constructors fill the same fields. Two of them take kind from their last parameter, while the
 * other two fix it at 4 or 6. The field an argument lands in does not always match its parameter
 * name, so callers must line up arguments with the branch that will read them.
 */
package app.settings;

import analytics.AnalyticsTracker;

import app.browser.ui2.BrowserToolbarKt;

import app.browse.ui.VideosScreensKt;

import app.feed.ui.BrowserScreens;

import app.main.ZeusAppViewModel;
import prefs.AppPrefs;

import app.reflect.ReflectHelpers;

import app.ui9.ComposeUtilsKt;

import i1.r_2;

import remotecontrol.RemoteEventsBridge;

import uo.e0_2;
import uo.f_2;

import v1.p_2;

public final class DialogLauncher implements kp.n_2 {

	public final Object first;
	public final Object second;
	public final boolean flag;
	public final Object third;
	public final int code;
	public final int kind;

	/**
	 * Kind comes from the last parameter and code from i. A kind with no matching case falls to
	 * the default menu branch.
	 */
	public DialogLauncher(Object first, Object second, boolean flag, f_2 extras, int i, int code) {
		this.kind = code;
		this.first = first;
		this.second = second;
		this.flag = flag;
		this.third = extras;
		this.code = i;
	}

	/**
	 * Fixes kind at 6, which no case names, so invoke takes the default branch and reads first as
	 * the view model and second as the title.
	 */
	public DialogLauncher(String title, ZeusAppViewModel viewModel, boolean isNightMode, kp.a_2 onDismiss, int code) {

		this.kind = 6;

		this.first = viewModel;
		this.second = title;
		this.flag = isNightMode;
		this.third = onDismiss;
		this.code = code;
	}

	/**
	 * Fixes kind at 4, whose branch reads first and second as strings and third as the p_2.
	 */
	public DialogLauncher(String title, String message, p_2 modifier, boolean showIcon, int iconTint, int code) {

		this.kind = 4;
		this.first = title;
		this.second = message;
		this.third = modifier;
		this.flag = showIcon;
		this.code = code;
	}

	/**
	 * Here the last parameter becomes kind and the parameter named second becomes code. The values
	 * extras and isNightMode go into second and third.
	 */
	public DialogLauncher(ZeusAppViewModel first, kp.k_2 extras, Object isNightMode, boolean onNightModeChangeChangeHomePageSettingClick, int second, int code) {
		this.kind = code;
		this.first = first;
		this.second = extras;
		this.third = isNightMode;
		this.flag = onNightModeChangeChangeHomePageSettingClick;
		this.code = second;
	}


	@Override
	public final Object invoke(Object first, Object secondValue) {
		r_2 composer0;
		int secondIntValue;
		switch (this.kind) {
			case 0:
				composer0 = (r_2) first;
				int secondIntValue6 = ((Integer) secondValue).intValue();
				ZeusAppViewModel viewModel = (ZeusAppViewModel) this.first;
				kp.k_2 settingsNavigator = (kp.k_2) this.second;
				SettingsSection settingsSection = (SettingsSection) this.third;
				// Every branch except 4 sets the low bit of code before passing it through
				// i1.b_2.F.
				int $dirty = i1.b_2.F(this.code | 1);
				SettingsComposables.SettingsContent(viewModel, settingsNavigator, settingsSection, this.flag, composer0, $dirty);
				return e0_2.a;
			case 1:
				composer0 = (r_2) first;
				secondIntValue = ((Integer) secondValue).intValue();
				String str = (String) this.first;
				p_2 occurrenceText = (p_2) this.second;
				kp.a_2 searchQuery = (kp.a_2) this.third;
				boolean z = this.flag;
				int $dirty1 = i1.b_2.F(this.code | 1);
				ReflectHelpers.SettingItem(str, occurrenceText, z, searchQuery, composer0, $dirty1);
				return e0_2.a;
			case 2:
				composer0 = (r_2) first;
				secondIntValue = ((Integer) secondValue).intValue();
				AnalyticsTracker adBlocker = (AnalyticsTracker) this.first;
				AppPrefs onDarkerBrownImageSelected = (AppPrefs) this.second;
				kp.a_2 onDefaultSelected = (kp.a_2) this.third;
				boolean z2 = this.flag;
				int $dirty5 = i1.b_2.F(this.code | 1);
				BrowserToolbarKt.AppDialog(adBlocker, onDarkerBrownImageSelected, z2, onDefaultSelected, composer0, $dirty5);
				return e0_2.a;
			case 3:
				composer0 = (r_2) first;
				int secondIntValue2 = ((Integer) secondValue).intValue();
				ZeusAppViewModel viewModel2 = (ZeusAppViewModel) this.first;
				kp.k_2 bookmarkClick = (kp.k_2) this.second;
				kp.k_2 task = (kp.k_2) this.third;
				int $dirty2 = i1.b_2.F(this.code | 1);
				VideosScreensKt.HomeScreen(viewModel2, bookmarkClick, task, this.flag, composer0, $dirty2);
				return e0_2.a;
			case 4:
				composer0 = (r_2) first;
				int secondIntValue7 = ((Integer) secondValue).intValue();
				String text = (String) this.first;
				String icon = (String) this.second;
				p_2 iconColor = (p_2) this.third;
				boolean z6 = this.flag;
				// Branch 4 instead passes the constant 385 through F and hands code over as a
				// separate trailing argument.
				int $dirty6 = i1.b_2.F(385);
				RemoteEventsBridge.showBanner(text, icon, iconColor, z6, composer0, $dirty6, this.code);
				return e0_2.a;
			case 5:
				composer0 = (r_2) first;
				int secondIntValue3 = ((Integer) secondValue).intValue();
				kp.a_2 onDismissRequest = (kp.a_2) this.first;
				v3.t_2 usePlatformDefaultWidth = (v3.t_2) this.second;
				q1.b_2 composableLambda = (q1.b_2) this.third;
				int $dirty3 = i1.b_2.F(this.code | 1);
				ComposeUtilsKt.dismissibleDialog(onDismissRequest, usePlatformDefaultWidth, this.flag, composableLambda, composer0, $dirty3);
				return e0_2.a;
			default:
				composer0 = (r_2) first;
				secondIntValue = ((Integer) secondValue).intValue();
				ZeusAppViewModel viewModel3 = (ZeusAppViewModel) this.first;
				String str2 = (String) this.second;
				kp.a_2 bookmarkClick2 = (kp.a_2) this.third;
				boolean z3 = this.flag;
				int $dirty4 = i1.b_2.F(this.code | 1);
				// The title stored in second goes ahead of the view model here, the reverse of the
				// field order.
				BrowserScreens.MenuDialog(str2, viewModel3, z3, bookmarkClick2, composer0, $dirty4);
				return e0_2.a;
		}

	}

}
