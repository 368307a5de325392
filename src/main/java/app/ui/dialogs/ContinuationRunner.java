/*
 * Wraps a no-argument callback as a coroutine body that takes a value and a continuation. Its
 * invoke builds a fresh runner through create, runs that runner's invokeSuspend at once with
 * e0_2.a (a kotlin.Unit), and returns that same unit. The four kinds, 0 to 3, run identical code
 * at each step.
 */
package app.ui.dialogs;

import ap.i_2;

import kp.n_2;

import uo.e0_2;
import uo.r_2;

import kotlin.coroutines.Continuation;

public final class ContinuationRunner extends i_2 implements n_2 {

	public final kp.a_2 block;
	public final int kind;

	public ContinuationRunner(kp.a_2 callback, Continuation continuation, int i) {
		super(2, continuation);

		this.kind = i;
		this.block = callback;
	}


	@Override
	public final Continuation create(Object obj, Continuation continuation) {

		// Any kind above 2 or below 0 is copied as kind 3. Since every kind behaves the same, the
		// copy acts as the original would.
		switch (this.kind) {
			case 0:
				return new ContinuationRunner(this.block, continuation, 0);
			case 1:
				return new ContinuationRunner(this.block, continuation, 1);
			case 2:
				return new ContinuationRunner(this.block, continuation, 2);
			default:
				return new ContinuationRunner(this.block, continuation, 3);
		}
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		switch (this.kind) {
			case 0:
				ContinuationRunner runner0 = (ContinuationRunner) create(obj, (Continuation) continuation);
				kotlin.Unit unit2 = e0_2.a;
				// The runner's return value is not passed on, so invoke always answers with the
				// unit.
				runner0.invokeSuspend(unit2);
				return unit2;
			case 1:
				ContinuationRunner runner1 = (ContinuationRunner) create(obj, (Continuation) continuation);
				kotlin.Unit unit1 = e0_2.a;
				runner1.invokeSuspend(unit1);
				return unit1;
			case 2:
				ContinuationRunner invoke = (ContinuationRunner) create(obj, (Continuation) continuation);
				kotlin.Unit unit = e0_2.a;
				invoke.invokeSuspend(unit);
				return unit;
			default:
				ContinuationRunner invoke2 = (ContinuationRunner) create(obj, (Continuation) continuation);
				kotlin.Unit unit3 = e0_2.a;
				invoke2.invokeSuspend(unit3);
				return unit3;
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		switch (this.kind) {
			case 0:
				Object security2 = zo.a_2.COROUTINE_SUSPENDED;
				// r_2.p receives the result first, so the block runs only if that call returns
				// normally.
				r_2.p(result);
				this.block.invoke();
				return e0_2.a;
			case 1:
				Object security1 = zo.a_2.COROUTINE_SUSPENDED;
				r_2.p(result);
				this.block.invoke();
				return e0_2.a;
			case 2:
				Object security = zo.a_2.COROUTINE_SUSPENDED;
				r_2.p(result);
				this.block.invoke();
				return e0_2.a;
			default:
				Object security3 = zo.a_2.COROUTINE_SUSPENDED;
				r_2.p(result);
				this.block.invoke();
				return e0_2.a;
		}
	}
}
