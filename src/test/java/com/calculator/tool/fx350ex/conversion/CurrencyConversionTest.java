package com.calculator.tool.fx350ex.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import app.currency.rates.FloatRatesCache;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.model.ConversionUnit;
import app.unit.UnitRepository;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.DisplayView;
import com.soltavik.common.io.StreamUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The converter's Currency category: rates per USD from the cache seeded with raw/usd, the rate
 * download from the address in the settings (a server on this machine here).
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConversionTest {
    private UnitConverterActivity activity;
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        UnitRepository.resetInstance();
        Context context = RuntimeEnvironment.getApplication();
        // The converter seeds the rates cache as it starts; the categories are then loaded
        // behind the tamper check, and the converter opened again on them.
        Robolectric.buildActivity(UnitConverterActivity.class).setup();
        UnitConverterActivityTest.loadBehindTamperCheck();
        activity = Robolectric.buildActivity(UnitConverterActivity.class,
                new Intent(context, UnitConverterActivity.class)
                        .putExtra("selectedCategoryCode", "currency")
                        .putExtra("selectedSourceUnitCode", "usd")
                        .putExtra("EXTRA_TARGET_UNIT_CODE", "eur")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        waitForRefresh();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        UnitRepository.resetInstance();
    }

    private static BigDecimal seedRate(String code) throws Exception {
        String raw = StreamUtils.readAll(RuntimeEnvironment.getApplication().getResources()
                .openRawResource(R.raw.usd));
        return new BigDecimal(new JSONObject(raw).getJSONObject(code).getString("rate"));
    }

    /**
     * The value the converter shows for the amount of the source currency, as it computes it:
     * through USD.
     */
    private static String expected(String amount, BigDecimal from, BigDecimal to) {
        return new BigDecimal(amount).divide(from, 30, RoundingMode.HALF_UP).multiply(to)
                .stripTrailingZeros().toPlainString();
    }

    private String convert(int... keys) throws InterruptedException {
        activity.findViewById(R.id.btn_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : keys) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        String shown = "";
        for (int i = 0; i < 1000 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            ExpressionList output = ((DisplayView) activity.findViewById(R.id.display_output)).getExpression();
            if (!output.isEmpty()) shown = ExpressionPrinter.print(output, EvaluateConfig.create());
        }
        return shown.replaceAll("^Rationalize\\((.*)\\)$", "$1");
    }

    private String hundred() throws InterruptedException {
        return convert(R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_equals);
    }

    private void select(int spinnerId, String code) {
        Spinner spinner = (Spinner) activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((ConversionUnit) spinner.getItemAtPosition(i)).getCode().equals(code)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no currency " + code);
    }

    private boolean offered(String code) {
        Spinner spinner = (Spinner) activity.findViewById(R.id.target_units_spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((ConversionUnit) spinner.getItemAtPosition(i)).getCode().equals(code)) return true;
        }
        return false;
    }

    /**
     * Waits until no rate refresh is running (it runs on a thread of its own).
     */
    private static void waitForRefresh() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            boolean running = false;
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) {
                    running |= frame.getClassName().startsWith(FloatRatesCache.class.getName());
                }
            }
            if (!running) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the rate refresh did not end");
    }

    /**
     * Serves the answer at /usd.json on this machine and points the rates setting at it.
     */
    private void serve(int status, String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/usd.json", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(FloatRatesCache.RATES_URL_KEY,
                        "http://127.0.0.1:" + server.getAddress().getPort() + "/usd.json").commit();
    }

    private void refreshRates() throws InterruptedException {
        activity.onOptionsItemSelected(activity.getToolbar().getMenu().findItem(R.id.action_refresh_rates));
        Thread.sleep(50);
        waitForRefresh();
    }

    @Test
    public void ratesGoThroughUsd() throws Exception {
        assertEquals(expected("100", BigDecimal.ONE, seedRate("eur")), hundred());
        select(R.id.source_units_spinner, "eur");
        select(R.id.target_units_spinner, "gbp");
        // shown to the display's precision
        assertEquals(new BigDecimal(expected("100", seedRate("eur"), seedRate("gbp"))).doubleValue(),
                new BigDecimal(hundred()).doubleValue(), 1e-9);
    }

    @Test
    public void currencyWithoutRateIsNotOffered() {
        assertTrue(offered("isk"));
        assertFalse(offered("vnd"));
    }

    @Test
    public void refreshFromServerChangesTheResult() throws Exception {
        serve(200, "{\"eur\":{\"code\":\"EUR\",\"alphaCode\":\"EUR\",\"numericCode\":\"978\","
                + "\"name\":\"Euro\",\"rate\":0.5,\"date\":\"Wed, 11 May 2022\"}}");
        refreshRates();
        assertEquals(1, requests.get());
        assertEquals("50", hundred());
    }

    @Test
    public void failedRefreshKeepsTheRates() throws Exception {
        serve(500, "unavailable");
        refreshRates();
        assertEquals(1, requests.get());
        assertEquals(expected("100", BigDecimal.ONE, seedRate("eur")), hundred());
    }
}
