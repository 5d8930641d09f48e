/*
 * Static conversions between ints and big-endian byte arrays, and between text and encoded text by
 * chaining StringCipher, always with the same fixed key, and ByteCodec transforms called with
 * argument 0.
 */
package app.util.internal;

import com.soltavik.common.security.StringCipher;

import java.io.File;
import java.io.FilterInputStream;
import java.io.InvalidClassException;
import java.io.Writer;
import java.math.BigInteger;

//Chuyển đổi dữ liệu
public class CodecUtils {

    /**
     * Reads b as big-endian two's complement and keeps the low 32 bits: {0x01, 0x00} gives 256 and
     * {(byte) 0xFF} gives -1, while an empty array makes BigInteger throw NumberFormatException.
     */
    public static int bytesToInt(byte[] b) {
        return new BigInteger(b).intValue();
    }

    /**
     * Ciphers the text first and then untransforms its bytes; both String conversions here use the
     * platform default charset.
     */
    public static String encodeText(String s) {
        String str = StringCipher.apply(s, "ncalc");
        return new String(ByteCodec.untransformBytes(str.getBytes(), 0));
    }

    public static String decodeText(String s) {
        return new String(transformBytes(s.getBytes(), 0));
    }

    public static byte[] transformBytes(byte[] b, int n){
        return ByteCodec.transformBytes(b, n);
    }

    public static byte[] untransformBytes(byte[] b, int n) {
        return ByteCodec.untransformBytes(b, n);
    }

    /**
     * Returns the shortest two's-complement form, so 256 gives {0x01, 0x00} and 0 gives {0x00}.
     */
    public static byte[] intToBytes(int i) {
        return BigInteger.valueOf(i).toByteArray();
    }

    public static String decodeWithKey(String s) {
        return StringCipher.apply(new String(ByteCodec.toBytes(s, 0)), "ncalc");
    }

    public NoClassDefFoundError getClassError() {
        return null;
    }

    protected InvalidClassException classError;

    public Writer writer;



    public File file;

    public FilterInputStream inputStream;

}
