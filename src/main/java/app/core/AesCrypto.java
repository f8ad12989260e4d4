/*
 * Decrypts a byte array with a symmetric cipher whose key comes from a password cut or padded to a
 * length picked by a mode number. decrypt checks the mode, asks normalizeKey for the key string
 * and builds the key and IV specs from its UTF-8 bytes. It then gets the cipher transformation
 * name through cipherName, which CipherNameProvider fills on first use. Modes other than 1, 2 and
 * 3 leave the data untouched, and any exception during decryption is logged and turns the result
 * into null.
 */
package app.core;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.common.AppGlobals;
import strings.StringDecoder;
import kotlin.Lazy;
import kotlin.Lazy;

public final class AesCrypto {
    public static final AesCrypto instance = null;
    /**
     * Computed on the first getValue call and reused by every later decrypt.
     */
    public static final Lazy cipherName = LazyKt.lazy(CipherNameProvider.instance);

    /**
     * Returns the decrypted bytes, the input array itself for an unknown mode, or null on any
     * failure; password must be non-null because normalizeKey reads its length.
     */
    public static final byte[] decrypt(byte[] data, String password, int mode) {
        StringDecoder.decode(-3003273194000675132L);
        StringDecoder.decode(-3003273215475511612L);
        // Only these three modes decrypt; for example mode 0 or 4 skips the try block and hands
        // back the argument unchanged.
        if (IntCompare.isEqual(mode, 1) || IntCompare.isEqual(mode, 2) || IntCompare.isEqual(mode, 3)) {
            try {
                // For example mode 1 with "abc" gives the 16-character key "abcabcabcabcabca".
                String key = normalizeKey(password, mode);
                Charset charset = Charsets.UTF_8;
                byte[] keyBytes = key.getBytes(charset);
                StringDecoder.decode(-3003273632087339324L);
                String algorithm = StringDecoder.decode(-3003273821065900348L);
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
                byte[] ivBytes = key.getBytes(charset);
                StringDecoder.decode(-3003273838245769532L);
                // Takes bytes 0 to 15; an empty password stays empty after normalizeKey, so the
                // key spec constructor above throws first and the catch returns null.
                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes, 0, 16);
                Cipher cipher = Cipher.getInstance((String) cipherName.getValue());
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                // A wrong key or bad padding throws here and ends in the catch below.
                data = cipher.doFinal(data);
            } catch (Exception e) {
                // Errors are logged rather than thrown, so callers must check for null.
                AppGlobals.INSTANCE.logError(e, null);
                data = null;
            }
        }
        return data;
    }

    // Cuts or pads the key to 16, 24 or 32 characters for modes 1, 2 and 3.
    public static final String normalizeKey(String password, int mode) {
        int keyLength;
        if (IntCompare.isEqual(mode, 1)) {
            keyLength = 16;
        } else if (IntCompare.isEqual(mode, 2)) {
            keyLength = 24;
        } else {
            keyLength = 32;
        }
        if (password.length() != keyLength) {
            if (password.length() > keyLength) {
                password = StringsKt.take(password, keyLength);
            } else {
                // For example "abcde" with keyLength 24: five characters repeated 24 times is 120
                // characters, cut to "abcdeabcdeabcdeabcdeabcd".
                password = StringsKt.take(StringsKt.repeat(password, keyLength), keyLength);
            }
        }
        return password;
    }

    public static final class IntCompare {
        public static final boolean isEqual(int i, int i2) {
            return i == i2;
        }
    }

    /**
     * Zero-argument function that the lazy cipherName calls once to produce the transformation
     * name.
     */
    public static final class CipherNameProvider extends Lambda implements Function0 {
        public static final CipherNameProvider instance = new CipherNameProvider();

        @Override
        public Object invoke() {
            return StringDecoder.decode(-3003273017907015996L);
        }

        public CipherNameProvider() {
            super(0);
        }
    }
}
