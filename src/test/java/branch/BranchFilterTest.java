/*
 * Tests the branch-converting filters on seeded random bytes with matching instruction patterns
 * planted in them. Data is encoded in two filter calls, with the second starting where the first
 * reported it stopped, and then decoded in one call that must give back the original bytes and the
 * same total count.
 */
package branch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Random;
import java.util.function.BiFunction;

import org.junit.Test;

public class BranchFilterTest {

    /** Random bytes with many branch patterns of the filter's kind planted in them. */
    private static byte[] code(int size, int step, int[] pattern, int[] patternMask) {
        // The fixed seed makes every run produce the same bytes, so a failure repeats.
        Random random = new Random(42);
        byte[] data = new byte[size];
        random.nextBytes(data);
        // A pattern is planted every step bytes from offset 0, only where a whole step still fits;
        // size 4096 with step 8 plants 512 of them.
        for (int i = 0; i + step <= size; i += step) {
            for (int k = 0; k < pattern.length; k++) {
                if (patternMask[k] != 0) {
                    // Bits outside the mask keep their random value and masked bits take the
                    // pattern; mask bytes of 0 leave that byte fully random.
                    data[i + k] = (byte) ((data[i + k] & ~patternMask[k]) | pattern[k]);
                }
            }
        }
        return data;
    }

    /** Encodes in two chunks (the unconsumed tail carried over), then decodes in one call. */
    private static void assertRoundTrip(byte[] original, BiFunction<Boolean, Integer, BranchFilter> make) {
        byte[] data = original.clone();
        BranchFilter encoder = make.apply(true, 0);
        // The 37-byte first call ends partway through a pattern, so the second call must restart
        // at the returned position and redo the carried-over tail.
        int first = encoder.filter(data, 0, 37);
        int second = encoder.filter(data, first, data.length - first);
        // Without this, a filter that changed nothing would still round-trip.
        assertFalse(Arrays.equals(original, data));

        BranchFilter decoder = make.apply(false, 0);
        assertEquals(first + second, decoder.filter(data, 0, data.length));
        assertArrayEquals(original, data);
    }

    @Test
    public void armBranchLinkIsMadeAbsoluteAndBack() {
        // A BL with offset 0 at stream position 0 points 8 bytes ahead: absolute word 2.
        byte[] one = {0, 0, 0, (byte) 0xEB, 1, 2};
        // Only one 4-byte word of the six bytes is handled; the two left over wait for a later
        // call.
        assertEquals(4, new X86BranchFilter(true, 0).filter(one, 0, one.length));
        assertArrayEquals(new byte[] {2, 0, 0, (byte) 0xEB, 1, 2}, one);

        assertRoundTrip(code(4096, 8, new int[] {0, 0, 0, 0xEB}, new int[] {0, 0, 0, 0xFF}), X86BranchFilter::new);
    }

    @Test
    public void thumbBranchPairsRoundTrip() {
        assertRoundTrip(code(4096, 6, new int[] {0, 0xF0, 0, 0xF8}, new int[] {0, 0xF8, 0, 0xF8}), ArmThumbBranchFilter::new);
    }

    @Test
    public void ia64BundlesRoundTrip() {
        // Template 0x10 may hold a branch in slot 2 (bits 87..127): opcode 5 with bits 9..11 clear.
        byte[] ia64 = new byte[4096];
        new Random(7).nextBytes(ia64);
        for (int i = 0; i < ia64.length; i += 16) {
            ia64[i] = (byte) ((ia64[i] & 0xE0) | 0x10);
            long slot = (5L << 37) | ((ia64[i + 12] & 0xFFL) << 13);
            for (int j = 0; j < 6; j++) {
                // Since 87 & 7 is 7, each pass puts one slot bit in the top of byte b and seven in
                // the low bits of byte b + 1; for example, j = 0 fills byte 10 bit 7 and byte 11
                // bits 0 to 6.
                int bit = 87 + 8 * j;
                int b = bit >>> 3;
                ia64[i + b] = (byte) ((ia64[i + b] & ((1 << (bit & 7)) - 1)) | (int) ((slot >>> (8 * j)) << (bit & 7)));
                // At j = 5 the bit is 127 in byte 15, so this guard keeps the write inside the
                // 16-byte bundle.
                if (b + 1 < 16) {
                    ia64[i + b + 1] = (byte) ((ia64[i + b + 1] & ~((1 << (bit & 7)) - 1)) | (int) ((slot >>> (8 * j)) >>> (8 - (bit & 7))));
                }
            }
        }
        assertRoundTrip(ia64, Ia64BranchFilter::new);
    }
}
