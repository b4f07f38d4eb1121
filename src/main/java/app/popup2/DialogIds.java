/*
 * Holds only static final int fields on an abstract class, so the values are read statically by
 * name. Every field except j_dialog_card and j_dialog_rv is set with a literal at its declaration,
 * which makes it a compile-time constant: javac copies the number into each class that reads it,
 * and reading it does not trigger initialization of this class. The two blank finals get their
 * numbers in the static block instead, so other classes read them from this class at run time.
 */
package app.popup2;

public abstract class DialogIds {
    /**
     * Changing a literal here reaches other classes only once they are recompiled, because their
     * copies of the old value are fixed in their own bytecode.
     */
    public static final int bottom = 2131362020;

    public static final int checkbox = 2131362178;
    public static final int chronometer = 2131362185;

    public static final int end = 2131362376;

    public static final int icon = 2131362719;

    public static final int left = 2131363062;

    public static final int radio = 2131363698;

    public static final int right = 2131363750;

    public static final int shortcut = 2131364067;
    public static final int start = 2131364141;

    public static final int time = 2131364333;
    public static final int title = 2131364349;
    public static final int top = 2131364384;

    public static final int forever = 2131362575;

    public static final int image = 2131362727;
    public static final int text = 2131364301;
    /**
     * Declared without a value, so the language requires exactly one assignment in a static
     * initializer, which the block below supplies; because it is not a constant expression it
     * cannot serve as a switch case label.
     */
    public static final int j_dialog_card;

    /**
     * Same rule as j_dialog_card: assigned once in the static block, usable at run time but not as
     * a switch case label or annotation value.
     */
    public static final int j_dialog_rv;
    public static final int action_bar = 2131361893;
    public static final int action_bar_activity_content = 2131361894;
    public static final int action_bar_container = 2131361895;
    public static final int action_bar_root = 2131361896;
    public static final int action_bar_spinner = 2131361897;
    public static final int action_bar_subtitle = 2131361898;
    public static final int action_bar_title = 2131361899;
    public static final int action_container = 2131361900;
    public static final int action_context_bar = 2131361901;
    public static final int action_divider = 2131361905;
    public static final int action_image = 2131361906;
    public static final int action_menu_divider = 2131361907;
    public static final int action_menu_presenter = 2131361908;
    public static final int action_mode_bar = 2131361909;
    public static final int action_mode_bar_stub = 2131361910;
    public static final int action_mode_close_button = 2131361911;
    public static final int action_text = 2131361915;
    public static final int actions = 2131361916;
    public static final int activity_chooser_view_content = 2131361920;
    public static final int add = 2131361931;
    public static final int alertTitle = 2131361939;
    public static final int async = 2131361988;
    public static final int blocking = 2131362017;
    public static final int buttonPanel = 2131362106;
    public static final int contentPanel = 2131362245;
    public static final int custom = 2131362293;
    public static final int customPanel = 2131362294;
    public static final int decor_content_parent = 2131362306;
    public static final int default_activity_button = 2131362307;
    public static final int edit_query = 2131362363;
    public static final int expand_activities_button = 2131362477;
    public static final int expanded_menu = 2131362480;
    public static final int home = 2131362636;
    public static final int icon_group = 2131362721;
    public static final int info = 2131362772;
    public static final int italic = 2131362780;
    public static final int item_touch_helper_previous_elevation = 2131362816;
    public static final int line1 = 2131363077;
    public static final int line3 = 2131363078;
    public static final int listMode = 2131363087;
    public static final int list_item = 2131363089;
    public static final int message = 2131363382;
    public static final int multiply = 2131363449;

    static {
            // Literal-initialized constants are set before any static initializer runs, so moving
            // this block among the declarations changes no value; removing either assignment fails
            // compilation.
            j_dialog_card = 2131363009;
            // If the class is not yet initialized, reading j_dialog_card or j_dialog_rv from
            // another class runs this block first.
            j_dialog_rv = 2131363010;
    }

    /**
     * These constants are literal-initialized like those above the static block, so their position
     * after it has no effect on when they hold their values.
     */
    public static final int normal = 2131363482;
    public static final int none = 2131363481;
    public static final int notification_background = 2131363488;
    public static final int notification_main_column = 2131363492;
    public static final int notification_main_column_container = 2131363493;
    public static final int parentPanel = 2131363549;
    public static final int progress_circular = 2131363658;
    public static final int progress_horizontal = 2131363659;
    public static final int right_icon = 2131363759;
    public static final int right_side = 2131363763;
    public static final int scrollIndicatorDown = 2131363972;
    public static final int scrollIndicatorUp = 2131363973;
    public static final int scrollView = 2131363974;
    public static final int screen = 2131363970;
    public static final int search_badge = 2131364007;
    public static final int search_bar = 2131364008;
    public static final int search_button = 2131364009;
    public static final int search_close_btn = 2131364011;
    public static final int search_edit_frame = 2131364012;
    public static final int search_go_btn = 2131364014;
    public static final int search_mag_icon = 2131364024;
    public static final int search_plate = 2131364025;
    public static final int search_src_text = 2131364033;
    public static final int search_voice_btn = 2131364037;
    public static final int select_dialog_listview = 2131364045;
    public static final int spacer = 2131364106;
    public static final int split_action_bar = 2131364110;
    public static final int src_atop = 2131364120;
    public static final int src_in = 2131364121;
    public static final int src_over = 2131364122;
    public static final int submenuarrow = 2131364214;
    public static final int submit_area = 2131364215;
    public static final int tabMode = 2131364246;
    public static final int tag_transition_group = 2131364280;
    public static final int text2 = 2131364302;
    public static final int textSpacerNoButtons = 2131364304;
    public static final int textSpacerNoTitle = 2131364305;
    public static final int titleDividerNoCustom = 2131364350;
    public static final int title_template = 2131364363;
    public static final int topPanel = 2131364386;
    public static final int uniform = 2131364990;
    public static final int up = 2131364993;
    public static final int wrap_content = 2131365175;
}
