/*
 * Asks a list of image header parsers, in order, for a stream's EXIF orientation or image type,
 * and returns the first answer that is not "unknown". Both methods follow the same path. A stream
 * without mark support is wrapped in a RecyclableBufferedInputStream backed by the shared
 * ArrayPool. The stream is marked once at its start and reset after every parser, so each parser
 * reads from the same first byte.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class HeaderParsers {

    // Asks each parser in turn for the orientation, resetting the stream after each try; -1 means unknown.
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Parsers need reset() to rewind between tries, so a stream that cannot mark gets a
        // buffering wrapper, and the wrapper is used from here on.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark limit is how far a parser may read before reset can no longer get back to the
        // start.
        is.mark(5242880);
        int size = parsers.size();
        ImageHeaderParser parser;
        int i, orientation;
        for (i = 0; i < size; i++) {
            parser = parsers.get(i);
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Reset runs in finally, so the stream is rewound even when a parser throws; the
                // exception still leaves the method.
                is.reset();
            }
        }
        return -1;
    }

    // Asks each parser in turn for the image type, resetting the stream after each try.
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        int size = parsers.size();
        ImageHeaderParser parser;
        ImageHeaderParser.ImageType imageType;
        int i;
        for (i = 0; i < size; i++) {
            parser = parsers.get(i);
            try {
                // Unlike getOrientation, the type lookup does not pass the byte pool to the
                // parser.
                imageType = parser.getType(is);
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
