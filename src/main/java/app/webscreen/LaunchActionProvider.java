/*
 * On invoke, passes the scope, a context object and one coroutine body capturing both MutableState
 * objects to fs.c0_2.C, then returns Unit without waiting for the body. Variant 0 pairs
 * ComposeStateCoroutine kind 3 with ks.n_2.a. Variant 1 and every other value pair
 * GeoLocationFetcher, kind 0 or 1, with ms.d_2.f.
 */
package app.webscreen;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import ads.whale.ComposeStateCoroutine;

import app.geolocation.GeoLocationFetcher;

import app.ui9.Unit;

import compose.MutableState;


import kp.a_2;



public final class LaunchActionProvider implements a_2 {
    public final int variant;
    public final CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * The constructor takes the variant last but stores it first; firstState and secondState are
     * passed to each body in that order.
     */
    public LaunchActionProvider(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                fs.c0_2.C(this.scope, ks.n_2.a, null, new ComposeStateCoroutine(this.firstState, this.secondState, null, 3), 2);
                return unit;
            }
            case 1: {
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                fs.c0_2.C(this.scope, ms.d_2.f, null, new GeoLocationFetcher(this.firstState, this.secondState, null, 0), 2);
                return unit;
            }
            default: {
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                fs.c0_2.C(this.scope, ms.d_2.f, null, new GeoLocationFetcher(this.firstState, this.secondState, null, 1), 2);
                return unit;
            }
        }
    }
}
