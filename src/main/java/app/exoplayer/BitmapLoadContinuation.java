/*
 * Suspension state for CacheKeyTransformation.transform: the loader to re-enter, the resume value,
 * a step counter and a Bitmap kept between steps.
 */
package app.exoplayer;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapLoadContinuation extends ContinuationImpl {
    public final CacheKeyTransformation loader;

    public Object data;
    public int state;
    public Bitmap bitmap;


    public BitmapLoadContinuation(CacheKeyTransformation loader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets only the top bit, keeping any step number, then re-enters transform with a null
        // first argument and this object.
        this.state |= Integer.MIN_VALUE;
        return this.loader.transform(null, this);
    }
}
