/*
 * Holds only static methods and no state.
 */
package app.util.internal;

/**
 * Byte codec of the app's hidden strings (CodecUtils). This build transforms nothing: each method
 * hands its input on unchanged.
 */
public class ByteCodec {

    public static byte[] transformBytes(byte[] b, int n) {
        return b;
    }

    public static byte[] untransformBytes(byte[] b, int n) {
        return b;
    }

    public static byte[] toBytes(String s, int n) {
        // getBytes without a charset uses the platform's default, so the bytes can differ between
        // devices.
        return s.getBytes();
    }
}
