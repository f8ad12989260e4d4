/*
 * Rewrites branch targets in place inside 16-byte instruction bundles, converting between relative
 * and absolute form with position as the stream address of start. The template of each bundle
 * picks which of its three 41-bit slots to examine. In each slot that matches, only the 21-bit
 * target field changes.
 */
package branch;

public final class Ia64BranchFilter implements BranchFilter {

	public static final int[] branchMasks = {
		0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0,
		4, 4, 6, 6, 0, 0, 7, 7,
		4, 4, 0, 0, 4, 4, 0, 0
	};
	
	public int position;
	public boolean isEncoder;

	public Ia64BranchFilter(boolean isEncoder, int offset) {
		this.isEncoder = isEncoder;
		position = offset;
	}

	@Override
	public int filter(byte[] buffer, int start, int length) {
		// Only whole bundles are processed, so the result is a multiple of 16.
		int lastPos = start + length - 16;
		int i = start;
		
		for (; i <= lastPos; i += 16) {
			int instrTemplate = buffer[i] & 0x1F;
			int mask = branchMasks[instrTemplate];
			int bitPos = 5;

			for (int slot = 0; slot < 3; ++slot, bitPos += 41) {
				if (((mask >>> slot) & 1) == 0) {
					continue;
				}

				// Slot n starts at bit 5 + 41n; slot 1 starts at bit 46, which is byte 5, bit 6.
				int byteOffset = bitPos >>> 3;
				int bitOffset = bitPos & 7;
				long bits = 0;
				
				for (int j = 0; j < 6; ++j) {
					bits |= (buffer[i + byteOffset + j] & 0xFFL) << (8 * j);
				}

				long instr = bits >>> bitOffset;

				if (((instr >>> 37) & 0xF) != 0x5 || ((instr >>> 9) & 0x7) != 0) {
					continue;
				}

				int srcPos = (int)(instr >>> 36) & 0x1;
				int dstPos = (int)(instr >>> 13) & 0xFFFFF;
				// A 21-bit offset in 16-byte units, scaled to bytes, made absolute (encoder) or relative, then scaled
				// back.
				int value = (dstPos | (srcPos << 20)) << 4;
				value += (isEncoder ? 1 : -1) * (position + (i - start));
				value >>>= 4;

				srcPos = (int)value & 0xFFFFF;
				dstPos = (int)value & 0x100000;
				// Clears bits 13 to 32 and bit 36, then stores the low 20 bits of the result at
				// bit 13 and its bit 20 at bit 36.
				instr &= ~(0x8FFFFFL << 13);
				instr |= ((long)srcPos << 13) | ((long)dstPos << (36 - 20));

				instr <<= bitOffset;
				// keep the low bits that precede this slot unchanged
				instr |= (1 << bitOffset) - 1 & bits;

				for (int j = 0; j < 6; ++j) {
					buffer[i + byteOffset + j] = (byte)(instr >>> (8 * j));
				}
			}
		}

		i -= start;
		position += i;
		return i;
	}

}
