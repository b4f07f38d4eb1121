/*
 * Holds named int constants, one per drawable, for other code to pass wherever a drawable id is
 * expected; nothing is computed and the class declares no methods. Every field is public static
 * final, so callers read them through the class name, and the abstract modifier keeps the class
 * from being created with new. Most fields have constant initializers that the Java compiler
 * copies into each reading class. The two set in static blocks are instead read from this class at
 * run time. The values rise strictly in declaration order, so no two fields share a value.
 */
package app.resource;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {

    /**
     * Starts the first unbroken run: the 79 fields from here through abc_vector_test hold
     * 2131230727 to 2131230805, each one more than the one before (2131230805 - 2131230727 + 1 =
     * 79), so a field added inside this run would have to reuse a value already taken.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    /**
     * A static final int with a constant initializer is a compile-time constant, so its value is
     * copied into every class that reads it; changing a number here does not reach callers that
     * were already compiled until they are rebuilt.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;

    /**
     * Reading a compile-time constant like this one does not trigger initialization of
     * DrawableIds, because the caller holds the copied value; reading one of the two fields set in
     * static blocks does.
     */
    public static final int abc_btn_borderless_material = 2131230729;

    /**
     * Being a constant expression, this field can serve as a case label in a switch over an int,
     * which the two static-block fields cannot.
     */
    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_voice_search_api_material = 2131230760;

    public static final int abc_item_background_holo_dark = 2131230761;

    public static final int abc_item_background_holo_light = 2131230762;

    public static final int abc_list_divider_material = 2131230763;

    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    public static final int abc_list_focused_holo = 2131230765;

    public static final int abc_list_longpressed_holo = 2131230766;

    public static final int abc_list_pressed_holo_dark = 2131230767;

    public static final int abc_list_pressed_holo_light = 2131230768;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    public static final int abc_list_selector_holo_dark = 2131230773;

    public static final int abc_list_selector_holo_light = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    public static final int abc_popup_background_mtrl_mult = 2131230776;

    public static final int abc_ratingbar_indicator_material = 2131230777;

    public static final int abc_ratingbar_material = 2131230778;

    public static final int abc_ratingbar_small_material = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    public static final int abc_seekbar_thumb_material = 2131230785;

    public static final int abc_seekbar_tick_mark_material = 2131230786;

    public static final int abc_seekbar_track_material = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    public static final int abc_spinner_textfield_background_material = 2131230789;

    public static final int abc_star_black_48dp = 2131230790;

    public static final int abc_star_half_black_48dp = 2131230791;

    public static final int abc_switch_thumb_material = 2131230792;

    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    public static final int abc_tab_indicator_material = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    public static final int abc_text_cursor_material = 2131230796;

    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_material = 2131230804;

    /**
     * Ends the first run at 2131230805; the next field jumps to 2131230841, so the 35 values
     * 2131230806 to 2131230840 are not used by this class.
     */
    public static final int abc_vector_test = 2131230805;

    /**
     * The two avd_ fields are adjacent, 2131230841 and 2131230842, forming a pair with no gap
     * between them.
     */
    public static final int avd_hide_password = 2131230841;

    public static final int avd_show_password = 2131230842;

    /**
     * These two bg_ fields are not adjacent: 2131230861 - 2131230848 = 13, leaving 12 values
     * between them unused here.
     */
    public static final int bg_bubble_dialog = 2131230848;

    public static final int bg_toast_frame = 2131230861;

    /**
     * The brvah_ pair takes 2131230865 and 2131230866, four above bg_toast_frame at 2131230861.
     */
    public static final int brvah_sample_footer_loading = 2131230865;

    public static final int brvah_sample_footer_loading_progress = 2131230866;

    /**
     * The btn_checkbox_ fields take four consecutive values, 2131230872 to 2131230875; the
     * btn_radio_ group below repeats the pattern at 2131230888 to 2131230891, with the 12 values
     * 2131230876 to 2131230887 unused between the groups.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230872;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230873;

    public static final int btn_checkbox_unchecked_mtrl = 2131230874;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230875;

    public static final int btn_radio_off_mtrl = 2131230888;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230889;

    public static final int btn_radio_on_mtrl = 2131230890;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230891;

    /**
     * The button_dialogx_ pair takes 2131230898 and 2131230899, back to back.
     */
    public static final int button_dialogx_material_light = 2131230898;

    public static final int button_dialogx_material_night = 2131230899;

    /**
     * The five design_ fields run without a gap from 2131230919 to 2131230923.
     */
    public static final int design_fab_background = 2131230919;

    public static final int design_ic_visibility = 2131230920;

    public static final int design_ic_visibility_off = 2131230921;

    public static final int design_password_eye = 2131230922;

    public static final int design_snackbar_background = 2131230923;

    /**
     * Stands alone at 2131230993; the 69 values 2131230924 to 2131230992 between it and
     * design_snackbar_background are unused here.
     */
    public static final int drawable_color_placeholder = 2131230993;

    /**
     * Starts a second long unbroken run: every exo_ field from here through exo_styled_controls_vr
     * holds 2131231039 to 2131231117, 79 fields for 79 values (2131231117 - 2131231039 + 1 = 79).
     */
    public static final int exo_controls_fastforward = 2131231039;

    public static final int exo_controls_fullscreen_enter = 2131231040;

    public static final int exo_controls_fullscreen_exit = 2131231041;

    public static final int exo_controls_next = 2131231042;

    public static final int exo_controls_pause = 2131231043;

    public static final int exo_controls_play = 2131231044;

    public static final int exo_controls_previous = 2131231045;

    public static final int exo_controls_repeat_all = 2131231046;

    public static final int exo_controls_repeat_off = 2131231047;

    public static final int exo_controls_repeat_one = 2131231048;

    public static final int exo_controls_rewind = 2131231049;

    public static final int exo_controls_shuffle_off = 2131231050;

    public static final int exo_controls_shuffle_on = 2131231051;

    public static final int exo_controls_vr = 2131231052;

    /**
     * Still inside the run: exo_edit_mode_logo at 2131231053 follows exo_controls_vr at 2131231052
     * directly, so the subgroups of the exo_ names share the same sequence with no gap between
     * them.
     */
    public static final int exo_edit_mode_logo = 2131231053;

    public static final int exo_ic_audiotrack = 2131231054;

    public static final int exo_ic_check = 2131231055;

    public static final int exo_ic_chevron_left = 2131231056;

    public static final int exo_ic_chevron_right = 2131231057;

    public static final int exo_ic_default_album_image = 2131231058;

    public static final int exo_ic_forward = 2131231059;

    public static final int exo_ic_fullscreen_enter = 2131231060;

    public static final int exo_ic_fullscreen_exit = 2131231061;

    public static final int exo_ic_pause_circle_filled = 2131231062;

    public static final int exo_ic_play_circle_filled = 2131231063;

    public static final int exo_ic_rewind = 2131231064;

    public static final int exo_ic_settings = 2131231065;

    public static final int exo_ic_skip_next = 2131231066;

    public static final int exo_ic_skip_previous = 2131231067;

    public static final int exo_ic_speed = 2131231068;

    public static final int exo_ic_subtitle_off = 2131231069;

    public static final int exo_ic_subtitle_on = 2131231070;

    /**
     * exo_icon_circular_play at 2131231071 follows exo_ic_subtitle_on at 2131231070, so the
     * exo_ic_ and exo_icon_ groups also meet with no gap.
     */
    public static final int exo_icon_circular_play = 2131231071;

    public static final int exo_icon_fastforward = 2131231072;

    public static final int exo_icon_fullscreen_enter = 2131231073;

    public static final int exo_icon_fullscreen_exit = 2131231074;

    public static final int exo_icon_next = 2131231075;

    public static final int exo_icon_pause = 2131231076;

    public static final int exo_icon_play = 2131231077;

    public static final int exo_icon_previous = 2131231078;

    public static final int exo_icon_repeat_all = 2131231079;

    public static final int exo_icon_repeat_off = 2131231080;

    public static final int exo_icon_repeat_one = 2131231081;

    public static final int exo_icon_rewind = 2131231082;

    public static final int exo_icon_shuffle_off = 2131231083;

    public static final int exo_icon_shuffle_on = 2131231084;

    public static final int exo_icon_stop = 2131231085;

    public static final int exo_icon_vr = 2131231086;

    /**
     * The eight exo_notification_ fields take 2131231087 to 2131231094, continuing the same run
     * from exo_icon_vr at 2131231086.
     */
    public static final int exo_notification_fastforward = 2131231087;

    public static final int exo_notification_next = 2131231088;

    public static final int exo_notification_pause = 2131231089;

    public static final int exo_notification_play = 2131231090;

    public static final int exo_notification_previous = 2131231091;

    public static final int exo_notification_rewind = 2131231092;

    public static final int exo_notification_small_icon = 2131231093;

    public static final int exo_notification_stop = 2131231094;

    public static final int exo_rounded_rectangle = 2131231095;

    public static final int exo_styled_controls_audiotrack = 2131231096;

    public static final int exo_styled_controls_check = 2131231097;

    public static final int exo_styled_controls_fastforward = 2131231098;

    public static final int exo_styled_controls_fullscreen_enter = 2131231099;

    public static final int exo_styled_controls_fullscreen_exit = 2131231100;

    public static final int exo_styled_controls_next = 2131231101;

    public static final int exo_styled_controls_overflow_hide = 2131231102;

    public static final int exo_styled_controls_overflow_show = 2131231103;

    public static final int exo_styled_controls_pause = 2131231104;

    public static final int exo_styled_controls_play = 2131231105;

    public static final int exo_styled_controls_previous = 2131231106;

    public static final int exo_styled_controls_repeat_all = 2131231107;

    public static final int exo_styled_controls_repeat_off = 2131231108;

    public static final int exo_styled_controls_repeat_one = 2131231109;

    public static final int exo_styled_controls_rewind = 2131231110;

    public static final int exo_styled_controls_settings = 2131231111;

    public static final int exo_styled_controls_shuffle_off = 2131231112;

    public static final int exo_styled_controls_shuffle_on = 2131231113;

    public static final int exo_styled_controls_speed = 2131231114;

    public static final int exo_styled_controls_subtitle_off = 2131231115;

    public static final int exo_styled_controls_subtitle_on = 2131231116;

    /**
     * Ends the exo_ run at 2131231117; the next field is 2131231494, so the 376 values 2131231118
     * to 2131231493 are unused in this class.
     */
    public static final int exo_styled_controls_vr = 2131231117;

    /**
     * The ic_ fields are sparse: 2131231494, 2131231503, 2131231563, 2131231578, 2131231579,
     * 2131231599 to 2131231602 and 2131231681, so only ic_limited_time with ic_loading_rotate and
     * the four ic_mtrl_ fields sit next to each other.
     */
    public static final int ic_bubble_loading = 2131231494;

    public static final int ic_clock_black_24dp = 2131231503;

    public static final int ic_keyboard_black_24dp = 2131231563;

    public static final int ic_limited_time = 2131231578;

    public static final int ic_loading_rotate = 2131231579;

    public static final int ic_mtrl_checked_circle = 2131231599;

    public static final int ic_mtrl_chip_checked_black = 2131231600;

    public static final int ic_mtrl_chip_checked_circle = 2131231601;

    public static final int ic_mtrl_chip_close_circle = 2131231602;

    public static final int ic_timing = 2131231681;

    /**
     * The icon_return_ pair takes 2131231761 and 2131231762, 80 above ic_timing at 2131231681.
     */
    public static final int icon_return_normal = 2131231761;

    public static final int icon_return_press = 2131231762;

    /**
     * kprogresshud_spinner is 2131231808 and the loading_ pair follows at 2131231812 and
     * 2131231813, leaving three values unused between them.
     */
    public static final int kprogresshud_spinner = 2131231808;

    public static final int loading_empty = 2131231812;

    public static final int loading_failure = 2131231813;

    /**
     * The ten material_ fields run without a gap from 2131231894 to 2131231903.
     */
    public static final int material_cursor_drawable = 2131231894;

    public static final int material_ic_calendar_black_24dp = 2131231895;

    public static final int material_ic_clear_black_24dp = 2131231896;

    public static final int material_ic_edit_black_24dp = 2131231897;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231898;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231899;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231900;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231901;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231902;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231903;

    /**
     * The ten mtrl_ fields also run without a gap, from 2131231963 to 2131231972, after 59 unused
     * values following the material_ group.
     */
    public static final int mtrl_dialog_background = 2131231963;

    public static final int mtrl_dropdown_arrow = 2131231964;

    public static final int mtrl_ic_arrow_drop_down = 2131231965;

    public static final int mtrl_ic_arrow_drop_up = 2131231966;

    public static final int mtrl_ic_cancel = 2131231967;

    public static final int mtrl_ic_error = 2131231968;

    public static final int mtrl_navigation_bar_item_background = 2131231969;

    public static final int mtrl_popupmenu_background = 2131231970;

    public static final int mtrl_popupmenu_background_dark = 2131231971;

    public static final int mtrl_tabs_default_indicator = 2131231972;

    /**
     * Sits at 2131231980, eight above mtrl_tabs_default_indicator, and two below the first
     * notification_ field.
     */
    public static final int navigation_empty_icon = 2131231980;

    /**
     * The eight fields from notification_action_background to notification_icon_background take
     * 2131231983 to 2131231990 in order.
     */
    public static final int notification_action_background = 2131231983;

    public static final int notification_bg = 2131231984;

    public static final int notification_bg_low = 2131231985;

    public static final int notification_bg_low_normal = 2131231986;

    public static final int notification_bg_low_pressed = 2131231987;

    public static final int notification_bg_normal = 2131231988;

    public static final int notification_bg_normal_pressed = 2131231989;

    public static final int notification_icon_background = 2131231990;

    /**
     * Skips 2131231991; the four fields from here through notify_panel_notification_icon_bg take
     * 2131231992 to 2131231995.
     */
    public static final int notification_template_icon_bg = 2131231992;

    public static final int notification_template_icon_low_bg = 2131231993;

    public static final int notification_tile_bg = 2131231994;

    public static final int notify_panel_notification_icon_bg = 2131231995;

    /**
     * Stands alone at 2131232015, 20 above notify_panel_notification_icon_bg.
     */
    public static final int permission_description_popup_bg = 2131232015;

    /**
     * Declared blank and assigned only in the static block below, so unlike the fields above it is
     * not a compile-time constant: callers read it from this class at run time, the first such
     * read initializes DrawableIds, and it cannot be a switch case label or part of another
     * constant expression.
     */
    public static final int post_button_selector_publish;
    static {
        // Being final, this field must be assigned exactly once in the static initializer or the
        // class does not compile; the assignment reads no other field, so its place among the
        // static initializers does not change the value.
        post_button_selector_publish = 2131232051;
    }

    /**
     * Starts a third long run: progress at 2131232066 and every ps_ field after it follow one
     * another up to ps_view_press at 2131232128.
     */
    public static final int progress = 2131232066;

    /**
     * The ps_ fields alone cover 2131232067 to 2131232128, 62 values held by 62 fields, including
     * the one set in a static block.
     */
    public static final int ps_album_bg = 2131232067;

    public static final int ps_anim_progress = 2131232068;

    public static final int ps_audio_placeholder = 2131232069;

    public static final int ps_btn_left_bottom_selector = 2131232070;

    public static final int ps_btn_left_normal = 2131232071;

    public static final int ps_btn_left_select = 2131232072;

    public static final int ps_btn_right_bottom_selector = 2131232073;

    public static final int ps_btn_right_normal = 2131232074;

    public static final int ps_btn_right_select = 2131232075;

    public static final int ps_btn_selector = 2131232076;

    public static final int ps_cancel_default_bg = 2131232077;

    public static final int ps_checkbox_selector = 2131232078;

    public static final int ps_default_num_oval_normal = 2131232079;

    public static final int ps_default_num_oval_selected = 2131232080;

    public static final int ps_default_num_selector = 2131232081;

    public static final int ps_dialog_loading_bg = 2131232082;

    public static final int ps_dialog_shadow = 2131232083;

    public static final int ps_gif_tag = 2131232084;

    public static final int ps_ic_audio = 2131232085;

    public static final int ps_ic_audio_placeholder = 2131232086;

    public static final int ps_ic_audio_play = 2131232087;

    public static final int ps_ic_audio_play_cover = 2131232088;

    public static final int ps_ic_audio_stop = 2131232089;

    public static final int ps_ic_back = 2131232090;

    public static final int ps_ic_black_back = 2131232091;

    public static final int ps_ic_camera = 2131232092;

    public static final int ps_ic_default_arrow = 2131232093;

    public static final int ps_ic_delete = 2131232094;

    public static final int ps_ic_editor = 2131232095;

    public static final int ps_ic_fast_play = 2131232096;

    public static final int ps_ic_grey_arrow = 2131232097;

    public static final int ps_ic_no_data = 2131232098;

    public static final int ps_ic_normal = 2131232099;

    public static final int ps_ic_normal_back = 2131232100;

    public static final int ps_ic_placeholder = 2131232101;

    public static final int ps_ic_preview_selected = 2131232102;

    public static final int ps_ic_progress = 2131232103;

    public static final int ps_ic_seek_bar_thumb = 2131232104;

    public static final int ps_ic_selected = 2131232105;

    public static final int ps_ic_shadow_bg = 2131232106;

    public static final int ps_ic_slow_audio = 2131232107;

    public static final int ps_ic_trans_1px = 2131232108;

    public static final int ps_ic_video = 2131232109;

    public static final int ps_ic_video_play = 2131232110;

    /**
     * Uses the same blank-final pattern as post_button_selector_publish, so this field is read at
     * run time rather than copied into callers, yet its value stays inside the ps_ run between
     * 2131232110 and 2131232112.
     */
    public static final int ps_image_placeholder;
    static {
        // As with the earlier static block, this must remain the field's single assignment;
        // removing it or adding a second one fails compilation because the field is final.
        ps_image_placeholder = 2131232111;
    }

    /**
     * Continues the ps_ run directly from 2131232111, so the static-block field leaves no hole in
     * the sequence.
     */
    public static final int ps_item_select_bg = 2131232112;

    public static final int ps_layer_progress = 2131232113;

    public static final int ps_num_oval = 2131232114;

    public static final int ps_orange_oval = 2131232115;

    public static final int ps_original_checkbox = 2131232116;

    public static final int ps_original_wechat_normal = 2131232117;

    public static final int ps_original_wechat_selected = 2131232118;

    public static final int ps_preview_checkbox_selector = 2131232119;

    public static final int ps_preview_gallery_bg = 2131232120;

    public static final int ps_preview_gallery_frame = 2131232121;

    public static final int ps_seek_bar_thumb_normal = 2131232122;

    public static final int ps_seek_bar_thumb_pressed = 2131232123;

    public static final int ps_select_complete_bg = 2131232124;

    public static final int ps_select_complete_normal_bg = 2131232125;

    public static final int ps_transparent_space = 2131232126;

    public static final int ps_view_normal = 2131232127;

    /**
     * Ends the ps_ run at 2131232128; the next field is 2131232156, so the 27 values 2131232129 to
     * 2131232155 are unused here.
     */
    public static final int ps_view_press = 2131232128;

    /**
     * The 18 rect_dialogx_ fields run without a gap from 2131232156 to 2131232173 (2131232173 -
     * 2131232156 + 1 = 18).
     */
    public static final int rect_dialogx_defalut_edittxt_cursor = 2131232156;

    public static final int rect_dialogx_low_api_material_button_press = 2131232157;

    public static final int rect_dialogx_low_api_material_button_press_night = 2131232158;

    public static final int rect_dialogx_material_bkg_light = 2131232159;

    public static final int rect_dialogx_material_bkg_night = 2131232160;

    public static final int rect_dialogx_material_bottom_bkg_light = 2131232161;

    public static final int rect_dialogx_material_bottom_bkg_night = 2131232162;

    public static final int rect_dialogx_material_button_light_forword = 2131232163;

    public static final int rect_dialogx_material_button_night_forword = 2131232164;

    public static final int rect_dialogx_material_dialogtap = 2131232165;

    public static final int rect_dialogx_material_dialogtap_night = 2131232166;

    public static final int rect_dialogx_material_menu_split_divider = 2131232167;

    public static final int rect_dialogx_material_menu_split_divider_night = 2131232168;

    public static final int rect_dialogx_material_popnotification_bkg = 2131232169;

    public static final int rect_dialogx_material_popnotification_bkg_night = 2131232170;

    public static final int rect_dialogx_material_poptip_bkg = 2131232171;

    public static final int rect_dialogx_material_poptip_bkg_night = 2131232172;

    public static final int rect_dialogx_material_wait_bkg = 2131232173;

    /**
     * The three right_ fields take 2131232181 to 2131232183, seven above the last rect_dialogx_
     * field.
     */
    public static final int right_close_icon = 2131232181;

    public static final int right_icon_close_normal = 2131232182;

    public static final int right_icon_close_press = 2131232183;

    /**
     * Stands alone at 2131232229, 46 above right_icon_close_press.
     */
    public static final int selector_white = 2131232229;

    /**
     * Jumps 83 values from selector_white, to 2131232312.
     */
    public static final int sys_return_bg = 2131232312;

    /**
     * The test_ pair takes 2131232318 and 2131232319.
     */
    public static final int test_custom_background = 2131232318;

    public static final int test_level_drawable = 2131232319;

    /**
     * The tooltip_ pair takes 2131232328 and 2131232329.
     */
    public static final int tooltip_frame_dark = 2131232328;

    public static final int tooltip_frame_light = 2131232329;

    /**
     * The 21 ucrop_ fields run without a gap from 2131232333 to 2131232353 (2131232353 -
     * 2131232333 + 1 = 21).
     */
    public static final int ucrop_crop = 2131232333;

    public static final int ucrop_gallery_bg = 2131232334;

    public static final int ucrop_gallery_current = 2131232335;

    public static final int ucrop_ic_angle = 2131232336;

    public static final int ucrop_ic_crop = 2131232337;

    public static final int ucrop_ic_crop_unselected = 2131232338;

    public static final int ucrop_ic_cross = 2131232339;

    public static final int ucrop_ic_done = 2131232340;

    public static final int ucrop_ic_next = 2131232341;

    public static final int ucrop_ic_reset = 2131232342;

    public static final int ucrop_ic_rotate = 2131232343;

    public static final int ucrop_ic_rotate_unselected = 2131232344;

    public static final int ucrop_ic_scale = 2131232345;

    public static final int ucrop_ic_scale_unselected = 2131232346;

    public static final int ucrop_rotate = 2131232347;

    public static final int ucrop_scale = 2131232348;

    public static final int ucrop_shadow_upside = 2131232349;

    public static final int ucrop_vector_ic_crop = 2131232350;

    public static final int ucrop_vector_loader = 2131232351;

    public static final int ucrop_vector_loader_animated = 2131232352;

    public static final int ucrop_wrapper_controls_shape = 2131232353;

    /**
     * Stands alone at 2131232393, 40 above the last ucrop_ field.
     */
    public static final int utils_toast_bg = 2131232393;

    /**
     * The three x_et_ fields take 2131232540 to 2131232542, the highest values in the class.
     */
    public static final int x_et_svg_ic_clear_24dp = 2131232540;

    public static final int x_et_svg_ic_hide_password_24dp = 2131232541;

    /**
     * At 2131232542 this is the largest value here, 16251105 below Integer.MAX_VALUE, so every
     * field is a positive value that fits in a signed int.
     */
    public static final int x_et_svg_ic_show_password_24dp = 2131232542;
}
