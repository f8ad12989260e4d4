/*
 * Base for the checksum kinds: update feeds bytes, finish returns the result and resets, size
 * gives the result length in bytes, and name gives a label. create maps a numeric id to an
 * implementation.
 */
package checksum;

import formatting.FormatUtils;

import java.security.NoSuchAlgorithmException;

import compression.UnsupportedCheckException;

public abstract class Check {
	public abstract void update(byte[] buf, int pos, int len);
	public abstract byte[] finish();

	/**
	 * Number of bytes finish returns: 0, 4, 8 or 32 in the subclasses here.
	 */
	public int size;
	public String name;

	public static Check create(int id) throws UnsupportedCheckException {
		switch (id) {
			case 1: return new CRC32Check();
			case 4: return new CRC64Check();
			case 10:
				try {
					return new Sha256Check();
				} catch (NoSuchAlgorithmException e) {
					// If SHA-256 is unavailable, the break leaves the switch and the id is
					// reported as unsupported; unknown ids also reach the throw, with the id in
					// the message.
					break;
				}
			case 0: return new NoneCheck();
			default: break;
		}

		throw new UnsupportedCheckException(FormatUtils.concat("Unsupported Check ID ", id));
	}
}
