/*
 * Reads or steps a value held by one of the two ProxyHolder objects inside a Holder, chosen by
 * kind. Kinds 0 and 1 wrap the current value of holder.first or holder.second in an f_2. Every
 * other kind moves a value by 2 within 0 to 50 and pushes it through onProgressChanged.
 */
package animation;

import ads.whale.ProxyHolder;

import app.state.Holder;

import i1.f1_2;

import kp.a_2;

import ui.density.f_2;

import uo.e0_2;

public final class FontSizeAction implements a_2 {

	public final Holder holder;
	public final int kind;

	public FontSizeAction(Holder holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}


	@Override
	public final Object invoke() {

		// Kind picks both the holder side and the direction: 2 lowers second, 3 raises first, 4
		// lowers first, and any other kind raises second.
		switch (this.kind) {
			case 0:
				ProxyHolder slider1 = (ProxyHolder) this.holder.first;
				float size = ((f1_2) slider1.senary).g();
				return new f_2(size);
			case 1:
				ProxyHolder slider2 = (ProxyHolder) this.holder.second;
				float size2 = ((f1_2) slider2.senary).g();
				return new f_2(size2);
			case 2:
				ProxyHolder slider5 = (ProxyHolder) this.holder.second;
				int currentValue5 = ((f1_2) slider5.senary).g() - 2;
				// The clamp keeps the value at or above 0, so a value of 1 gives -1 and is sent as
				// 0.
				if (currentValue5 < 0) currentValue5 = 0;
				slider5.onProgressChanged(currentValue5);
				return e0_2.a;
			case 3:
				ProxyHolder slider6 = (ProxyHolder) this.holder.first;
				int currentValue6 = ((f1_2) slider6.senary).g() + 2;
				// The clamp caps the value at 50, so 49 gives 51 and is sent as 50.
				if (currentValue6 > 50) currentValue6 = 50;
				slider6.onProgressChanged(currentValue6);
				return e0_2.a;
			case 4:
				ProxyHolder slider3 = (ProxyHolder) this.holder.first;
				int currentValue = ((f1_2) slider3.senary).g() - 2;
				if (currentValue < 0) currentValue = 0;
				slider3.onProgressChanged(currentValue);
				return e0_2.a;
			default:
				ProxyHolder slider = (ProxyHolder) this.holder.second;
				int currentValue3 = ((f1_2) slider.senary).g() + 2;
				if (currentValue3 > 50) currentValue3 = 50;
				slider.onProgressChanged(currentValue3);
				return e0_2.a;
		}


	}
}
