/*
 * Listens to PackageInstaller session events and writes only finish and progress events to the
 * debug log under the ApkInstallUtils tag; active, badging and created events are ignored.
 */
package app.core2;

import android.content.pm.PackageInstaller;

import app.core.Logger2;

public final class ApkInstallCallback extends PackageInstaller.SessionCallback {
   @Override
   public final void onActiveChanged(int sessionId, boolean active) {
   }

   @Override
   public final void onBadgingChanged(int sessionId) {
   }

   @Override
   public final void onCreated(int sessionId) {
   }

   @Override
   public final void onFinished(int sessionId, boolean success) {
      Object lock = LogState.lock;
      StringBuilder message = new StringBuilder("Install (session) finished: success=");
      message.append(success);
      message.append(" id=");
      message.append(sessionId);
      Logger2.debug("ApkInstallUtils", message.toString(), null);
   }

   @Override
   public final void onProgressChanged(int sessionId, float progress) {
      Object lock = LogState.lock;
      StringBuilder message = new StringBuilder("Install progress: ");
      // PackageInstaller reports progress as a fraction from 0 to 1; multiplying by 100 and
      // casting to int truncates, so 0.456 logs as 45%.
      message.append((int)(progress * (float)100));
      message.append('%');
      Logger2.debug("ApkInstallUtils", message.toString(), null);
   }
}
