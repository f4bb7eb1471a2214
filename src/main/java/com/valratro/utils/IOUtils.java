/*
 * Static helpers that read from a source until read returns -1, write each chunk to a sink and
 * count the units moved. Byte copies use an 8024-byte buffer and character copies a 4096-char
 * buffer. None of the methods closes or flushes the streams passed in.
 */
package com.valratro.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class IOUtils {

    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    private static final int COPY_BUF_SIZE = 8024;

    /**
     * Holds the whole stream in memory; an empty stream yields a zero-length array.
     */
    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(inputStream, output);
        return output.toByteArray();
    }

    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[COPY_BUF_SIZE];
        long count = 0;
        int len;
        while (-1 != (len = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, len);
            count += len;
        }
        return count;
    }

    public static void copy(InputStream inputStream, Writer writer) throws IOException {
        // Bytes are decoded with the platform default charset.
        InputStreamReader reader = new InputStreamReader(inputStream);
        copy(reader, writer);
    }


    /**
     * Returns -1 once more than Integer.MAX_VALUE chars were copied, though all of them were still
     * written; copyLarge gives the exact count.
     */
    public static int copy(Reader reader, Writer writer) throws IOException {
        long count = copyLarge(reader, writer);
        if (count > Integer.MAX_VALUE)
            return -1;
        return (int) count;
    }


    public static long copyLarge(Reader reader, Writer writer) throws IOException {
        char[] buffer = new char[DEFAULT_BUFFER_SIZE];
        long count = 0;
        int len;
        while (-1 != (len = reader.read(buffer))) {
            writer.write(buffer, 0, len);
            count += len;
        }
        return count;
    }
}
