/*
 * Holds the resume state for BrowserScreen.handleQuery. On resume it stores the result, sets the
 * top bit of label and re-enters handleQuery, passing null and false for every argument except
 * itself.
 */
package app.browser;

import com.common.components.searchengine.PreprocessQueryResponse;

import ap.c_2;
import app.main.ZeusAppViewModel;
import app.webview2.WebTab;
import kotlin.coroutines.Continuation;

public final class PreprocessQueryContinuation extends c_2 {
    public boolean Z$0;
    public Object result;
    public int label;
    public ZeusAppViewModel viewModel;
    public WebTab webView;
    public PreprocessQueryResponse response;

    public PreprocessQueryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BrowserScreen.handleQuery(null, null, null, null, null, false, this);
    }
}
