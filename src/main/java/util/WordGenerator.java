package util;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Turns a digest into a few pronounceable words, so an id reads like a name ("ban-tel-chos").
 * Each word stands for one byte: its high four bits pick the onset, the next two the vowel and the
 * low two the coda.
 */
public final class WordGenerator {
    public static final WordGenerator INSTANCE = new WordGenerator();

    private static final String[] ONSETS = {"b", "d", "f", "g", "h", "k", "l", "m", "n", "p", "r", "s", "t", "v", "z", "ch"};
    private static final String[] VOWELS = {"a", "e", "i", "o"};
    private static final String[] CODAS = {"n", "r", "l", "s"};

    private final Random random = new Random();

    private WordGenerator() {
    }

    /**
     * At most four words joined by '-': the digest's bytes (its hex digits, or the UTF-8 bytes of
     * any other text) folded by XOR into as many groups. The same digest gives the same words.
     */
    public String humanize(String digest) {
        byte[] bytes = toBytes(digest);
        int count = Math.min(4, bytes.length);
        int[] groups = new int[count];
        for (int i = 0; i < bytes.length; i++) {
            groups[i * count / bytes.length] ^= bytes[i] & 0xff;
        }
        StringBuilder words = new StringBuilder();
        for (int b : groups) {
            if (words.length() > 0) {
                words.append('-');
            }
            words.append(ONSETS[b >> 4]).append(VOWELS[(b >> 2) & 3]).append(CODAS[b & 3]);
        }
        return words.toString();
    }

    /** A random digest (hex text) that humanize turns into the given number of words. */
    public String randomText(int words) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < words; i++) {
            hex.append(String.format("%02x", random.nextInt(256)));
        }
        return hex.toString();
    }

    private static byte[] toBytes(String text) {
        if (text.length() % 2 == 0 && text.matches("[0-9a-fA-F]*")) {
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            }
            return bytes;
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
