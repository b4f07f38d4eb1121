/*
 * Holds one public static final int for each color resource name, with no methods and no state
 * that can change. Each field has a constant initializer, so each is a compile-time constant.
 * javac copies the number into every class that reads it and allows it in switch case labels. A
 * changed value therefore reaches a reader only when that reader is recompiled. Fields are read
 * statically, as in ColorRes.white.
 */
package app.emoticon;

/**
 * Abstract with no declared constructor, so the compiler supplies an implicit public one. The
 * class itself can never be instantiated, and since every member is static, no instance would
 * carry any data.
 */
public abstract class ColorRes
{
    /**
     * Values rise strictly down the file, in step with the alphabetical order of the names, from
     * 2131099694 here to 2131100244 at white. Every name ending in _material_dark is directly
     * followed by its _material_light twin at a value one higher, as 2131099694 and 2131099695
     * show for this pair.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099694;
    public static final int abc_background_cache_hint_selector_material_light = 2131099695;
    public static final int abc_btn_colored_borderless_text_material = 2131099696;
    public static final int abc_btn_colored_text_material = 2131099697;
    public static final int abc_color_highlight_material = 2131099698;
    public static final int abc_decor_view_status_guard = 2131099699;
    public static final int abc_decor_view_status_guard_light = 2131099700;
    public static final int abc_hint_foreground_material_dark = 2131099701;
    public static final int abc_hint_foreground_material_light = 2131099702;
    public static final int abc_primary_text_disable_only_material_dark = 2131099703;
    public static final int abc_primary_text_disable_only_material_light = 2131099704;
    public static final int abc_primary_text_material_dark = 2131099705;
    public static final int abc_primary_text_material_light = 2131099706;
    public static final int abc_search_url_text = 2131099707;
    public static final int abc_search_url_text_normal = 2131099708;
    public static final int abc_search_url_text_pressed = 2131099709;
    public static final int abc_search_url_text_selected = 2131099710;
    public static final int abc_secondary_text_material_dark = 2131099711;
    public static final int abc_secondary_text_material_light = 2131099712;
    /**
     * The abc_ entries form one unbroken run from 2131099694 to 2131099718, each one apart, ending
     * with the tint entries.
     */
    public static final int abc_tint_btn_checkable = 2131099713;
    public static final int abc_tint_default = 2131099714;
    public static final int abc_tint_edittext = 2131099715;
    public static final int abc_tint_seek_thumb = 2131099716;
    public static final int abc_tint_spinner = 2131099717;
    public static final int abc_tint_switch_track = 2131099718;
    /**
     * The first break in the numbering comes here: accent_material_light is 2131099720 and the
     * next entry is 2131099722. A value cannot be found by counting entries from the top, so read
     * it from its field.
     */
    public static final int accent_material_dark = 2131099719;
    public static final int accent_material_light = 2131099720;
    public static final int androidx_core_ripple_material_light = 2131099722;
    public static final int androidx_core_secondary_text_default_material_light = 2131099723;
    public static final int background_floating_material_dark = 2131099729;
    public static final int background_floating_material_light = 2131099730;
    public static final int background_material_dark = 2131099731;
    public static final int background_material_light = 2131099732;
    public static final int bright_foreground_disabled_material_dark = 2131099789;
    public static final int bright_foreground_disabled_material_light = 2131099790;
    public static final int bright_foreground_inverse_material_dark = 2131099791;
    public static final int bright_foreground_inverse_material_light = 2131099792;
    public static final int bright_foreground_material_dark = 2131099793;
    public static final int bright_foreground_material_light = 2131099794;
    public static final int btn_select = 2131099799;
    public static final int btn_send_textcolor = 2131099800;
    public static final int button_material_dark = 2131099801;
    public static final int button_material_light = 2131099802;
    /**
     * The cardview names carry dark and light in the middle rather than at the end, so the
     * _material_dark pairing does not apply to them. Their four values are still consecutive,
     * 2131099815 to 2131099818.
     */
    public static final int cardview_dark_background = 2131099815;
    public static final int cardview_light_background = 2131099816;
    public static final int cardview_shadow_end_color = 2131099817;
    public static final int cardview_shadow_start_color = 2131099818;
    public static final int common_bg = 2131099828;
    /**
     * The design_ entries span 2131099842 to 2131099879 with gaps.
     * design_default_color_primary_dark ends in _dark but has no light twin, and design_error
     * comes five values later at 2131099870.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099842;
    public static final int design_default_color_primary = 2131099864;
    public static final int design_default_color_primary_dark = 2131099865;
    public static final int design_error = 2131099870;
    public static final int design_fab_shadow_end_color = 2131099871;
    public static final int design_fab_shadow_mid_color = 2131099872;
    public static final int design_fab_shadow_start_color = 2131099873;
    public static final int design_fab_stroke_end_inner_color = 2131099874;
    public static final int design_fab_stroke_end_outer_color = 2131099875;
    public static final int design_fab_stroke_top_inner_color = 2131099876;
    public static final int design_fab_stroke_top_outer_color = 2131099877;
    public static final int design_snackbar_background_color = 2131099879;
    public static final int dim_foreground_disabled_material_dark = 2131099885;
    public static final int dim_foreground_disabled_material_light = 2131099886;
    public static final int dim_foreground_material_dark = 2131099887;
    public static final int dim_foreground_material_light = 2131099888;
    public static final int error_color_material_dark = 2131099901;
    public static final int error_color_material_light = 2131099902;
    public static final int foreground_material_dark = 2131099920;
    public static final int foreground_material_light = 2131099921;
    public static final int highlighted_text_material_dark = 2131099932;
    public static final int highlighted_text_material_light = 2131099933;
    /**
     * The material_ colors are numbered 2131099958 to 2131099970, skipping only 2131099961, which
     * falls between material_blue_grey_950 and material_deep_teal_200.
     */
    public static final int material_blue_grey_800 = 2131099958;
    public static final int material_blue_grey_900 = 2131099959;
    public static final int material_blue_grey_950 = 2131099960;
    public static final int material_deep_teal_200 = 2131099962;
    public static final int material_deep_teal_500 = 2131099963;
    public static final int material_grey_100 = 2131099964;
    public static final int material_grey_300 = 2131099965;
    public static final int material_grey_50 = 2131099966;
    public static final int material_grey_600 = 2131099967;
    public static final int material_grey_800 = 2131099968;
    public static final int material_grey_850 = 2131099969;
    public static final int material_grey_900 = 2131099970;
    /**
     * The mtrl_ run starts at 2131099999, and the next value, 2131100000, is still exactly one
     * higher; only the decimal digits roll over.
     */
    public static final int mtrl_btn_bg_color_selector = 2131099999;
    public static final int mtrl_btn_ripple_color = 2131100000;
    public static final int mtrl_btn_stroke_color_selector = 2131100001;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100003;
    public static final int mtrl_btn_text_color_disabled = 2131100004;
    public static final int mtrl_btn_text_color_selector = 2131100005;
    public static final int mtrl_btn_transparent_bg_color = 2131100006;
    public static final int mtrl_chip_background_color = 2131100011;
    public static final int mtrl_chip_close_icon_tint = 2131100012;
    public static final int mtrl_chip_text_color = 2131100014;
    public static final int mtrl_fab_ripple_color = 2131100021;
    public static final int mtrl_scrim_color = 2131100038;
    public static final int mtrl_tabs_colored_ripple_color = 2131100039;
    public static final int mtrl_tabs_icon_color_selector = 2131100040;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100041;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100042;
    public static final int mtrl_tabs_ripple_color = 2131100043;
    public static final int mtrl_text_btn_text_color_selector = 2131100044;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100045;
    public static final int mtrl_textinput_disabled_color = 2131100046;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100047;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100049;
    /**
     * The notification_ pair takes 2131100053 and 2131100054, four above
     * mtrl_textinput_hovered_box_stroke_color at 2131100049.
     */
    public static final int notification_action_color_filter = 2131100053;
    public static final int notification_icon_bg_color = 2131100054;
    public static final int primary_dark_material_dark = 2131100075;
    public static final int primary_dark_material_light = 2131100076;
    public static final int primary_material_dark = 2131100077;
    public static final int primary_material_light = 2131100078;
    public static final int primary_text_default_material_dark = 2131100079;
    public static final int primary_text_default_material_light = 2131100080;
    public static final int primary_text_disabled_material_dark = 2131100081;
    public static final int primary_text_disabled_material_light = 2131100082;
    public static final int ripple_material_dark = 2131100134;
    public static final int ripple_material_light = 2131100135;
    public static final int secondary_text_default_material_dark = 2131100138;
    public static final int secondary_text_default_material_light = 2131100139;
    public static final int secondary_text_disabled_material_dark = 2131100140;
    public static final int secondary_text_disabled_material_light = 2131100141;
    /**
     * spilt_line (2131100148) and toolbar_spilt_line (2131100198) are separate fields with
     * different values, so a caller must pick the one it means.
     */
    public static final int spilt_line = 2131100148;
    public static final int switch_thumb_disabled_material_dark = 2131100150;
    public static final int switch_thumb_disabled_material_light = 2131100151;
    public static final int switch_thumb_material_dark = 2131100152;
    public static final int switch_thumb_material_light = 2131100153;
    public static final int switch_thumb_normal_material_dark = 2131100154;
    public static final int switch_thumb_normal_material_light = 2131100155;
    /**
     * toolbar_btn_nomal, toolbar_btn_select and toolbar_spilt_line take three consecutive values,
     * 2131100196 to 2131100198.
     */
    public static final int toolbar_btn_nomal = 2131100196;
    public static final int toolbar_btn_select = 2131100197;
    public static final int toolbar_spilt_line = 2131100198;
    public static final int tooltip_background_dark = 2131100199;
    public static final int tooltip_background_light = 2131100200;
    /**
     * white is last both by name and by value; its 2131100244 sits 44 above
     * tooltip_background_light.
     */
    public static final int white = 2131100244;
}
