/*
 * Computes a 64-bit CRC with a right-shifting table method. update processes four bytes per step
 * using four precomputed tables, then any remaining bytes one at a time. finish inverts the
 * running value, writes it low byte first into 8 bytes and restores the start value for reuse.
 */
package checksum;

public class CRC64Check extends Check {
	private static final long poly = 0xC96C5795D7870F42L;
	public static final long[][] table = new long[4][256];

	static {
		for (int slice = 0; slice < 4; slice++) {
			for (int b = 0; b < 256; b++) {
				// table[0][b] is byte b run through eight shift-and-xor rounds; each further slice
				// runs the previous slice's entry through eight more, so table[k] gives the effect
				// of a byte followed by k zero bytes.
				long r = slice == 0 ? b : table[slice - 1][b];

				for (int i = 0; i < 8; i++) {
					long shouldXor = r & 1;
					r >>>= 1;
					if (shouldXor == 1) r ^= poly;
				}

				table[slice][b] = r;
			}
		}
	}

	/**
	 * Starts with all bits set; finish inverts the value before output.
	 */
	public long crc = -1;

	public CRC64Check() {
		size = 8;
		name = "CRC64";
	}

	@Override
	public byte[] finish() {
		long value = ~crc;
		crc = -1L;

		byte[] buf = new byte[8];
		for (int i = 0; i < 8; i++) {
			buf[i] = (byte)(value >> (i*8));
		}

		return buf;
	}

	@Override
	public void update(byte[] buf, int pos, int len) {
		// limit = end - 3 lets the loop run only while at least four bytes remain; for example,
		// len 6 gives one four-byte step and then two single-byte steps.
		int end = pos + len, limit = end - 3;

		while (pos < limit) {
			int r = (int)crc;
			// The first of the four bytes meets table[3] because three bytes follow it; the
			// lookups consume the low 32 bits of crc, and crc >>> 32 carries the rest.
			crc = crc >>> 32 ^
				table[3][(r & 0xFF) ^ (buf[pos] & 0xFF)] ^
				table[2][((r >>> 8) & 0xFF) ^ (buf[pos+1] & 0xFF)] ^
				table[1][((r >>> 16) & 0xFF) ^ (buf[pos+2] & 0xFF)] ^
				table[0][((r >>> 24) & 0xFF) ^ (buf[pos+3] & 0xFF)];

			pos += 4;
		}

		while (pos < end) {
			crc = table[0][(buf[pos] & 0xFF) ^ ((int) crc & 0xFF)] ^ (crc >>> 8);
			++pos;
		}
	}
}
