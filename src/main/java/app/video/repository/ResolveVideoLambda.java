/*
 * A coroutine body over VideosRepository with two modes fixed by which constructor built it. Mode
 * 0 looks up the stored Video for a VideoInfo, by URL and then by key, and deletes it if found.
 * Mode 1 returns ComposeVideoSupport.findVideoForInfo for the same pair. create copies the
 * instance through the matching constructor so the mode carries over, and invoke runs a fresh copy
 * and returns its body's result directly.
 */
package app.video.repository;

import android.net.Uri;

import com.common.videofinder.VideoInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.db.entity.Video;

import app.download3.ComposeVideoSupport;

public final class ResolveVideoLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoInfo info;
    public final VideosRepository resolver;
    public final int mode;


    public ResolveVideoLambda(VideoInfo videoInfo, VideosRepository videosRepository, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.info = videoInfo;
        this.resolver = videosRepository;
    }

    /**
     * Argument order picks the constructor: (info, repository) gives mode 0 and (repository, info)
     * mode 1, so swapping them flips the mode.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ResolveVideoLambda(this.info, this.resolver, continuation);
            default:
                return new ResolveVideoLambda(this.resolver, this.info, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Each invoke starts from a new copy, so no state is shared between runs; both
                // branches are identical.
                return ((ResolveVideoLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResolveVideoLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        VideoInfo videoInfo;
        VideosRepository videosRepository;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown before any repository work.
                ResultKt.throwOnFailure(result);
                videoInfo = this.info;
                videosRepository = this.resolver;
                // The source URL takes priority, with a null falling back to getUrl; e.g. a null
                // source URL and URL X make the first lookup use Uri.parse(X).
                String string = videoInfo.getSourceUrl();
                if (string == null) {
                    string = videoInfo.getUrl();
                }
                Video videoByUrl = videosRepository.getVideoByUrl(Uri.parse(string));
                // The key lookup runs only if the URL lookup found nothing, and it always uses
                // getUrl, even when a source URL was tried first.
                if (videoByUrl == null) {
                    videoByUrl = videosRepository.getVideoByKey(videoInfo.getUrl());
                }
                // At most one Video is deleted per run; with no match the body just returns Unit.
                if (videoByUrl != null) {
                    videosRepository.delete(videoByUrl);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                videoInfo = this.info;
                videosRepository = this.resolver;
                // Whatever findVideoForInfo returns, including null, becomes the coroutine's
                // result.
                return ComposeVideoSupport.findVideoForInfo(videosRepository, videoInfo);
        }
    }

    public ResolveVideoLambda(VideosRepository videosRepository, VideoInfo videoInfo, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.resolver = videosRepository;
        this.info = videoInfo;
    }
}
