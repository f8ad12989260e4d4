/*
 * Has two roles that share the position field. It is a filter that converts PowerPC bl targets in
 * place between relative and absolute form, and it is a logger over android.util.Log. The logger's
 * isLoggable threshold is that same field, and the static instance sets it to 5.
 */
package branch;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PowerPcBranchFilter implements BranchFilter {

	public static final PowerPcBranchFilter instance = new PowerPcBranchFilter();

	public boolean isLoggable(int priority) {
		return position <= priority;
	}

	public void println(int priority, String tag, String msg) {
		Log.println(priority, "unknown:" + tag, msg);
	}

	public void printlnWithThrowable(int priority, String tag, String msg, Throwable tr) {
		String fullTag = android.support.v4.media.b_2.e("unknown", ":", tag);
		StringBuilder builder = new StringBuilder().append(msg).append('\n');
		String trace;

		// Without a throwable, the message is logged with only a trailing newline.
		if (tr == null) {
			trace = "";
		} else {
			StringWriter writer = new StringWriter();
			tr.printStackTrace(new PrintWriter(writer));
			trace = writer.toString();
		}
		Log.println(priority, fullTag, builder.append(trace).toString());
	}

	// Also serves as the minimum priority checked by isLoggable.
	public int position;
	public boolean isEncoder;

	public PowerPcBranchFilter() {
		position = 5;
	}

	public PowerPcBranchFilter(boolean isEncoder, int offset) {
		this.isEncoder = isEncoder;
		position = offset;
	}

	@Override
	public int filter(byte[] buffer, int start, int length) {
		int lastPos = start + length - 4;
		int i = start;

		// Steps through 4-byte words: length 10 tests offsets 0 and 4 and returns 8, leaving 2
		// bytes.
		for (; i <= lastPos; i += 4) {
			// Matches primary opcode 18 with AA clear and LK set, which is the relative
			// branch-and-link form.
			if ((buffer[i] & 0xFC) == 0x48 && (buffer[i + 3] & 3) == 1) {
				int value = ((buffer[i] & 3) << 24) | ((buffer[i + 1] & 0xFF) << 16) | ((buffer[i + 2] & 0xFF) << 8)
						| (buffer[i + 3] & 0xFC);
				// The 26-bit byte offset is made absolute (encoder) or relative to the stream position.
				value += (isEncoder ? 1 : -1) * (position + (i - start));
				buffer[i] = (byte)(0x48 | ((value >>> 24) & 3));
				buffer[i + 1] = (byte)(value >>> 16);
				buffer[i + 2] = (byte)(value >>> 8);
				buffer[i + 3] = (byte)((buffer[i + 3] & 3) | value);
			}
		}

		i -= start;
		// Moving position forward by the bytes consumed keeps addresses continuous from one call
		// to the next.
		position += i;
		return i;
	}

}
