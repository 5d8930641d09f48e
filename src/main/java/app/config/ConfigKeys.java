/*
 * Gathers the string keys used across configuration and event code. These are names for opening
 * screens and tapping actions, and grouped graph, programming and calculator event names. There
 * are remote configuration keys for suspension, ad placement, ad unit ids and feature toggles,
 * plus a helper that builds a mode-change name from a calculator mode. The strings are what
 * sources and stores look values up by, so the text, not the constant name, decides which value is
 * read.
 */
package app.config;

import app.mode.CalcMode2;

/**
 * Several keys here get no entry in DefaultConfigStore.defaults(), such as the native and reward
 * unit ids and the sale-off key. On the store path these read as false from getBoolean and null
 * from getString.
 */
public class ConfigKeys {
    /**
     * Each of these strings is the lowercase snake-case form of its constant name, for example
     * openUnitConverter maps to open_unit_converter. Keep that pattern when adding entries so
     * names stay predictable.
     */
    public static final String
            photoMathScanFailed = "photo_math_scan_failed",
            photoMathScanSuccess = "photo_math_scan_success",
            photoMathLoadRewardFailed = "photo_math_load_reward_failed",
            photoMathLoadRewardSuccess = "photo_math_load_reward_success",
    openPhotoMath = "open_photo_math",
            openConstant = "open_constant",
            openDocument = "open_document",
            openUnitConverter = "open_unit_converter",
            openMathFormulas = "open_math_formulas",
            openGraph = "open_graph",
            openGraphWorkspace = "open_graph_workspace",
            openProgramming = "open_programming",
            openHistory = "open_history",
            openTexEditor = "open_tex_editor",
            openChemistryAtomic = "open_chemistry_atomic",
            openChemistryEquations = "open_chemistry_equations",
    clickShare = "click_share",
            clickShowResultFormat = "click_show_result_format",
            clickUpgrade = "click_upgrade",
            clickRate = "click_rate",
            clickCreateShortcut = "click_create_shortcut",
            clickCredit = "click_credit",
            clickVariable = "click_variable",
            clickChangeFont = "click_change_font",
            clickChangeTheme = "click_change_theme",
            clickTranslate = "click_translate";
    /**
     * Read by AdConfigAdapter.isAppSuspended and defaulted to false in DefaultConfigStore. When a
     * source reports true, RemoteConfigHelper.checkConfig may offer the move-to-new-app dialog.
     */
    public static final String

    casioIsAppSuspended = "casio_is_app_suspended";

    //Graph
    public static final String
            graphClickOpenSettings = "graph_click_open_settings",
            graphClickExportToImage = "graph_click_export_to_image",
            graphClickToggleTangentMode = "graph_click_toggle_tangent_mode",
            graphClickToggleTraceMode = "graph_click_toggle_trace_mode",
            graphAddNewCartesianFunction = "graph_add_new_CartesianFunction",
            graphAddNewParametricFunction = "graph_add_new_ParametricFunction",
            graphAddNewPolarFunction = "graph_add_new_PolarFunction",
            graphAddNewImplicitFunction = "graph_add_new_ImplicitFunction",
            graphAddNewGraphPoint = "graph_add_new_GraphPoint",
            graphOpenDocument = "graph_open_document";
    //Program
    public static final String programmingClickNewEditor = "programming_click_new_editor",
            programmingChangeEditorTheme = "programming_change_editor_theme",
            programmingImportTextFile = "programming_import_text_file",
            programmingOpenDocument = "programming_open_document",
            programmingOpenSettings = "programming_open_settings";
    //Calc
    public static final String calcOpenSettings = "calc_open_settings",
            calcOpenDocument = "calc_open_document",
            calcChangePocketKeyboard = "calc_change_pocket_keyboard",
            calcChangeFullKeyboard = "calc_change_full_keyboard";

    /**
     * change to mode:
     */
    private static final String changeModePrefix = "change_mode_";


    /**
     * Calls mode.getName() directly, so a null mode throws NullPointerException.
     */
    public static String changeModeName(CalcMode2 mode) {
        // The regex replaces every character that is not an uppercase ASCII letter, lowercase
        // letters included, one for one. A name of "Base N" becomes "B____N", giving
        // "change_mode_B____N".
        return changeModePrefix + mode.getName().replaceAll("[^A-Z]", "_");
    }

    protected ClassFormatError formatError() {
        return null;
    }


    //casio_* for Ads
    public static final String casioNewPackage = "casio_new_package",
            casioSaleOff = "casio_sale_off",
            casioAdsNetwork = "casio_ads_network",
            casioIsShowBanner = "casio_is_show_banner",
            casioShowAdsOnExit = "casio_show_ads_on_exit",
            casioShowAdsOnStart = "casio_show_ads_on_start",
            casioShowAdsOnSplashScreen = "casio_show_ads_on_splash_screen",
            //unit-id
            casioFbUnitIdBanner = "casio_fb_unit_id_banner",
            casioFbUnitIdBigBanner = "casio_fb_unit_id_big_banner",
            casioFbUnitIdFullScreen = "casio_fb_unit_id_full_screen",
            casioFbUnitIdNative = "casio_fb_unit_id_native",
            casioFbUnitIdReward = "casio_fb_unit_id_reward",
            casioAdmobUnitIdBanner = "casio_admob_unit_id_banner",
            casioAdmobUnitIdBigBanner = "casio_admob_unit_id_big_banner",
            casioAdmobUnitIdNative = "casio_admob_unit_id_native",
            casioAdmobUnitIdFullscreen = "casio_admob_unit_id_fullscreen",
            casioAdmobUnitIdReward = "casio_admob_unit_id_reward";
    //show or hide graph
    public static final String casioEnableGraph = "casio_enable_graph";
    /**
     * DefaultConfigStore defaults this key to false. LocalConfigSource has no case for it, so it
     * also reads false there.
     */
    public static final String casioShowBannerTopDisplay = "casio_show_banner_top_display";
    /**
     * DefaultConfigStore gives defaults for legacyFlagKey (false) and legacyTextKey (empty), but
     * none for legacyOptionKey. On the store path that key reads as false or null.
     */
    public static final String legacyFlagKey = "zzzaabbaawwsawssadsab";
    public static final String legacyTextKey = "zzzaabbaawwsawssadsa";
    public static final String legacyOptionKey = "zzzaabbaawwsawssadsas";
    /**
     * Neither DefaultConfigStore nor LocalConfigSource has an entry for this key, so both answer
     * false from getBoolean and null from getString.
     */
    public static final String casioPhotoMathInfScan = "casio_photo_math_inf_scan";
    public static final String
            photoMathShowedBanner1 = "photo_math_showed_banner_1",
            photoMathShowAdsReward = "photo_math_show_ads_reward";

}
