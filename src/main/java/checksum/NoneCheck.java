/*
 * Check that ignores all input and produces an empty result of size 0.
 */
package checksum;

public class NoneCheck extends Check {
	public NoneCheck() {
		size = 0;
		name = "None";
	}

	@Override
	public void update(byte[] buf, int pos, int len) {}

	@Override
	public byte[] finish() {
		return new byte[0];
	}
}
