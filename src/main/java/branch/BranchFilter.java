package branch;

/**
 * Implementations keep a running position, so successive calls must pass consecutive chunks of one
 * stream.
 */
public interface BranchFilter {

	/**
	 * Filters an array of bytes.
	 * 
	 * @param buffer All the bytes to be converted are in buffer[start..start+length-1]. Converted data is written back to the same
	 *               buffer.
	 * @param start The starting offset in the array of bytes.
	 * @param length The number of bytes to be converted.
	 * 
	 * @return The number of bytes filtered. Always less than or equal to {@code length}. In case of PowerPcBranchFilter and
	 *         X86BranchFilter it is a multiple of 4.
	 */
	int filter(byte[] buffer, int start, int length);

}
