package app.browser3;

import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;

public final class TabEvent extends
        t_2 implements
        t0_2 {
    public TabEvent() {
    }

    public static final int TABID_FIELD_NUMBER = 1;
    private int tabId_;

    private Object state_;
    private int stateCase_ = 0;

    public static final int PROGRESS_FIELD_NUMBER = 2;
    public static final int ON_PAGE_STARTED_FIELD_NUMBER = 3;
    public static final int ON_PAGE_FINISHED_FIELD_NUMBER = 4;
    public static final int UPDATE_HISTORY_FIELD_NUMBER = 5;
    public static final int EVALUATE_JS_RESULT_FIELD_NUMBER = 6;
    public static final int FULLSCREEN_CHANGE_FIELD_NUMBER = 7;
    public static final int DOWNLOAD_REQUEST_FIELD_NUMBER = 8;
    public static final int LOAD_ERROR_FIELD_NUMBER = 9;
    public static final int SUB_REQUEST_FIELD_NUMBER = 10;
    public static final int VIDEOS_FOUND_FIELD_NUMBER = 11;
    public static final int VIDEO_RECOMMENDATIONS_FIELD_NUMBER = 12;





    public static void setTabId(TabEvent event, int tabId) {
        event.tabId_ = tabId;
    }

    public static void setPageStarted(TabEvent event, UrlMessage urlMessage) {
        event.state_ = urlMessage;
        event.stateCase_ = 3;
    }

    public static void setPageFinished(TabEvent event, UrlPayload urlMessage) {
        event.state_ = urlMessage;
        event.stateCase_ = 4;
    }

    public static void setEvaluateJsResult(TabEvent event, ResultResponse resultResponse) {
        event.state_ = resultResponse;
        event.stateCase_ = 6;
    }

    public static void setFullscreenChange(TabEvent event, FullscreenState fullscreenState) {
        event.state_ = fullscreenState;
        event.stateCase_ = 7;
    }

    public static void setVideosFound(TabEvent event, VideoList videoList) {
        event.state_ = videoList;
        event.stateCase_ = 11;
    }

    public static void setVideoRecommendations(TabEvent event, VideoList videoList) {
        event.state_ = videoList;
        event.stateCase_ = 12;
    }

    private static final TabEvent DEFAULT_INSTANCE;

    static {
        TabEvent defaultInstance = new TabEvent();
        t_2.u(
                TabEvent.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static TabEventBuilder newBuilder() {
        return (TabEventBuilder) DEFAULT_INSTANCE.k();
    }

    private static volatile z0_2 PARSER;

    @Override
    public final Object l(int methodToInvoke) {
        switch (x3.e_2.c(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                        "state_",
                        "stateCase_",
                        "tabId_",
                        ProgressPercent.class,
                        UrlMessage.class,
                        UrlPayload.class,
                        NavigationState.class,
                        ResultResponse.class,
                        FullscreenState.class,
                        DownloadRequest.class,
                        RequestResult.class,
                        BlockedRequest.class,
                        VideoList.class,
                        VideoList.class,
                };
                return new d1(DEFAULT_INSTANCE, "\u0000\f\u0001\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0004\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\b\u003c\u0000\t\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\f\u003c\u0000", objects);
            }
            case 3:
                return new TabEvent();
            case 4:
                return new TabEventBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                z0_2 localParser =
                        PARSER;
                if (localParser == null) {
                    synchronized (TabEvent.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            PARSER = localParser =
                                    new s_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return localParser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }


}
