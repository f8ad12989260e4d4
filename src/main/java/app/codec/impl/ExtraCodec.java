package app.codec.impl;

import app.codec.Codec;

/** The codec ExtraCodecFactory makes. */
public final class ExtraCodec extends Codec {
}
