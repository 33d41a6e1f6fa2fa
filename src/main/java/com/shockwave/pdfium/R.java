package com.shockwave.pdfium;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}

        public static final int font = 2130903192;
        public static final int fontProviderAuthority = 2130903194;
        public static final int fontProviderCerts = 2130903195;
        public static final int fontProviderFetchStrategy = 2130903196;
        public static final int fontProviderFetchTimeout = 2130903197;
        public static final int fontProviderPackage = 2130903198;
        public static final int fontProviderQuery = 2130903199;
        public static final int fontStyle = 2130903200;
        public static final int fontWeight = 2130903201;
    }

    public static final class bool {

        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {

        private color() {}

        public static final int notification_action_color_filter = 2131034185;
        public static final int notification_icon_bg_color = 2131034186;
        public static final int notification_material_background_media_default_color = 2131034187;
        public static final int primary_text_default_material_dark = 2131034192;
        public static final int ripple_material_light = 2131034197;
        public static final int secondary_text_default_material_dark = 2131034198;
        public static final int secondary_text_default_material_light = 2131034199;
    }

    public static final class dimen {

        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131099722;
        public static final int compat_button_inset_vertical_material = 2131099723;
        public static final int compat_button_padding_horizontal_material = 2131099724;
        public static final int compat_button_padding_vertical_material = 2131099725;
        public static final int compat_control_corner_material = 2131099726;
        public static final int notification_action_icon_size = 2131099780;
        public static final int notification_action_text_size = 2131099781;
        public static final int notification_big_circle_margin = 2131099782;
        public static final int notification_content_margin_start = 2131099783;
        public static final int notification_large_icon_height = 2131099784;
        public static final int notification_large_icon_width = 2131099785;
        public static final int notification_main_column_padding_top = 2131099786;
        public static final int notification_media_narrow_margin = 2131099787;
        public static final int notification_right_icon_size = 2131099788;
        public static final int notification_right_side_padding_top = 2131099789;
        public static final int notification_small_icon_background_padding = 2131099790;
        public static final int notification_small_icon_size_as_large = 2131099791;
        public static final int notification_subtext_size = 2131099792;
        public static final int notification_top_pad = 2131099793;
        public static final int notification_top_pad_large_text = 2131099794;
    }

    public static final class drawable {

        private drawable() {}

        public static final int notification_action_background = 2131165295;
        public static final int notification_bg = 2131165296;
        public static final int notification_bg_low = 2131165297;
        public static final int notification_bg_low_normal = 2131165298;
        public static final int notification_bg_low_pressed = 2131165299;
        public static final int notification_bg_normal = 2131165300;
        public static final int notification_bg_normal_pressed = 2131165301;
        public static final int notification_icon_background = 2131165302;
        public static final int notification_template_icon_bg = 2131165303;
        public static final int notification_template_icon_low_bg = 2131165304;
        public static final int notification_tile_bg = 2131165305;
        public static final int notify_panel_notification_icon_bg = 2131165306;
    }

    public static final class id {

        private id() {}

        public static final int action0 = 2131230738;
        public static final int action_container = 2131230746;
        public static final int action_divider = 2131230748;
        public static final int action_image = 2131230749;
        public static final int action_text = 2131230755;
        public static final int actions = 2131230756;
        public static final int async = 2131230762;
        public static final int blocking = 2131230767;
        public static final int cancel_action = 2131230770;
        public static final int chronometer = 2131230776;
        public static final int end_padder = 2131230800;
        public static final int forever = 2131230812;
        public static final int icon = 2131230818;
        public static final int icon_group = 2131230819;
        public static final int info = 2131230822;
        public static final int italic = 2131230824;
        public static final int line1 = 2131230828;
        public static final int line3 = 2131230829;
        public static final int media_actions = 2131230833;
        public static final int normal = 2131230842;
        public static final int notification_background = 2131230843;
        public static final int notification_main_column = 2131230844;
        public static final int notification_main_column_container = 2131230845;
        public static final int right_icon = 2131230863;
        public static final int right_side = 2131230864;
        public static final int status_bar_latest_event_content = 2131230903;
        public static final int text = 2131230908;
        public static final int text2 = 2131230909;
        public static final int time = 2131230915;
        public static final int title = 2131230916;
    }

    public static final class integer {

        private integer() {}

        public static final int cancel_button_image_alpha = 2131296260;
        public static final int status_bar_notification_info_maxnum = 2131296266;
    }

    public static final class layout {

        private layout() {}

        public static final int notification_action = 2131361835;
        public static final int notification_action_tombstone = 2131361836;
        public static final int notification_media_action = 2131361837;
        public static final int notification_media_cancel_action = 2131361838;
        public static final int notification_template_big_media = 2131361839;
        public static final int notification_template_big_media_custom = 2131361840;
        public static final int notification_template_big_media_narrow = 2131361841;
        public static final int notification_template_big_media_narrow_custom = 2131361842;
        public static final int notification_template_custom_big = 2131361843;
        public static final int notification_template_icon_group = 2131361844;
        public static final int notification_template_lines_media = 2131361845;
        public static final int notification_template_media = 2131361846;
        public static final int notification_template_media_custom = 2131361847;
        public static final int notification_template_part_chronometer = 2131361848;
        public static final int notification_template_part_time = 2131361849;
    }

    public static final class string {

        private string() {}

        public static final int status_bar_notification_info_overflow = 2131558449;
    }

    public static final class style {

        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131624192;
        public static final int TextAppearance_Compat_Notification_Info = 2131624193;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624194;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624195;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624196;
        public static final int TextAppearance_Compat_Notification_Media = 2131624197;
        public static final int TextAppearance_Compat_Notification_Time = 2131624198;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624199;
        public static final int TextAppearance_Compat_Notification_Title = 2131624200;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624201;
        public static final int Widget_Compat_NotificationActionContainer = 2131624320;
        public static final int Widget_Compat_NotificationActionText = 2131624321;
    }

    public static final class styleable {

        private styleable() {}

        public static final int[] FontFamily = { 2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 2130903192, 2130903200, 2130903201 };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
    }
}
