package app.video;

/**
 * Keeps the key of getThumbnailUrl across suspension.
 */
public final class SimpleContinuation extends ap.c_2 {

        public String key;
        public Object result;
        public int label;
        public final VideoUrlFinder owner;

        public SimpleContinuation(VideoUrlFinder owner, ap.c_2 delegate) {
            super(delegate);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Sets the sign bit of label before the owner's getThumbnailUrl is re-entered with this.
            this.label |= Integer.MIN_VALUE;
            return owner.getThumbnailUrl(null, this);
        }
    }
