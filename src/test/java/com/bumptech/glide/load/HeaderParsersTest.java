/*
 * Checks that HeaderParsers asks its parsers in order over one stream that cannot mark, and stops
 * at the first definite answer. Each parser that runs sees the stream from its start. Every Fixed
 * parser records the first byte it reads, so the recorded list shows both how many Fixed parsers
 * ran and that each one started at byte 1.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderParsersTest {
    private final ArrayPool pool = new LruArrayPool();
    /**
     * Filled by every Fixed parser that runs. Its length counts the Fixed parsers that were
     * reached, and each 1 shows the stream was back at its start.
     */
    private final List<Integer> firstBytes = new ArrayList<>();
    // The real parser reads and finds nothing; each fixed parser reads two bytes and records the first.
    private final List<ImageHeaderParser> parsers = Arrays.asList(
            new DefaultImageHeaderParser(), new Fixed(-1, ImageType.UNKNOWN), new Fixed(6, ImageType.JPEG), new Fixed(3, ImageType.PNG));

    /**
     * Reports no mark support, so the test covers streams that cannot be rewound with their own
     * mark and reset.
     */
    private InputStream unmarkable() {
        return new FilterInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16})) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void firstDefiniteAnswerWinsOverAReplayedStream() throws IOException {
        // The trace runs as follows. The default parser finds nothing, and Fixed(-1) gives no
        // orientation and is passed over. Fixed(6) then answers 6, and Fixed(3) is never asked.
        // Two Fixed parsers ran, which gives two 1s.
        assertEquals(6, HeaderParsers.getOrientation(parsers, unmarkable(), pool));
        assertEquals(Arrays.asList(1, 1), firstBytes);
        // The same walk for the type: UNKNOWN is passed over and JPEG from Fixed(6) wins, adding
        // two more 1s.
        assertEquals(ImageType.JPEG, HeaderParsers.getType(parsers, unmarkable(), pool));
        assertEquals(Arrays.asList(1, 1, 1, 1), firstBytes);
        assertEquals(-1, HeaderParsers.getOrientation(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, HeaderParsers.getType(parsers, null, pool));
    }

    /**
     * Gives fixed answers for streams only; the ByteBuffer forms throw, so any call to them would
     * fail the test.
     */
    private final class Fixed implements ImageHeaderParser {
        private final int orientation;
        private final ImageType type;

        Fixed(int orientation, ImageType type) {
            this.orientation = orientation;
            this.type = type;
        }

        /**
         * Reads two bytes so the stream really moves on. A first byte of 1 for every parser then
         * shows a replay from the start rather than a continuation.
         */
        private void read(InputStream is) throws IOException {
            firstBytes.add(is.read());
            is.read();
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            read(is);
            return type;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            read(is);
            return orientation;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            throw new UnsupportedOperationException();
        }
    }
}
