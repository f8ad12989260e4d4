/*
 * Converts Thumb BL instruction pairs in place between relative and absolute targets. It uses
 * position as the stream address of start, so calls over a stream split into chunks line up.
 */
package branch;

public final class ArmThumbBranchFilter implements BranchFilter {
	
	public int position;
	public boolean isEncoder;

	public ArmThumbBranchFilter(boolean isEncoder, int offset) {
		this.isEncoder = isEncoder;
		// The extra 4 matches Thumb, where the program counter reads four bytes past the
		// instruction.
		position = offset + 4;
	}

	@Override
	public int filter(byte[] buffer, int start, int length) {
		int lastPos = start + length - 4;
		int i = start;
		
		for (; i <= lastPos; i += 2) {
			// The halfwords are little-endian, so their high bytes at i+1 and i+3 hold the
			// prefixes. The 22-bit halfword offset is doubled to bytes, shifted by the address and
			// then halved back.
			if ((buffer[i + 1] & 0xF8) == 0xF0 && (buffer[i + 3] & 0xF8) == 0xF8) {
				int value = ((buffer[i + 1] & 7) << 19) | ((buffer[i] & 0xFF) << 11) | ((buffer[i + 3] & 7) << 8) | (buffer[i + 2] & 0xFF);
				value = (value << 1) + (isEncoder ? 1 : -1) * (position + (i - start));
				value >>>= 1;
				buffer[i + 1] = (byte)(0xF0 | ((value >>> 19) & 7));
				buffer[i] = (byte)(value >>> 11);
				buffer[i + 3] = (byte)(0xF8 | ((value >>> 8) & 7));
				buffer[i + 2] = (byte)value;
				i += 2;
			}
		}

		// Returns the bytes consumed: with length 10 the loop tests offsets up to 6 and returns 8,
		// leaving 2 bytes for the next call.
		i -= start;
		position += i;
		return i;
	}
	
}
