/*
 * Supplies a value on each invoke, chosen by the variant number fixed at construction. Some
 * variants just read shared holders or singletons. Others build fresh objects: a network Client, a
 * state holder, a view model, or a disk cache sized from free storage. Variants 3 and 4 do work
 * and return Unit. SharedServices builds its lazy holders with variant 0.
 */
package app.service;

import kotlinx.coroutines.Dispatchers;

import android.os.StatFs;

import app.cache.CacheDefaults;
import app.cache.ServiceDefaults;
import app.callbacks.CoroutineTask;
import app.ui9.Unit;
import app.coroutines.ResultBase;
import app.coroutines.ResultDeferred;
import app.country.DailyLimit;
import app.country.TunnelServerProvider;
import app.disk.DiskCache;
import app.disk.DiskPath;
import app.disk.FileSystem;
import app.disk.ImageSingletons;
import app.handlers.AtMeLambda;
import app.image.ImageCache;
import app.image.ImageDefaults;
import app.image.ImageProviders;
import app.lambdas.ClickCallback;
import app.main.AppModulesKt;
import app.network.Client;
import app.network.ClientBuilder;
import app.reflect.SizeUtils;
import app.relay.EventBridge;
import app.remoteevents.RemoteEventsViewModel;
import app.request.PreviewHolder;
import app.request.RequestQueue;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.state.StateHolder;
import app.state.ThreadPool;
import app.ui.compose.ComposeHelpers;
import app.ui.compose.LazyHolder;
import app.ui.compose.ProvidableLocal;
import app.util.CollectionUtils;
import app.util.CollectionUtils2;
import app.util.Strings;

import app.remoteserver.ServerAppInfo;
import com.mivodex.zeus.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ServiceFactory implements ClickCallback {
    public final int variant;

    public ServiceFactory(int i) {
        this.variant = i;
    }

    @Override // app.lambdas.ClickCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Reading the static field forces SharedServices to be initialised; the supplier
                // itself yields null.
                LazyHolder primaryHolder = SharedServices.primary;
                return null;
            case 1:
                // The app's version code (moved to ServerAppInfo).
                return new ServerAppInfo(1).invoke();
            case 2:
                return new ServerAppInfo(2).invoke();
            case 3:
                MutableStateFlow mutableStateFlow = RequestQueue.requests;
                Iterable value = (Iterable) mutableStateFlow.getValue();
                // Ids are copied out first so the pending list can be reset before previews are
                // filtered.
                ArrayList<Integer> ids = new ArrayList<>(CollectionUtils2.sizeOrDefault(10, value));
                for (PreviewHolder previewHolder : (Iterable<PreviewHolder>) value) {
                    ids.add(Integer.valueOf(previewHolder.id));
                }
                for (Integer next : ids) {
                    // Each pending deferred is taken out of the map and completed with false, so
                    // anything awaiting that request gets a negative answer instead of hanging.
                    ResultDeferred completableDeferred = (ResultDeferred) RequestQueue.deferredById.remove(Integer.valueOf(next.intValue()));
                    if (completableDeferred != null) {
                        ((ResultBase) completableDeferred).finish(Boolean.FALSE);
                    }
                }
                // Empties the pending-request state once every waiter has been answered.
                mutableStateFlow.reset(null, Strings.EMPTY);
                Set removedIds = CollectionUtils.toSet(ids);
                MutableStateFlow previews = RequestQueue.previews;
                // Compare-and-set loop: if previews changed between the read and the write, the
                // filter is rebuilt from the new list and retried.
                while (true) {
                    Object current = previews.getValue();
                    Iterable<PreviewHolder> iterable = (List) current;
                    ArrayList arrayList = new ArrayList();
                    for (PreviewHolder previewHolder : iterable) {
                        // Previews whose id was pending are dropped; all others keep their order.
                        if (!removedIds.contains(Integer.valueOf(previewHolder.id))) {
                            arrayList.add(previewHolder);
                        }
                    }
                    if (previews.compareAndSet(current, arrayList)) {
                        return Unit.INSTANCE;
                    }
                }
            case 4:
                DailyLimit dailyLimit = TunnelServerProvider.getInstance().getDailyLimit();
                // Passes the daily limit's scope and a CoroutineTask bound to that limit to
                // fs.c0_2.C.
                fs.c0_2.C(dailyLimit.scope, null, null, new CoroutineTask(dailyLimit, null, 5), 3);
                return Unit.INSTANCE;
            case 5:
                ProvidableLocal imageLocal = ImageDefaults.localImageLoader;
                return ImageProviders.DEFAULT;
            case 6:
                return ImageCache.INSTANCE;
            case 7:
                ClientBuilder clientBuilder = new ClientBuilder();
                // The client is built with its own ThreadPool(8) rather than a default pool.
                clientBuilder.threadPool = new ThreadPool(8);
                return new Client(clientBuilder);
            case 8:
                return ComposeHelpers.createState(Boolean.FALSE);
            case 9:
                StateHolder stateHolder = new StateHolder(new AtMeLambda(2));
                // activate runs before the holder is returned, so callers receive it already
                // active.
                stateHolder.activate();
                return stateHolder;
            case 10:
                App app = App.instance;
                return new RemoteEventsViewModel((EventBridge) AppModulesKt.getAppModule().eventBridgeFlow.getValue());
            case 11:
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                return ms.d_2.f;
            case 12:
                LazyHolder serviceCache = ServiceDefaults.cache;
                return null;
            case 13:
                return CacheDefaults.defaultCache;
            default:
                FileSystem fileSystem = ImageSingletons.fileSystem;
                // The cache lives in a fixed subfolder of the image root directory.
                DiskPath resolve = ImageSingletons.root.resolve("coil3_disk_cache");
                // Fallback of 10 MiB, kept if the directory or StatFs throws.
                long maxSize = 10485760L;
                try {
                    File file = resolve.toFile();
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // Example: a 4 GiB volume gives about 81.9 MiB, inside the bounds; a 100 MiB
                    // volume gives 2 MiB and is raised to 10 MiB; a 64 GiB volume gives about 1.28
                    // GiB and is cut to 250 MiB.
                    long blockCount = statFs.getBlockCountLong();
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSize = SizeUtils.clamp((long) (0.02 * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception unused) {
                }
                return new DiskCache(maxSize, fileSystem, resolve);
        }
    }
}
