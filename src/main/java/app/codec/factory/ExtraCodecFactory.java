/*
 * Singleton factory; each createCodec call returns a new ExtraCodec instance.
 */
package app.codec.factory;

import app.codec.Codec;
import app.codec.base.CodecFactory;
import app.codec.impl.ExtraCodec;

public class ExtraCodecFactory extends CodecFactory {

    public static final ExtraCodecFactory INSTANCE = new ExtraCodecFactory();

    @Override
    public Codec createCodec() {
        return new ExtraCodec();
    }
}
