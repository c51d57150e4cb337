package dorvovia.app1111;

public final class R {

    public static final class string {
        public static int title_type = 2131891100;

        public static int title_type_count = 2131891101;

        public static int to_get_code = 2131891102;

        public static int to_lock_you_want_company = 2131891103;

        public static int to_lock_you_want_trade = 2131891104;

        public static int today = 2131891105;

        public static int today_job = 2131891106;

        public static int today_more_deliver = 2131891107;

        public static int today_not_delete = 2131891108;

        public static int today_was_interview = 2131891109;

        public static int today_work = 2131891110;

        public static int tools = 2131891112;

        public static int tools_bottom_sheet_phone_reminder = 2131891113;

        public static int tools_bottom_sheet_title_more = 2131891114;

        public static int tools_bottom_sheet_title_phone = 2131891115;

        public static int tools_content = 2131891116;

        public static int tools_title = 2131891117;

        public static int top_count = 2131891118;

        public static int touch_start = 2131891119;

        public static int touch_stop = 2131891120;

        public static int town = 2131891121;

        public static int township = 2131891122;

        public static int trade_description_type = 2131891123;

        public static int trade_place = 2131891124;

        public static int trade_type = 2131891125;

        public static int train_station = 2131891126;

        public static int true_name = 2131891127;

        public static int turn_to_left = 2131891128;

        public static int tutorial_home_tab_1 = 2131891129;

        public static int tutorial_home_tab_2 = 2131891130;

        public static int tutorial_job_chat_1 = 2131891131;

        public static int tutorial_job_open_chat = 2131891132;

        public static int tutorial_notify_chat_1 = 2131891133;

        public static int tutorial_notify_chat_2 = 2131891134;

        public static int tutorial_notify_chat_3 = 2131891135;

        public static int tutorial_notify_chat_4 = 2131891136;

        public static int tutorial_ok = 2131891137;

        public static int tutorial_search_chat_1 = 2131891138;

        public static int tutorial_search_chat_2 = 2131891139;

        public static int tutorial_search_chat_3 = 2131891140;

        public static int tutorial_skip = 2131891141;

        public static int tv_more = 2131891142;

        public static int two = 2131891143;

        public static int two_way_to_search = 2131891144;

        public static int two_week = 2131891145;

        public static int two_week_job_hot = 2131891146;

        public static int two_weeks_send = 2131891147;

        public static int two_weeks_send_11_30 = 2131891148;

        public static int two_weeks_send_11_30_num = 2131891149;

        public static int two_weeks_send_31_50 = 2131891150;

        public static int two_weeks_send_31_50_num = 2131891151;

        public static int two_weeks_send_50 = 2131891152;

        public static int two_weeks_send_50_num = 2131891153;

        public static int two_weeks_send_num = 2131891154;

        public static int twodayoff = 2131891155;

        public static int type = 2131891156;

        public static int type_empty = 2131891157;

        public static int type_not_yet_write = 2131891158;

        public static int type_of_letter = 2131891159;

        public static int type_select_one = 2131891160;

        public static int typing = 2131891161;

        public static int typing_num = 2131891162;

        public static int typing_num_min = 2131891163;

        public static int typing_num_min_E = 2131891164;

        public static int unAgree_dispatch = 2131891165;

        public static int unAgree_internship = 2131891166;

        public static int under_age_need_agree = 2131891167;

        public static int under_age_need_agree_dialog_message = 2131891168;

        public static int under_age_need_agree_resume_hint = 2131891169;

        public static int under_age_need_agree_resume_hint_button = 2131891170;

        public static int unfilled_resume = 2131891171;

        public static int unfilled_resume_delivery = 2131891172;

        public static int uniform_numbers = 2131891173;

        public static int university_school = 2131891174;

        public static int unmarried = 2131891175;

        public static int update = 2131891176;

        public static int update_base_data = 2131891177;

        public static int update_cancel = 2131891178;

        public static int update_date = 2131891179;

        public static int update_date_new = 2131891180;

        public static int update_date_old = 2131891181;

        public static int update_education_data = 2131891182;

        public static int update_error = 2131891183;

        public static int update_job_exp = 2131891184;

        public static int update_name_sex = 2131891185;

        public static int update_recruit_condition = 2131891186;

        public static int update_resume = 2131891187;

        public static int update_success = 2131891188;

        public static int upload_500kb = 2131891189;

        public static int upload_ID_photo = 2131891190;

        public static int upload_ID_photo_example = 2131891191;

        public static int upload_ID_photo_remind = 2131891192;

        public static int upload_ID_photo_remind_file = 2131891193;

        public static int upload_annex_done = 2131891194;

        public static int upload_annex_fail = 2131891195;

        public static int upload_attachment_work = 2131891196;

        public static int upload_bonus_light = 2131891197;

        public static int upload_file = 2131891198;

        public static int upload_id_photo_file_name = 2131891199;

        public static int upload_info = 2131891200;

        public static int upload_info_limit = 2131891201;

        public static int upload_limit_5mb = 2131891202;

        public static int upload_limit_8mb = 2131891203;

        public static int upload_pic = 2131891204;

        public static int upload_quest = 2131891205;

        public static int upload_success = 2131891206;

        public static int uploadattachment = 2131891207;

        public static int uploadfile = 2131891208;

        public static int uploadlink = 2131891209;

        public static int urgent_recruitment = 2131891210;

        public static int use_custom_text = 2131891211;

        public static int use_fingerprint = 2131891212;

        public static int use_style_template = 2131891213;

        public static int use_style_template_description = 2131891214;

        public static int value_count = 2131891215;

        public static int value_over = 2131891216;

        public static int value_to = 2131891217;

        public static int version = 2131891218;

        public static int view_now = 2131891219;

        public static int view_result = 2131891220;

        public static int vip_add_birthday = 2131891221;

        public static int vip_memberRead = 2131891222;

        public static int vip_privacy = 2131891223;

        public static int vip_privacy_1 = 2131891224;

        public static int vip_privacy_10 = 2131891225;

        public static int vip_privacy_11 = 2131891226;

        public static int vip_privacy_12 = 2131891227;

        public static int vip_privacy_13 = 2131891228;

        public static int vip_privacy_14 = 2131891229;

        public static int vip_privacy_15 = 2131891230;

        public static int vip_privacy_16 = 2131891231;

        public static int vip_privacy_17 = 2131891232;

        public static int vip_privacy_18 = 2131891233;

        public static int vip_privacy_19 = 2131891234;

        public static int vip_privacy_2 = 2131891235;

        public static int vip_privacy_20 = 2131891236;

        public static int vip_privacy_21 = 2131891237;

        public static int vip_privacy_22 = 2131891238;

        public static int vip_privacy_23 = 2131891239;

        public static int vip_privacy_24 = 2131891240;

        public static int vip_privacy_25 = 2131891241;

        public static int vip_privacy_26 = 2131891242;

        public static int vip_privacy_27 = 2131891243;

        public static int vip_privacy_28 = 2131891244;

        public static int vip_privacy_29 = 2131891245;

        public static int vip_privacy_3 = 2131891246;

        public static int vip_privacy_30 = 2131891247;

        public static int vip_privacy_31 = 2131891248;

        public static int vip_privacy_32 = 2131891249;

        public static int vip_privacy_33 = 2131891250;

        public static int vip_privacy_34 = 2131891251;

        public static int vip_privacy_35 = 2131891252;

        public static int vip_privacy_36 = 2131891253;

        public static int vip_privacy_37 = 2131891254;

        public static int vip_privacy_38 = 2131891255;

        public static int vip_privacy_39 = 2131891256;

        public static int vip_privacy_4 = 2131891257;

        public static int vip_privacy_40 = 2131891258;

        public static int vip_privacy_41 = 2131891259;

        public static int vip_privacy_42 = 2131891260;

        public static int vip_privacy_43 = 2131891261;

        public static int vip_privacy_44 = 2131891262;

        public static int vip_privacy_45 = 2131891263;

        public static int vip_privacy_46 = 2131891264;

        public static int vip_privacy_47 = 2131891265;

        public static int vip_privacy_48 = 2131891266;

        public static int vip_privacy_49 = 2131891267;

        public static int vip_privacy_5 = 2131891268;

        public static int vip_privacy_50 = 2131891269;

        public static int vip_privacy_51 = 2131891270;

        public static int vip_privacy_52 = 2131891271;

        public static int vip_privacy_53 = 2131891272;

        public static int vip_privacy_54 = 2131891273;

        public static int vip_privacy_55 = 2131891274;

        public static int vip_privacy_56 = 2131891275;

        public static int vip_privacy_57 = 2131891276;

        public static int vip_privacy_58 = 2131891277;

        public static int vip_privacy_59 = 2131891278;

        public static int vip_privacy_6 = 2131891279;

        public static int vip_privacy_60 = 2131891280;

        public static int vip_privacy_61 = 2131891281;

        public static int vip_privacy_62 = 2131891282;

        public static int vip_privacy_63 = 2131891283;

        public static int vip_privacy_64 = 2131891284;

        public static int vip_privacy_65 = 2131891285;

        public static int vip_privacy_66 = 2131891286;

        public static int vip_privacy_67 = 2131891287;

        public static int vip_privacy_68 = 2131891288;

        public static int vip_privacy_69 = 2131891289;

        public static int vip_privacy_7 = 2131891290;

        public static int vip_privacy_70 = 2131891291;

        public static int vip_privacy_71 = 2131891292;

        public static int vip_privacy_72 = 2131891293;

        public static int vip_privacy_73 = 2131891294;

        public static int vip_privacy_74 = 2131891295;

        public static int vip_privacy_8 = 2131891296;

        public static int vip_privacy_9 = 2131891297;

        public static int vip_register = 2131891298;

        public static int vs = 2131891299;

        public static int vs_everyone = 2131891300;

        public static int wait_check = 2131891301;

        public static int wait_reply = 2131891302;

        public static int want_recruit_position_name = 2131891303;

        public static int want_to_search_job = 2131891304;

        public static int want_to_search_job_2 = 2131891305;

        public static int warning_word = 2131891306;

        public static int watch_resume = 2131891307;

        public static int we_are_ready = 2131891308;

        public static int web_browser = 2131891309;

        public static int web_url = 2131891310;

        public static int week_ago = 2131891311;

        public static int week_notify = 2131891312;

        public static int welcome_1 = 2131891313;

        public static int welcome_1111 = 2131891314;

        public static int welcome_1_first_title = 2131891315;

        public static int welcome_1_second_title = 2131891316;

        public static int welcome_2 = 2131891317;

        public static int welcome_2_first_title = 2131891318;

        public static int welcome_2_second_title = 2131891319;

        public static int welcome_3_first_title = 2131891320;

        public static int welcome_3_second_title = 2131891321;

        public static int welcome_4_first_title = 2131891322;

        public static int welcome_4_second_title = 2131891323;

        public static int welcome_back = 2131891324;

        public static int welcome_feedback = 2131891325;

        public static int welcome_login_or_register = 2131891326;

        public static int welcome_look_for_job = 2131891327;

        public static int where_company_watched = 2131891328;

        public static int why_jobs_cannot_be_applied = 2131891329;

        public static int widget_all_information = 2131891330;

        public static int will_delete_mail = 2131891331;

        public static int will_reply = 2131891332;

        public static int will_reply_status = 2131891333;

        public static int will_send_resume = 2131891334;

        public static int willing = 2131891335;

        public static int willing_reply = 2131891336;

        public static int willingdispatch = 2131891337;

        public static int wishofdispatch = 2131891338;

        public static int wishofinternship = 2131891339;

        public static int word_6_14num = 2131891340;

        public static int word_count = 2131891341;

        public static int word_count_800 = 2131891342;

        public static int word_string = 2131891343;

        public static int work = 2131891344;

        public static int work_applyType = 2131891345;

        public static int work_collections = 2131891346;

        public static int work_condition = 2131891347;

        public static int work_content = 2131891348;

        public static int work_experience = 2131891349;

        public static int work_experience_accumulation = 2131891350;

        public static int work_experience_add = 2131891351;

        public static int work_from_home = 2131891352;

        public static int work_information = 2131891353;

        public static int work_keyword = 2131891354;

        public static int work_name_keyword = 2131891355;

        public static int work_restriction = 2131891356;

        public static int work_sample = 2131891357;

        public static int work_sup = 2131891358;

        public static int work_time = 2131891359;

        public static int work_treatment = 2131891360;

        public static int work_treatment_above = 2131891361;

        public static int work_treatment_below = 2131891362;

        public static int work_treatment_range = 2131891363;

        public static int work_type = 2131891364;

        public static int work_type_select = 2131891365;

        public static int work_welfare = 2131891366;

        public static int workexp_date = 2131891367;

        public static int workinghours = 2131891368;

        public static int workingtime = 2131891369;

        public static int workplace_info = 2131891370;

        public static int workplace_representation = 2131891371;

        public static int workplace_treasure_box = 2131891372;

        public static int workplace_treasure_box_2 = 2131891373;

        public static int workproperty_job = 2131891374;

        public static int workskill = 2131891375;

        public static int workspace = 2131891376;

        public static int workyear_total = 2131891377;

        public static int write = 2131891378;

        public static int write_another_title = 2131891379;

        public static int write_autobiography = 2131891380;

        public static int write_bonus = 2131891381;

        public static int write_data = 2131891382;

        public static int write_google_link = 2131891383;

        public static int write_job_context = 2131891384;

        public static int write_language = 2131891385;

        public static int write_level = 2131891386;

        public static int write_link = 2131891387;

        public static int write_link_address = 2131891388;

        public static int write_link_explanation = 2131891389;

        public static int write_point = 2131891390;

        public static int write_resume_finish_first = 2131891391;

        public static int write_resume_recomm = 2131891392;

        public static int write_resume_recomm_cellphone_number = 2131891393;

        public static int write_resume_recomm_cellphone_number_10_15 = 2131891394;

        public static int write_resume_recomm_company_phone_number = 2131891395;

        public static int write_resume_recomm_company_phone_number_6_25 = 2131891396;

        public static int write_resume_recomm_email = 2131891397;

        public static int write_resume_recomm_email_8_42 = 2131891398;

        public static int write_school_experience = 2131891400;

        public static int write_str = 2131891401;

        public static int write_suggestions = 2131891402;

        public static int write_talent_skill = 2131891403;

        public static int write_title = 2131891404;

        public static int write_true_web_address = 2131891405;

        public static int write_work_experience = 2131891406;

        public static int write_youtube_link = 2131891408;

        public static int wrong_phone_number = 2131891409;

        public static int year = 2131891410;

        public static int year_bouns_resume = 2131891411;

        public static int year_salary = 2131891413;

        public static int year_salary_cant_below = 2131891414;

        public static int yearsalary_is_12monthsalary = 2131891415;

        public static int yes = 2131891416;

        public static int yes_text = 2131891417;

        public static int you_belong = 2131891418;

        public static int you_cant_see = 2131891419;

        public static int you_have_needwrite = 2131891420;

        public static int you_have_no_collection = 2131891421;

        public static int you_must_have_data = 2131891422;

        public static int you_will_like = 2131891423;

        public static int your_style = 2131891424;

        public static int youtube_and_google = 2131891425;

        public static int youtube_video = 2131891426;

        public static int yunlin = 2131891427;

        public static int zoom_id = 2131891428;

        public static int zoom_password = 2131891429;

        private string() {}
    }

    public static final class style {
        public static int AppCompatRadioButtonStyle = 2131951628;

        public static int AppTheme = 2131951629;

        public static int AppThemeDark = 2131951635;

        public static int AppTheme_AlertDialogTheme_WindowTitle = 2131951630;

        public static int AppTheme_GenderChip = 2131951632;

        public static int AutobiographyTabLayout = 2131951636;

        public static int BottomSheetDialog = 2131951913;

        public static int CheckBoxTextStyleUncheck = 2131951917;

        public static int CheckBoxTextStylechecked = 2131951918;

        public static int ClusterTextReadStyle = 2131951919;

        public static int CustomAlertDialogStyle = 2131951921;

        public static int CustomCheckboxStyle = 2131951922;

        public static int CustomEditTextStyle = 2131951923;

        public static int CustomRadioButtonStyle = 2131951924;

        public static int CustomSwitchStyle = 2131951925;

        public static int CustomSwitchStyle1 = 2131951926;

        public static int CustomTabStyle = 2131951927;

        public static int CustomTextViewStyle = 2131951928;

        public static int DialogTheme = 2131951929;

        public static int EnabledRoundedButtonStyle = 2131951930;

        public static int FullScreenGridDialog = 2131951947;

        public static int HomeADBottomAnimation = 2131951948;

        public static int LaunchTheme = 2131951949;

        public static int MineCustomTabText = 2131951986;

        public static int MyEditTextStyle = 2131951987;

        public static int NormalText = 2131951988;

        public static int PartTimeEditText = 2131951989;

        public static int ProgressBar_Horizontal = 2131952004;

        public static int ResumeEditTextStyle = 2131952005;

        public static int TextAppearance_App_Tooltip = 2131952086;

        public static int TextViewSelectableStyle = 2131952212;

        public static int TextViewStyle = 2131952213;

        public static int TextViewStyleNobackground = 2131952214;

        public static int TimePickerDialogNegativeButton = 2131952437;

        public static int TimePickerDialogPositiveButton = 2131952438;

        public static int TimePickerDialogTheme = 2131952439;

        public static int Widget_App_Chip = 2131952440;

        public static int Widget_App_Slider = 2131952441;

        public static int Widget_App_Tooltip = 2131952442;

        public static int Widget_MaterialComponents_Button_Icon_Custom = 2131952730;

        public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon_Custom = 2131952758;

        public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon_Resume = 2131952759;

        public static int app_type_color = 2131952840;

        public static int app_type_color_2 = 2131952841;

        public static int blue_round = 2131952842;

        public static int bottomSheetStyleWrapper = 2131952843;

        public static int btn_blue_round = 2131952844;

        public static int btn_disabled = 2131952845;

        public static int btn_gradient = 2131952846;

        public static int btn_gray_round = 2131952847;

        public static int btn_login = 2131952848;

        public static int btn_number = 2131952849;

        public static int btn_secondary_1 = 2131952850;

        public static int btn_secondary_2 = 2131952851;

        public static int btn_secondary_3 = 2131952852;

        public static int btn_secondary_4 = 2131952853;

        public static int btn_secondary_5 = 2131952854;

        public static int btn_secondary_6 = 2131952855;

        public static int btn_secondary_7 = 2131952856;

        public static int btn_select_checkbox = 2131952857;

        public static int list_row_click = 2131952866;

        public static int resume_edit = 2131952867;

        public static int resume_option = 2131952868;

        public static int resume_option_click_area = 2131952869;

        public static int ripple_info_btn = 2131952870;

        public static int search_condition_style = 2131952871;

        public static int search_condition_text = 2131952872;

        public static int search_condition_text_choose = 2131952873;

        public static int tab_item = 2131952874;

        public static int vip_privacy_text = 2131952876;

        private style() {}
    }

    public static final class styleable {
        public static int[] AIAssistantAndMessageView = {};

        public static int[] AIAssistantView = {};

        public static int[] CircleTextView = {2130968811};

        public static int CircleTextView_circleColor = 0;

        public static int[] CustomEditText = {2130969080, 2130969089, 2130969093, 2130969223, 2130969225, 2130969497, 2130969708, 2130969883, 2130969918, 2130969921, 2130969931};

        public static int CustomEditText_editable = 0;

        public static int CustomEditText_endIconDrawable = 1;

        public static int CustomEditText_endIconTint = 2;

        public static int CustomEditText_hint = 3;

        public static int CustomEditText_hintColor = 4;

        public static int CustomEditText_maxLength = 5;

        public static int CustomEditText_showCounter = 6;

        public static int CustomEditText_textSize = 7;

        public static int CustomEditText_title = 8;

        public static int CustomEditText_titleColor = 9;

        public static int CustomEditText_titleSize = 10;

        public static int[] CustomResumeEditText = {2130969921};

        public static int CustomResumeEditText_titleColor = 0;

        public static int[] HomeBottomTabBar = {};

        public static int[] JobDetailContentView = {2130968933, 2130968934, 2130969245, 2130969249, 2130969769, 2130969918};

        public static int JobDetailContentView_content = 0;

        public static int JobDetailContentView_contentColor = 1;

        public static int JobDetailContentView_image = 2;

        public static int JobDetailContentView_imageGone = 3;

        public static int JobDetailContentView_subContent = 4;

        public static int JobDetailContentView_title = 5;

        public static int[] MarkdownView = {2130969438, 2130969439, 2130969440, 2130969441, 2130969442};

        public static int MarkdownView_markdownActivatedOverlay = 0;

        public static int MarkdownView_markdownText = 1;

        public static int MarkdownView_markdownTextColor = 2;

        public static int MarkdownView_markdownTextIsSelectable = 3;

        public static int MarkdownView_markdownTextSize = 4;

        public static int[] MaxHeightScrollView = {2130969494};

        public static int MaxHeightScrollView_maxHeight = 0;

        public static int[] PickerView = {2130968933, 2130968934, 2130968936, 2130968937, 2130968952, 2130969651, 2130969918, 2130969921, 2130969931};

        public static int PickerView_content = 0;

        public static int PickerView_contentColor = 1;

        public static int PickerView_contentHint = 2;

        public static int PickerView_contentHintColor = 3;

        public static int PickerView_contentSize = 4;

        public static int PickerView_rightIcon = 5;

        public static int PickerView_title = 6;

        public static int PickerView_titleColor = 7;

        public static int PickerView_titleSize = 8;

        public static int[] ResumeDetailItemView = {2130968933, 2130968934, 2130968952, 2130969789, 2130969918, 2130969921, 2130969923, 2130969931};

        public static int ResumeDetailItemView_content = 0;

        public static int ResumeDetailItemView_contentColor = 1;

        public static int ResumeDetailItemView_contentSize = 2;

        public static int ResumeDetailItemView_syncButtonVisible = 3;

        public static int ResumeDetailItemView_title = 4;

        public static int ResumeDetailItemView_titleColor = 5;

        public static int ResumeDetailItemView_titleIcon = 6;

        public static int ResumeDetailItemView_titleSize = 7;

        private styleable() {}
    }

    public static final class xml {
        public static int desktop_widget_fast_push = 2132082688;

        public static int desktop_widget_find_working = 2132082689;

        public static int desktop_widget_star_push = 2132082690;

        public static int provider_paths = 2132082694;

        public static int shortcuts = 2132082695;

        private xml() {}
    }
}
