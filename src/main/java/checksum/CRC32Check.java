/*
 * Computes a CRC-32 with java.util.zip.CRC32 and returns 4 bytes from finish, resetting so the
 * object can start a new checksum.
 */
package checksum;

import java.util.zip.CRC32;

public class CRC32Check extends Check {
	public final CRC32 crc = new CRC32();

	public CRC32Check() {
		size = 4;
		name = "CRC32";
	}

	@Override
	public byte[] finish() {
		long value = crc.getValue();

		// Bytes are written low first: a value of 0x12345678 gives 78 56 34 12.
		byte[] buf = {(byte)value, (byte)(value >>> 8),
			(byte)(value >>> 16), (byte)(value >>> 24)};

		crc.reset();

		return buf;
	}

	@Override
	public void update(byte[] buf, int pos, int len) {
		crc.update(buf, pos, len);
	}
}
