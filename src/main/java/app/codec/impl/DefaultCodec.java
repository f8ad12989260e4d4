package app.codec.impl;

import app.codec.Codec;

/** The codec DefaultCodecFactory makes. */
public final class DefaultCodec extends Codec {
}
