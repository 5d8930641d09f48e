/*
 * Shows one theme's label and a picture of the calculator keyboard styled with that theme. A PNG
 * cached at cacheDir/themes/<label>.png is used when it exists. Otherwise the keyboard is inflated
 * through a ContextThemeWrapper for the style and laid out at full screen size. It is then drawn
 * into a bitmap, saved to that cache file and shown. newInstance's arguments carry the style and
 * the index into ThemeHelper.getThemes.
 */
package app.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.keyboard.KeyboardManager;

import com.calculator.tool.fx350ex.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectStreamException;
import java.math.BigDecimal;
import java.nio.FloatBuffer;

public class ThemeFragment extends Fragment {

  private static final String ARG_INDEX = "index";
  private static final String ARG_STYLE = "style";

  private BigDecimal scale;
  private Bitmap previewBitmap;
  protected TypeNotPresentException typeError;
  public ObjectStreamException streamError;
  public FloatBuffer floatBuffer;

  /**
   * index must be a valid position in the list ThemeHelper.getThemes returns, because onCreateView
   * reads the label from there; style alone decides how the preview is drawn.
   */
  public static ThemeFragment newInstance(int style, int index) {
    Bundle args = new Bundle();
    args.putInt(ARG_STYLE, style);
    args.putInt(ARG_INDEX, index);
    ThemeFragment fragment = new ThemeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onDestroy() {
    // previewBitmap is set only when the preview was drawn rather than loaded from cache, hence
    // the null check before recycling.
    if (previewBitmap != null) {
      previewBitmap.recycle();
    }
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_theme2, container, false);
    final ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
    TextView txtName = (TextView) view.findViewById(R.id.txt_name);
    final int style = getArguments().getInt(ARG_STYLE);
    int index = getArguments().getInt(ARG_INDEX);
    Theme theme = ThemeHelper.getThemes(getContext()).get(index);
    String label = theme.getLabel();
    txtName.setText(label);
    try {
      // The label doubles as the file name, so themes sharing a label share one cached preview.
      final File file = new File(getContext().getCacheDir(), "themes/" + label + ".png");
      if (file.exists()) {
        Picasso.get()
            .load(file)
            .into(imageView, new Callback() {
              @Override
              public void onSuccess() {
              }

              @Override
              public void onError(Exception e) {
                // Deleting an undecodable file makes the next creation of this fragment redraw and
                // re-save the preview; this view stays without an image.
                file.delete();
              }
            });
        return view;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    //create themed layout
    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), style);
    //create layout for theme keyboard
    LayoutInflater themeContextInflater = LayoutInflater.from(contextThemeWrapper);
    View keyboardContainer = themeContextInflater
        .inflate(R.layout.fragment_theme, null);
    ViewGroup keyboardView = (ViewGroup) keyboardContainer.findViewById(R.id.fragment_keyboard);
    int layout;
    KeyboardManager manager = new KeyboardManager(contextThemeWrapper);
    // The keyboard layout chosen depends on KeyboardManager.hasKeyboardLayoutSeparator, and it is
    // inflated into the fragment_keyboard container of the themed frame.
    boolean useTabs = manager.hasKeyboardLayoutSeparator();
    layout = useTabs ? R.layout.mjdxwanzelmrhprvmeonuxzjnknrsgufttmhfbulmutiaaghitocf :
        R.layout.dubophlplufwxvabfz_liercduvjpuwrdulrfox_ijwsniqhqynfm;
    themeContextInflater.inflate(layout, keyboardView);
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Measured EXACTLY at screen size, so a 1080x1920 display gives a bitmap of 1080*1920*4 =
    // 8,294,400 bytes in ARGB_8888.
    keyboardContainer.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
    keyboardContainer.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    previewBitmap = Bitmap.createBitmap(keyboardContainer.getMeasuredWidth(), keyboardContainer.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(previewBitmap);
    keyboardContainer.draw(canvas);
    try {
      Context context = getContext();
      if (context != null) {
        File file = new File(context.getCacheDir(), "themes/" + label + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream ouStream = new FileOutputStream(file);
        // PNG is lossless, so the quality value 100 is ignored by the compressor.
        previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, ouStream);
        ouStream.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    imageView.setImageBitmap(previewBitmap);
    return view;
  }

  @SuppressWarnings("SameReturnValue")
  public Double getOptionalScale() {
    // Always returns null.
    return null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

}
