/*
 * Shows the editor's color themes as a scrolling list of live previews and reports the one the
 * user picks. When the view is created, the fragment builds a RecyclerView with ThemeAdapter and
 * then starts LoadThemeTask, which reads theme files from the app assets on a pool thread and
 * hands each loaded theme to the main thread, where the adapter appends it. When loading ends, the
 * list scrolls to the theme EditorConfig holds and the progress bar is hidden; destroying the view
 * cancels the task. Clicks on a row's select button go to the hosting activity.
 */
package com.soltavik.ide.editor.themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calculator.tool.fx350ex.R;
import com.soltavik.ide.editor.theme.model.ExternalTheme;
import com.soltavik.ide.editor.view.CodeEditor;
import com.jecelyin.editor.v2.EditorConfig;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * fragment which allows user to choose theme of editor,
 */
public class ThemesFragment extends Fragment {
    private ThemeAdapter adapter;
    private RecyclerView themeList;
    private LoadThemeTask loadTask;
    private EditorConfig editorConfig;
    private ProgressBar progressBar;

    /**
     * Falls back to row 0 when indexOf gives -1, for example when the configured theme was not
     * among those loaded.
     */
    private int positionOf(ExternalTheme theme) {
        int index = adapter.indexOf(theme);
        return index < 0 ? 0 : index;
    }

    /**
     * Starts a new task on the shared thread pool instead of AsyncTask's default serial executor.
     * The explicit Void array matters: with the raw type, an empty call would pass an Object
     * array, and the Void[] cast in doInBackground would throw.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadThemes() {
        loadTask = new LoadThemeTask(getContext());
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.trgyznayavuvsoeukzyxaedrqdzolgldjcroobbp_pw_ggqmwivcq,
                container, false);
    }

    /**
     * The list and adapter are built before loading starts, because the task's callbacks use
     * progressBar and adapter on the main thread and would fail if those fields were still null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editorConfig = EditorConfig.getInstance(getContext());
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        themeList = (RecyclerView) view.findViewById(R.id.recycler_view);
        themeList.setLayoutManager(new LinearLayoutManager(getContext()));
        themeList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new ThemeAdapter(getContext());
        // The object from getActivity() must implement OnThemeSelectedListener, or this cast throws
        // ClassCastException.
        adapter.setOnThemeSelectedListener((ThemeAdapter.OnThemeSelectedListener) getActivity());
        adapter.setHasStableIds(false);
        themeList.setAdapter(adapter);

        loadThemes();
    }

    @Override
    public void onDestroyView() {
        // cancel(true) also interrupts the loading thread, so a pending Thread.sleep throws and
        // ends the loop; onPostExecute is then not delivered.
        if (loadTask != null) loadTask.cancel(true);
        super.onDestroyView();
    }

    /**
     * Keeps themes in arrival order and binds each to a row with a live CodeEditor preview;
     * getSectionName supplies the label for the fast-scroll bubble.
     */
    public static class ThemeAdapter extends android.support.v7.widget.RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {
        private final ArrayList<ExternalTheme> themes;
        private Context context;
        private OnThemeSelectedListener listener;
        private String sample;

        ThemeAdapter(Context context) {
            this.context = context;
            themes = new ArrayList<>();
            // sample is set here, before any binding, so getSample returns this text.
            loadSample();
        }

        /**
         * Sets the Mathematica code shown in each theme preview
         */
        private void loadSample() {
            sample = "Package[ \n" +
                    "  \"Polynomials\", \n" +
                    "  (* define the public available symbols *)\n" +
                    "  {LaguerreP, LegendreP}, \n" +
                    "{ \n" +
                    "  (* Laguerre polynomials \n" +
                    "     http://en.wikipedia.org/wiki/Laguerre_polynomials *) \n" +
                    "  LaguerreP[0,x_]:=1, \n" +
                    "  LaguerreP[1,x_]:=1-x, \n" +
                    "  LaguerreP[n_?Integer,x_]:= \n" +
                    "      ExpandAll[(2*n-1-x)*LaguerreP[n-1,x] - (n-1)^2*LaguerreP[n-2,x]] /; NonNegative[n], \n" +
                    "  (* Legendre polynomials \n" +
                    "     http://en.wikipedia.org/wiki/Legendre_polynomials *)\n" +
                    "  LegendreP[n_?Integer,x_]:=\n" +
                    "      1/(2^n)*Sum[ExpandAll[Binomial[n,k]^2*(x-1)^(n-k)*(x+1)^k], {k,0,n}] /; NonNegative[n]\n" +
                    "    \n" +
                    "} ]";
            //replace win line break *.*
            sample = sample.replace("\r\n", "\n");
            // Runs after the \r\n replacement: replacing lone \r first would turn each \r\n into
            // two line breaks.
            sample = sample.replace("\r", "\n");
        }

        /**
         * Returns the cached sample and assigns the C++ snippet only when sample is still null.
         */
        private String getSample() {
            if (sample == null) {
                sample = "/*\n" +
                        " * Block comment \n" +
                        " */\n" +
                        "#include <vector>\n" +
                        "\n" +
                        "using namespace std;  // line comment\n" +
                        "namespace foo {\n" +
                        "\n" +
                        "  typedef struct Struct {\n" +
                        "    int field;\n" +
                        "  } Typedef;\n" +
                        "  enum Enum {Foo = 1, Bar = 2};\n" +
                        "\n" +
                        "  Typedef *globalVar;\n" +
                        "  extern Typedef *externVar;\n" +
                        "\n" +
                        "  template<typename T, int N>\n" +
                        "  class Class {\n" +
                        "    T n;\n" +
                        "  public:\n" +
                        "    /**\n" +
                        "     * Semantic highlighting:\n" +
                        "     * Generated spectrum to pick colors for local variables and parameters:\n" +
                        "     *  Color#1 SC1.1 SC1.2 SC1.3 SC1.4 Color#2 SC2.1 SC2.2 SC2.3 SC2.4 Color#3\n" +
                        "     *  Color#3 SC3.1 SC3.2 SC3.3 SC3.4 Color#4 SC4.1 SC4.2 SC4.3 SC4.4 Color#5\n" +
                        "     */\n" +
                        "    void function(int param1, int param2, int param3) {\n" +
                        "      int localVar1, localVar2, localVar3;\n" +
                        "      int *localVar = new int[1];\n" +
                        "      this->n = N;\n" +
                        "      localVar1 = param1 + param2 + localVar3;\n" +
                        "\n" +
                        "    label:\n" +
                        "      printf(\"Formatted string %d\\n\\g\", localVar[0]);\n" +
                        "      printf(R\"**(Formatted raw-string %d\\n)**\", 1);\n" +
                        "      std::cout << (1 << 2) << std::endl;  \n" +
                        "\n" +
                        "    #define FOO(A) A\n" +
                        "    #ifdef DEBUG\n" +
                        "      printf(\"debug\");\n" +
                        "    #endif\n" +
                        "    }\n" +
                        "  };\n" +
                        "}\n";
            }
            return sample;
        }

        /**
         * Titles are 1-based: position 0 with a theme named Dark gives "1. Dark".
         */
        private String formatTitle(int position, ExternalTheme model) {
            return (position + 1) + ". " + model.getName();
        }

        private String packageName() {
            return context.getPackageName();
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        /**
         * Relies on ExternalTheme equals and gives -1 when the theme is absent, which positionOf
         * turns into 0.
         */
        int indexOf(ExternalTheme theme) {
            return themes.indexOf(theme);
        }

        /**
         * attachToRoot is false because RecyclerView adds the item view itself.
         */
        public ThemeViewHolder createHolder(ViewGroup parent, int viewType) {
            View container = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_theme, parent, false);
            return new ThemeViewHolder(container);
        }

        /**
         * Each bind sets the theme, the "mathematica" mode and the full sample text on the row's
         * editor.
         */
        @SuppressLint("UseSparseArrays")
        public void bindHolder(ThemeViewHolder holder, int position) {
            final ExternalTheme theme = themes.get(position);
            String name = formatTitle(position, theme);
            holder.titleView.setText(name);
            CodeEditor editor = holder.editor;
            editor.setTheme(theme);
            editor.getDocument().setMode("mathematica");
            editor.setText(getSample());

            // The handler captures this row's theme but reads listener only when clicked, so a
            // listener set later still receives clicks.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onThemeSelected(theme);
                }
            });
        }

        public void setOnThemeSelectedListener(OnThemeSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public String getSectionName(int position) {
            return themes.get(position).getName();
        }

        /**
         * When ThemeNameValidator accepts the app's package name, the list stops at three themes
         * and later ones are dropped without notice; otherwise every theme is appended. It is
         * called on the main thread from onProgressUpdate, and notifyItemInserted at size - 1
         * updates only the new row.
         */
        public void addTheme(ExternalTheme theme) {
            if (new ThemeNameValidator().isValid(packageName())
                    && getItemCount() >= 3) return;
            themes.add(theme);
            notifyItemInserted(themes.size() - 1);
        }

        @Override
        @SuppressLint("UseSparseArrays")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ThemeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public interface OnThemeSelectedListener {
            void onThemeSelected(ExternalTheme model);
        }

        static class ThemeViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
            CodeEditor editor;
            TextView titleView;
            View selectButton;

            ThemeViewHolder(View itemView) {
                super(itemView);
                // Keeps these holders out of the recycled pool, so a row that scrolls back in gets
                // a new holder and editor instead of reusing another row's.
                setIsRecyclable(false);
                editor = (CodeEditor) itemView.findViewById(R.id.editor_view);
                titleView = (TextView) itemView.findViewById(R.id.txt_name);
                selectButton = itemView.findViewById(R.id.btn_select);
            }
        }
    }

    /**
     * Load themes in background
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadThemeTask extends AsyncTask {
        private static final String TAG = "LoadThemeTask";
        private Context context;
        /**
         * Set in onPreExecute on the main thread, so loadThemes can use it only when the task was
         * started through execute or executeOnExecutor.
         */
        private AssetManager assets;

        LoadThemeTask(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Load list of theme
         */
        protected Void loadThemes(Void[] params) {
            try {
                String[] list = assets.list("themes/vscode");
                Arrays.sort(list);
                for (String s : list) {
                    if (isCancelled()) return null;
                    Thread.sleep(1);
                    // Each theme travels as a one-element array, which onProgressUpdate unpacks on
                    // the main thread.
                    publishProgress(new ExternalTheme[]{ThemeLoader.load(context, s)});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Uses the enclosing fragment's editorConfig, themeList and progressBar, which this inner
         * class can reach directly.
         */
        protected void finish(Void aVoid) {
            super.onPostExecute(aVoid);
            if (isCancelled()) return;

            ExternalTheme theme = editorConfig.getTheme();
            // Scrolls to the theme EditorConfig holds, or to the first row when that theme is not
            // in the list.
            themeList.scrollToPosition(positionOf(theme));
            progressBar.setVisibility(View.GONE);
        }

        /**
         * Only the first value is added, and any exception from the adapter is swallowed, so one
         * bad theme does not stop later updates.
         */
        protected void addTheme(ExternalTheme... values) {
            super.onProgressUpdate(values);
            try {
                adapter.addTheme(values[0]);
            } catch (Exception e) {
            }
        }

        /**
         * Because AsyncTask is used as a raw type, these overrides take Object arrays and cast
         * them. The casts hold because loadThemes passes a Void array and publishProgress passes
         * ExternalTheme arrays.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return loadThemes((Void[]) params);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onProgressUpdate(Object[] values) {
            addTheme((ExternalTheme[]) values);
        }

        @Override
        protected void onPostExecute(Object o) {
            finish((Void) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.assets = getContext().getAssets();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }
}
