package io.dcloud.feature.gallerydmc;

public final class R {
    private R() {
    }

    public static final class drawable {

        public static final int dcloud_gallery_btn_selected = 0x7f060085;
        public static final int dcloud_gallery_btn_unselected = 0x7f060086;
        public static final int dcloud_gallery_default_image = 0x7f060088;
        public static final int dcloud_gallery_video = 0x7f06008b;
        public static final int dcloud_gallery_default_check = 0x7f060087;
        public static final int dcloud_gallery_ic_back = 0x7f060089;
        public static final int dcloud_gallery_action_btn = 0x7f060084;
        public static final int dcloud_gallery_text_indicator = 0x7f06008a;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int dcloud_gallery_folders_view_item = 0x7f090037;
        public static final int dcloud_gallery_media_view_item = 0x7f090038;
        public static final int dcloud_gallery_picker_actionbar = 0x7f090039;
        public static final int dcloud_gallery_picker_main = 0x7f09003a;
        public static final int dcloud_gallery_preview_actionbar = 0x7f09003b;
        public static final int dcloud_gallery_preview_main = 0x7f09003e;
        public static final int dcloud_gallery_preview_fragment_item = 0x7f09003d;
        public static final int dcloud_gallery_preview_bottombar = 0x7f09003c;

        private layout() {
        }
    }

    public static final class id {
        public static final int bottom = 0x7f070032;
        public static final int path = 0x7f07010f;
        public static final int name = 0x7f070102;
        public static final int page = 0x7f07010c;
        public static final int size = 0x7f07014d;
        public static final int cover = 0x7f07004c;
        public static final int preview = 0x7f070112;
        public static final int top = 0x7f070170;
        public static final int select_text = 0x7f07013e;
        public static final int footer = 0x7f07008f;
        public static final int done = 0x7f070081;
        public static final int recycler_view = 0x7f070125;
        public static final int viewpager = 0x7f07017c;
        public static final int play_view = 0x7f070111;
        public static final int category_btn = 0x7f07003d;
        public static final int photoview = 0x7f070110;
        public static final int indicator = 0x7f0700d7;
        public static final int bar_title = 0x7f07002e;
        public static final int textView_gif = 0x7f070165;
        public static final int check_layout = 0x7f070042;
        public static final int check_image = 0x7f070041;
        public static final int textView_size = 0x7f070166;
        public static final int gif_info = 0x7f0700c6;
        public static final int media_image = 0x7f0700fc;
        public static final int btn_back = 0x7f070034;
        public static final int mask_view = 0x7f0700fa;
        public static final int video_info = 0x7f07017b;

        private id() {
        }
    }

    public static final class string {
        public static final int dcloud_gallery_done = 0x7f0c0026;
        public static final int dcloud_gallery_library_name = 0x7f0c0027;
        public static final int dcloud_gallery_select = 0x7f0c002c;
        public static final int dcloud_gallery_all_dir_name = 0x7f0c0020;
        public static final int dcloud_gallery_all_image = 0x7f0c0021;
        public static final int dcloud_gallery_all_video = 0x7f0c0022;
        public static final int dcloud_gallery_cant_play_video = 0x7f0c0024;
        public static final int dcloud_gallery_msg_amount_limit = 0x7f0c0028;
        public static final int dcloud_gallery_msg_size_limit = 0x7f0c0029;
        public static final int dcloud_gallery_preview = 0x7f0c002a;
        public static final int dcloud_gallery_select_null = 0x7f0c002e;
        public static final int dcloud_gallery_select_title = 0x7f0c002f;
        public static final int dcloud_gallery_video = 0x7f0c0031;
        public static final int dcloud_gallery_read_external_storage = 0x7f0c002b;
        public static final int dcloud_gallery_select_image_title = 0x7f0c002d;
        public static final int dcloud_gallery_select_video_title = 0x7f0c0030;
        public static final int dcloud_gallery_video_dir_name = 0x7f0c0032;
        public static final int dcloud_gallery_count_string = 0x7f0c0025;

        private string() {
        }
    }

    public static final class xml {
        public static final int dcloud_gallery_file_dmc_paths = 0x7f0f0001;

        private xml() {
        }
    }

    public static final class color {
        public static final int default_text_color = 0x7f030028;

        private color() {
        }
    }
}
