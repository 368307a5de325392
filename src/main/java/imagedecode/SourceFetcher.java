/*
 * Lazily opens and caches one buffered source for a path on a file system, guarding every access
 * with a shared lock and a closed flag. getFileHandle and source throw IllegalStateException once
 * close has run, while getFileSystem stays usable. close marks the object closed, then closes the
 * cached source and the extra closeable.
 */
package imagedecode;

import bu.b0_2;
import bu.e0_2;
import bu.m_2;
import bu.r_2;
import up.q1_2;

public final class SourceFetcher implements OpenSource {

   public final Object lock;
   public final b0_2 path;
   public final r_2 fileSystem;
   public final String name;
   public final AutoCloseable closeable;
   public boolean closed;
   public e0_2 bufferedSource;

   public q1_2 getMetadata() {
      return null;
   }

   public b0_2 getFileHandle() {
      synchronized (this.lock) {
         if (closed) {
            throw new IllegalStateException("closed");
         } else {
            return this.path;
         }
      }
   }

   /**
    * A runtime exception from either close escapes and stops the later steps; checked exceptions
    * are swallowed so the second resource still gets closed.
    */
   public void close() {
      synchronized (this.lock) {
         closed = true;
         e0_2 source = bufferedSource;
         if (source != null) {
            try {
               source.close();
            } catch (RuntimeException e) {
               throw e;
            } catch (Exception ignored) {
            }
         }

         AutoCloseable closeable = this.closeable;
         if (closeable != null) {
            try {
               p4.d_2.J(closeable);
            } catch (RuntimeException e) {
               throw e;
            } catch (Exception ignored) {
            }
         }
      }
   }

   public r_2 getFileSystem() {
      return this.fileSystem;
   }

   public m_2 source() {
      synchronized (this.lock) {
         if (closed) {
            throw new IllegalStateException("closed");
         } else {
            // The first call opens path through fileSystem.n0 and bu.b_2.c and caches the result;
            // later calls return that same object.
            e0_2 buffered = bufferedSource;
            return buffered != null ? buffered : (this.bufferedSource = bu.b_2.c(this.fileSystem.n0(
                  this.path)));
         }
      }
   }

   public SourceFetcher(b0_2 path, r_2 fileSystem, String mimeType, AutoCloseable closeable) {
      this.path = path;
      this.fileSystem = fileSystem;
      this.name = mimeType;
      this.closeable = closeable;
      this.lock = new Object();
   }
}
