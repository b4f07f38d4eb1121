package com.umeng.socialize.core;

public final class R {

    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_UMDefault = 2132017699;
        public static final int umeng_socialize_popup_dialog = 2132017994;
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131232354;
        public static final int umeng_socialize_btn_bg = 2131232355;
        public static final int umeng_socialize_copy = 2131232356;
        public static final int umeng_socialize_copyurl = 2131232357;
        public static final int umeng_socialize_delete = 2131232358;
        public static final int umeng_socialize_edit_bg = 2131232359;
        public static final int umeng_socialize_menu_default = 2131232361;
        public static final int umeng_socialize_more = 2131232362;
        public static final int umeng_socialize_share_music = 2131232363;
        public static final int umeng_socialize_share_video = 2131232364;
        public static final int umeng_socialize_share_web = 2131232365;

        private drawable() {
        }

    }

    public static final class id {

        public static final int progress_bar_parent = 2131363657;
        public static final int root = 2131363849;
        public static final int socialize_image_view = 2131364096;
        public static final int socialize_text_view = 2131364097;
        public static final int umeng_back = 2131364972;
        public static final int umeng_del = 2131364973;
        public static final int umeng_image_edge = 2131364974;
        public static final int umeng_share_btn = 2131364975;
        public static final int umeng_share_icon = 2131364976;
        public static final int umeng_socialize_follow = 2131364977;
        public static final int umeng_socialize_follow_check = 2131364978;
        public static final int umeng_socialize_share_bottom_area = 2131364979;
        public static final int umeng_socialize_share_edittext = 2131364980;
        public static final int umeng_socialize_share_titlebar = 2131364981;
        public static final int umeng_socialize_share_word_num = 2131364982;
        public static final int umeng_socialize_titlebar = 2131364983;
        public static final int umeng_title = 2131364984;
        public static final int umeng_web_title = 2131364985;
        public static final int webView = 2131365161;

        private id() {
        }

    }

    public static final class layout {
        private layout() {
        }

        public static final int socialize_share_menu_item = 2131559316;
        public static final int umeng_socialize_oauth_dialog = 2131559364;
        public static final int umeng_socialize_share = 2131559365;
    }


    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131952422;
        public static final int umeng_socialize_sharetolinkin = 2131952423;
        public static final int umeng_socialize_sharetorenren = 2131952424;
        public static final int umeng_socialize_sharetosina = 2131952425;
        public static final int umeng_socialize_sharetotencent = 2131952426;
        public static final int umeng_socialize_sharetotwitter = 2131952427;

        private string() {
        }
    }
}
