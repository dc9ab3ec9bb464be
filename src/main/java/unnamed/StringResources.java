/*
 * Holds named int identifiers for text entries as public static final fields, with no behavior of
 * its own. Fields down to vibrate_when_input get their values in their declarations and are
 * compile-time constants, which the compiler copies into calling code. The rest are blank finals
 * filled by the static block when the class is first initialized, so callers read them from this
 * class at run time. Inline values rise in declaration order, and many static-block values fill
 * the gaps between them.
 */
package unnamed;

public final class StringResources {
    /**
     * abc_action_bar_home_description through abc_toolbar_collapse_description take the
     * consecutive values 2131755030 to 2131755056, one per field in declaration order;
     * a_cannot_uninstall through a_problem, set in the static block, sit just below at 2131755025
     * to 2131755029.
     */
    public static final int abc_action_bar_home_description = 2131755030;
    public static final int abc_action_bar_up_description = 2131755031;
    public static final int abc_action_menu_overflow_description = 2131755032;
    public static final int abc_action_mode_done = 2131755033;
    public static final int abc_activity_chooser_view_see_all = 2131755034;
    public static final int abc_activitychooserview_choose_application = 2131755035;
    public static final int abc_capital_off = 2131755036;
    public static final int abc_capital_on = 2131755037;
    public static final int abc_menu_alt_shortcut_label = 2131755038;
    public static final int abc_menu_ctrl_shortcut_label = 2131755039;
    public static final int abc_menu_delete_shortcut_label = 2131755040;
    public static final int abc_menu_enter_shortcut_label = 2131755041;
    public static final int abc_menu_function_shortcut_label = 2131755042;
    public static final int abc_menu_meta_shortcut_label = 2131755043;
    public static final int abc_menu_shift_shortcut_label = 2131755044;
    public static final int abc_menu_space_shortcut_label = 2131755045;
    public static final int abc_menu_sym_shortcut_label = 2131755046;
    public static final int abc_prepend_shortcut_label = 2131755047;
    public static final int abc_search_hint = 2131755048;
    public static final int abc_searchview_description_clear = 2131755049;
    public static final int abc_searchview_description_query = 2131755050;
    public static final int abc_searchview_description_search = 2131755051;
    public static final int abc_searchview_description_submit = 2131755052;
    public static final int abc_searchview_description_voice = 2131755053;
    public static final int abc_shareactionprovider_share_with = 2131755054;
    public static final int abc_shareactionprovider_share_with_application = 2131755055;
    public static final int abc_toolbar_collapse_description = 2131755056;
    /**
     * access_apps_with_usage (2131755057) and activate_floating_win (2131755058) continue the run;
     * the next value, 2131755059, belongs to active_device_admin_desc from the static block.
     */
    public static final int access_apps_with_usage = 2131755057;
    public static final int activate_floating_win = 2131755058;
    /**
     * ad_attribution jumps to 2131755060 and advance to 2131755062; no field in this class holds
     * 2131755061.
     */
    public static final int ad_attribution = 2131755060;
    public static final int advance = 2131755062;
    public static final int after_screen_locked = 2131755063;
    /**
     * app_name takes 2131755065 after after_screen_locked at 2131755063, leaving 2131755064 to
     * app_added_notice in the static block; likewise applock (2131755068) fills the slot between
     * appbar_scrolling_view_behavior and applock_background.
     */
    public static final int app_name = 2131755065;
    public static final int app_search = 2131755066;
    public static final int appbar_scrolling_view_behavior = 2131755067;
    public static final int applock_background = 2131755069;
    public static final int bottom_sheet_behavior = 2131755070;
    public static final int btn_done = 2131755071;
    public static final int btn_finish = 2131755072;
    public static final int btn_got_it = 2131755073;
    public static final int btn_lock = 2131755074;
    public static final int btn_no = 2131755075;
    public static final int btn_ok = 2131755076;
    public static final int btn_yes = 2131755077;
    /**
     * change_passcode holds 2131755078 and character_counter_content_description 2131755081;
     * change_secret_num in the static block takes 2131755079, while no field holds 2131755080.
     */
    public static final int change_passcode = 2131755078;
    public static final int character_counter_content_description = 2131755081;
    public static final int character_counter_pattern = 2131755082;
    public static final int check_select_none = 2131755083;
    public static final int clean = 2131755085;
    public static final int clean_now = 2131755086;
    public static final int cleaned = 2131755087;
    public static final int cleaning = 2131755088;
    public static final int color_change_color = 2131755089;
    public static final int common_google_play_services_unknown_issue = 2131755090;
    public static final int crop_image_activity_no_permissions = 2131755092;
    public static final int crop_image_activity_title = 2131755093;
    public static final int crop_image_menu_crop = 2131755094;
    public static final int crop_image_menu_flip = 2131755095;
    public static final int crop_image_menu_flip_horizontally = 2131755096;
    public static final int crop_image_menu_flip_vertically = 2131755097;
    public static final int crop_image_menu_rotate_left = 2131755098;
    public static final int crop_image_menu_rotate_right = 2131755099;
    /**
     * The delay_ fields follow name order, not the durations in their names: delay_10_min is
     * 2131755102 while delay_5_min is 2131755106.
     */
    public static final int delay_10_min = 2131755102;
    public static final int delay_1_min = 2131755103;
    public static final int delay_30_min = 2131755104;
    public static final int delay_30_sec = 2131755105;
    public static final int delay_5_min = 2131755106;
    public static final int delay_time = 2131755107;
    public static final int delay_to_lock = 2131755108;
    public static final int delete_all = 2131755109;
    public static final int delete_notification = 2131755110;
    public static final int dialog_active = 2131755112;
    public static final int dialog_active_msg = 2131755113;
    public static final int dialog_active_title = 2131755114;
    public static final int dialog_deactive_cancel = 2131755115;
    public static final int dialog_deactive_msg = 2131755116;
    public static final int dialog_deactive_title = 2131755117;
    public static final int dialog_notify_active_msg = 2131755118;
    public static final int dialog_notify_active_title = 2131755119;
    public static final int dialog_notify_deactive_msg = 2131755120;
    public static final int dialog_notify_deactive_title = 2131755121;
    public static final int dialog_notify_title = 2131755122;
    public static final int empty = 2131755126;
    public static final int enable_fingerprint = 2131755127;
    public static final int fab_transformation_scrim_behavior = 2131755129;
    public static final int fab_transformation_sheet_behavior = 2131755130;
    /**
     * fingerprint_acquired_insufficient and fingerprint_acquired_partial (2131755131, 2131755132)
     * are inline constants, and so is fingerprint_error_timeout at 2131755134, while
     * fingerprint_error_hw_not_available at 2131755133 and fingerprint_error_unable_to_process
     * through fingerprint_success at 2131755135 to 2131755138 come from the static block.
     */
    public static final int fingerprint_acquired_insufficient = 2131755131;
    public static final int fingerprint_acquired_partial = 2131755132;
    public static final int fingerprint_error_timeout = 2131755134;
    public static final int forgot = 2131755140;
    public static final int gradient_add = 2131755143;
    public static final int gradient_style = 2131755144;
    public static final int grant_admin = 2131755145;
    public static final int grant_permission = 2131755146;
    public static final int grant_permission_desc = 2131755147;
    public static final int grant_permission_from_settings = 2131755148;
    public static final int grant_permission_usage_access = 2131755149;
    /**
     * grant_permission_usage_access at 2131755149 and hide_bottom_view_on_scroll_behavior at
     * 2131755153 bracket the three guide_ fields, 2131755150 to 2131755152, which are assigned in
     * the static block.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131755153;
    public static final int hide_draw_path = 2131755154;
    public static final int home_applock = 2131755155;
    public static final int home_clean = 2131755156;
    public static final int home_intruder_selfie = 2131755157;
    public static final int home_liked_ = 2131755158;
    public static final int home_notifications = 2131755159;
    public static final int home_theme = 2131755160;
    /**
     * lock_every_time (2131755173) and memory_used (2131755176) enclose lock_password and
     * lock_pattern, 2131755174 and 2131755175, which are set in the static block.
     */
    public static final int lock_every_time = 2131755173;
    public static final int memory_used = 2131755176;
    public static final int menu_delete = 2131755177;
    public static final int menu_show_notification = 2131755178;
    public static final int msg_permission_usage_access = 2131755179;
    public static final int mtrl_chip_close_icon_content_description = 2131755180;
    public static final int new_app_reminder = 2131755181;
    /**
     * no_notification is 2131755184, one above no_intruders at 2131755183 from the static block.
     */
    public static final int no_notification = 2131755184;
    public static final int notification_all_locked = 2131755185;
    public static final int notification_custom_apps = 2131755186;
    public static final int notification_lock_desc = 2131755187;
    public static final int notification_lock_title = 2131755188;
    public static final int notification_lock_title_1 = 2131755189;
    public static final int now = 2131755190;
    public static final int open_auto_run = 2131755192;
    public static final int others = 2131755193;
    /**
     * password_title_wait_more is the only password_title_ field with an inline value, 2131755199;
     * the five others take 2131755194 to 2131755198 in the static block, right after others at
     * 2131755193.
     */
    public static final int password_title_wait_more = 2131755199;
    public static final int password_toggle_content_description = 2131755200;
    public static final int path_password_eye = 2131755201;
    public static final int path_password_eye_mask_strike_through = 2131755202;
    public static final int path_password_eye_mask_visible = 2131755203;
    public static final int path_password_strike_through = 2131755204;
    /**
     * Of the run 2131755205 to 2131755217, between path_password_strike_through and
     * permission_list_guide_title, only this field is an inline constant; the other twelve
     * pattern_ fields are assigned in the static block.
     */
    public static final int pattern_lock_msg_draw_an_unlock_pattern = 2131755211;
    public static final int permission_list_guide_title = 2131755218;
    public static final int permission_settings = 2131755219;
    public static final int permit_notification_access = 2131755220;
    public static final int permit_usage_access = 2131755221;
    public static final int pick_image_intent_chooser_title = 2131755222;
    /**
     * random_keyboard at 2131755229 follows the static-block run 2131755223 to 2131755228 that
     * holds pin_passcode and the five q_ fields, which in turn follows
     * pick_image_intent_chooser_title at 2131755222.
     */
    public static final int random_keyboard = 2131755229;
    public static final int relock_option = 2131755230;
    public static final int reset = 2131755231;
    /**
     * s1 through s7 take the seven consecutive values 2131755232 to 2131755238 in order.
     */
    public static final int s1 = 2131755232;
    public static final int s2 = 2131755233;
    public static final int s3 = 2131755234;
    public static final int s4 = 2131755235;
    public static final int s5 = 2131755236;
    public static final int s6 = 2131755237;
    public static final int s7 = 2131755238;
    public static final int search_menu_title = 2131755239;
    public static final int secret_num_desc = 2131755240;
    /**
     * select_wallpaper_screen is 2131755242 and snooper_desc 2131755251; between them the static
     * block places select_wallpaper_style, set_secret_num and setting at 2131755243, 2131755245
     * and 2131755248.
     */
    public static final int select_wallpaper_screen = 2131755242;
    public static final int snooper_desc = 2131755251;
    public static final int snooper_enable_break_in_alert = 2131755252;
    /**
     * splash_setup (2131755253) and splash_what_s_your_secret_number (2131755255) surround
     * splash_setup_secret_number, whose 2131755254 is assigned in the static block.
     */
    public static final int splash_setup = 2131755253;
    public static final int splash_what_s_your_secret_number = 2131755255;
    public static final int splash_what_will_your_secret_number = 2131755256;
    public static final int status_bar_notification_info_overflow = 2131755258;
    public static final int theme_color = 2131755259;
    public static final int theme_gallery = 2131755260;
    public static final int theme_gradient = 2131755261;
    /**
     * The title_ fields mix both kinds: title_faq, title_notication_list and title_notifications
     * are inline at 2131755266, 2131755269 and 2131755270, while the other seven, from 2131755263
     * to 2131755272, come from the static block.
     */
    public static final int title_faq = 2131755266;
    public static final int title_notication_list = 2131755269;
    public static final int title_notifications = 2131755270;
    /**
     * uninstall_desc at 2131755284 sits well above txt_forget_recovery, the highest static-block
     * value at 2131755275.
     */
    public static final int uninstall_desc = 2131755284;
    public static final int uninstall_title = 2131755285;
    public static final int unlock_mode = 2131755286;
    public static final int vibrate_when_input = 2131755287;
    /**
     * The fields from here on have no initializer, so each is a blank final that Java requires the
     * static block to assign exactly once; leaving one out or assigning it twice is a compile
     * error. Because they are not constant variables, other classes read them through this class
     * instead of inlining them, and they cannot serve as case labels in a switch.
     */
    public static final int a_cannot_uninstall;
    public static final int a_disable_safelock;
    public static final int a_forget_password;
    public static final int a_not_work;
    public static final int a_problem;
    public static final int active_device_admin_desc;
    public static final int app_added_notice;
    public static final int applock;
    public static final int change_secret_num;
    public static final int fingerprint_error_hw_not_available;
    public static final int fingerprint_error_unable_to_process;
    public static final int fingerprint_hint;
    public static final int fingerprint_not_recognized;
    public static final int fingerprint_success;
    public static final int guide_autostart_oppo;
    public static final int guide_drawing_over_other_apps;
    public static final int guide_floatwindow_miui;
    public static final int interstitial_full_screen;
    public static final int intruder;
    public static final int lock_password;
    public static final int lock_pattern;
    public static final int no_intruders;
    public static final int password_title_confirm;
    public static final int password_title_confirm_wrong;
    public static final int password_title_create;
    public static final int password_title_verify;
    public static final int password_title_wait;
    public static final int pattern_draw;
    public static final int pattern_draw_unlock;
    public static final int pattern_lock_access_pattern_cell_added;
    public static final int pattern_lock_access_pattern_cleared;
    public static final int pattern_lock_access_pattern_detected;
    public static final int pattern_lock_access_pattern_start;
    public static final int pattern_min_dot;
    public static final int pattern_passcode;
    public static final int pattern_recoreded;
    public static final int pattern_recreate;
    public static final int pattern_redraw;
    public static final int pattern_retry;
    public static final int pin_passcode;
    public static final int q_cannot_uninstall;
    public static final int q_disable_safelock;
    public static final int q_forget_password;
    public static final int q_not_work;
    public static final int q_problem;
    public static final int select_wallpaper_style;
    public static final int set_secret_num;
    public static final int setting;
    public static final int splash_setup_secret_number;
    public static final int title_activity_main;
    public static final int title_activity_main2;
    public static final int title_create;
    public static final int title_gradient;
    public static final int title_intruder_detail;
    public static final int title_reset;
    public static final int title_themes;
    public static final int txt_forget_recovery;

    static {
        // title_activity_main, title_activity_main2 and title_create take 2131755263 to
        // 2131755265, just ahead of title_faq's inline 2131755266.
        title_activity_main = 2131755263;
        title_activity_main2 = 2131755264;
        title_create = 2131755265;
        txt_forget_recovery = 2131755275;
        no_intruders = 2131755183;
        // The five a_ fields land at 2131755025 to 2131755029 in alphabetical name order, though
        // they are assigned here out of that order.
        a_not_work = 2131755028;
        a_disable_safelock = 2131755026;
        change_secret_num = 2131755079;
        title_intruder_detail = 2131755268;
        q_cannot_uninstall = 2131755224;
        select_wallpaper_style = 2131755243;
        splash_setup_secret_number = 2131755254;
        title_gradient = 2131755267;
        pin_passcode = 2131755223;
        a_problem = 2131755029;
        password_title_wait = 2131755198;
        title_themes = 2131755272;
        q_disable_safelock = 2131755225;
        // pattern_min_dot at 2131755212 sits directly after the inline
        // pattern_lock_msg_draw_an_unlock_pattern at 2131755211.
        pattern_min_dot = 2131755212;
        q_forget_password = 2131755226;
        applock = 2131755068;
        a_forget_password = 2131755027;
        active_device_admin_desc = 2131755059;
        fingerprint_error_unable_to_process = 2131755135;
        pattern_recoreded = 2131755214;
        fingerprint_not_recognized = 2131755137;
        pattern_retry = 2131755217;
        a_cannot_uninstall = 2131755025;
        pattern_draw = 2131755205;
        fingerprint_success = 2131755138;
        q_not_work = 2131755227;
        q_problem = 2131755228;
        fingerprint_hint = 2131755136;
        title_reset = 2131755271;
        password_title_verify = 2131755197;
        pattern_draw_unlock = 2131755206;
        fingerprint_error_hw_not_available = 2131755133;
        lock_pattern = 2131755175;
        pattern_redraw = 2131755216;
        lock_password = 2131755174;
        password_title_create = 2131755196;
        pattern_recreate = 2131755215;
        interstitial_full_screen = 2131755162;
        set_secret_num = 2131755245;
        guide_drawing_over_other_apps = 2131755151;
        pattern_passcode = 2131755213;
        pattern_lock_access_pattern_cell_added = 2131755207;
        pattern_lock_access_pattern_start = 2131755210;
        pattern_lock_access_pattern_detected = 2131755209;
        guide_floatwindow_miui = 2131755152;
        pattern_lock_access_pattern_cleared = 2131755208;
        setting = 2131755248;
        password_title_confirm_wrong = 2131755195;
        guide_autostart_oppo = 2131755150;
        password_title_confirm = 2131755194;
        intruder = 2131755163;
        // app_added_notice takes 2131755064, the value skipped between after_screen_locked and
        // app_name.
        app_added_notice = 2131755064;
    }
}
