/*
 * Keeps the state of a suspended VideoUrlFinder.addRequest call in its fields; on resume,
 * invokeSuspend saves the value in result, sets the sign bit of label and calls addRequest again
 * with three nulls and this object, returning that call's result.
 */
package app.video;

import app.webview2.WebRequest;
import app.webview2.WebTab;

public final class ResultContinuation extends ap.c_2 {
        public WebRequest cache;
        public WebTab source;
        public int count;
        public String url;
        public String title;
        public boolean ready;

        public Object result;
        public int label;
        public final VideoUrlFinder owner;

        public ResultContinuation(VideoUrlFinder owner, ap.c_2 delegate) {
            super(delegate);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            this.label |= Integer.MIN_VALUE;
            return this.owner.addRequest(null, null, null, this);
        }
    }
