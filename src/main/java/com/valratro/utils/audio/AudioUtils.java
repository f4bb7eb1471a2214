/*
 * Static audio helpers: formatting a millisecond duration as minutes and seconds, and reading a
 * whole input stream into a byte array.
 */
package com.valratro.utils.audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AudioUtils {

    /**
     * Formatting uses the UTC time zone, and minutes wrap at each hour: 65,000 ms gives "1:05"
     * and 3,725,000 ms gives "2:05".
     */
    public static String formatTime(long milliseconds) {
        Date date = new Date(milliseconds);
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("m:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }


    /**
     * Reads in 1024-byte chunks until read returns -1; the input stream is left open.
     */
    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while (len != -1) {
            len = inputStream.read(buffer);
            if (len != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        }
        // Closing a ByteArrayOutputStream has no effect, and toByteArray still returns everything
        // written.
        byteBuffer.close();
        return byteBuffer.toByteArray();
    }

}
