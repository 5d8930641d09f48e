package app.util.internal;

/**
 * Byte step of the app's hidden-string codec (CodecUtils). This build decodes nothing: each
 * method hands its input on unchanged.
 */
class ByteCodec {

    static byte[] transformBytes(byte[] b, int flags) {
        return b;
    }

    static byte[] untransformBytes(byte[] b, int flags) {
        return b;
    }

    static byte[] toBytes(String s, int flags) {
        return s.getBytes();
    }
}
