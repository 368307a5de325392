/*
 * Holds the resume state for CustomAdsLoader.buildAdRequest. When resumed, it stores the incoming
 * result, sets the top bit of label and calls buildAdRequest again with the loader, a null
 * placement and itself.
 */
package app.ads;

import com.common.components.ads.custom.AdPlacement;

import ap.c_2;
import kotlin.coroutines.Continuation;

public final class AdLoadContinuation extends c_2 {
    public int label;
    public AdPlacement placement;
    public Object result;
    public final CustomAdsLoader this$0;

    public AdLoadContinuation(CustomAdsLoader customAdsLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = customAdsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CustomAdsLoader.buildAdRequest(this.this$0, null, this);
    }
}
