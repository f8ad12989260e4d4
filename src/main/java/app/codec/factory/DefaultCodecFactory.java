/*
 * Singleton factory; each createCodec call returns a new DefaultCodec instance.
 */
package app.codec.factory;

import app.codec.Codec;
import app.codec.base.CodecFactory;
import app.codec.impl.DefaultCodec;

public class DefaultCodecFactory extends CodecFactory {
    public static final DefaultCodecFactory INSTANCE = new DefaultCodecFactory();

    @Override
    public Codec createCodec() {
        return new DefaultCodec();
    }
}
