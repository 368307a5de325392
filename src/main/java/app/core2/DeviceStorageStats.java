/*
 * Keeps static counts of available and total bytes on the data partition, filled once when the
 * class loads and again on each refreshStorageStats call.
 */
package app.core2;

import android.os.Environment;
import android.os.StatFs;

import app.core.Logger2;

public abstract class DeviceStorageStats {
   public static long availableBytes;
   public static long totalBytes;

   static {
      refreshStorageStats();
   }

   public static void refreshStorageStats() {
      try {
         StatFs stats = new StatFs(Environment.getDataDirectory().getAbsolutePath());
         long blockSize = stats.getBlockSizeLong();
         // Each count is blocks times block size, so 1,000 free blocks of 4,096 bytes give
         // 4,096,000; on an exception both keep their earlier values, starting at 0.
         DeviceStorageStats.availableBytes = stats.getAvailableBlocksLong() * blockSize;
         DeviceStorageStats.totalBytes = stats.getBlockCountLong() * blockSize;
      } catch (Exception error) {
         Object lock = LogState.lock;
         Logger2.error("DeviceStorageStats", "Error getting storage stats", error);
      }

   }
}
