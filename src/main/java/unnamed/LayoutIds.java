package unnamed;

import garbedor.touch.lock.screen.password.security.R;

/** Layout ids of the app lock screens (aliases of R.layout). */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_applock = R.layout.activity_applock;
    public static final int activity_create_gradient = R.layout.activity_create_gradient;
    public static final int activity_faq = R.layout.activity_faq;
    public static final int activity_home = R.layout.activity_home;
    public static final int activity_intruders = R.layout.activity_intruders;
    public static final int activity_permission_list_guide = R.layout.activity_permission_list_guide;
    public static final int activity_permission_text_guide = R.layout.activity_permission_text_guide;
    public static final int activity_recommended = R.layout.activity_recommended;
    public static final int activity_reset = R.layout.activity_reset;
    public static final int activity_setting = R.layout.activity_setting;
    public static final int activity_start = R.layout.activity_start;
    public static final int activity_themes = R.layout.activity_themes;
    public static final int activity_usage_guide = R.layout.activity_usage_guide;
    public static final int adapter_item_empty = R.layout.adapter_item_empty;
    public static final int adapter_item_faq = R.layout.adapter_item_faq;
    public static final int adapter_item_intruder = R.layout.adapter_item_intruder;
    public static final int dialog_fullview_intruder = R.layout.dialog_fullview_intruder;
    public static final int dialog_permit_admin = R.layout.dialog_permit_admin;
    public static final int dialog_permit_admin_disable = R.layout.dialog_permit_admin_disable;
    public static final int dialog_permit_appaccess = R.layout.dialog_permit_appaccess;
    public static final int dialog_permit_settings = R.layout.dialog_permit_settings;
    public static final int dialog_secret_number = R.layout.dialog_secret_number;
    public static final int item_apps = R.layout.item_apps;
    public static final int layout_add_gradient = R.layout.layout_add_gradient;
    public static final int ldialog_select_delay = R.layout.ldialog_select_delay;
    public static final int dialog_permission_prompt = R.layout.dialog_permission_prompt;
    public static final int dialog_color_picker = R.layout.dialog_color_picker;
    public static final int layout_lock_screen = R.layout.layout_lock_screen;
}
