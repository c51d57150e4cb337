package dorvovia.app1111;

public final class R {

    public static final class drawable {

        private drawable() {}

        public static int icon_view_16_tick = 2131231644;

        public static int icon_view_22_application_box = 2131231645;

        public static int icon_view_22_chat = 2131231646;

        public static int icon_view_22_co = 2131231647;

        public static int icon_view_22_error = 2131231648;

        public static int icon_view_22_gray_eye = 2131231649;

        public static int icon_view_22_gray_eye2 = 2131231650;

        public static int icon_view_22_heart_normal = 2131231651;

        public static int icon_view_22_heart_selected = 2131231652;

        public static int icon_view_22_success = 2131231653;

        public static int icon_view_22_unavailable = 2131231654;

        public static int icon_view_22_warning = 2131231655;

        public static int icon_view_22_warning_gary = 2131231656;

        public static int icon_view_30_home = 2131231657;

        public static int icon_view_30_search_map = 2131231658;

        public static int icon_view_30_search_work = 2131231659;

        public static int icon_view_42_upload = 2131231660;

        public static int icon_view_85_magic = 2131231661;

        public static int icon_view_agenda = 2131231662;

        public static int icon_view_book = 2131231663;

        public static int icon_view_chat = 2131231664;

        public static int icon_view_eye = 2131231665;

        public static int icon_view_menu_error = 2131231666;

        public static int icon_view_money = 2131231667;

        public static int icon_view_search = 2131231668;

        public static int icon_view_search_company = 2131231669;

        public static int icon_view_search_map = 2131231670;

        public static int icon_view_search_pt = 2131231671;

        public static int icon_view_thumb = 2131231672;

        public static int icon_view_tick = 2131231673;

        public static int icon_view_warning_gary = 2131231674;

        public static int icon_view_work_jobs = 2131231675;

        public static int icon_view_work_jobs_gray = 2131231676;

        public static int icon_view_work_jobs_green = 2131231677;

        public static int icon_view_work_manager = 2131231678;

        public static int icon_view_work_part_time_1 = 2131231679;

        public static int icon_view_work_part_time_2 = 2131231680;

        public static int idcardex = 2131231681;

        public static int im_detail_apply_job_guide_1 = 2131231682;

        public static int image_bluepoint = 2131231683;

        public static int image_yellowpoint = 2131231685;

        public static int img_100x100_bell = 2131231686;

        public static int img_100x100_certification = 2131231687;

        public static int img_100x100_co_no_img_video = 2131231688;

        public static int img_100x100_confirm = 2131231689;

        public static int img_100x100_facebook_fast = 2131231690;

        public static int img_100x100_resume_warning = 2131231691;

        public static int img_100x100_space = 2131231692;

        public static int img_1111_app_icon = 2131231693;

        public static int img_15__triangle = 2131231694;

        public static int img_18 = 2131231695;

        public static int img_18_100x100 = 2131231696;

        public static int img_18_5_135x135 = 2131231697;

        public static int img_53x53_illustration_bear = 2131231698;

        public static int img_71_71_trasurebox1 = 2131231699;

        public static int img_71_71_treasurebox2 = 2131231700;

        public static int img_71_71_treasurebox3 = 2131231701;

        public static int img_71_71_treasurebox4 = 2131231702;

        public static int img_assistant_logo = 2131231703;

        public static int img_astronaut = 2131231704;

        public static int img_backgorund = 2131231705;

        public static int img_bg_loadingpage = 2131231706;

        public static int img_co_no_file = 2131231707;

        public static int img_default_180x113 = 2131231708;

        public static int img_default_375x188 = 2131231709;

        public static int img_facebook_login = 2131231710;

        public static int img_feedback = 2131231711;

        public static int img_google_login = 2131231712;

        public static int img_human_walk = 2131231713;

        public static int img_ill_10_invite = 2131231714;

        public static int img_ill_11_search_gray = 2131231715;

        public static int img_ill_270x176_search = 2131231716;

        public static int img_ill_3_2_work = 2131231717;

        public static int img_ill_3_search = 2131231718;

        public static int img_ill_4_search = 2131231719;

        public static int img_ill_5 = 2131231720;

        public static int img_ill_5__browse = 2131231721;

        public static int img_ill_6_invite = 2131231722;

        public static int img_ill_7_send = 2131231723;

        public static int img_ill_8_activity = 2131231724;

        public static int img_ill_9_system = 2131231725;

        public static int img_ill_plant = 2131231726;

        public static int img_ill_screens_1 = 2131231727;

        public static int img_ill_screens_2 = 2131231728;

        public static int img_ill_screens_3 = 2131231729;

        public static int img_ill_screens_4 = 2131231730;

        public static int img_interview_null_13387 = 2131231731;

        public static int img_line_login = 2131231732;

        public static int img_logo_2 = 2131231733;

        public static int img_logo_3 = 2131231734;

        public static int img_logotype_find_jobs = 2131231735;

        public static int img_notification_null_13387 = 2131231736;

        public static int img_notification_null_133_87 = 2131231737;

        public static int img_resume_done = 2131231738;

        public static int img_search = 2131231739;

        public static int img_signup_resume_import = 2131231740;

        public static int img_star = 2131231741;

        public static int img_triangle_1 = 2131231742;

        public static int informal_bg_circle_87defa = 2131231745;

        public static int inputarea_background = 2131231746;

        public static int inputarea_nobackground = 2131231747;

        public static int item_border_gray_40 = 2131231748;

        public static int item_border_gray_6 = 2131231749;

        public static int item_chose_circle = 2131231750;

        public static int item_chose_latout_grayline = 2131231751;

        public static int item_chose_layout = 2131231752;

        public static int item_chose_layout_green = 2131231753;

        public static int item_circle = 2131231754;

        public static int item_circle_1_5 = 2131231755;

        public static int item_layout = 2131231756;

        public static int item_layout_1dp = 2131231757;

        public static int item_resume_list_item = 2131231758;

        public static int item_selector_background = 2131231759;

        public static int job_detail_bear = 2131231760;

        public static int job_detail_bottom_rounded_corner_background_white = 2131231761;

        public static int job_detail_header_text_background = 2131231762;

        public static int job_detail_top_rounded_corner_background_white = 2131231763;

        public static int job_search_result_guide_1 = 2131231764;

        public static int jupiter_85x85 = 2131231765;

        public static int keep_promises_helper_large = 2131231766;

        public static int keep_promises_helper_small = 2131231767;

        public static int keyword_background = 2131231769;

        public static int label_disabled = 2131231770;

        public static int label_error = 2131231771;

        public static int layout_color = 2131231772;

        public static int layout_color2 = 2131231773;

        public static int layout_color3 = 2131231774;

        public static int layout_gradient = 2131231775;

        public static int layout_gradient_2 = 2131231776;

        public static int layout_round_blue = 2131231777;

        public static int layout_select_circle = 2131231778;

        public static int layout_white_green_background = 2131231779;

        public static int left_bottom_rectangle = 2131231780;

        public static int light_blue_round = 2131231781;

        public static int light_yellow_background = 2131231782;

        public static int like = 2131231783;

        public static int list_divider = 2131231788;

        public static int list_heart = 2131231789;

        public static int list_heart_selected = 2131231790;

        public static int loading_1 = 2131231791;

        public static int loading_10 = 2131231792;

        public static int loading_11 = 2131231793;

        public static int loading_12 = 2131231794;

        public static int loading_13 = 2131231795;

        public static int loading_14 = 2131231796;

        public static int loading_15 = 2131231797;

        public static int loading_16 = 2131231798;

        public static int loading_17 = 2131231799;

        public static int loading_18 = 2131231800;

        public static int loading_19 = 2131231801;

        public static int loading_2 = 2131231802;

        public static int loading_20 = 2131231803;

        public static int loading_21 = 2131231804;

        public static int loading_22 = 2131231805;

        public static int loading_23 = 2131231806;

        public static int loading_24 = 2131231807;

        public static int loading_25 = 2131231808;

        public static int loading_26 = 2131231809;

        public static int loading_27 = 2131231810;

        public static int loading_28 = 2131231811;

        public static int loading_29 = 2131231812;

        public static int loading_3 = 2131231813;

        public static int loading_30 = 2131231814;

        public static int loading_4 = 2131231815;

        public static int loading_5 = 2131231816;

        public static int loading_6 = 2131231817;

        public static int loading_7 = 2131231818;

        public static int loading_8 = 2131231819;

        public static int loading_9 = 2131231820;

        public static int location = 2131231821;

        public static int location_24 = 2131231822;

        public static int logo = 2131231823;

        public static int logo_73 = 2131231824;

        public static int logo_famiport = 2131231825;

        public static int logo_ibone = 2131231826;

        public static int love_gray_background_circle = 2131231827;

        public static int magic_pen = 2131231839;

        public static int main_guide_bg = 2131231840;

        public static int map = 2131231841;

        public static int map_east = 2131231842;

        public static int map_east_normal = 2131231843;

        public static int map_island = 2131231844;

        public static int map_island_normal = 2131231845;

        public static int map_outside = 2131231846;

        public static int map_outside_normal = 2131231847;

        public static int map_south = 2131231848;

        public static int map_south_normal = 2131231849;

        public static int map_taichung = 2131231850;

        public static int map_taichung_normal = 2131231851;

        public static int map_taipel = 2131231852;

        public static int map_taipel_normal = 2131231853;

        public static int mars_85x85 = 2131231854;

        public static int match_1 = 2131231855;

        public static int match_2 = 2131231856;

        public static int medal_star = 2131231867;

        public static int mercury_85x85 = 2131231868;

        public static int multi_apply_guide_1 = 2131231915;

        public static int multi_apply_guide_2 = 2131231916;

        public static int neptune_85x85 = 2131231918;

        public static int net_error = 2131231919;

        public static int new_logo_tltle = 2131231920;

        public static int new_map_bottomsheet_icon = 2131231921;

        public static int new_mapicon_blue = 2131231922;

        public static int new_mapicon_gray = 2131231923;

        public static int nine_btn_browsing = 2131231924;

        public static int nine_btn_favorite = 2131231925;

        public static int nine_btn_map = 2131231926;

        public static int nine_btn_message = 2131231927;

        public static int nine_btn_news = 2131231928;

        public static int nine_btn_opinion = 2131231929;

        public static int nine_btn_pair = 2131231930;

        public static int nine_btn_proactive = 2131231931;

        public static int nine_btn_questionnaire = 2131231932;

        public static int nine_btn_resume = 2131231933;

        public static int nine_btn_search = 2131231934;

        public static int nine_btn_setting = 2131231935;

        public static int no_infonews_pic = 2131231936;

        public static int nopic = 2131231937;

        public static int notice_detail = 2131231938;

        public static int notice_reply_select = 2131231939;

        public static int notice_reply_selected = 2131231940;

        public static int notice_reply_unselect = 2131231941;

        public static int notice_tab_select = 2131231942;

        public static int notice_tab_selected = 2131231943;

        public static int notice_tab_unselect = 2131231944;

        public static int notify_chat_tutorial_1 = 2131231957;

        public static int notify_chat_tutorial_2 = 2131231958;

        public static int notify_chat_tutorial_3 = 2131231959;

        public static int notify_chat_tutorial_4 = 2131231960;

        public static int nrk_trash_active = 2131231962;

        public static int octicon_feed_star_16 = 2131231963;

        public static int option_type = 2131231964;

        public static int orange_circle = 2131231965;

        public static int part_home_ad_banner = 2131231966;

        public static int part_time_job_recommend_guide_1 = 2131231967;

        public static int part_time_job_recommend_guide_2 = 2131231968;

        public static int part_time_job_recommend_guide_3 = 2131231969;

        public static int pass_interview = 2131231970;

        public static int pho_default_pic = 2131231971;

        public static int pho_default_pic_home = 2131231972;

        public static int pho_default_pic_rectangle = 2131231973;

        public static int pho_member_avatar = 2131231974;

        public static int pluto_85x85 = 2131231975;

        public static int polygon_4 = 2131231976;

        public static int pro_bar_bg = 2131231977;

        public static int progress_2_step1 = 2131231978;

        public static int progress_2_step2 = 2131231979;

        public static int progress_bar_100 = 2131231980;

        public static int progress_bar_gray = 2131231981;

        public static int progress_bar_type = 2131231982;

        public static int progress_radius = 2131231983;

        public static int progress_radius_left = 2131231984;

        public static int progressbar_ct_bonus = 2131231985;

        public static int progressbar_ct_needwrite = 2131231986;

        public static int progressbar_drawable_bonus = 2131231987;

        public static int progressbar_drawable_needwrite = 2131231988;

        public static int pt_icon = 2131231989;

        public static int purple = 2131231990;

        public static int questionnaire_rating_1 = 2131231991;

        public static int questionnaire_rating_10 = 2131231992;

        public static int questionnaire_rating_2 = 2131231993;

        public static int questionnaire_rating_3 = 2131231994;

        public static int questionnaire_rating_4 = 2131231995;

        public static int questionnaire_rating_5 = 2131231996;

        public static int questionnaire_rating_6 = 2131231997;

        public static int questionnaire_rating_7 = 2131231998;

        public static int questionnaire_rating_8 = 2131231999;

        public static int questionnaire_rating_9 = 2131232000;

        public static int radio_button_color = 2131232001;

        public static int radio_button_seletor = 2131232002;

        public static int radiobutton = 2131232003;

        public static int radius_12_top_white_gray = 2131232004;

        public static int radius_left_white_litegray = 2131232005;

        public static int radius_top_white_gray = 2131232006;

        public static int recruit_condition_related_keyword_background = 2131232007;

        public static int rectangle_3800_2 = 2131232008;

        public static int rectangle_gray = 2131232009;

        public static int recycle_item_layout_type_gray = 2131232010;

        public static int recyclerview_divider = 2131232011;

        public static int red_circle = 2131232012;

        public static int red_match_circle = 2131232013;

        public static int register_item_unselect = 2131232014;

        public static int register_select_item = 2131232015;

        public static int relayout_type = 2131232016;

        public static int relayout_type_lite_blue_btm = 2131232017;

        public static int relayout_type_lite_blue_top = 2131232018;

        public static int relayout_type_normal = 2131232019;

        public static int relayout_type_read = 2131232020;

        public static int relayout_type_white_liteblack = 2131232021;

        public static int relayout_white_gray_type = 2131232022;

        public static int report_layout = 2131232023;

        public static int resume_button_white = 2131232024;

        public static int resume_do_job_now_guide_1 = 2131232025;

        public static int resume_edit_item_background = 2131232026;

        public static int resume_edit_optional_item_background = 2131232027;

        public static int resume_import_tag_background_1 = 2131232028;

        public static int resume_import_tag_background_2 = 2131232029;

        public static int resume_list_button_divider = 2131232030;

        public static int resume_main_bottom_background = 2131232031;

        public static int resume_main_guide_1 = 2131232032;

        public static int resume_print_background_blue = 2131232033;

        public static int resume_print_background_blue_10 = 2131232034;

        public static int resume_round_gray = 2131232035;

        public static int resume_round_orange = 2131232036;

        public static int resume_top_15_white = 2131232037;

        public static int right_top_text_btn_color = 2131232038;

        public static int rocket_2525 = 2131232039;

        public static int round_layout_gray = 2131232040;

        public static int rounded_blue_background = 2131232041;

        public static int rounded_gray = 2131232042;

        public static int rounded_green = 2131232043;

        public static int rounded_white = 2131232045;

        public static int saturn_85x85 = 2131232046;

        public static int save_emoji = 2131232047;

        public static int search_1 = 2131232048;

        public static int search_2 = 2131232049;

        public static int search_3 = 2131232050;

        public static int search_bar = 2131232051;

        public static int search_chat_tutorial_1 = 2131232052;

        public static int search_chat_tutorial_2 = 2131232053;

        public static int search_chat_tutorial_3 = 2131232054;

        public static int search_do_job_now_guide_1 = 2131232055;

        public static int search_gray_16 = 2131232056;

        public static int search_hotkey_edit_background = 2131232057;

        public static int search_hotkey_edit_color = 2131232058;

        public static int search_item_border = 2131232059;

        public static int searchbar_white_gray_layout = 2131232060;

        public static int seek_thumb_normal = 2131232061;

        public static int seek_thumb_pressed = 2131232062;

        public static int select_text_color = 2131232063;

        public static int self_improvement_edit_optional_item_background = 2131232064;

        public static int self_improvement_edit_required_item_background = 2131232065;

        public static int send_message = 2131232066;

        public static int setting_gray = 2131232067;

        public static int setting_green = 2131232068;

        public static int shape_photo_gray_nosolid = 2131232069;

        public static int similar_type_select = 2131232070;

        public static int simple_resume_pair_tag_bg = 2131232071;

        public static int simple_resume_tag_bg = 2131232072;

        public static int simplified_resume_background = 2131232073;

        public static int simplified_resume_button_background = 2131232074;

        public static int simplified_resume_button_selector = 2131232075;

        public static int small_icon = 2131232076;

        public static int speaker = 2131232077;

        public static int speaker_start = 2131232078;

        public static int speaker_stop = 2131232079;

        public static int spinner_type = 2131232080;

        public static int star_off = 2131232081;

        public static int star_on = 2131232082;

        public static int state_pressed_true_gray = 2131232083;

        public static int step_circle_check = 2131232084;

        public static int step_circle_gray = 2131232085;

        public static int style_template = 2131232086;

        public static int subtract_rectangle = 2131232087;

        public static int switch_on_off = 2131232088;

        public static int tab_color_selector = 2131232090;

        public static int tab_indicator_default = 2131232091;

        public static int tab_indicator_selected = 2131232092;

        public static int tab_item_layout = 2131232093;

        public static int tab_selector = 2131232094;

        public static int text_bg_white_button = 2131232097;

        public static int text_color = 2131232098;

        public static int text_color_gray_blue = 2131232099;

        public static int tip = 2131232100;

        public static int title_keybar_layout_color = 2131232101;

        public static int translation = 2131232104;

        public static int upside_down_triangle = 2131232105;

        public static int uranus_85x85 = 2131232106;

        public static int vector_add = 2131232107;

        public static int vector_add_circle_outline = 2131232108;

        public static int vector_add_new_resume = 2131232109;

        public static int vector_ai_assistant_message_left_tail = 2131232110;

        public static int vector_ai_assistant_message_right_tail = 2131232111;

        public static int vector_ai_assistant_message_warning = 2131232112;

        public static int vector_arrow = 2131232113;

        public static int vector_camera_capture = 2131232114;

        public static int vector_check = 2131232115;

        public static int vector_copy_resume = 2131232116;

        public static int vector_default_feedback_negative = 2131232117;

        public static int vector_default_feedback_positive = 2131232118;

        public static int vector_disable_next_arrow = 2131232119;

        public static int vector_disable_previous_arrow = 2131232120;

        public static int vector_edit = 2131232121;

        public static int vector_enabled_next_arrow = 2131232122;

        public static int vector_enabled_previous_arrow = 2131232123;

        public static int vector_feedback_negative = 2131232124;

        public static int vector_feedback_positive = 2131232125;

        public static int vector_file = 2131232126;

        public static int vector_green = 2131232127;

        public static int vector_image_import = 2131232128;

        public static int vector_info_fill = 2131232129;

        public static int vector_left_message_tail = 2131232130;

        public static int vector_message_send = 2131232131;

        public static int vector_mic = 2131232132;

        public static int vector_microphone = 2131232133;

        public static int vector_pdf_import = 2131232134;

        public static int vector_photo = 2131232135;

        public static int vector_play = 2131232136;

        public static int vector_reload = 2131232137;

        public static int vector_remove = 2131232138;

        public static int vector_restart = 2131232139;

        public static int vector_resume_importing = 2131232140;

        public static int vector_right_arrow = 2131232141;

        public static int vector_right_message_tail = 2131232142;

        public static int vector_search = 2131232143;

        public static int vector_shiny = 2131232144;

        public static int vector_skip_question = 2131232145;

        public static int vector_square = 2131232146;

        public static int vector_suggest = 2131232147;

        public static int vector_switch_off = 2131232148;

        public static int vector_switch_on = 2131232149;

        public static int vector_switch_thumb = 2131232150;

        public static int vector_teaching = 2131232151;

        public static int vector_trash_can = 2131232152;

        public static int vector_white = 2131232153;

        public static int venus_85x85 = 2131232154;

        public static int view_outerframe = 2131232155;

        public static int view_outerframe_gray = 2131232156;

        public static int view_outerframe_green = 2131232157;

        public static int view_outerframe_not_selected = 2131232158;

        public static int voice_resume_autobiography_guide = 2131232159;

        public static int voice_resume_default_guide = 2131232160;

        public static int voice_resume_finish_record_guide_1 = 2131232161;

        public static int voice_resume_finish_record_guide_2 = 2131232162;

        public static int voice_resume_generate_resume_guide = 2131232163;

        public static int voice_resume_record_guide = 2131232164;

        public static int voice_search_guid_1 = 2131232165;

        public static int voice_search_guid_2 = 2131232166;

        public static int voice_search_guid_3 = 2131232167;

        public static int warnings_background = 2131232168;

        public static int white = 2131232169;

        public static int zondicons_add_solid = 2131232171;
    }

    public static final class id {

        public static int acceptResume_layout = 2131296275;

        public static int act_main_view = 2131296309;

        public static int actionBar = 2131296311;

        public static int action_collection = 2131296322;

        public static int action_mode_switch = 2131296332;

        public static int actionbar = 2131296334;

        public static int activity_bar = 2131296336;

        public static int activity_image = 2131296338;

        public static int addInfoLayout = 2131296341;

        public static int addText_layout = 2131296342;

        public static int addViewLayout = 2131296343;

        public static int add_bonus_button = 2131296344;

        public static int add_bonus_reminder_view = 2131296345;

        public static int add_button = 2131296346;

        public static int add_chinese_autobiography = 2131296347;

        public static int add_custom_trade_button = 2131296348;

        public static int add_file = 2131296349;

        public static int add_file_btn = 2131296350;

        public static int add_file_layout = 2131296351;

        public static int add_foreign_language_autobiography = 2131296352;

        public static int add_image = 2131296353;

        public static int add_image_area = 2131296354;

        public static int add_language = 2131296355;

        public static int add_minor_button_text = 2131296356;

        public static int add_name = 2131296357;

        public static int add_new = 2131296358;

        public static int add_new_type_layout = 2131296359;

        public static int add_newdialect = 2131296360;

        public static int add_pic_file = 2131296361;

        public static int add_resume_img_main = 2131296362;

        public static int add_to_application_box_button = 2131296363;
    }
}
