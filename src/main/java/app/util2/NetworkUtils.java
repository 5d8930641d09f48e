package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.StringWriter;

public class NetworkUtils {
    /**hàm trả về giá trị true/false tùy vào trạng thái mạng*/
    public static boolean isNetworkConnected(Context context) {
        //  kiểm tra mạng internet
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        // getSystemService can return null. Then info stays null and the method reports false
        // instead of throwing.
        if (connectivityManager != null) {
            info = connectivityManager.getActiveNetworkInfo();
        }
        // A network that exists but is still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    public StringWriter createWriter() {
        return null;
    }

    public NumberFormatException getFormatError() {
        return null;
    }
}
