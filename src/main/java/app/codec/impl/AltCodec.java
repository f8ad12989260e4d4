package app.codec.impl;

import app.codec.Codec;

/** The codec AltCodecFactory makes. */
public final class AltCodec extends Codec {
}
