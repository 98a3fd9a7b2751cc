/*
 * Static helpers for byte arrays, numeric arrays and closing resources, plus nested compatibility
 * wrappers that forward directly to MediaMetadataRetriever and android.system.Os file-descriptor
 * calls.
 */
package media.util;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;

public abstract class ByteUtils
{
    public static void closeQuietly(Closeable closeable)
    {
        if(closeable != null)
        {
            // Null is ignored; checked exceptions from close are swallowed, but RuntimeExceptions
            // are rethrown so they still reach the caller.
            try
            {
                closeable.close();
            }
            catch(RuntimeException e)
            {
                throw e;
            }
            catch(Exception e) { }
        }
    }

    public static String toHex(byte bytes[])
    {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for(int i = 0; i < bytes.length; i++)
        {
            // %02x on a Byte gives two lowercase hex digits, and negative bytes print as their
            // unsigned value, so -1 becomes ff and the output is always twice the input length.
            builder.append(String.format("%02x", new Object[] {
                Byte.valueOf(bytes[i])
            }));
        }

        return builder.toString();
    }

    public static long[] toLongArray(Object obj)
    {
        if(obj instanceof int[])
        {
            int ints[] = (int[])obj;
            long longs[] = new long[ints.length];
            for(int i = 0; i < ints.length; i++)
            {
                longs[i] = ints[i];
            }

            return longs;
        }
        if(obj instanceof long[])
        {
            // A long array is returned as the same instance, not a copy; any other type, including
            // null, yields null.
            return (long[])obj;
        } else
        {
            return null;
        }
    }

    public static boolean startsWith(byte bytes[], byte prefix[])
    {
        if(bytes == null || prefix == null)
        {
            return false;
        }
        // An empty prefix matches any non-null array.
        if(bytes.length < prefix.length)
        {
            return false;
        }
        for(int i = 0; i < prefix.length; i++)
        {
            if(bytes[i] != prefix[i])
            {
                return false;
            }
        }

        return true;
    }

    public abstract static class MediaRetrieverCompat
    {

        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource source)
        {
            retriever.setDataSource(source);
        }
    }

    public abstract static class OsCompat
    {

        public static void closeFd(FileDescriptor descriptor)
            throws ErrnoException
        {
            Os.close(descriptor);
        }

        public static FileDescriptor dupFd(FileDescriptor descriptor)
            throws ErrnoException
        {
            // Returns a new descriptor for the same open file; each descriptor must be closed
            // separately.
            return Os.dup(descriptor);
        }

        public static long seekFd(FileDescriptor descriptor, long l, int i)
            throws ErrnoException
        {
            // Calls lseek with offset l and whence mode i, and returns the resulting file offset.
            return Os.lseek(descriptor, l, i);
        }
    }

}
