package branch;

public final class X86BranchFilter implements BranchFilter {
	
	public int position;
	public boolean isEncoder;

	public X86BranchFilter(boolean isEncoder, int offset) {
		this.isEncoder = isEncoder;
		// position starts 8 bytes past the given offset.
		position = offset + 8;
	}

	@Override
	public int filter(byte[] buffer, int start, int length) {
		int lastPos = start + length - 4;
		int i = start;
		
		for (; i <= lastPos; i += 4) {
			if ((buffer[i + 3] & 0xFF) == 0xEB) { // call
				int value = ((buffer[i + 2] & 0xFF) << 16) | ((buffer[i + 1] & 0xFF) << 8) | (buffer[i] & 0xFF);
				// The 24-bit offset counts 4-byte words. It is shifted to bytes, made absolute (encoder) or relative to
				// the stream position, then shifted back.
				value = (value << 2) + (isEncoder ? 1 : -1) * (position + (i - start));
				value >>>= 2;
				buffer[i + 2] = (byte)(value >>> 16);
				buffer[i + 1] = (byte)(value >>> 8);
				buffer[i] = (byte)value;
			}
		}

		// Bytes consumed, rounded down to a multiple of 4. For example, length 10 gives 8, and
		// under 4 gives 0.
		i -= start;
		position += i;
		return i;
	}
	
}
