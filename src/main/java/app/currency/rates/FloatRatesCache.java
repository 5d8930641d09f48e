/*
 * Supplies currency rates from the JSON cache file and keeps that file current. load parses the
 * file into the inherited rates map keyed by each entry's code, then adds USD at rate 1. refresh
 * works on a new thread: fetchRates downloads from the address in preferences, falling back to
 * Firebase Storage. The result is then written to the cache file, the time is stored, and load
 * runs again. RateCache.refreshIfStale compares against that stored time.
 */
package app.currency.rates;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import app.converter.sorting.util.PreferenceUtils;
import app.data.json.Expression;
import app.data.json.ExpressionException;
import app.data.json.JsonArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FloatRatesCache extends RateCache {
    /**
     * Holds the epoch milliseconds of the last refresh that wrote the cache file.
     */
    private static final String LAST_REFRESH_KEY = "last_time_refresh_currency";
    /**
     * The setting that holds the address of the rates download (floatrates' daily USD JSON); the
     * download is skipped while it is unset.
     */
    public static final String RATES_URL_KEY = "pref_currencyRatesUrl";
    private StringReader reader;
    private ByteBuffer buffer;
    private Runtime runtime;


    /**
     * Reads one char at a time until read returns -1, and leaves the reader open.
     */
    private String readAll(Reader reader) throws IOException {
        StringBuilder result = new StringBuilder();
        int ch;
        while ((ch = reader.read()) != -1) {
            result.append((char) ch);
        }
        return result.toString();
    }

    private ObjectInputStream openObjectStream() {
        return null;
    }

    @Override
    public long getLastRefreshTime(Context context) {
        return PreferenceUtils.getLong2(context, LAST_REFRESH_KEY);
    }

    @Override
    public void load() {
        try {
            // The map is replaced before parsing, and entries go into it only after the whole file
            // parses. Any parse error therefore leaves an empty map, and getRate then throws
            // NO_CURRENCY.
            rates = new HashMap<>();
            String s = CurrencyConverter.readCache();
            List<CurrencyUnit> units = new ArrayList<>();

            Expression jsonObject = new Expression(s);
            JsonArray array = jsonObject.names();
            for (int i = 0; i < array.length(); i++) {
                // Each top-level member is an object holding code, rate, date, numericCode and
                // alphaCode. The member name only locates that object; the map key is the code
                // field inside it.
                Expression expression = jsonObject.getObject(array.getString(i));
                String code = expression.getString("code");
                String rate = expression.getString("rate");
                CurrencyUnit unit = new CurrencyUnit(code, rate);
                unit.setDate(expression.getString("date"));
                unit.setNumericCode(expression.getString("numericCode"));
                unit.setAlphaCode(expression.getString("alphaCode"));
                units.add(unit);
            }

            for (CurrencyUnit unit : units) {
                // A code repeated in the file keeps the last entry read.
                rates.put(unit.getCode(), unit);
            }

            //rates for USD
            CurrencyUnit e = new CurrencyUnit("USD", "1");
            // Put last, so USD always maps to rate 1 even if the file lists it with another rate.
            rates.put(e.getCode(), e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh(final Context context) {
        // Each call starts its own thread, so the blocking fetch never holds the caller; errors
        // are only printed.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The default empty address makes new URL throw, so an unset setting goes
                    // straight to the Firebase copy.
                    Expression result = fetchRates(PreferenceUtils.getStringWithDefault(context, RATES_URL_KEY, ""));
                    org.apache.commons.io.FileUtils.writeStringToFile(CurrencyConverter.cacheFile, result.toString());
                    // The time is stored only after the write succeeds, so a failed refresh stays
                    // stale and the next refreshIfStale tries again.
                    PreferenceUtils.putLong(context, LAST_REFRESH_KEY, System.currentTimeMillis());
                    // This reloads only this instance's map, which is separate from the new
                    // instances CurrencyConverter creates for each lookup.
                    load();
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        });

        thread.start();
    }


    /**
     * Downloads the rates from the address (unset or malformed: no download). Blocks the calling
     * thread. Any failure of the direct download or its parsing falls back to
     * the copy in Firebase Storage. Completion listeners added without an executor run on the main
     * thread, so waiting here from the main thread would never return.
     */
    Expression fetchRates(String address) throws IOException, InterruptedException{
        try{
            URL url = new URL(address);
            URLConnection connection = url.openConnection();
            // A server that does not answer fails the download instead of holding the thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream is = connection.getInputStream();  // throws an IOException
            BufferedReader br = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));

            String jsonText = readAll(br);
            Expression expression = new Expression(jsonText);
            is.close();
            return expression;

        } catch (Exception err){
            //try fetch in firebase
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // A one-element array lets the anonymous listener hand back its result, since captured
            // locals must be effectively final.
            final Expression[] expressions = new Expression[1];

            final File tempFile = File.createTempFile("currency", "json");

            FirebaseStorage.getInstance()
                    .getReference()
                    .child("unit_converter")
                    .child("currency.json")
                    .getFile(tempFile)
                    .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                            try {
                                expressions[0] = new Expression(readAll(new FileReader(tempFile)));
                                tempFile.delete();
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            } catch (ExpressionException e) {
                              e.printStackTrace();
                            }
                            // Counted down even when reading or parsing fails, so the waiting
                            // thread is released with no result.
                            countDownLatch.countDown();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            countDownLatch.countDown();
                        }
                    });

            countDownLatch.await();
            if (expressions[0] == null) {
                // When the fallback yields nothing, the caller sees the direct-download error, not
                // the Firebase one.
                throw err;
            }

            return expressions[0];
        }
    }

    protected Writer newWriter() {
        return null;
    }


}
