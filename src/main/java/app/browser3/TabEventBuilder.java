/*
 * Fluent builder for TabEvent. setTabId writes the plain id field. Every other setter fills
 * TabEvent's single state slot and its case number, so a second such call replaces the first. Each
 * setter calls j() before writing and returns this.
 */
package app.browser3;

import com.google.protobuf.r_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;

public final class TabEventBuilder
        extends
        r_2
        implements
        t0_2 {
    public TabEventBuilder(t_2 message) {
        super(message);
    }

    public final TabEventBuilder setTabId(int value) {
        j();
        TabEvent.setTabId((TabEvent) this.instance, value);
        return this;
    }
    /**
     * Takes the general message type and casts it, so anything but a FullscreenState throws
     * ClassCastException; the state setters below follow the same pattern.
     */
    public final TabEventBuilder setFullscreenChange(com.google.protobuf.GeneratedMessageLite value) {
        j();
        TabEvent.setFullscreenChange((TabEvent) instance, (FullscreenState) value);
        return this;
    }

    public final TabEventBuilder setPageStarted(com.google.protobuf.GeneratedMessageLite value) {
        j();
        TabEvent.setPageStarted((TabEvent) instance, (UrlMessage) value);
        return this;
    }

    public final TabEventBuilder setPageFinished(com.google.protobuf.GeneratedMessageLite value) {
        j();
        TabEvent.setPageFinished((TabEvent) instance, (UrlPayload) value);
        return this;
    }

    /**
     * Takes the same VideoList type as setVideosFound but records case 12 instead of 11, so the
     * case number is what tells them apart.
     */
    public final TabEventBuilder setVideoRecommendations(com.google.protobuf.GeneratedMessageLite value) {
        j();
        TabEvent.setVideoRecommendations((TabEvent) instance, (VideoList) value);
        return this;
    }

    public final TabEventBuilder setVideosFound(com.google.protobuf.GeneratedMessageLite value) {
        j();
        TabEvent.setVideosFound((TabEvent) instance, (VideoList) value);
        return this;
    }

    public final TabEventBuilder setEvaluateJsResult(com.google.protobuf.GeneratedMessageLite value) {
        j();
        TabEvent.setEvaluateJsResult((TabEvent) instance, (ResultResponse) value);
        return this;
    }
}
