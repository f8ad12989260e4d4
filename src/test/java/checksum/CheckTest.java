/*
 * Checks the integrity checks chosen by numeric ID through Check.create. Each check is fed with
 * update over a range of a byte array and then read with finish. The tests compare known results,
 * show that split updates equal one whole update, show that finish leaves the object ready for
 * fresh input, and show that an unknown ID is refused.
 */
package checksum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import compression.UnsupportedCheckException;

import org.junit.Test;

public class CheckTest {

    private static final byte[] DIGITS = "123456789".getBytes(StandardCharsets.US_ASCII);

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void knownValuesByCheckId() throws Exception {
        Check crc32 = Check.create(1);
        crc32.update(DIGITS, 0, DIGITS.length);
        assertArrayEquals(bytes(0x26, 0x39, 0xF4, 0xCB), crc32.finish());

        Check crc64 = Check.create(4);
        crc64.update(DIGITS, 0, DIGITS.length);
        assertArrayEquals(bytes(0xFA, 0x39, 0x19, 0xDF, 0xBB, 0xC9, 0x5D, 0x99), crc64.finish());

        Check sha = Check.create(10);
        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        sha.update(abc, 0, abc.length);
        byte[] digest = sha.finish();
        // Only the length and the first and last bytes of the 32-byte digest are compared.
        assertEquals(32, digest.length);
        assertEquals((byte) 0xBA, digest[0]);
        assertEquals((byte) 0xAD, digest[31]);

        // ID 0 gives a check whose result has no bytes at all.
        assertEquals(0, Check.create(0).finish().length);
    }

    @Test
    public void crc64SplitUpdatesAndResetAfterFinish() {
        // Chunks of 1, 5 and 3 bytes take the byte loop and the four-byte steps in turn.
        CRC64Check crc = new CRC64Check();
        crc.update(DIGITS, 0, 1);
        crc.update(DIGITS, 1, 5);
        crc.update(DIGITS, 6, 3);
        byte[] split = crc.finish();
        // This reuses the same object after finish, so it only matches if finish reset the state;
        // otherwise the second value would continue from the first input.
        crc.update(DIGITS, 0, DIGITS.length);
        assertArrayEquals(split, crc.finish());
        assertEquals((byte) 0xFA, split[0]);
    }

    @Test
    public void unknownCheckIdIsRefused() {
        try {
            // create throws for ID 2, so fail is reached only if no exception comes, and the
            // message must end with the refused ID.
            Check.create(2);
            fail();
        } catch (UnsupportedCheckException e) {
            assertTrue(e.getMessage().endsWith("ID 2"));
        }
    }
}
