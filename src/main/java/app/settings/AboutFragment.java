/*
 * Shows the about screen. It inflates the layout, labels the version text with Premium or Free,
 * hides the upgrade panel for premium users and handles the credit and upgrade buttons. onCreate
 * obtains the analytics instance before the view exists, so onClick can log one event for each
 * button press. The credit button opens a dialog whose WebView renders about.html, read from the
 * app's assets.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.io.StreamUtils;
import com.soltavik.common.utils.DialogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.base.BaseFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.ReadOnlyBufferException;

/**
 * about screen
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener {
    private FirebaseAnalytics analytics;

    public static AboutFragment createLinkageError() {
        // Returns a new fragment whose arguments are an empty bundle; no values are passed in.
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ObjectOutputStream getReportStream() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showAboutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AssetManager assetManager = getActivity().getAssets();

        // The asset read can throw IOException. The exception is only printed, so no dialog
        // appears when about.html cannot be opened.
        try {
            String html = StreamUtils.readAll(assetManager.open("about.html"));
            WebView webView = new WebView(getContext());
            // JavaScript is enabled for the page, and the SuppressLint annotation on the method
            // silences the lint warning about it.
            webView.getSettings().setJavaScriptEnabled(true);
            // Loads the HTML from a string rather than a file URL, declaring it as text/html in
            // utf-8.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            builder.setView(webView);
            DialogUtils.show(getActivity(), builder.create());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_credit).setOnClickListener(this);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(this);
        ImageView icon = (ImageView) view.findViewById(R.id.icon_launcher);
        icon.setImageResource(R.mipmap.ic_launcher);
        TextView txtVersion = (TextView) view.findViewById(R.id.txt_version);
        // The label is the fixed build string, a space, then the tier. For a premium user it ends
        // in " Premium".
        String version = "4.0.8-23-06-2019-12-release" + " ";
        if (AdGate.isPremiumUser(getContext())) {
            version += "Premium";
        } else {
            version += "Free";
        }
        txtVersion.setText(version);

        // The premium check runs again here, and the upgrade container is hidden only for premium
        // users. Free users keep it visible.
        if (AdGate.isPremiumUser(getContext())) {
            View containerUpgrade = view.findViewById(R.id.container_upgrade);
            containerUpgrade.setVisibility(View.GONE);
        }
    }

    public ReadOnlyBufferException getReportError() {
        return null;
    }

    public IllegalAccessException getNullError() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // analytics must be set here before any click arrives, because onClick uses it without a
        // null check.
        this.analytics = FirebaseAnalytics.getInstance(getContext());
    }

    protected FileOutputStream getLogStream() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because onCreateView inflates fragment_about directly and does not use this
        // id.
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Only the two ids registered in onViewCreated are handled; a click from any other view
        // does nothing.
        int id = v.getId();
        if (id == R.id.btn_credit) {
            analytics.logEvent("click_credit", new Bundle());
            showAboutDialog();
        } else if (id == R.id.btn_upgrade) {
            analytics.logEvent("click_upgrade", new Bundle());
            // After logging the event, control passes to launchPremium to start the upgrade flow.
            launchPremium();
        }
    }
}
