package app.codec;

/**
 * What a CodecFactory makes. The factories in app.codec.factory are the only code that names it,
 * and nothing calls a member of it, so it declares none.
 */
public abstract class Codec {
}
