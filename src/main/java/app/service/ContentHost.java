/*
 * Hosts a composable content lambda that draws only while a ScopedChannel sits in activeChannel.
 * run builds a fresh ScopedChannel for the given source and starts a FlowBlock tied to this host
 * and that channel through CoroutineBuilders.runLocked, guarded by the host's own mutex.
 * renderContent reads activeChannel during composition. Each pass registers a ContentLambda as the
 * recompose block, so the state read can bring the host back to draw.
 */
package app.service;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui9.Unit;
import app.coroutines.CoroutineBuilders;
import app.data.LockedBlock;
import app.data.Mutex;
import app.data.StartMode;
import app.flow.FlowBlock;
import app.lambdas.ClickCallback;
import ap.i_2;
import app.ui.compose.ComposableLambda;
import app.ui.compose.ComposeHelpers;
import app.ui.compose.ComposeState;
import app.ui.compose.Composer;
import app.ui.compose.RecomposeScope;

public final class ContentHost implements ContentLauncher {
    public final ComposableLambda content;
    public final Mutex mutex;
    public final ComposeState activeChannel;

    public ContentHost(ComposableLambda composableLambda) {
        this.content = composableLambda;
        this.mutex = new Mutex();
        this.activeChannel = ComposeHelpers.createState(null);
    }

    @Override // app.service.ContentLauncher
    public final Object run(ServiceSource serviceSource, i_2 suspendLambda2) {
        ScopedChannel scopedChannel = new ScopedChannel(serviceSource);
        // The suspended marker is passed straight back so the caller suspends; any other result
        // means the locked block finished, so Unit is returned.
        Object runLocked = CoroutineBuilders.runLocked(new LockedBlock(StartMode.Default, this.mutex, new FlowBlock(this, scopedChannel, null, 4), null), suspendLambda2);
        if (runLocked == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runLocked;
        }
        return Unit.INSTANCE;
    }

    public final void renderContent(ClickCallback clickCallback, Composer composer, int i) {
        composer.startGroup(723898654);
        // Adds 32 to the caller's flags if the composer reports this host changed, otherwise 16;
        // with i = 0 and no change this yields 16.
        int intValue = ((composer.changed(this) ? 32 : 16) | i);
        // With the 16 from above, 16 & 19 = 16 differs from 18, so the second argument is true.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            ScopedChannel scopedChannel = (ScopedChannel) this.activeChannel.getValue();
            // No channel yet: nothing is drawn, but a ContentLambda is registered so a later
            // recompose can run this method again.
            if (scopedChannel == null) {
                RecomposeScope recomposeScope = composer.recomposeScope();
                if (recomposeScope != null) {
                    recomposeScope.block = new ContentLambda(this, clickCallback, i, 0);
                    return;
                }
                return;
            }
            // The channel and its source are handed to the content together with the caller's
            // callback.
            this.content.invoke(scopedChannel, scopedChannel.source, clickCallback, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        // After drawing or skipping, the recompose block is set so the next recomposition calls
        // back into renderContent.
        RecomposeScope recomposeScope2 = composer.recomposeScope();
        if (recomposeScope2 != null) {
            recomposeScope2.block = new ContentLambda(this, clickCallback, i, 1);
        }
    }
}
