/*
 * Binds a ServiceSource to a MessageChannel made by FileSizes.createChannel(0, 7, null). Closing
 * sends Unit into that channel as a signal.
 */
package app.service;

import app.channels.MessageChannel;
import app.ui9.Unit;
import app.files.FileSizes;
import app.result.Closeable2;

public final class ScopedChannel implements Closeable2 {
    public final ServiceSource source;
    public final MessageChannel channel;

    public ScopedChannel(ServiceSource source) {
        this.source = source;
        this.channel = FileSizes.createChannel(0, 7, null);
    }

    @Override
    public final void close() {
        // trySend does not wait, so close returns at once even if the signal cannot be delivered.
        this.channel.trySend_JP2dKIU(Unit.INSTANCE);
    }
}
