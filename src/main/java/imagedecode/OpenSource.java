/*
 * Closeable handle exposing metadata, a file handle, its file system and a readable source.
 */
package imagedecode;

import bu.b0_2;
import bu.m_2;
import bu.r_2;
import up.q1_2;

public interface OpenSource extends AutoCloseable {

   q1_2 getMetadata();

   b0_2 getFileHandle();

   r_2 getFileSystem();

   m_2 source();
}
