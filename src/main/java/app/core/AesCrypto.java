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
    public static final Lazy cipherName = LazyKt.lazy(CipherNameProvider.instance);

    public static final byte[] decrypt(byte[] bArr, String str, int i) {
        StringDecoder.decode(-3003273194000675132L);
        StringDecoder.decode(-3003273215475511612L);
        if (IntCompare.isEqual(i, 1) || IntCompare.isEqual(i, 2) || IntCompare.isEqual(i, 3)) {
            try {
                String key = normalizeKey(str, i);
                Charset charset = Charsets.UTF_8;
                byte[] keyBytes = key.getBytes(charset);
                StringDecoder.decode(-3003273632087339324L);
                String algorithm = StringDecoder.decode(-3003273821065900348L);
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
                byte[] ivBytes = key.getBytes(charset);
                StringDecoder.decode(-3003273838245769532L);
                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes, 0, 16);
                Cipher cipher = Cipher.getInstance((String) ((Lazy) cipherName).getValue());
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                bArr = cipher.doFinal(bArr);
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
                bArr = null;
            }
        }
        return bArr;
    }

    // Cuts or pads the key to 16, 24 or 32 characters for modes 1, 2 and 3.
    public static final String normalizeKey(String str, int i) {
        int i2;
        if (IntCompare.isEqual(i, 1)) {
            i2 = 16;
        } else if (IntCompare.isEqual(i, 2)) {
            i2 = 24;
        } else {
            i2 = 32;
        }
        if (str.length() != i2) {
            if (str.length() > i2) {
                str = StringsKt.take(str, i2);
            } else {
                str = StringsKt.take(StringsKt.repeat(str, i2), i2);
            }
        }
        return str;
    }

    public static final class IntCompare {
        public static final boolean isEqual(int i, int i2) {
            return i == i2;
        }
    }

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
