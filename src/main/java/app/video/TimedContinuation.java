/*
 * Keeps the state of a suspended VideoUrlFinder.resolveSubRequest call, such as the timeout, the
 * retry and attempt counts and the current request and response, in public fields.
 */
package app.video;

import app.flow.ConfigLoader;

import app.webview2.WebRequest;

import java.time.Duration;

public final class TimedContinuation extends ap.c_2 {
        public String key;
        public int retries;
        public Duration timeout;
        public String name;
        public ConfigLoader body;
        public WebRequest response;
        public VideoSource request;
        public String tag;
        public int attempt;

        public Object result;
        public int label;
        public final VideoUrlFinder owner;

        public TimedContinuation(VideoUrlFinder owner, ap.c_2 delegate) {
            super(delegate);
            this.owner = owner;
        }

        /**
         * Saves the resumed value in result, sets the sign bit of label and calls
         * resolveSubRequest again with five nulls and this object.
         */
        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            this.label |= Integer.MIN_VALUE;
            return owner.resolveSubRequest(null, null, null, null, null, this);
        }
    }
