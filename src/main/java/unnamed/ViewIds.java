/*
 * Holds a table of named int constants and nothing else: no method or other type here reads or
 * writes them, so each value matters only to code that compares against it. The constants fall
 * into two runs. The first, down to wrap_content, rises in value line by line. The second starts
 * lower again at action_clean and rises on its own. Within and across both runs a name that comes
 * later in character-code order has the larger value, so numbered names are placed by their text
 * rather than their number, and no value appears twice.
 */
package unnamed;

/**
 * Declared final, so the table cannot be extended by subclassing; with no constructor written,
 * Java still supplies a public no-argument one, though nothing here needs an instance. Each field
 * is a static final int set from a literal, which makes it a compile-time constant: javac copies
 * the number into every class that reads it, so a changed value reaches those classes only when
 * they are recompiled too.
 */
public final class ViewIds {
    /**
     * Capitalised names come first because upper-case letters have lower character codes than
     * lower-case ones; CropOverlayView, at 2131296259, is the smallest value in the class.
     */
    public static final int CropOverlayView = 2131296259;
    public static final int CropProgressBar = 2131296260;
    /**
     * Values skip freely: CropProgressBar is 2131296260 but ImageView_image after it is
     * 2131296288, so adding a fixed step to one constant does not reliably give another.
     */
    public static final int ImageView_image = 2131296288;
    public static final int accessibility_action_clickable_span = 2131296293;
    /**
     * The numbered accessibility_custom_action names are valued in text order, not numeric order:
     * after _0 (2131296294) and _1 (2131296295) come _10 through _19, so _2 is 2131296306 rather
     * than 2131296296, which belongs to _10. Look a numbered action up by its own constant; _0
     * plus n gives the right one only for n of 0 or 1.
     */
    public static final int accessibility_custom_action_0 = 2131296294;
    public static final int accessibility_custom_action_1 = 2131296295;
    public static final int accessibility_custom_action_10 = 2131296296;
    public static final int accessibility_custom_action_11 = 2131296297;
    public static final int accessibility_custom_action_12 = 2131296298;
    public static final int accessibility_custom_action_13 = 2131296299;
    public static final int accessibility_custom_action_14 = 2131296300;
    public static final int accessibility_custom_action_15 = 2131296301;
    public static final int accessibility_custom_action_16 = 2131296302;
    public static final int accessibility_custom_action_17 = 2131296303;
    public static final int accessibility_custom_action_18 = 2131296304;
    public static final int accessibility_custom_action_19 = 2131296305;
    /**
     * _2 follows _19: 2131296306 comes right after _19's 2131296305, and _3 likewise follows _29
     * at 2131296317.
     */
    public static final int accessibility_custom_action_2 = 2131296306;
    public static final int accessibility_custom_action_20 = 2131296307;
    public static final int accessibility_custom_action_21 = 2131296308;
    public static final int accessibility_custom_action_22 = 2131296309;
    public static final int accessibility_custom_action_23 = 2131296310;
    public static final int accessibility_custom_action_24 = 2131296311;
    public static final int accessibility_custom_action_25 = 2131296312;
    public static final int accessibility_custom_action_26 = 2131296313;
    public static final int accessibility_custom_action_27 = 2131296314;
    public static final int accessibility_custom_action_28 = 2131296315;
    public static final int accessibility_custom_action_29 = 2131296316;
    public static final int accessibility_custom_action_3 = 2131296317;
    public static final int accessibility_custom_action_30 = 2131296318;
    /**
     * _31 at 2131296319 closes the thirties, and _4 through _9 then take 2131296320 to 2131296325
     * in order.
     */
    public static final int accessibility_custom_action_31 = 2131296319;
    public static final int accessibility_custom_action_4 = 2131296320;
    public static final int accessibility_custom_action_5 = 2131296321;
    public static final int accessibility_custom_action_6 = 2131296322;
    public static final int accessibility_custom_action_7 = 2131296323;
    public static final int accessibility_custom_action_8 = 2131296324;
    public static final int accessibility_custom_action_9 = 2131296325;
    /**
     * action0 sorts ahead of action_bar because the digit 0 has a lower character code than the
     * underscore, giving it 2131296326 and action_bar 2131296327.
     */
    public static final int action0 = 2131296326;
    public static final int action_bar = 2131296327;
    public static final int action_bar_activity_content = 2131296328;
    public static final int action_bar_container = 2131296329;
    public static final int action_bar_root = 2131296330;
    public static final int action_bar_spinner = 2131296331;
    public static final int action_bar_subtitle = 2131296332;
    public static final int action_bar_title = 2131296333;
    /**
     * 2131296334, between action_bar_title and action_container, is not skipped but held by
     * action_clean in the second run; action_search at 2131296344 likewise fills the step before
     * action_text.
     */
    public static final int action_container = 2131296335;
    public static final int action_context_bar = 2131296336;
    public static final int action_divider = 2131296337;
    public static final int action_image = 2131296338;
    public static final int action_menu_divider = 2131296339;
    public static final int action_menu_presenter = 2131296340;
    public static final int action_mode_bar = 2131296341;
    public static final int action_mode_bar_stub = 2131296342;
    public static final int action_mode_close_button = 2131296343;
    public static final int action_text = 2131296345;
    public static final int actions = 2131296346;
    public static final int activity_chooser_view_content = 2131296347;
    /**
     * add jumps from 2131296347 to 2131296360; no constant in either run takes 2131296348 through
     * 2131296359, so those gaps are not backed by any name here.
     */
    public static final int add = 2131296360;
    public static final int alertTitle = 2131296363;
    public static final int always = 2131296365;
    public static final int async = 2131296371;
    public static final int auto = 2131296372;
    public static final int beginning = 2131296375;
    public static final int blocking = 2131296376;
    public static final int bottom = 2131296380;
    public static final int browser_actions_header_text = 2131296382;
    public static final int browser_actions_menu_item_icon = 2131296383;
    public static final int browser_actions_menu_item_text = 2131296384;
    public static final int browser_actions_menu_items = 2131296385;
    public static final int browser_actions_menu_view = 2131296386;
    /**
     * buttonPanel at 2131296410 comes after a gap the second run fills in part: the bt_ constants
     * take 2131296387 to 2131296391 and button1 takes 2131296400.
     */
    public static final int buttonPanel = 2131296410;
    public static final int cancel_action = 2131296413;
    public static final int center = 2131296414;
    public static final int centerCrop = 2131296415;
    public static final int centerInside = 2131296416;
    public static final int checkbox = 2131296420;
    public static final int checked = 2131296421;
    public static final int chronometer = 2131296422;
    public static final int collapseActionView = 2131296429;
    /**
     * container at 2131296432 and contentPanel at 2131296434 bracket content, 2131296433, from the
     * second run; content_lock and content_reset continue at 2131296435 and 2131296436 before
     * coordinator at 2131296445.
     */
    public static final int container = 2131296432;
    public static final int contentPanel = 2131296434;
    public static final int coordinator = 2131296445;
    public static final int cropImageView = 2131296446;
    public static final int crop_image_menu_crop = 2131296447;
    public static final int crop_image_menu_flip = 2131296448;
    public static final int crop_image_menu_flip_horizontally = 2131296449;
    public static final int crop_image_menu_flip_vertically = 2131296450;
    public static final int crop_image_menu_rotate_left = 2131296451;
    public static final int crop_image_menu_rotate_right = 2131296452;
    public static final int custom = 2131296453;
    public static final int customPanel = 2131296454;
    public static final int cv_ad_container = 2131296456;
    public static final int decor_content_parent = 2131296458;
    public static final int default_activity_button = 2131296459;
    public static final int design_bottom_sheet = 2131296460;
    public static final int design_menu_item_action_area = 2131296461;
    public static final int design_menu_item_action_area_stub = 2131296462;
    public static final int design_menu_item_text = 2131296463;
    public static final int design_navigation_view = 2131296464;
    public static final int dialog_button = 2131296465;
    public static final int disableHome = 2131296469;
    public static final int divider = 2131296470;
    public static final int edit_query = 2131296473;
    public static final int end = 2131296476;
    public static final int end_padder = 2131296477;
    /**
     * et_secret_num_an_my is one above et_secret_num_an (2131296480) in the second run, since the
     * shorter name sorts first.
     */
    public static final int et_secret_num_an_my = 2131296481;
    public static final int expand_activities_button = 2131296483;
    public static final int expanded_menu = 2131296484;
    public static final int fill = 2131296485;
    public static final int filled = 2131296488;
    public static final int fitCenter = 2131296493;
    public static final int fixed = 2131296495;
    /**
     * fl_guide at 2131296497 and forever at 2131296499 leave 2131296498 to fl_intruders in the
     * second run.
     */
    public static final int fl_guide = 2131296497;
    public static final int forever = 2131296499;
    public static final int frame = 2131296500;
    public static final int ghost_view = 2131296502;
    public static final int glide_custom_view_target_tag = 2131296504;
    public static final int group_divider = 2131296511;
    public static final int home = 2131296515;
    public static final int homeAsUp = 2131296516;
    public static final int icon = 2131296518;
    public static final int icon_group = 2131296519;
    public static final int ifRoom = 2131296520;
    public static final int image = 2131296521;
    public static final int imageView = 2131296522;
    public static final int info = 2131296542;
    public static final int italic = 2131296544;
    public static final int item_touch_helper_previous_elevation = 2131296545;
    /**
     * iv_ic_gantan at 2131296591 sits just above iv_help (2131296590) from the second run, because
     * he sorts before ic.
     */
    public static final int iv_ic_gantan = 2131296591;
    public static final int iv_ic_permission = 2131296592;
    /**
     * Between iv_ic_permission (2131296592) and labeled (2131296671) the class names only
     * 2131296605, 2131296606 and 2131296661, all iv_ constants in the second run.
     */
    public static final int labeled = 2131296671;
    public static final int largeLabel = 2131296672;
    public static final int left = 2131296677;
    public static final int lin_item2 = 2131296679;
    public static final int line1 = 2131296680;
    public static final int line3 = 2131296681;
    public static final int listMode = 2131296682;
    public static final int list_item = 2131296683;
    public static final int masked = 2131296709;
    public static final int media_actions = 2131296710;
    public static final int message = 2131296713;
    public static final int middle = 2131296714;
    public static final int mini = 2131296715;
    public static final int mtrl_child_content_container = 2131296718;
    public static final int mtrl_internal_children_alpha_tag = 2131296719;
    public static final int multiply = 2131296720;
    public static final int navigation_header_container = 2131296728;
    public static final int never = 2131296729;
    public static final int none = 2131296753;
    public static final int normal = 2131296754;
    public static final int notification_background = 2131296756;
    public static final int notification_main_column = 2131296757;
    public static final int notification_main_column_container = 2131296758;
    public static final int off = 2131296762;
    public static final int on = 2131296763;
    public static final int onTouch = 2131296764;
    public static final int outline = 2131296766;
    public static final int oval = 2131296767;
    public static final int parallax = 2131296769;
    public static final int parentPanel = 2131296771;
    public static final int parent_matrix = 2131296772;
    /**
     * passcode_btn_ is 2131296783, directly after passcode_btn9 (2131296782) and before
     * passcode_btn_clear (2131296784) from the second run; digits sort before the underscore,
     * which sorts before letters.
     */
    public static final int passcode_btn_ = 2131296783;
    public static final int pin = 2131296797;
    public static final int pll_content = 2131296801;
    public static final int progress_circular = 2131296807;
    public static final int progress_horizontal = 2131296808;
    public static final int radio = 2131296810;
    public static final int rect_rounded = 2131296831;
    public static final int rectangle = 2131296832;
    public static final int right = 2131296839;
    public static final int right_icon = 2131296840;
    public static final int right_side = 2131296841;
    public static final int rl_device_admin = 2131296842;
    public static final int save_non_transition_alpha = 2131296848;
    /**
     * Between save_non_transition_alpha (2131296848) and screen (2131296862) the second run places
     * the constants from sc to sc_vibrate, at 2131296850 to 2131296860.
     */
    public static final int screen = 2131296862;
    public static final int scrollIndicatorDown = 2131296864;
    public static final int scrollIndicatorUp = 2131296865;
    public static final int scrollView = 2131296866;
    public static final int scrollable = 2131296867;
    public static final int search_badge = 2131296868;
    public static final int search_bar = 2131296869;
    public static final int search_button = 2131296870;
    public static final int search_close_btn = 2131296871;
    public static final int search_edit_frame = 2131296872;
    public static final int search_go_btn = 2131296873;
    public static final int search_mag_icon = 2131296874;
    public static final int search_plate = 2131296875;
    public static final int search_src_text = 2131296876;
    public static final int search_voice_btn = 2131296877;
    public static final int select_dialog_listview = 2131296880;
    public static final int selected = 2131296881;
    public static final int shortcut = 2131296884;
    public static final int showCustom = 2131296885;
    public static final int showHome = 2131296886;
    public static final int showTitle = 2131296887;
    public static final int smallLabel = 2131296893;
    public static final int snackbar_action = 2131296894;
    public static final int snackbar_text = 2131296895;
    public static final int spacer = 2131296898;
    public static final int split_action_bar = 2131296899;
    public static final int src_atop = 2131296903;
    public static final int src_in = 2131296904;
    public static final int src_over = 2131296905;
    public static final int start = 2131296907;
    public static final int status_bar_latest_event_content = 2131296912;
    public static final int stretch = 2131296913;
    public static final int submenuarrow = 2131296914;
    public static final int submit_area = 2131296915;
    /**
     * Capital B sorts before the underscore, so switchButton (2131296917) lies between svbar and
     * switch_bia, 2131296916 and 2131296918 in the second run.
     */
    public static final int switchButton = 2131296917;
    public static final int tabMode = 2131296919;
    public static final int tag_accessibility_actions = 2131296920;
    public static final int tag_accessibility_clickable_spans = 2131296921;
    public static final int tag_accessibility_heading = 2131296922;
    public static final int tag_accessibility_pane_title = 2131296923;
    public static final int tag_screen_reader_focusable = 2131296924;
    public static final int tag_transition_group = 2131296925;
    public static final int tag_unhandled_key_event_manager = 2131296926;
    public static final int tag_unhandled_key_listeners = 2131296927;
    public static final int text = 2131296928;
    public static final int text2 = 2131296929;
    public static final int textSpacerNoButtons = 2131296931;
    public static final int textSpacerNoTitle = 2131296932;
    public static final int text_input_password_toggle = 2131296943;
    public static final int textinput_counter = 2131296948;
    public static final int textinput_error = 2131296949;
    public static final int textinput_helper_text = 2131296950;
    public static final int time = 2131296954;
    public static final int title = 2131296955;
    public static final int titleDividerNoCustom = 2131296956;
    public static final int title_template = 2131296958;
    public static final int top = 2131296967;
    public static final int topPanel = 2131296968;
    public static final int top_wallpaper = 2131296969;
    public static final int touch_outside = 2131296971;
    public static final int transition_current_scene = 2131296972;
    public static final int transition_layout_save = 2131296973;
    public static final int transition_position = 2131296974;
    public static final int transition_scene_layoutid_cache = 2131296975;
    public static final int transition_transform = 2131296976;
    public static final int tv_desc = 2131296984;
    public static final int tv_message = 2131296991;
    public static final int tv_name = 2131296993;
    public static final int tv_num_desc = 2131296996;
    public static final int tv_permit_access = 2131296998;
    public static final int tv_secret_num_title = 2131297002;
    public static final int tv_secret_num_title1 = 2131297003;
    public static final int tv_uninstall_title = 2131297006;
    public static final int unchecked = 2131297018;
    public static final int uniform = 2131297019;
    public static final int unlabeled = 2131297020;
    public static final int up = 2131297021;
    public static final int useLogo = 2131297022;
    public static final int view_offset_helper = 2131297028;
    public static final int visible = 2131297030;
    public static final int withText = 2131297031;
    /**
     * wrap_content holds 2131297033, the largest value in the class, though it closes only the
     * first run; the second run after it ends lower, at tv_wallpaper_style.
     */
    public static final int wrap_content = 2131297033;
    /**
     * The second run restarts at 2131296334 and rises to the end of the class. Its values
     * interleave with the first run's rather than continuing past it, and none equals a value
     * above, so every name in the class has a distinct value and a new one must avoid all of them.
     */
    public static final int action_clean = 2131296334;
    public static final int action_search = 2131296344;
    public static final int app_name = 2131296368;
    public static final int border_color = 2131296377;
    public static final int border_gallery = 2131296378;
    public static final int border_gradient = 2131296379;
    public static final int brek = 2131296381;
    public static final int bt_finish = 2131296387;
    public static final int bt_forgot = 2131296388;
    public static final int bt_got_it = 2131296389;
    public static final int bt_secret_cancel = 2131296390;
    public static final int bt_secret_num = 2131296391;
    public static final int button1 = 2131296400;
    public static final int content = 2131296433;
    public static final int content_lock = 2131296435;
    public static final int content_reset = 2131296436;
    public static final int dialog_ok = 2131296466;
    public static final int dot_view = 2131296471;
    public static final int email_ivback = 2131296474;
    public static final int email_lay = 2131296475;
    public static final int et_secret_num_an = 2131296480;
    public static final int finger_parent = 2131296489;
    public static final int fingerprint_icon = 2131296490;
    public static final int fingerprint_status = 2131296491;
    public static final int fl_intruders = 2131296498;
    public static final int gradient_image = 2131296506;
    public static final int gradient_item = 2131296507;
    public static final int gradient_item2 = 2131296508;
    public static final int gradient_item_start = 2131296509;
    public static final int image_app = 2131296532;
    public static final int image_thumb = 2131296533;
    public static final int image_wallpaper = 2131296539;
    public static final int iv_add_more = 2131296552;
    public static final int iv_app_icon = 2131296554;
    public static final int iv_applock_wall = 2131296555;
    public static final int iv_appsIcon = 2131296556;
    public static final int iv_autorun = 2131296557;
    public static final int iv_close = 2131296568;
    public static final int iv_count_flag = 2131296569;
    public static final int iv_delete_item = 2131296571;
    public static final int iv_help = 2131296590;
    public static final int iv_overdraw = 2131296605;
    public static final int iv_rotate = 2131296606;
    public static final int iv_usage = 2131296661;
    /**
     * lin_add_more (2131296678) lies between left and lin_item2 of the first run, at 2131296677
     * and 2131296679.
     */
    public static final int lin_add_more = 2131296678;
    public static final int listview = 2131296684;
    /**
     * The ll_ constants fill 2131296694 to 2131296704, with only 2131296697, between ll_forget and
     * ll_num, left unnamed anywhere in the class.
     */
    public static final int ll_applock = 2131296694;
    public static final int ll_autoRun = 2131296695;
    public static final int ll_forget = 2131296696;
    public static final int ll_num = 2131296698;
    public static final int ll_overdraw = 2131296699;
    public static final int ll_secret_number = 2131296700;
    public static final int ll_setting = 2131296701;
    public static final int ll_theme = 2131296702;
    public static final int ll_top = 2131296703;
    public static final int ll_usage = 2131296704;
    public static final int lock_appicon = 2131296705;
    public static final int lock_exit = 2131296706;
    public static final int mail_done_btn = 2131296707;
    public static final int main = 2131296708;
    /**
     * num1 to num3 are consecutive, 2131296759 to 2131296761, filling the span between
     * notification_main_column_container and off in the first run.
     */
    public static final int num1 = 2131296759;
    public static final int num2 = 2131296760;
    public static final int num3 = 2131296761;
    public static final int opacitybar = 2131296765;
    /**
     * passcode_btn0 to passcode_btn9 are consecutive, 2131296773 to 2131296782, because single
     * digits sort in numeric order; so passcode_btn0 plus a digit d from 0 to 9 yields the
     * constant for d, for example 2131296773 + 7 = 2131296780, the value of passcode_btn7. This
     * holds only for these ten: d = 10 would give 2131296783, which is passcode_btn_.
     */
    public static final int passcode_btn0 = 2131296773;
    public static final int passcode_btn1 = 2131296774;
    public static final int passcode_btn2 = 2131296775;
    public static final int passcode_btn3 = 2131296776;
    public static final int passcode_btn4 = 2131296777;
    public static final int passcode_btn5 = 2131296778;
    public static final int passcode_btn6 = 2131296779;
    public static final int passcode_btn7 = 2131296780;
    public static final int passcode_btn8 = 2131296781;
    public static final int passcode_btn9 = 2131296782;
    public static final int passcode_btn_clear = 2131296784;
    public static final int passcode_btn_done = 2131296785;
    /**
     * passcode_dot_parent (2131296786) precedes passcode_dots (2131296787) since the underscore
     * has a lower code than s.
     */
    public static final int passcode_dot_parent = 2131296786;
    public static final int passcode_dots = 2131296787;
    public static final int passcode_layout = 2131296788;
    public static final int passcode_lock = 2131296789;
    /**
     * patternView_setup comes before patternview_unlock, 2131296791 versus 2131296792, because
     * capital V sorts before lower-case v.
     */
    public static final int patternView_setup = 2131296791;
    public static final int patternview_unlock = 2131296792;
    public static final int photo_view = 2131296795;
    public static final int picker = 2131296796;
    public static final int pin_bt_forgot = 2131296798;
    public static final int popup_menu_more = 2131296802;
    public static final int progress = 2131296805;
    public static final int progressbar = 2131296809;
    /**
     * The rb_ values follow text order, not the number inside the name: rb_10_min is 2131296816
     * and rb_1_min 2131296817 because 0 sorts before the underscore, then rb_30_min, rb_30_sec and
     * rb_5_min take 2131296818 to 2131296820. Comparing these ids does not order the options by
     * that number.
     */
    public static final int rb_10_min = 2131296816;
    public static final int rb_1_min = 2131296817;
    public static final int rb_30_min = 2131296818;
    public static final int rb_30_sec = 2131296819;
    public static final int rb_5_min = 2131296820;
    public static final int rb_default = 2131296821;
    public static final int rb_delay = 2131296822;
    public static final int rb_pattern = 2131296823;
    public static final int rb_pin = 2131296824;
    public static final int rb_screen_on_off = 2131296825;
    public static final int recovermail = 2131296828;
    /**
     * recyclerBreakIn (2131296834) precedes recycler_app_recommended (2131296835) because B has a
     * lower code than the underscore; rectangle and right from the first run bracket the group at
     * 2131296832 and 2131296839.
     */
    public static final int recyclerBreakIn = 2131296834;
    public static final int recycler_app_recommended = 2131296835;
    public static final int recycler_apps = 2131296836;
    public static final int sc = 2131296850;
    public static final int sc_app_added = 2131296851;
    public static final int sc_app_usage = 2131296852;
    public static final int sc_auto_run = 2131296853;
    public static final int sc_check_none = 2131296854;
    public static final int sc_device_admin = 2131296855;
    public static final int sc_fingerprint = 2131296856;
    public static final int sc_hide_pattern = 2131296857;
    public static final int sc_overdraw = 2131296858;
    public static final int sc_random_key = 2131296859;
    public static final int sc_vibrate = 2131296860;
    public static final int secret_pin_lay = 2131296879;
    public static final int svbar = 2131296916;
    public static final int switch_bia = 2131296918;
    /**
     * theme_color to theme_gradient take 2131296951 to 2131296953, between textinput_helper_text
     * and time from the first run.
     */
    public static final int theme_color = 2131296951;
    public static final int theme_gallery = 2131296952;
    public static final int theme_gradient = 2131296953;
    public static final int title_reset = 2131296957;
    public static final int toolbar = 2131296965;
    /**
     * tv_appName (2131296980) sorts before tv_appname (2131296981) only by the case of N; Java
     * field names are case-sensitive, so both exist side by side and differ in value by one.
     */
    public static final int tv_appName = 2131296980;
    public static final int tv_appname = 2131296981;
    public static final int tv_empty = 2131296985;
    public static final int tv_got_it = 2131296986;
    public static final int tv_guide = 2131296987;
    public static final int tv_item_faq_answer = 2131296988;
    public static final int tv_item_faq_number = 2131296989;
    public static final int tv_item_faq_question = 2131296990;
    public static final int tv_mode_passcode = 2131296992;
    public static final int tv_no = 2131296994;
    public static final int tv_notice = 2131296995;
    public static final int tv_ok = 2131296997;
    /**
     * tv_secret_num (2131297001) is one below the first run's tv_secret_num_title;
     * tv_splash_message and tv_title, at 2131297004 and 2131297005, fall between
     * tv_secret_num_title1 and tv_uninstall_title.
     */
    public static final int tv_secret_num = 2131297001;
    public static final int tv_splash_message = 2131297004;
    public static final int tv_title = 2131297005;
    public static final int tv_unlock_message = 2131297007;
    /**
     * The last line, not the largest value: 2131297008 sits between tv_uninstall_title and
     * unchecked of the first run, 2131297006 and 2131297018.
     */
    public static final int tv_wallpaper_style = 2131297008;
}
