package dorvovia.app1111;

public final class R {

    /* Resource identifiers for drawable assets. */
    public static final class drawable {

        public static int btnforclick_shape = 0x7f08017c;

        public static int btnfornoclick_gray_shape = 0x7f08017d;

        public static int btnfornoclick_shape = 0x7f08017e;

        public static int button_background_color = 0x7f080183;

        public static int button_bg_blue_round = 0x7f080184;

        public static int button_border_gray = 0x7f080185;

        public static int button_border_gray_new = 0x7f080186;

        public static int button_circle_gray = 0x7f080187;

        public static int button_circle_green = 0x7f080188;

        public static int button_circle_green_2 = 0x7f080189;

        public static int button_click_event = 0x7f08018a;

        public static int button_click_green_circle = 0x7f08018b;

        public static int button_click_normal = 0x7f08018c;

        public static int button_click_normal_event = 0x7f08018d;

        public static int button_click_normal_login = 0x7f08018e;

        public static int button_clicked = 0x7f08018f;

        public static int button_gray = 0x7f080190;

        public static int button_green_line = 0x7f080192;

        public static int button_green_line_bg_white = 0x7f080193;

        public static int button_item_color = 0x7f080194;

        public static int button_login = 0x7f080195;

        public static int button_more = 0x7f080196;

        public static int button_new_nologin = 0x7f080197;

        public static int button_normal_clicked = 0x7f080198;

        public static int button_pin_focus = 0x7f080199;

        public static int button_pin_normal = 0x7f08019a;

        public static int button_position__location_point = 0x7f08019b;

        public static int button_skip_clicked = 0x7f08019c;

        public static int button_text_color = 0x7f08019d;

        public static int button_unclickble = 0x7f08019e;

        public static int bxs_file = 0x7f08019f;

        public static int bxs_image = 0x7f0801a0;

        public static int cancel_22_green = 0x7f0801a1;

        public static int check = 0x7f0801a2;

        public static int check_selector = 0x7f0801a3;

        public static int checkbox_background = 0x7f0801a4;

        public static int checkboxes_selected = 0x7f0801a5;

        public static int checked = 0x7f0801a6;

        public static int checktext_checked_background = 0x7f0801a7;

        public static int checktext_uncheck_background = 0x7f0801a8;

        public static int checktext_uncheck_nobackground = 0x7f0801a9;

        public static int chose_item_line_rectandle = 0x7f0801aa;

        public static int circle_blue_chose = 0x7f0801ab;

        public static int circle_border_white = 0x7f0801ac;

        public static int circle_gray = 0x7f0801ad;

        public static int circle_red = 0x7f0801ae;

        public static int circle_shape = 0x7f0801af;

        public static int circle_sub_line = 0x7f0801b0;

        public static int circle_white = 0x7f0801b1;

        public static int collection_link = 0x7f0801b3;

        public static int confirm_email_icon = 0x7f0801df;

        public static int contact_multiline_background = 0x7f0801e0;

        public static int contact_singleline_background = 0x7f0801e1;

        public static int core_bg_question_title = 0x7f0801e2;

        public static int core_bg_switch_track = 0x7f0801e3;

        public static int core_icon_add = 0x7f0801e4;

        public static int core_icon_heart = 0x7f0801e5;

        public static int core_icon_heart_fill = 0x7f0801e6;

        public static int core_icon_heartbreak = 0x7f0801e7;

        public static int core_icon_photo = 0x7f0801e8;

        public static int core_input_dialog_edit_text_background = 0x7f0801e9;

        public static int core_location = 0x7f0801ea;

        public static int core_part_time_search_recommend_edit_error = 0x7f0801eb;

        public static int core_part_time_search_recommend_edit_full_time = 0x7f0801ec;

        public static int core_part_time_search_recommend_edit_normal = 0x7f0801ed;

        public static int core_part_time_search_recommend_edit_part_time = 0x7f0801ee;

        public static int core_part_time_search_recommend_selected_circle_full_time = 0x7f0801ef;

        public static int core_part_time_search_recommend_selected_circle_part_time = 0x7f0801f0;

        public static int core_part_time_search_recommend_unselect_circle = 0x7f0801f1;

        public static int core_radio_button = 0x7f0801f2;

        public static int core_radio_button_checked = 0x7f0801f3;

        public static int core_radio_button_unchecked = 0x7f0801f4;

        public static int core_switch_thumb_selector = 0x7f0801f5;

        public static int core_switch_thumb_selector_1 = 0x7f0801f6;

        public static int core_switch_track_selector = 0x7f0801f7;

        public static int core_switch_track_selector_1 = 0x7f0801f8;

        public static int corners_bg = 0x7f0801f9;

        public static int crosshairs = 0x7f0801fa;

        public static int crown = 0x7f0801fb;

        public static int cust_bar_background = 0x7f0801fc;

        public static int custom_checkbox = 0x7f0801fd;

        public static int custom_checkbox_layout = 0x7f0801fe;

        public static int custom_edittext_color = 0x7f080201;

        public static int custom_edittext_err_color = 0x7f080202;

        public static int custom_loading = 0x7f080203;

        public static int delivery = 0x7f080204;

        public static int directions_plan = 0x7f08020a;

        public static int dots_default_blue = 0x7f08020b;

        public static int dots_selected_blue = 0x7f08020c;

        public static int download_purple = 0x7f08020d;

        public static int earth_85x85 = 0x7f08020e;

        public static int edit_pen = 0x7f08020f;

        public static int edit_resume_guide_1 = 0x7f080210;

        public static int edit_resume_guide_2 = 0x7f080211;

        public static int edit_setting = 0x7f080212;

        public static int edit_text_background = 0x7f080213;

        public static int edittext_bottom_line_background_blue = 0x7f080214;

        public static int edittext_bottom_line_background_red = 0x7f080215;

        public static int edittext_bottom_line_green_blue = 0x7f080216;

        public static int edittext_layout_blue = 0x7f080217;

        public static int edittext_layout_gray = 0x7f080218;

        public static int edittext_layout_red = 0x7f080219;

        public static int edittext_layout_red_2 = 0x7f08021a;

        public static int elevation_bottom = 0x7f08021b;

        public static int elevation_title = 0x7f08021c;

        public static int elevation_top = 0x7f08021d;

        public static int empty_history = 0x7f08021e;

        public static int fa6_solid_person_walking = 0x7f08021f;

        public static int fb_click_event = 0x7f080220;

        public static int fb_unclick_event = 0x7f080221;

        public static int flowbite_link_outline = 0x7f080222;

        public static int ft_icon = 0x7f080224;

        public static int full_home_ad_banner = 0x7f080225;

        public static int future_interview = 0x7f080226;

        public static int gps = 0x7f080229;

        public static int gradient_black = 0x7f08022a;

        public static int gradient_button_color = 0x7f08022b;

        public static int gray_circle = 0x7f08022c;

        public static int gray_circle_layout = 0x7f08022d;

        public static int gray_circle_layout_16 = 0x7f08022e;

        public static int gray_circle_layout_8 = 0x7f08022f;

        public static int grid_menu = 0x7f080230;

        public static int guide = 0x7f080232;

        public static int handpicked_background = 0x7f080233;

        public static int hint_3sec = 0x7f080234;

        public static int hint_first_3sec = 0x7f080235;

        public static int hint_last_3sec = 0x7f080236;

        public static int home_2 = 0x7f080237;

        public static int home_3 = 0x7f080238;

        public static int home_ad_indicator_selected = 0x7f080239;

        public static int home_ad_indicator_unselected = 0x7f08023a;

        public static int home_guide_1 = 0x7f08023b;

        public static int home_guide_indicator_selected = 0x7f08023c;

        public static int home_guide_indicator_unselected = 0x7f08023d;

        public static int home_layout_gradient = 0x7f08023e;

        public static int home_list_item_content_shimmer_bg = 0x7f08023f;

        public static int home_list_item_shimmer_bg = 0x7f080240;

        public static int home_notice_shimmer_bg = 0x7f080241;

        public static int home_regular = 0x7f080242;

        public static int home_search_empty_btn_bg = 0x7f080243;

        public static int home_selected = 0x7f080244;

        public static int home_selector_bg = 0x7f080245;

        public static int home_tab_shimmer_bg = 0x7f080246;

        public static int ic_arrow_left = 0x7f08024d;

        public static int ic_arrow_right = 0x7f08024e;

        public static int ic_back_darkgray = 0x7f08024f;

        public static int ic_bind_mail = 0x7f080250;

        public static int ic_bind_phone = 0x7f080251;

        public static int ic_caveat = 0x7f080259;

        public static int ic_close = 0x7f08025e;

        public static int ic_company_arrow_down = 0x7f08025f;

        public static int ic_confirm_success = 0x7f080260;

        public static int ic_done = 0x7f080261;

        public static int ic_down = 0x7f080262;

        public static int ic_drawer_favorite = 0x7f080263;

        public static int ic_drawer_favorite_2 = 0x7f080264;

        public static int ic_edit = 0x7f080265;

        public static int ic_flage = 0x7f080266;

        public static int ic_forward_arrow = 0x7f080268;

        public static int ic_historical_clock = 0x7f080269;

        public static int ic_im_briefcase = 0x7f08026a;

        public static int ic_im_flag = 0x7f08026b;

        public static int ic_im_high = 0x7f08026c;

        public static int ic_im_notenter = 0x7f08026d;

        public static int ic_im_smile = 0x7f08026e;

        public static int ic_im_star = 0x7f08026f;

        public static int ic_im_video = 0x7f080270;

        public static int ic_info = 0x7f080271;

        public static int ic_job_fulltime = 0x7f080272;

        public static int ic_job_high_level = 0x7f080273;

        public static int ic_job_pt = 0x7f080274;

        public static int ic_launcher = 0x7f080276;

        public static int ic_launcher_background = 0x7f080277;

        public static int ic_launcher_foreground = 0x7f080278;

        public static int ic_my_location = 0x7f080280;

        public static int ic_people = 0x7f080281;

        public static int ic_pt_home_location = 0x7f080282;

        public static int ic_resume_experience = 0x7f080283;

        public static int ic_search_background = 0x7f080286;

        public static int ic_search_pt_background = 0x7f080288;

        public static int ic_status_phone = 0x7f080289;

        public static int ic_status_phone_talk = 0x7f08028a;

        public static int ic_status_video_talk = 0x7f08028b;

        public static int ic_sync = 0x7f08028c;

        public static int ic_tan = 0x7f08028d;

        public static int ic_telphone = 0x7f08028e;

        public static int ic_time = 0x7f08028f;

        public static int ic_up = 0x7f080290;

        public static int ic_video = 0x7f080291;

        public static int ic_view_line = 0x7f080292;

        public static int ic_visibility = 0x7f080293;

        public static int ic_visibility_off = 0x7f080294;

        public static int ic_widget_fastpush = 0x7f080295;

        public static int ic_widget_search = 0x7f080296;

        public static int ic_widget_starpush = 0x7f080297;

        public static int ic_widget_wantjob = 0x7f080298;

        public static int ic_work = 0x7f080299;

        public static int icon_100__resume = 0x7f08029a;

        public static int icon_11_tick = 0x7f08029b;

        public static int icon_11_warning = 0x7f08029c;

        public static int icon_16_arrow_gray_down = 0x7f08029d;

        public static int icon_16_arrow_gray_right = 0x7f08029e;

        public static int icon_16_arrow_gray_up = 0x7f08029f;

        public static int icon_16_bell_off = 0x7f0802a0;

        public static int icon_16_block_gray = 0x7f0802a1;

        public static int icon_16_camera = 0x7f0802a2;

        public static int icon_16_download = 0x7f0802a3;

        public static int icon_16_eye = 0x7f0802a4;

        public static int icon_16_file_excel = 0x7f0802a5;

        public static int icon_16_file_jpg_png = 0x7f0802a6;

        public static int icon_16_file_link = 0x7f0802a7;

        public static int icon_16_file_other = 0x7f0802a8;

        public static int icon_16_file_other_gray = 0x7f0802a9;

        public static int icon_16_file_pdf = 0x7f0802aa;

        public static int icon_16_file_powerpoint = 0x7f0802ab;

        public static int icon_16_file_word = 0x7f0802ac;

        public static int icon_16_fork_1_gray = 0x7f0802ad;

        public static int icon_16_link = 0x7f0802ae;

        public static int icon_16_map_green = 0x7f0802af;

        public static int icon_16_normal_question = 0x7f0802b0;

        public static int icon_16_pen_gray = 0x7f0802b1;

        public static int icon_16_photo = 0x7f0802b2;

        public static int icon_16_plus = 0x7f0802b3;

        public static int icon_16_print = 0x7f0802b4;

        public static int icon_16_question = 0x7f0802b5;

        public static int icon_17_list_long = 0x7f0802b6;

        public static int icon_17_list_short = 0x7f0802b7;

        public static int icon_20_mail = 0x7f0802b8;

        public static int icon_22_chips_pen = 0x7f0802b9;

        public static int icon_22_heart_normal = 0x7f0802ba;

        public static int icon_22_re = 0x7f0802bb;

        public static int icon_24_company_map = 0x7f0802bc;

        public static int icon_24_company_nature = 0x7f0802bd;

        public static int icon_24_company_salary = 0x7f0802be;

        public static int icon_24_company_time = 0x7f0802bf;

        public static int icon_24_company_type = 0x7f0802c0;

        public static int icon_24_list_like = 0x7f0802c1;

        public static int icon_30_1111 = 0x7f0802c2;

        public static int icon_30_add = 0x7f0802c3;

        public static int icon_30_alarm = 0x7f0802c4;

        public static int icon_30_bottom_like = 0x7f0802c5;

        public static int icon_30_bottom_share = 0x7f0802c6;

        public static int icon_30_camera_gray = 0x7f0802c7;

        public static int icon_30_customresume = 0x7f0802c8;

        public static int icon_30_file = 0x7f0802c9;

        public static int icon_30_hide = 0x7f0802ca;

        public static int icon_30_home_bell = 0x7f0802cb;

        public static int icon_30_home_close = 0x7f0802cc;

        public static int icon_30_home_home = 0x7f0802cd;

        public static int icon_30_home_resume = 0x7f0802ce;

        public static int icon_30_home_search = 0x7f0802cf;

        public static int icon_30_info = 0x7f0802d0;

        public static int icon_30_interview_1 = 0x7f0802d1;

        public static int icon_30_magic = 0x7f0802d2;

        public static int icon_30_menu_bell = 0x7f0802d3;

        public static int icon_30_more = 0x7f0802d4;

        public static int icon_30_more_green = 0x7f0802d5;

        public static int icon_30_people = 0x7f0802d6;

        public static int icon_30_phone_gray = 0x7f0802d7;

        public static int icon_30_pic = 0x7f0802d8;

        public static int icon_30_print = 0x7f0802d9;

        public static int icon_30_resume_sample = 0x7f0802da;

        public static int icon_30_resumehighlight = 0x7f0802db;

        public static int icon_30_send = 0x7f0802dc;

        public static int icon_30_sound_on = 0x7f0802dd;

        public static int icon_30_star_gray = 0x7f0802de;

        public static int icon_42_control_logout = 0x7f0802df;

        public static int icon_42_edit = 0x7f0802e0;

        public static int icon_42_folder = 0x7f0802e1;

        public static int icon_42_interview = 0x7f0802e2;

        public static int icon_42_lightball = 0x7f0802e3;

        public static int icon_42_like_normal = 0x7f0802e4;

        public static int icon_42_like_select = 0x7f0802e5;

        public static int icon_42_menu_ad = 0x7f0802e6;

        public static int icon_42_menu_application_work = 0x7f0802e7;

        public static int icon_42_menu_bell = 0x7f0802e8;

        public static int icon_42_menu_bonus = 0x7f0802e9;

        public static int icon_42_menu_chat = 0x7f0802ea;

        public static int icon_42_menu_clock = 0x7f0802eb;

        public static int icon_42_menu_company_look = 0x7f0802ec;

        public static int icon_42_menu_customization_resume = 0x7f0802ed;

        public static int icon_42_menu_home = 0x7f0802ee;

        public static int icon_42_menu_info = 0x7f0802ef;

        public static int icon_42_menu_like = 0x7f0802f0;

        public static int icon_42_menu_like_new = 0x7f0802f1;

        public static int icon_42_menu_map = 0x7f0802f2;

        public static int icon_42_menu_member = 0x7f0802f3;

        public static int icon_42_menu_mess = 0x7f0802f4;

        public static int icon_42_menu_news = 0x7f0802f5;

        public static int icon_42_menu_notice = 0x7f0802f6;

        public static int icon_42_menu_paired = 0x7f0802f7;

        public static int icon_42_menu_record = 0x7f0802f8;

        public static int icon_42_menu_resume = 0x7f0802f9;

        public static int icon_42_menu_resume_basic_info = 0x7f0802fa;

        public static int icon_42_menu_saved = 0x7f0802fb;

        public static int icon_42_menu_search = 0x7f0802fc;

        public static int icon_42_menu_setting = 0x7f0802fd;

        public static int icon_42_menu_trbox = 0x7f0802fe;

        public static int icon_42_msg_filter = 0x7f0802ff;

        public static int icon_42_upload = 0x7f080300;

        public static int icon_42_work_part_time = 0x7f080301;

        public static int icon_52_menu_paired_white = 0x7f080302;

        public static int icon_54__resume = 0x7f080303;

        public static int icon_54_company_play = 0x7f080304;

        public static int icon_54_work_part_time_gray = 0x7f080305;

        public static int icon_54_work_part_time_green = 0x7f080306;

        public static int icon_61_warning = 0x7f080307;

        public static int icon_75_member_avatar = 0x7f080308;

        public static int icon_85_analyst = 0x7f080309;

        public static int icon_92_resume = 0x7f08030a;

        public static int icon__radiobuttons_not_selected = 0x7f08030b;

        public static int icon_aiassistance = 0x7f08030c;

        public static int icon_arrow_16_gray_left_2 = 0x7f08030d;

        public static int icon_arrow_16_gray_right = 0x7f08030e;

        public static int icon_arrow_16_green_right = 0x7f08030f;

        public static int icon_arrow_bk2_up = 0x7f080310;

        public static int icon_arrow_gr1_left = 0x7f080311;

        public static int icon_arrow_gray_down = 0x7f080312;

        public static int icon_arrow_gray_up = 0x7f080313;

        public static int icon_arrow_right = 0x7f080314;

        public static int icon_autobiography = 0x7f080315;

        public static int icon_bag_green = 0x7f080316;

        public static int icon_bonus = 0x7f080317;

        public static int icon_bubble = 0x7f080318;

        public static int icon_button = 0x7f080319;

        public static int icon_calendar_gray = 0x7f08031a;

        public static int icon_chat_block = 0x7f08031b;

        public static int icon_chat_unblock = 0x7f08031c;

        public static int icon_check = 0x7f08031d;

        public static int icon_check_green = 0x7f08031e;

        public static int icon_circle_add = 0x7f08031f;

        public static int icon_close_16_gray = 0x7f080320;

        public static int icon_co = 0x7f080321;

        public static int icon_control_16_filter = 0x7f080322;

        public static int icon_control_16_sort = 0x7f080323;

        public static int icon_control_16_trash = 0x7f080324;

        public static int icon_control_42_like = 0x7f080325;

        public static int icon_control_42_position = 0x7f080326;

        public static int icon_control_42_upload = 0x7f080327;

        public static int icon_control_add = 0x7f080328;

        public static int icon_control_chips_pen = 0x7f080329;

        public static int icon_control_chips_pen_white_2 = 0x7f08032a;

        public static int icon_control_filter = 0x7f08032b;

        public static int icon_control_fork_1 = 0x7f08032c;

        public static int icon_control_gps = 0x7f08032d;

        public static int icon_control_logout = 0x7f08032e;

        public static int icon_control_sort = 0x7f08032f;

        public static int icon_delete = 0x7f080330;

        public static int icon_download_04 = 0x7f080331;

        public static int icon_edit = 0x7f080332;

        public static int icon_edit_gray = 0x7f080333;

        public static int icon_edit_pen = 0x7f080334;

        public static int icon_edit_pen_gray = 0x7f080335;

        public static int icon_education = 0x7f080336;

        public static int icon_facebook_22 = 0x7f080337;

        public static int icon_fb = 0x7f080338;

        public static int icon_fingerprints = 0x7f080339;

        public static int icon_floating_application_box = 0x7f08033a;

        public static int icon_full_tim = 0x7f08033b;

        public static int icon_full_time = 0x7f08033c;

        public static int icon_google_22 = 0x7f08033d;

        public static int icon_home_error = 0x7f08033e;

        public static int icon_home_spot_me = 0x7f08033f;

        public static int icon_home_tab_application_box = 0x7f080340;

        public static int icon_home_tab_bell = 0x7f080341;

        public static int icon_home_tab_home = 0x7f080342;

        public static int icon_home_tab_menu = 0x7f080343;

        public static int icon_home_tab_message = 0x7f080344;

        public static int icon_home_tab_reusme = 0x7f080345;

        public static int icon_home_tab_search = 0x7f080346;

        public static int icon_img_add = 0x7f080347;

        public static int icon_info_normal = 0x7f080348;

        public static int icon_inputs_mail = 0x7f080349;

        public static int icon_inputs_phone = 0x7f08034a;

        public static int icon_keyboard_delete = 0x7f08034b;

        public static int icon_line_22 = 0x7f08034c;

        public static int icon_list = 0x7f08034d;

        public static int icon_list_application_box = 0x7f08034e;

        public static int icon_list_application_box_selected = 0x7f08034f;

        public static int icon_loading_1 = 0x7f080350;

        public static int icon_loading_red = 0x7f080351;

        public static int icon_map_blue = 0x7f080352;

        public static int icon_map_burger = 0x7f080353;

        public static int icon_map_gray = 0x7f080354;

        public static int icon_me = 0x7f080355;

        public static int icon_me_bubble = 0x7f080356;

        public static int icon_member_resume_confirm = 0x7f080357;

        public static int icon_member_resume_confirm_yellow = 0x7f080358;

        public static int icon_menu_appnotice = 0x7f080359;

        public static int icon_menu_clock = 0x7f08035a;

        public static int icon_menu_selected = 0x7f08035b;

        public static int icon_menu_sort = 0x7f08035c;

        public static int icon_message_more = 0x7f08035d;

        public static int icon_message_zoom = 0x7f08035e;

        public static int icon_more = 0x7f08035f;

        public static int icon_nav_arrow_left_normal = 0x7f080360;

        public static int icon_nav_avatar = 0x7f080361;

        public static int icon_nav_collection_normal = 0x7f080362;

        public static int icon_nav_exit = 0x7f080363;

        public static int icon_nav_gear = 0x7f080364;

        public static int icon_nav_list = 0x7f080365;

        public static int icon_nav_map = 0x7f080366;

        public static int icon_nav_menu = 0x7f080367;

        public static int icon_nav_message = 0x7f080368;

        public static int icon_nav_more = 0x7f080369;

        public static int icon_nav_refresh = 0x7f08036a;

        public static int icon_pair = 0x7f08036b;

        public static int icon_part_time = 0x7f08036c;

        public static int icon_phone_default = 0x7f08036d;

        public static int icon_phone_disable = 0x7f08036e;

        public static int icon_photo = 0x7f08036f;

        public static int icon_print = 0x7f080370;

        public static int icon_radiobuttons_selected = 0x7f080371;

        public static int icon_restore = 0x7f080372;

        public static int icon_resume = 0x7f080373;

        public static int icon_resume_alert = 0x7f080374;

        public static int icon_resume_done = 0x7f080375;

        public static int icon_resume_star = 0x7f080376;

        public static int icon_resume_undone = 0x7f080377;

        public static int icon_school_experience = 0x7f080378;

        public static int icon_search = 0x7f080379;

        public static int icon_search_92 = 0x7f08037a;

        public static int icon_search_gray = 0x7f08037b;

        public static int icon_self_improvement = 0x7f08037c;

        public static int icon_setting_gray = 0x7f08037d;

        public static int icon_share = 0x7f08037e;

        public static int icon_simplified_resume = 0x7f08037f;

        public static int icon_sort = 0x7f080380;

        public static int icon_star = 0x7f080381;

        public static int icon_tab_bar_bell_new_normal = 0x7f080382;

        public static int icon_tab_bar_bell_normal = 0x7f080383;

        public static int icon_tab_bar_home_focus = 0x7f080384;

        public static int icon_tab_bar_home_normal = 0x7f080385;

        public static int icon_tab_bar_search = 0x7f080386;

        public static int icon_tab_bar_search_focus = 0x7f080387;

        public static int icon_tab_bar_search_new = 0x7f080388;

        public static int icon_tab_bar_search_normal = 0x7f080389;

        public static int icon_tabbar_bell = 0x7f08038a;

        public static int icon_tabbar_bell_selected = 0x7f08038b;

        public static int icon_tabbar_home = 0x7f08038c;

        public static int icon_tabbar_home_selected = 0x7f08038d;

        public static int icon_tabbar_menu = 0x7f08038e;

        public static int icon_tabbar_menu_selected = 0x7f08038f;

        public static int icon_tabbar_resume = 0x7f080390;

        public static int icon_tabbar_resume_selected = 0x7f080391;

        public static int icon_tabbar_saved = 0x7f080392;

        public static int icon_tabbar_saved_selected = 0x7f080393;

        public static int icon_tabbar_search = 0x7f080394;

        public static int icon_tabbar_search_selected = 0x7f080395;

        public static int icon_tel = 0x7f080396;

        public static int icon_trash = 0x7f080397;

        public static int icon_trash_gray = 0x7f080398;

        public static int icon_upload = 0x7f080399;

        public static int icon_view_16_fire = 0x7f08039a;

        public static int icon_view_16_fire_gray = 0x7f08039b;
    }
}
