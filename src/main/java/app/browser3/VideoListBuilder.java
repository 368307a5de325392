/*
 * Builder that passes an Iterable to VideoList.addAllVideos, which first copies the videos list
 * when it is not modifiable, then appends every element.
 */
package app.browser3;

public final class VideoListBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public VideoListBuilder(com.google.protobuf.t_2 defaultInstance) {
        super(defaultInstance);
    }

    public final VideoListBuilder addAllVideos(Iterable value) {
        j();
        VideoList.addAllVideos((VideoList) instance, value);
        return this;
    }
}
