/*
 * Computes SHA-256 with MessageDigest, returning 32 bytes from finish and resetting the digest for
 * reuse. The constructor throws NoSuchAlgorithmException when the platform lacks the algorithm,
 * which Check.create turns into an unsupported-check error.
 */
package checksum;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Check extends Check {
	public final MessageDigest digest;

	public Sha256Check() throws NoSuchAlgorithmException {
		size = 32;
		name = "SHA-256";
		digest = MessageDigest.getInstance("SHA-256");
	}

	@Override
	public byte[] finish() {
		byte[] buf = digest.digest();
		digest.reset();
		return buf;
	}

	@Override
	public void update(byte[] buf, int pos, int len) {
		digest.update(buf, pos, len);
	}
}
