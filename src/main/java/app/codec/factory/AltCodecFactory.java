/*
 * Singleton factory; each createCodec call returns a new AltCodec.
 */
package app.codec.factory;

import app.codec.Codec;
import app.codec.base.CodecFactory;
import app.codec.impl.AltCodec;

public class AltCodecFactory extends CodecFactory {

    public static final AltCodecFactory INSTANCE = new AltCodecFactory();

    @Override
    public Codec createCodec() {
        return new AltCodec();
    }
}
