/*
 * Declares view ID constants in a single nested class. It carries the same notification and tag
 * IDs as android.support.a.a_2.b_2, with equal numbers, plus IDs named for ghost views, matrices,
 * saved state and transitions. Nothing happens here beyond field assignment when the class
 * initializes.
 */
package android.support.transition;

public final class n {
    public static final class a_2 {
        public static final int action_container = 2131361880;
        public static final int action_divider = 2131361890;
        public static final int action_image = 2131361917;
        public static final int action_text = 2131361958;
        public static final int actions = 2131361966;
        public static final int async = 2131361979;
        public static final int blocking = 2131361984;
        public static final int chronometer = 2131362194;
        public static final int forever = 2131362305;
        /**
         * ghost_view and the other fields declared without an initializer get their values in the
         * static block. They are therefore not compile-time constants, and other classes read them
         * at run time rather than inlining them.
         */
        public static final int ghost_view;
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
        public static final int parent_matrix;
        public static final int right_icon = 2131362426;
        public static final int right_side = 2131362427;
        public static final int save_image_matrix;
        public static final int save_non_transition_alpha;
        public static final int save_scale_type;
        /**
         * Here the tag_ IDs are inline constants, while a_2.b_2 assigns the same three numbers in
         * a static block. Both hold 2131362502, 2131362503 and 2131362504.
         */
        public static final int tag_transition_group = 2131362502;
        public static final int tag_unhandled_key_event_manager = 2131362503;
        public static final int tag_unhandled_key_listeners = 2131362504;
        public static final int text = 2131362506;
        public static final int text2 = 2131362507;
        public static final int time = 2131362524;
        public static final int title = 2131362525;
        public static final int transition_current_scene;
        public static final int transition_layout_save;
        public static final int transition_position;
        /**
         * This one is inline at 2131362537, between transition_position 2131362536 and
         * transition_transform 2131362538, which the static block assigns.
         */
        public static final int transition_scene_layoutid_cache = 2131362537;
        public static final int transition_transform;

        static {
            ghost_view = 2131362309;
            parent_matrix = 2131362409;
            save_image_matrix = 2131362431;
            save_non_transition_alpha = 2131362432;
            save_scale_type = 2131362433;
            transition_current_scene = 2131362534;
            transition_layout_save = 2131362535;
            transition_position = 2131362536;
            transition_transform = 2131362538;
        }
    }
}
