package app.codec.base;

import app.codec.Codec;

/** Makes a new Codec on each call; its subclasses are stateless singletons (INSTANCE). */
public abstract class CodecFactory {
    public abstract Codec createCodec();
}
