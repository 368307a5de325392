/*
 * Bridges back callbacks to a coroutine consumer through a channel. v() starts a session: after
 * clearing any old one, and only when r() returns true, it opens a channel, stores the Job that
 * fs.c0_2.C returns for a BackProgressBlock, and sets pendingClose. u() pushes each ReceivedEvent
 * into that channel without suspending, t() ends the session by closing the channel, and s()
 * cancels the channel and job and resets all three fields.
 */
package app.launch;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.channels.BufferOverflow;

import app.flow.InitializeNativeLibrary;


import com.google.android.gms.internal.ads.ys_2;

import back.BackHandler;
import back.ReceivedEvent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;


import kp.n_2;

import app.navigation.NavigationDelegate;

import util.FileSizes;

import java.util.concurrent.CancellationException;

public final class BackCallbackHandler extends ys_2 {
    public Channel channel;
    public Job job;
    public n_2 callback;
    /**
     * True between v() starting a session and t() or s() ending it; t() reads it to tell a session
     * begun by v() from one it has to rebuild.
     */
    public boolean pendingClose;
    public final CoroutineScope scope;

    public BackCallbackHandler(CoroutineScope scope, ResultHolder resultHolder) {
        super(resultHolder);
        this.scope = scope;
        this.callback = new InitializeNativeLibrary(2, 3, null);
    }

    public final void dispatchEnabled(boolean enabled) {
        // On disable, a job that exists but is no longer active is cleared with s(), so the next
        // session starts from null fields.
        if (!enabled && super.r()) {
            Job ch = this.job;
            if (ch != null && !ch.isActive()) {
                s();
            }
        }
        BackHandler backHandler = (BackHandler) a;
        backHandler.setEnabled(enabled);
        NavigationDelegate nd = (NavigationDelegate) b;
        nd.setEnabled(enabled);
    }

    @Override
    public final void s() {
        Channel ch = this.channel;
        if (ch != null) {
            CancellationException ce = new CancellationException("onBack cancelled");
            ch.cancel(ce, true);
        }
        Job j = this.job;
        if (j != null) {
            j.cancel(null);
        }
        this.channel = null;
        this.job = null;
        this.pendingClose = false;
    }

    @Override
    public final void t() {
        boolean pc = this.pendingClose;
        Channel ch = this.channel;
        // Unless v() began this session, an open channel is cancelled here and a new channel and
        // job are created, so t() ends by closing a channel that has a job behind it.
        if (ch != null && !pc) {
            s();
        }
        Channel ch2 = this.channel;
        if (ch2 == null) {
            this.pendingClose = false;
            this.channel = FileSizes.createChannel(-2, 4, BufferOverflow.SUSPEND);
            BackProgressBlock sb = new BackProgressBlock(this, null);
            this.job = fs.c0_2.C(this.scope, null, null, sb, 3);
        }
        Channel ch3 = this.channel;
        if (ch3 != null) {
            ch3.close(null);
        }
        this.pendingClose = false;
    }

    @Override
    public final void u(ReceivedEvent event) {
        SendChannel ch = this.channel;
        if (ch != null) {
            // When no channel exists, the event is simply discarded.
            ch.trySend_JP2dKIU(event);
        }
    }

    @Override
    public final void v() {
        s();
        if (super.r()) {
            this.pendingClose = true;
            this.channel = FileSizes.createChannel(-2, 4, BufferOverflow.SUSPEND);
            BackProgressBlock sb = new BackProgressBlock(this, null);
            this.job = fs.c0_2.C(this.scope, null, null, sb, 3);
        }
    }
}
