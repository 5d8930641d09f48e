/*
 * Holds integer resource IDs as constants in three nested classes: attribute IDs in a_3, styleable
 * arrays with index constants in c_2, and view IDs in b_2. The code only assigns fields. Each c_2
 * index constant is a position in its array, and several array entries repeat values from a_3. If
 * an array's order or length changes without updating its indices, a lookup returns a different
 * attribute.
 */
package android.support.a;

public final class a_2 {
    /**
     * Attribute IDs whose numbers reappear inside the c_2 arrays. For example, font 2130968877 is
     * FontFamilyFont[5] and alpha 2130968625 is ColorStateListItem[2].
     */
    public static final class a_3 {
        public static final int alpha;
        public static final int font = 2130968877;
        public static final int fontProviderAuthority = 2130968879;
        public static final int fontProviderCerts = 2130968880;
        public static final int fontProviderFetchStrategy = 2130968881;
        public static final int fontProviderFetchTimeout = 2130968882;
        public static final int fontProviderPackage = 2130968883;
        public static final int fontProviderQuery = 2130968884;
        public static final int fontStyle = 2130968885;
        public static final int fontVariationSettings = 2130968886;
        public static final int fontWeight = 2130968887;
        public static final int ttcIndex = 2130969266;

        static {
            // alpha is assigned in the static block rather than inline, so it is not a
            // compile-time constant. Other classes read it at run time instead of copying the
            // number when they are compiled.
            alpha = 2130968625;
        }
    }

    /**
     * Styleable arrays paired with index constants. Each Name_attr constant is the position of
     * that attribute's ID inside the Name array, so an index and its array must change together.
     */
    public static final class c_2 {
        public static final int ColorStateListItem_alpha;
        public static final int ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color;
        public static final int[] ColorStateListItem;
        public static final int FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontVariationSettings;
        public static final int FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_android_ttcIndex;
        public static final int FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontVariationSettings;
        public static final int FontFamilyFont_fontWeight;
        public static final int FontFamilyFont_ttcIndex;
        public static final int[] FontFamilyFont;
        public static final int FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery;
        public static final int[] FontFamily;
        public static final int GradientColorItem_android_color;
        public static final int GradientColorItem_android_offset;
        public static final int[] GradientColorItem;
        public static final int GradientColor_android_centerColor;
        public static final int GradientColor_android_centerX;
        public static final int GradientColor_android_centerY;
        public static final int GradientColor_android_endColor;
        public static final int GradientColor_android_endX;
        public static final int GradientColor_android_endY;
        public static final int GradientColor_android_gradientRadius;
        public static final int GradientColor_android_startColor;
        public static final int GradientColor_android_startX;
        public static final int GradientColor_android_startY;
        public static final int GradientColor_android_tileMode;
        public static final int GradientColor_android_type;
        public static final int[] GradientColor;

        static {
            // Indices trace into the array below. ColorStateListItem_android_color 0 selects
            // 16843173, and ColorStateListItem_alpha 2 selects 2130968625, which is the value of
            // a_3.alpha.
            ColorStateListItem_alpha = 2;
            ColorStateListItem_android_alpha = 1;
            ColorStateListItem_android_color = 0;
            // Entries run in ascending numeric order, as in every array here. Adding an ID means
            // placing it in that order and renumbering every index that follows it.
            ColorStateListItem = new int[]{16843173, 16843551, 2130968625};
            FontFamilyFont_android_font = 0;
            FontFamilyFont_android_fontStyle = 2;
            FontFamilyFont_android_fontVariationSettings = 4;
            FontFamilyFont_android_fontWeight = 1;
            FontFamilyFont_android_ttcIndex = 3;
            FontFamilyFont_font = 5;
            FontFamilyFont_fontStyle = 6;
            FontFamilyFont_fontVariationSettings = 7;
            FontFamilyFont_fontWeight = 8;
            FontFamilyFont_ttcIndex = 9;
            // Ten entries, with the five android_ attributes at positions 0 to 4 and the five a_3
            // attributes after them. FontFamilyFont_android_fontWeight 1 gives 16844083, while
            // FontFamilyFont_fontWeight 8 gives 2130968887, equal to a_3.fontWeight.
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968877, 2130968885, 2130968886, 2130968887, 2130969266};
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            // Indices 0 to 5 follow declaration order, so FontFamily_fontProviderQuery 5 yields
            // 2130968884, matching a_3.fontProviderQuery.
            FontFamily = new int[]{2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884};
            GradientColorItem_android_color = 0;
            GradientColorItem_android_offset = 1;
            // GradientColorItem_android_offset 1 selects 16844052, and index 0 holds 16843173, the
            // same value as ColorStateListItem[0].
            GradientColorItem = new int[]{16843173, 16844052};
            // These constants are declared alphabetically but numbered by array position.
            // GradientColor_android_startColor 0 is 16843165, GradientColor_android_centerX 3 is
            // 16843170, and GradientColor_android_endY 11 is 16844051.
            GradientColor_android_centerColor = 7;
            GradientColor_android_centerX = 3;
            GradientColor_android_centerY = 4;
            GradientColor_android_endColor = 1;
            GradientColor_android_endX = 10;
            GradientColor_android_endY = 11;
            GradientColor_android_gradientRadius = 5;
            GradientColor_android_startColor = 0;
            GradientColor_android_startX = 8;
            GradientColor_android_startY = 9;
            GradientColor_android_tileMode = 6;
            GradientColor_android_type = 2;
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        }
    }

    /**
     * View ID constants. The three tag_ IDs are set in the static block, so unlike the others they
     * are not compile-time constants and are read at run time.
     */
    public static final class b_2 {
        public static final int action_container = 2131361880;
        public static final int action_divider = 2131361890;
        public static final int action_image = 2131361917;
        public static final int action_text = 2131361958;
        public static final int actions = 2131361966;
        public static final int async = 2131361979;
        public static final int blocking = 2131361984;
        public static final int chronometer = 2131362194;
        public static final int forever = 2131362305;
        public static final int icon = 2131362323;
        public static final int icon_group = 2131362325;
        public static final int info = 2131362340;
        public static final int italic = 2131362342;
        public static final int line1 = 2131362353;
        public static final int line3 = 2131362354;
        public static final int normal = 2131362394;
        public static final int notification_background = 2131362395;
        public static final int notification_main_column = 2131362396;
        public static final int notification_main_column_container = 2131362397;
        public static final int right_icon = 2131362426;
        public static final int right_side = 2131362427;
        public static final int tag_transition_group;
        public static final int tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners;
        public static final int text = 2131362506;
        public static final int text2 = 2131362507;
        public static final int time = 2131362524;
        public static final int title = 2131362525;

        static {
            tag_transition_group = 2131362502;
            tag_unhandled_key_event_manager = 2131362503;
            tag_unhandled_key_listeners = 2131362504;
        }
    }
}
