/*
 * Assigns each of 1346 names its own int constant, and the class holds nothing else apart from a
 * private constructor. It has no methods, no mutable state and no call order to respect. Values
 * run without gaps from 0x7f080000 to 0x7f080541, one step per field. The fields follow
 * case-sensitive character-code order of their names, so a value's distance from 0x7f080000 equals
 * its field's position in the list. Because each field is a static final int set by a constant
 * expression, Java treats it as a compile-time constant. Other classes copy the number into their
 * own compiled code and can use it directly as a switch case label.
 */
package com.mibetra.crm;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * other classes, so every field is read statically. Changing any value here only reaches other
 * classes once they are recompiled, because Java inlines constant variables into the code that
 * reads them. A class compiled earlier keeps using the old number and silently disagrees with this
 * table.
 */
public final class R$id {
  /**
   * Holds the base value 0x7f080000, the smallest in the table, at offset 0. Names starting with
   * an uppercase letter come first because ordering is by character code: 'A' to 'Z' are 65 to 90,
   * below 'a' to 'z' at 97 to 122.
   */
  public static final int ALT=0x7f080000;

  public static final int BOTTOM_END=0x7f080001;

  public static final int BOTTOM_START=0x7f080002;

  /**
   * Sits after BOTTOM_START rather than before it, which shows the ordering is case-sensitive.
   * Both names share 'B', then 'O' (79) is compared with 'a' (97), and the all-caps name wins.
   */
  public static final int BaseQuickAdapter_databinding_support=0x7f080003;

  public static final int BaseQuickAdapter_dragging_support=0x7f080004;

  public static final int BaseQuickAdapter_swiping_support=0x7f080005;

  public static final int BaseQuickAdapter_viewholder_support=0x7f080006;

  /**
   * CTRL (0x7f080007) precedes Center (0x7f080008) because the second characters compare as 'T'
   * (84) against 'e' (101).
   */
  public static final int CTRL=0x7f080007;

  /**
   * Center (0x7f080008) and the lowercase center further down (0x7f0800aa) are separate fields,
   * since Java identifiers are case-sensitive. Writing one where the other was meant still
   * compiles but yields a number 162 positions away.
   */
  public static final int Center=0x7f080008;

  public static final int FUNCTION=0x7f080009;

  /**
   * FUNCTION comes before FixedBehind because, after the shared 'F', 'U' (85) is below 'i' (105).
   */
  public static final int FixedBehind=0x7f08000a;

  public static final int FixedFront=0x7f08000b;

  /**
   * Left (0x7f08000c) is a different constant from left (0x7f080262). The two values are 598
   * apart, and nothing in the class links them.
   */
  public static final int Left=0x7f08000c;

  public static final int META=0x7f08000d;

  /**
   * MatchLayout follows META because, after the common 'M', 'E' (69) sorts ahead of 'a' (97).
   */
  public static final int MatchLayout=0x7f08000e;

  public static final int NO_DEBUG=0x7f08000f;

  /**
   * Right (0x7f080010) and right (0x7f080366) are distinct fields with unrelated values, just like
   * the Left/left and Center/center pairs.
   */
  public static final int Right=0x7f080010;

  public static final int SHIFT=0x7f080011;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS sit after SHIFT because at the third character 'I' (73)
   * is below 'O' (79). Among themselves they sort by the letter after the underscore.
   */
  public static final int SHOW_ALL=0x7f080012;

  public static final int SHOW_PATH=0x7f080013;

  public static final int SHOW_PROGRESS=0x7f080014;

  /**
   * STATE_DISMISS, STATE_EMPTY and STATE_ERROR take consecutive values 0x7f080015 to 0x7f080017.
   * They have no numeric relation to the lowercase fields empty (0x7f080157) or error
   * (0x7f08015f).
   */
  public static final int STATE_DISMISS=0x7f080015;

  public static final int STATE_EMPTY=0x7f080016;

  public static final int STATE_ERROR=0x7f080017;

  public static final int SYM=0x7f080018;

  /**
   * Scale follows SYM because 'Y' (89) precedes 'c' (99). Its value 0x7f080019 differs from that
   * of the lowercase scale field (0x7f080390).
   */
  public static final int Scale=0x7f080019;

  public static final int TOP_END=0x7f08001a;

  public static final int TOP_START=0x7f08001b;

  /**
   * Translate comes after TOP_START since, after the shared 'T', 'O' (79) sorts before 'r' (114).
   */
  public static final int Translate=0x7f08001c;

  public static final int UC_WEB_VIEW_CLIENT_DELEGATE=0x7f08001d;

  /**
   * Last name with an uppercase first letter, at offset 0x1e (30), so offsets 0 through 30 hold 31
   * such names. The next field starts the lowercase run at offset 31.
   */
  public static final int WEB_VIEW_CLIENT_DELEGATE=0x7f08001e;

  /**
   * First lowercase-initial field, at offset 0x1f, which is 31 in decimal. Its value is 0x7f080000
   * plus 31.
   */
  public static final int accelerate=0x7f08001f;

  /**
   * accessibility_action_clickable_span (0x7f080020) precedes the custom-action series because,
   * after the shared "accessibility_", 'a' (97) is below 'c' (99).
   */
  public static final int accessibility_action_clickable_span=0x7f080020;

  /**
   * Begins a numbered series _0 to _31 that fills 0x7f080021 to 0x7f080040, which is 0x40 - 0x21 +
   * 1 = 32 fields. Their values follow string order, not numeric order.
   */
  public static final int accessibility_custom_action_0=0x7f080021;

  /**
   * _1 holds 0x7f080022. The ten names _10 to _19 follow it before _2 does, because each of them
   * extends the string "_1".
   */
  public static final int accessibility_custom_action_1=0x7f080022;

  /**
   * _10 is 0x7f080023, one above _1, because "_1" is a prefix of "_10" and a shorter prefix sorts
   * first. Adding 10 to a series number therefore does not map to any fixed offset in value.
   */
  public static final int accessibility_custom_action_10=0x7f080023;

  public static final int accessibility_custom_action_11=0x7f080024;

  public static final int accessibility_custom_action_12=0x7f080025;

  public static final int accessibility_custom_action_13=0x7f080026;

  public static final int accessibility_custom_action_14=0x7f080027;

  public static final int accessibility_custom_action_15=0x7f080028;

  public static final int accessibility_custom_action_16=0x7f080029;

  public static final int accessibility_custom_action_17=0x7f08002a;

  public static final int accessibility_custom_action_18=0x7f08002b;

  public static final int accessibility_custom_action_19=0x7f08002c;

  /**
   * _2 lands at 0x7f08002d, eleven steps after _1 at 0x7f080022. Those steps cover _10 through
   * _19.
   */
  public static final int accessibility_custom_action_2=0x7f08002d;

  public static final int accessibility_custom_action_20=0x7f08002e;

  public static final int accessibility_custom_action_21=0x7f08002f;

  public static final int accessibility_custom_action_22=0x7f080030;

  public static final int accessibility_custom_action_23=0x7f080031;

  public static final int accessibility_custom_action_24=0x7f080032;

  public static final int accessibility_custom_action_25=0x7f080033;

  public static final int accessibility_custom_action_26=0x7f080034;

  public static final int accessibility_custom_action_27=0x7f080035;

  public static final int accessibility_custom_action_28=0x7f080036;

  public static final int accessibility_custom_action_29=0x7f080037;

  /**
   * _3 is followed only by _30 and _31 (0x7f080039 and 0x7f08003a) before _4 at 0x7f08003b, since
   * the series stops at 31.
   */
  public static final int accessibility_custom_action_3=0x7f080038;

  public static final int accessibility_custom_action_30=0x7f080039;

  public static final int accessibility_custom_action_31=0x7f08003a;

  public static final int accessibility_custom_action_4=0x7f08003b;

  public static final int accessibility_custom_action_5=0x7f08003c;

  public static final int accessibility_custom_action_6=0x7f08003d;

  public static final int accessibility_custom_action_7=0x7f08003e;

  public static final int accessibility_custom_action_8=0x7f08003f;

  /**
   * _9 closes the series at 0x7f080040, the highest of the 32 values.
   */
  public static final int accessibility_custom_action_9=0x7f080040;

  public static final int account_level_view=0x7f080041;

  public static final int account_phone_ll=0x7f080042;

  public static final int actionDown=0x7f080043;

  public static final int actionDownUp=0x7f080044;

  public static final int actionUp=0x7f080045;

  /**
   * action_bar (0x7f080046) follows actionUp (0x7f080045) because 'U' (85) sorts before '_' (95).
   * Across this table, a camelCase name usually precedes a snake_case name that shares its stem.
   */
  public static final int action_bar=0x7f080046;

  public static final int action_bar_activity_content=0x7f080047;

  public static final int action_bar_container=0x7f080048;

  public static final int action_bar_root=0x7f080049;

  public static final int action_bar_spinner=0x7f08004a;

  public static final int action_bar_subtitle=0x7f08004b;

  public static final int action_bar_title=0x7f08004c;

  public static final int action_container=0x7f08004d;

  public static final int action_context_bar=0x7f08004e;

  public static final int action_divider=0x7f08004f;

  public static final int action_image=0x7f080050;

  public static final int action_menu_divider=0x7f080051;

  public static final int action_menu_presenter=0x7f080052;

  public static final int action_mode_bar=0x7f080053;

  public static final int action_mode_bar_stub=0x7f080054;

  public static final int action_mode_close_button=0x7f080055;

  public static final int action_text=0x7f080056;

  public static final int actions=0x7f080057;

  public static final int activity_chooser_view_content=0x7f080058;

  /**
   * add precedes add_keywords and every other name it is a prefix of, because in string comparison
   * a name that is a prefix of another sorts first.
   */
  public static final int add=0x7f080059;

  public static final int add_keywords=0x7f08005a;

  public static final int add_keywords_city=0x7f08005b;

  public static final int add_keywords_city_layout=0x7f08005c;

  public static final int add_keywords_container=0x7f08005d;

  public static final int add_keywords_layout=0x7f08005e;

  public static final int add_keywords_save=0x7f08005f;

  public static final int add_or_edit_client_bottom=0x7f080060;

  public static final int add_or_edit_container=0x7f080061;

  public static final int add_or_edit_save=0x7f080062;

  public static final int address_cancel=0x7f080063;

  public static final int address_city_layout=0x7f080064;

  public static final int address_city_name=0x7f080065;

  public static final int address_key_recycle=0x7f080066;

  public static final int address_map=0x7f080067;

  public static final int address_map_delete=0x7f080068;

  public static final int address_map_layout=0x7f080069;

  public static final int address_map_search=0x7f08006a;

  public static final int address_recycle=0x7f08006b;

  public static final int alertTitle=0x7f08006c;

  public static final int aligned=0x7f08006d;

  public static final int all=0x7f08006e;

  public static final int allStates=0x7f08006f;

  public static final int always=0x7f080070;

  public static final int anim_icon=0x7f080071;

  public static final int animateToEnd=0x7f080072;

  public static final int animateToStart=0x7f080073;

  public static final int antiClockwise=0x7f080074;

  public static final int anticipate=0x7f080075;

  public static final int app_bar=0x7f080076;

  public static final int asConfigured=0x7f080077;

  /**
   * ascriptionName (0x7f080078) and ascriptionNameTitle (0x7f080079) come before ascription_name
   * (0x7f08007a) because 'N' (78) is below '_' (95). Two similar-looking names therefore hold
   * adjacent but different values.
   */
  public static final int ascriptionName=0x7f080078;

  public static final int ascriptionNameTitle=0x7f080079;

  public static final int ascription_name=0x7f08007a;

  public static final int async=0x7f08007b;

  public static final int audit_name_container=0x7f08007c;

  public static final int auto=0x7f08007d;

  public static final int autoComplete=0x7f08007e;

  public static final int autoCompleteToEnd=0x7f08007f;

  public static final int autoCompleteToStart=0x7f080080;

  public static final int background=0x7f080081;

  public static final int backup_line=0x7f080082;

  public static final int backup_mobile_container=0x7f080083;

  /**
   * barrier through barrier6 occupy 0x7f080084 to 0x7f08008a, seven consecutive values. The bare
   * name comes first because it is a prefix of the others.
   */
  public static final int barrier=0x7f080084;

  public static final int barrier1=0x7f080085;

  public static final int barrier2=0x7f080086;

  public static final int barrier3=0x7f080087;

  public static final int barrier4=0x7f080088;

  public static final int barrier5=0x7f080089;

  public static final int barrier6=0x7f08008a;

  public static final int baseline=0x7f08008b;

  public static final int beginOnFirstDraw=0x7f08008c;

  public static final int beginning=0x7f08008d;

  public static final int behavior_info=0x7f08008e;

  public static final int bestChoice=0x7f08008f;

  public static final int bezierBannerView=0x7f080090;

  public static final int blocking=0x7f080091;

  /**
   * bottom, bottomContainer, bottomLine and bottom_line run 0x7f080092 to 0x7f080095. bottomLine
   * and bottom_line differ only in spelling style, yet they are separate constants one apart.
   */
  public static final int bottom=0x7f080092;

  public static final int bottomContainer=0x7f080093;

  public static final int bottomLine=0x7f080094;

  public static final int bottom_line=0x7f080095;

  public static final int bounce=0x7f080096;

  public static final int bounceBoth=0x7f080097;

  public static final int bounceEnd=0x7f080098;

  public static final int bounceStart=0x7f080099;

  /**
   * btnCheck, btnOk and btnVideo (0x7f08009a to 0x7f08009c) all precede btn_cancel (0x7f08009d)
   * because uppercase letters sort below the underscore.
   */
  public static final int btnCheck=0x7f08009a;

  public static final int btnOk=0x7f08009b;

  public static final int btnVideo=0x7f08009c;

  public static final int btn_cancel=0x7f08009d;

  public static final int btn_commit=0x7f08009e;

  public static final int btn_sent_message=0x7f08009f;

  public static final int buttonPanel=0x7f0800a0;

  public static final int cache_measures=0x7f0800a1;

  public static final int cameraPreviewView=0x7f0800a2;

  public static final int cameraView=0x7f0800a3;

  public static final int cancel=0x7f0800a4;

  public static final int cancel_button=0x7f0800a5;

  public static final int capture_layout=0x7f0800a6;

  public static final int carryVelocity=0x7f0800a7;

  public static final int cbAgree=0x7f0800a8;

  public static final int cb_original=0x7f0800a9;

  /**
   * Lowercase counterpart of Center, at offset 0xaa (170) rather than offset 8.
   */
  public static final int center=0x7f0800aa;

  public static final int center_horizontal=0x7f0800ab;

  public static final int center_vertical=0x7f0800ac;

  public static final int chain=0x7f0800ad;

  public static final int chains=0x7f0800ae;

  public static final int check=0x7f0800af;

  public static final int checkbox=0x7f0800b0;

  public static final int checked=0x7f0800b1;

  /**
   * chip, chip1 to chip3 and chip_group run 0x7f0800b2 to 0x7f0800b6. Digits (48 to 57) sort
   * before '_' (95), so chip_group comes last.
   */
  public static final int chip=0x7f0800b2;

  public static final int chip1=0x7f0800b3;

  public static final int chip2=0x7f0800b4;

  public static final int chip3=0x7f0800b5;

  public static final int chip_group=0x7f0800b6;

  public static final int chronometer=0x7f0800b7;

  public static final int circle_center=0x7f0800b8;

  public static final int city_expand=0x7f0800b9;

  public static final int city_letters=0x7f0800ba;

  public static final int city_list_location=0x7f0800bb;

  public static final int city_recycle=0x7f0800bc;

  public static final int city_selector_cancel=0x7f0800bd;

  public static final int city_selector_tab=0x7f0800be;

  public static final int city_shadow_bg=0x7f0800bf;

  public static final int clear_text=0x7f0800c0;

  /**
   * clientName (0x7f0800c1) and clientNameTitle (0x7f0800c2) precede the whole client_ block,
   * which starts at client_account_img (0x7f0800c3).
   */
  public static final int clientName=0x7f0800c1;

  public static final int clientNameTitle=0x7f0800c2;

  public static final int client_account_img=0x7f0800c3;

  public static final int client_account_level=0x7f0800c4;

  public static final int client_account_level_layout=0x7f0800c5;

  public static final int client_account_level_title=0x7f0800c6;

  public static final int client_address=0x7f0800c7;

  public static final int client_address_tab=0x7f0800c8;

  public static final int client_all_check=0x7f0800c9;

  public static final int client_behavior_layout=0x7f0800ca;

  public static final int client_character=0x7f0800cb;

  public static final int client_character_tab=0x7f0800cc;

  public static final int client_company_name=0x7f0800cd;

  public static final int client_company_name_tab=0x7f0800ce;

  public static final int client_customer_tag=0x7f0800cf;

  public static final int client_customer_tag_content=0x7f0800d0;

  public static final int client_customer_tag_layout=0x7f0800d1;

  public static final int client_decision=0x7f0800d2;

  public static final int client_decision_tab=0x7f0800d3;

  public static final int client_dispatch=0x7f0800d4;

  public static final int client_disturb_name_tab=0x7f0800d5;

  public static final int client_do_not_disturb=0x7f0800d6;

  public static final int client_floor=0x7f0800d7;

  public static final int client_floor_title=0x7f0800d8;

  public static final int client_get_contract=0x7f0800d9;

  public static final int client_handler_icon=0x7f0800da;

  public static final int client_house_number=0x7f0800db;

  public static final int client_info_add_phone=0x7f0800dc;

  public static final int client_info_add_phone_alpha=0x7f0800dd;

  public static final int client_info_add_phone_container=0x7f0800de;

  public static final int client_info_add_phone_layout=0x7f0800df;

  public static final int client_info_area_layout=0x7f0800e0;

  public static final int client_info_assist_alpha=0x7f0800e1;

  public static final int client_info_assist_contract=0x7f0800e2;

  public static final int client_info_assist_contract_container=0x7f0800e3;

  public static final int client_info_assist_contract_layout=0x7f0800e4;

  public static final int client_info_bottom=0x7f0800e5;

  public static final int client_info_city=0x7f0800e6;

  public static final int client_info_city_tab=0x7f0800e7;

  public static final int client_info_config_container=0x7f0800e8;

  public static final int client_info_config_layout=0x7f0800e9;

  public static final int client_info_container=0x7f0800ea;

  public static final int client_info_note=0x7f0800eb;

  public static final int client_info_note_layout=0x7f0800ec;

  public static final int client_info_note_num=0x7f0800ed;

  public static final int client_info_note_title=0x7f0800ee;

  public static final int client_info_note_total_num=0x7f0800ef;

  public static final int client_intention=0x7f0800f0;

  public static final int client_intention_tab=0x7f0800f1;

  public static final int client_name=0x7f0800f2;

  public static final int client_name_tab=0x7f0800f3;

  public static final int client_name_title=0x7f0800f4;

  public static final int client_phone=0x7f0800f5;

  /**
   * client_phone_tab (0x7f0800f6) follows client_phone because a name that is a prefix of another
   * sorts first.
   */
  public static final int client_phone_tab=0x7f0800f6;

  public static final int client_receive=0x7f0800f7;

  public static final int client_remove=0x7f0800f8;

  public static final int client_select_address=0x7f0800f9;

  public static final int client_select_character=0x7f0800fa;

  public static final int client_select_decision=0x7f0800fb;

  public static final int client_select_intention=0x7f0800fc;

  public static final int client_select_mobai_edit=0x7f0800fd;

  public static final int client_select_mobai_number=0x7f0800fe;

  /**
   * client_select_mobai_rv holds 0x7f0800ff, offset 255. The next field steps to 0x7f080100 as an
   * ordinary increment, with no gap at the byte boundary.
   */
  public static final int client_select_mobai_rv=0x7f0800ff;

  /**
   * At offset 256 (0x100), this value shows that the count keeps going past 0xff without skipping
   * numbers.
   */
  public static final int client_select_mobai_tab=0x7f080100;

  public static final int client_select_mobai_title=0x7f080101;

  public static final int client_select_source=0x7f080102;

  public static final int client_source=0x7f080103;

  public static final int client_source_img=0x7f080104;

  public static final int client_source_tab=0x7f080105;

  public static final int client_wechat_name=0x7f080106;

  public static final int client_wechat_name_tab=0x7f080107;

  public static final int clip_horizontal=0x7f080108;

  public static final int clip_vertical=0x7f080109;

  public static final int clockwise=0x7f08010a;

  public static final int close=0x7f08010b;

  public static final int closest=0x7f08010c;

  public static final int collapseActionView=0x7f08010d;

  public static final int column=0x7f08010e;

  public static final int column_reverse=0x7f08010f;

  public static final int compatible=0x7f080110;

  public static final int confirm_button=0x7f080111;

  public static final int constraint=0x7f080112;

  public static final int container=0x7f080113;

  public static final int content=0x7f080114;

  public static final int contentPanel=0x7f080115;

  public static final int contiguous=0x7f080116;

  public static final int continuousVelocity=0x7f080117;

  public static final int controls_shadow=0x7f080118;

  public static final int controls_wrapper=0x7f080119;

  public static final int coordinator=0x7f08011a;

  public static final int copy=0x7f08011b;

  public static final int cos=0x7f08011c;

  public static final int count=0x7f08011d;

  public static final int counterclockwise=0x7f08011e;

  public static final int currentState=0x7f08011f;

  public static final int custom=0x7f080120;

  public static final int customPanel=0x7f080121;

  public static final int cut=0x7f080122;

  public static final int date_picker_actions=0x7f080123;

  public static final int day=0x7f080124;

  public static final int decelerate=0x7f080125;

  public static final int decelerateAndComplete=0x7f080126;

  public static final int decision_maker=0x7f080127;

  public static final int decor_content_parent=0x7f080128;

  public static final int default_activity_button=0x7f080129;

  public static final int delete=0x7f08012a;

  public static final int deltaRelative=0x7f08012b;

  public static final int dependency_ordering=0x7f08012c;

  /**
   * descName and descNameTitle (0x7f08012d, 0x7f08012e) come before design_bottom_sheet
   * (0x7f08012f) because, after "des", 'c' (99) is below 'i' (105).
   */
  public static final int descName=0x7f08012d;

  public static final int descNameTitle=0x7f08012e;

  public static final int design_bottom_sheet=0x7f08012f;

  public static final int design_menu_item_action_area=0x7f080130;

  public static final int design_menu_item_action_area_stub=0x7f080131;

  public static final int design_menu_item_text=0x7f080132;

  public static final int design_navigation_view=0x7f080133;

  public static final int dialog_button=0x7f080134;

  public static final int dialog_filter_bottom=0x7f080135;

  public static final int dimensions=0x7f080136;

  public static final int direct=0x7f080137;

  public static final int disableHome=0x7f080138;

  public static final int disableIntraAutoTransition=0x7f080139;

  public static final int disablePostScroll=0x7f08013a;

  public static final int disableScroll=0x7f08013b;

  public static final int disjoint=0x7f08013c;

  public static final int divider=0x7f08013d;

  public static final int dragAnticlockwise=0x7f08013e;

  public static final int dragClockwise=0x7f08013f;

  public static final int dragDown=0x7f080140;

  public static final int dragEnd=0x7f080141;

  public static final int dragLeft=0x7f080142;

  public static final int dragRight=0x7f080143;

  public static final int dragStart=0x7f080144;

  public static final int dragUp=0x7f080145;

  public static final int drawableBottom=0x7f080146;

  public static final int drawableLeft=0x7f080147;

  public static final int drawableRight=0x7f080148;

  public static final int drawableTop=0x7f080149;

  public static final int dropdown_menu=0x7f08014a;

  public static final int easeIn=0x7f08014b;

  public static final int easeInOut=0x7f08014c;

  public static final int easeOut=0x7f08014d;

  public static final int east=0x7f08014e;

  /**
   * edSearch (0x7f08014f) precedes ed_target_money (0x7f080150), which in turn precedes editText
   * (0x7f080151). The third characters compare as 'S' (83), then '_' (95), then 'i' (105).
   */
  public static final int edSearch=0x7f08014f;

  public static final int ed_target_money=0x7f080150;

  public static final int editText=0x7f080151;

  public static final int editTextPhone=0x7f080152;

  public static final int edit_query=0x7f080153;

  public static final int edtAddress=0x7f080154;

  public static final int edtInput=0x7f080155;

  public static final int elastic=0x7f080156;

  public static final int empty=0x7f080157;

  public static final int empty_hint1=0x7f080158;

  public static final int empty_hint2=0x7f080159;

  public static final int empty_img=0x7f08015a;

  public static final int end=0x7f08015b;

  public static final int endToStart=0x7f08015c;

  public static final int enterAlways=0x7f08015d;

  public static final int enterAlwaysCollapsed=0x7f08015e;

  public static final int error=0x7f08015f;

  public static final int error_hint=0x7f080160;

  public static final int error_img=0x7f080161;

  public static final int error_retry=0x7f080162;

  /**
   * etEndTime and etStartTime (0x7f080163, 0x7f080164) sort ahead of et_account_password
   * (0x7f080165) because uppercase letters are below the underscore.
   */
  public static final int etEndTime=0x7f080163;

  public static final int etStartTime=0x7f080164;

  public static final int et_account_password=0x7f080165;

  public static final int et_account_phone=0x7f080166;

  public static final int et_phone=0x7f080167;

  public static final int et_phone_code=0x7f080168;

  public static final int exitUntilCollapsed=0x7f080169;

  public static final int expand_activities_button=0x7f08016a;

  public static final int expanded_menu=0x7f08016b;

  public static final int fade=0x7f08016c;

  public static final int fill=0x7f08016d;

  public static final int fillCenter=0x7f08016e;

  public static final int fillEnd=0x7f08016f;

  public static final int fillStart=0x7f080170;

  public static final int fill_horizontal=0x7f080171;

  public static final int fill_vertical=0x7f080172;

  public static final int filled=0x7f080173;

  public static final int filterContainer=0x7f080174;

  public static final int finish_time_container=0x7f080175;

  public static final int first_image=0x7f080176;

  public static final int fitCenter=0x7f080177;

  public static final int fitEnd=0x7f080178;

  public static final int fitStart=0x7f080179;

  public static final int fitToContents=0x7f08017a;

  public static final int fixed=0x7f08017b;

  /**
   * flContainer (0x7f08017c) precedes flex_end (0x7f08017d) since 'C' (67) sorts below 'e' (101).
   */
  public static final int flContainer=0x7f08017c;

  public static final int flex_end=0x7f08017d;

  public static final int flex_start=0x7f08017e;

  public static final int flip=0x7f08017f;

  public static final int floating=0x7f080180;

  public static final int folder_list=0x7f080181;

  public static final int followFilterContainer=0x7f080182;

  public static final int followTimeContainer=0x7f080183;

  public static final int follow_time=0x7f080184;

  public static final int forever=0x7f080185;

  public static final int fragment_container_view_tag=0x7f080186;

  public static final int frost=0x7f080187;

  public static final int ghost_view=0x7f080188;

  public static final int ghost_view_holder=0x7f080189;

  public static final int glide_custom_view_target_tag=0x7f08018a;

  public static final int glide_tag=0x7f08018b;

  public static final int gone=0x7f08018c;

  /**
   * gpVideo (0x7f08018d) precedes graph (0x7f08018e) because 'p' (112) is below 'r' (114).
   */
  public static final int gpVideo=0x7f08018d;

  public static final int graph=0x7f08018e;

  public static final int graph_wrap=0x7f08018f;

  /**
   * The series here starts at group2 with no group1 field. Values stay gapless anyway: group2 to
   * group4 take 0x7f080190 to 0x7f080192, and group_divider takes 0x7f080193.
   */
  public static final int group2=0x7f080190;

  public static final int group3=0x7f080191;

  public static final int group4=0x7f080192;

  public static final int group_divider=0x7f080193;

  /**
   * grouping (0x7f080194) follows group_divider because '_' (95) is below 'i' (105).
   */
  public static final int grouping=0x7f080194;

  public static final int groups=0x7f080195;

  /**
   * guideline (0x7f080196) precedes guideline1 (0x7f080197) because it is the shorter prefix.
   */
  public static final int guideline=0x7f080196;

  public static final int guideline1=0x7f080197;

  public static final int handle_options=0x7f080198;

  public static final int handler_line=0x7f080199;

  public static final int header_title=0x7f08019a;

  public static final int hideable=0x7f08019b;

  /**
   * hintCancel and hintSure (0x7f08019c, 0x7f08019d) precede hint_cancel (0x7f08019e) and
   * hint_sure (0x7f0801a2). The camelCase and snake_case pairs are separate constants with
   * different values.
   */
  public static final int hintCancel=0x7f08019c;

  public static final int hintSure=0x7f08019d;

  public static final int hint_cancel=0x7f08019e;

  public static final int hint_code=0x7f08019f;

  public static final int hint_message=0x7f0801a0;

  public static final int hint_password=0x7f0801a1;

  public static final int hint_sure=0x7f0801a2;

  public static final int hint_title=0x7f0801a3;

  public static final int home=0x7f0801a4;

  public static final int homeAsUp=0x7f0801a5;

  public static final int home_container=0x7f0801a6;

  public static final int home_handler=0x7f0801a7;

  public static final int home_layout=0x7f0801a8;

  public static final int home_name=0x7f0801a9;

  public static final int home_pager_banner=0x7f0801aa;

  public static final int home_pager_data=0x7f0801ab;

  public static final int home_pager_data1=0x7f0801ac;

  public static final int home_pager_layout=0x7f0801ad;

  public static final int home_time=0x7f0801ae;

  public static final int honorRequest=0x7f0801af;

  public static final int horizontal_only=0x7f0801b0;

  public static final int hour=0x7f0801b1;

  public static final int house_info_container=0x7f0801b2;

  public static final int ib_delete=0x7f0801b3;

  public static final int ib_look_psw=0x7f0801b4;

  public static final int icon=0x7f0801b5;

  public static final int icon_group=0x7f0801b6;

  public static final int id_recycler=0x7f0801b7;

  public static final int ifRoom=0x7f0801b8;

  public static final int ignore=0x7f0801b9;

  public static final int ignoreRequest=0x7f0801ba;

  public static final int image=0x7f0801bb;

  public static final int image_arrow=0x7f0801bc;

  public static final int image_flash=0x7f0801bd;

  public static final int image_preview=0x7f0801be;

  public static final int image_switch=0x7f0801bf;

  public static final int image_view_crop=0x7f0801c0;

  public static final int image_view_logo=0x7f0801c1;

  public static final int image_view_state_aspect_ratio=0x7f0801c2;

  public static final int image_view_state_rotate=0x7f0801c3;

  public static final int image_view_state_scale=0x7f0801c4;

  /**
   * img (0x7f0801c5), then imgCall through imgVoice, then img_clear (0x7f0801d6). Every camelCase
   * extension precedes the snake_case ones because 'V' (86) and the other capitals are below '_'
   * (95).
   */
  public static final int img=0x7f0801c5;

  public static final int imgCall=0x7f0801c6;

  public static final int imgCheck=0x7f0801c7;

  public static final int imgClose=0x7f0801c8;

  public static final int imgContainer=0x7f0801c9;

  public static final int imgDelete=0x7f0801ca;

  public static final int imgDesc=0x7f0801cb;

  public static final int imgEnter=0x7f0801cc;

  public static final int imgFollowPlan=0x7f0801cd;

  public static final int imgIcon=0x7f0801ce;

  public static final int imgLocation=0x7f0801cf;

  public static final int imgPic=0x7f0801d0;

  public static final int imgRecordDetail=0x7f0801d1;

  public static final int imgSelect=0x7f0801d2;

  public static final int imgSeller=0x7f0801d3;

  public static final int imgTip=0x7f0801d4;

  public static final int imgVoice=0x7f0801d5;

  public static final int img_clear=0x7f0801d6;

  public static final int img_define=0x7f0801d7;

  public static final int img_head=0x7f0801d8;

  public static final int immediateStop=0x7f0801d9;

  public static final int include=0x7f0801da;

  public static final int includeToolBar=0x7f0801db;

  public static final int included=0x7f0801dc;

  public static final int indicator=0x7f0801dd;

  public static final int info=0x7f0801de;

  public static final int insideInset=0x7f0801df;

  public static final int insideOverlay=0x7f0801e0;

  public static final int install_sure=0x7f0801e1;

  public static final int intention_degree=0x7f0801e2;

  public static final int invisible=0x7f0801e3;

  public static final int inward=0x7f0801e4;

  public static final int italic=0x7f0801e5;

  /**
   * Start of the item_ block at 0x7f0801e6. Within it, names sort by the characters after the
   * shared prefix.
   */
  public static final int item_add_keywords_key=0x7f0801e6;

  public static final int item_assist_contract_get=0x7f0801e7;

  public static final int item_assist_contract_name=0x7f0801e8;

  public static final int item_assist_contract_phone=0x7f0801e9;

  public static final int item_assist_contract_title_name=0x7f0801ea;

  public static final int item_assist_contract_title_phone=0x7f0801eb;

  public static final int item_audit_line=0x7f0801ec;

  public static final int item_city_list_name=0x7f0801ed;

  public static final int item_city_selector_check=0x7f0801ee;

  public static final int item_city_selector_layout=0x7f0801ef;

  public static final int item_city_selector_name=0x7f0801f0;

  public static final int item_client_assist_contract_name=0x7f0801f1;

  public static final int item_client_assist_contract_phone=0x7f0801f2;

  public static final int item_client_assist_contract_title=0x7f0801f3;

  public static final int item_client_assist_title=0x7f0801f4;

  public static final int item_client_call=0x7f0801f5;

  public static final int item_client_captain=0x7f0801f6;

  public static final int item_client_check=0x7f0801f7;

  public static final int item_client_data=0x7f0801f8;

  public static final int item_client_day=0x7f0801f9;

  public static final int item_client_dispatch=0x7f0801fa;

  public static final int item_client_distance=0x7f0801fb;

  public static final int item_client_info=0x7f0801fc;

  public static final int item_client_member=0x7f0801fd;

  public static final int item_client_name=0x7f0801fe;

  public static final int item_client_phone=0x7f0801ff;

  public static final int item_client_receive=0x7f080200;

  public static final int item_client_receive_num=0x7f080201;

  public static final int item_client_remove=0x7f080202;

  public static final int item_client_reserve_phone=0x7f080203;

  public static final int item_client_reserve_title=0x7f080204;

  public static final int item_client_start=0x7f080205;

  public static final int item_client_swipe=0x7f080206;

  public static final int item_client_transfer=0x7f080207;

  public static final int item_config_arrow=0x7f080208;

  public static final int item_config_content=0x7f080209;

  public static final int item_config_layout=0x7f08020a;

  public static final int item_config_name=0x7f08020b;

  public static final int item_filter_dialog_item_type=0x7f08020c;

  public static final int item_filter_dialog_recycle=0x7f08020d;

  public static final int item_filter_dialog_type=0x7f08020e;

  public static final int item_follow_record_pic=0x7f08020f;

  public static final int item_give_up_reason=0x7f080210;

  public static final int item_handler_layout=0x7f080211;

  public static final int item_home_banner_bar=0x7f080212;

  public static final int item_home_banner_finished=0x7f080213;

  public static final int item_home_banner_hint=0x7f080214;

  public static final int item_home_banner_name=0x7f080215;

  public static final int item_home_banner_target=0x7f080216;

  public static final int item_home_data_number=0x7f080217;

  public static final int item_home_data_type=0x7f080218;

  public static final int item_home_data_unit=0x7f080219;

  public static final int item_image_key=0x7f08021a;

  public static final int item_layout=0x7f08021b;

  public static final int item_letter_text=0x7f08021c;

  public static final int item_list_dialog_choice_check=0x7f08021d;

  public static final int item_list_dialog_line=0x7f08021e;

  public static final int item_list_dialog_name=0x7f08021f;

  public static final int item_message_container=0x7f080220;

  public static final int item_message_msg=0x7f080221;

  public static final int item_message_time=0x7f080222;

  public static final int item_message_type=0x7f080223;

  public static final int item_msg_detail_data=0x7f080224;

  public static final int item_msg_detail_time=0x7f080225;

  public static final int item_msg_detail_type=0x7f080226;

  public static final int item_multiple_choice_check=0x7f080227;

  public static final int item_multiple_choice_layout=0x7f080228;

  public static final int item_multiple_choice_name=0x7f080229;

  public static final int item_my_client_layout=0x7f08022a;

  public static final int item_name=0x7f08022b;

  public static final int item_office_img=0x7f08022c;

  public static final int item_office_layout=0x7f08022d;

  public static final int item_office_name=0x7f08022e;

  public static final int item_option_details=0x7f08022f;

  public static final int item_option_info=0x7f080230;

  public static final int item_option_reason=0x7f080231;

  public static final int item_option_time=0x7f080232;

  public static final int item_pic_img=0x7f080233;

  public static final int item_rb=0x7f080234;

  public static final int item_record_line=0x7f080235;

  public static final int item_record_line1=0x7f080236;

  public static final int item_record_line3=0x7f080237;

  public static final int item_record_setting_city=0x7f080238;

  public static final int item_record_setting_container=0x7f080239;

  public static final int item_record_setting_item_key=0x7f08023a;

  public static final int item_record_setting_layout=0x7f08023b;

  public static final int item_reserve_get=0x7f08023c;

  public static final int item_reserve_mobile=0x7f08023d;

  public static final int item_reserve_title_mobile=0x7f08023e;

  public static final int item_tab_line=0x7f08023f;

  public static final int item_tab_name=0x7f080240;

  public static final int item_telephone_captain=0x7f080241;

  public static final int item_telephone_info=0x7f080242;

  public static final int item_telephone_key=0x7f080243;

  public static final int item_telephone_layout=0x7f080244;

  public static final int item_telephone_time=0x7f080245;

  public static final int item_touch_helper_previous_elevation=0x7f080246;

  public static final int item_visit_record_pic=0x7f080247;

  /**
   * iv holds 0x7f080248, offset 584. It is followed by ivArrow to ivPlay and then iv_add
   * (0x7f08024e).
   */
  public static final int iv=0x7f080248;

  public static final int ivArrow=0x7f080249;

  public static final int ivEditor=0x7f08024a;

  public static final int ivImage=0x7f08024b;

  public static final int ivPicture=0x7f08024c;

  public static final int ivPlay=0x7f08024d;

  public static final int iv_add=0x7f08024e;

  public static final int iv_cancel=0x7f08024f;

  public static final int iv_detele=0x7f080250;

  public static final int iv_dot=0x7f080251;

  public static final int iv_photo=0x7f080252;

  public static final int iv_play=0x7f080253;

  public static final int iv_seller_img=0x7f080254;

  public static final int iv_version_arrow=0x7f080255;

  public static final int iv_video=0x7f080256;

  public static final int jumpToEnd=0x7f080257;

  public static final int jumpToStart=0x7f080258;

  public static final int labelGroup=0x7f080259;

  public static final int labeled=0x7f08025a;

  public static final int largeLabel=0x7f08025b;

  public static final int last_refresh_time=0x7f08025c;

  public static final int lay_down=0x7f08025d;

  public static final int layout=0x7f08025e;

  public static final int layout_aspect_ratio=0x7f08025f;

  public static final int layout_rotate_wheel=0x7f080260;

  public static final int layout_scale_wheel=0x7f080261;

  public static final int left=0x7f080262;

  public static final int leftToRight=0x7f080263;

  public static final int left_back=0x7f080264;

  public static final int legacy=0x7f080265;

  /**
   * lin1 and lin2 (0x7f080266, 0x7f080267) precede line because digits sort below 'e' (101).
   */
  public static final int lin1=0x7f080266;

  public static final int lin2=0x7f080267;

  public static final int line=0x7f080268;

  /**
   * line1 (0x7f080269) is followed directly by line3 (0x7f08026a), with no line2 field. linear
   * comes after line3 because '3' (51) is below 'a' (97).
   */
  public static final int line1=0x7f080269;

  public static final int line3=0x7f08026a;

  public static final int linear=0x7f08026b;

  public static final int linear_wheel=0x7f08026c;

  public static final int listMode=0x7f08026d;

  public static final int list_item=0x7f08026e;

  public static final int listview_header_arrow=0x7f08026f;

  public static final int listview_header_content=0x7f080270;

  public static final int listview_header_progressbar=0x7f080271;

  public static final int listview_header_text=0x7f080272;

  /**
   * llApprovalDetail, llAuditInfo and llTitle (0x7f080273 to 0x7f080275) precede
   * ll_accompany_content (0x7f080276).
   */
  public static final int llApprovalDetail=0x7f080273;

  public static final int llAuditInfo=0x7f080274;

  public static final int llTitle=0x7f080275;

  public static final int ll_accompany_content=0x7f080276;

  public static final int ll_accompany_name=0x7f080277;

  public static final int ll_accompany_view=0x7f080278;

  public static final int ll_allot_target=0x7f080279;

  public static final int ll_client_phone=0x7f08027a;

  public static final int ll_down=0x7f08027b;

  public static final int ll_fab=0x7f08027c;

  public static final int ll_filter=0x7f08027d;

  public static final int ll_finish_view=0x7f08027e;

  public static final int ll_floor_title=0x7f08027f;

  public static final int ll_notice=0x7f080280;

  public static final int ll_parent=0x7f080281;

  public static final int ll_refresh_time=0x7f080282;

  public static final int ll_target_branch=0x7f080283;

  public static final int ll_target_date=0x7f080284;

  public static final int ll_target_department=0x7f080285;

  public static final int ll_target_sell=0x7f080286;

  public static final int ll_target_sum=0x7f080287;

  public static final int ll_time_select=0x7f080288;

  public static final int load_more_load_end_view=0x7f080289;

  public static final int load_more_load_fail_view=0x7f08028a;

  public static final int load_more_loading_view=0x7f08028b;

  public static final int load_progress=0x7f08028c;

  public static final int loading=0x7f08028d;

  public static final int loading_progress=0x7f08028e;

  public static final int loading_text=0x7f08028f;

  public static final int login_account_phone=0x7f080290;

  public static final int login_away=0x7f080291;

  public static final int longImg=0x7f080292;

  public static final int ltAddDot=0x7f080293;

  public static final int map_current=0x7f080294;

  public static final int map_search_address=0x7f080295;

  public static final int map_search_layout=0x7f080296;

  public static final int map_search_name=0x7f080297;

  public static final int masked=0x7f080298;

  public static final int match_constraint=0x7f080299;

  public static final int match_parent=0x7f08029a;

  public static final int material_clock_display=0x7f08029b;

  public static final int material_clock_face=0x7f08029c;

  public static final int material_clock_hand=0x7f08029d;

  public static final int material_clock_period_am_button=0x7f08029e;

  public static final int material_clock_period_pm_button=0x7f08029f;

  public static final int material_clock_period_toggle=0x7f0802a0;

  public static final int material_hour_text_input=0x7f0802a1;

  public static final int material_hour_tv=0x7f0802a2;

  public static final int material_label=0x7f0802a3;

  public static final int material_minute_text_input=0x7f0802a4;

  public static final int material_minute_tv=0x7f0802a5;

  public static final int material_textinput_timepicker=0x7f0802a6;

  public static final int material_timepicker_cancel_button=0x7f0802a7;

  public static final int material_timepicker_container=0x7f0802a8;

  public static final int material_timepicker_edit_text=0x7f0802a9;

  public static final int material_timepicker_mode_button=0x7f0802aa;

  public static final int material_timepicker_ok_button=0x7f0802ab;

  public static final int material_timepicker_view=0x7f0802ac;

  public static final int material_value_index=0x7f0802ad;

  public static final int menu_crop=0x7f0802ae;

  public static final int menu_loader=0x7f0802af;

  public static final int message=0x7f0802b0;

  public static final int middle=0x7f0802b1;

  public static final int mine_name=0x7f0802b2;

  public static final int mine_phone=0x7f0802b3;

  public static final int mine_platform=0x7f0802b4;

  public static final int mine_quit_layout=0x7f0802b5;

  public static final int mine_version=0x7f0802b6;

  public static final int mini=0x7f0802b7;

  public static final int minute=0x7f0802b8;

  public static final int month=0x7f0802b9;

  public static final int month_grid=0x7f0802ba;

  public static final int month_navigation_bar=0x7f0802bb;

  public static final int month_navigation_fragment_toggle=0x7f0802bc;

  public static final int month_navigation_next=0x7f0802bd;

  public static final int month_navigation_previous=0x7f0802be;

  public static final int month_title=0x7f0802bf;

  public static final int more_progress=0x7f0802c0;

  public static final int motion_base=0x7f0802c1;

  public static final int msg=0x7f0802c2;

  public static final int mtrl_anchor_parent=0x7f0802c3;

  public static final int mtrl_calendar_day_selector_frame=0x7f0802c4;

  public static final int mtrl_calendar_days_of_week=0x7f0802c5;

  public static final int mtrl_calendar_frame=0x7f0802c6;

  public static final int mtrl_calendar_main_pane=0x7f0802c7;

  public static final int mtrl_calendar_months=0x7f0802c8;

  public static final int mtrl_calendar_selection_frame=0x7f0802c9;

  public static final int mtrl_calendar_text_input_frame=0x7f0802ca;

  public static final int mtrl_calendar_year_selector_frame=0x7f0802cb;

  public static final int mtrl_card_checked_layer_id=0x7f0802cc;

  public static final int mtrl_child_content_container=0x7f0802cd;

  public static final int mtrl_internal_children_alpha_tag=0x7f0802ce;

  public static final int mtrl_motion_snapshot_view=0x7f0802cf;

  public static final int mtrl_picker_fullscreen=0x7f0802d0;

  public static final int mtrl_picker_header=0x7f0802d1;

  public static final int mtrl_picker_header_selection_text=0x7f0802d2;

  public static final int mtrl_picker_header_title_and_selection=0x7f0802d3;

  public static final int mtrl_picker_header_toggle=0x7f0802d4;

  public static final int mtrl_picker_text_input_date=0x7f0802d5;

  public static final int mtrl_picker_text_input_range_end=0x7f0802d6;

  public static final int mtrl_picker_text_input_range_start=0x7f0802d7;

  public static final int mtrl_picker_title_text=0x7f0802d8;

  public static final int mtrl_view_tag_bottom_padding=0x7f0802d9;

  /**
   * multiStateView (0x7f0802da) sorts ahead of multiple_choice_cancel (0x7f0802db) because 'S'
   * (83) is below 'p' (112).
   */
  public static final int multiStateView=0x7f0802da;

  public static final int multiple_choice_cancel=0x7f0802db;

  public static final int multiple_choice_name=0x7f0802dc;

  public static final int multiple_choice_sure=0x7f0802dd;

  public static final int multiply=0x7f0802de;

  public static final int musicSeekBar=0x7f0802df;

  public static final int my_audit_filter=0x7f0802e0;

  public static final int my_audit_filter_layout=0x7f0802e1;

  public static final int my_audit_time_layout=0x7f0802e2;

  public static final int my_client_bottom=0x7f0802e3;

  public static final int my_client_filter=0x7f0802e4;

  public static final int my_client_filter_layout=0x7f0802e5;

  public static final int my_client_time=0x7f0802e6;

  public static final int my_client_time_layout=0x7f0802e7;

  public static final int my_client_top_view=0x7f0802e8;

  public static final int my_follow_filter=0x7f0802e9;

  public static final int my_target_filter=0x7f0802ea;

  public static final int my_target_filter_layout=0x7f0802eb;

  public static final int my_target_time=0x7f0802ec;

  public static final int my_target_time_layout=0x7f0802ed;

  public static final int name=0x7f0802ee;

  public static final int name_title=0x7f0802ef;

  public static final int navigation_header_container=0x7f0802f0;

  public static final int never=0x7f0802f1;

  public static final int neverCompleteToEnd=0x7f0802f2;

  public static final int neverCompleteToStart=0x7f0802f3;

  public static final int noScroll=0x7f0802f4;

  public static final int noState=0x7f0802f5;

  public static final int none=0x7f0802f6;

  public static final int normal=0x7f0802f7;

  public static final int north=0x7f0802f8;

  public static final int notification_background=0x7f0802f9;

  public static final int notification_bar=0x7f0802fa;

  public static final int notification_click=0x7f0802fb;

  public static final int notification_hint_layout=0x7f0802fc;

  public static final int notification_main_column=0x7f0802fd;

  public static final int notification_main_column_container=0x7f0802fe;

  public static final int nowrap=0x7f0802ff;

  /**
   * off is at 0x7f080300, offset 768. office_client follows because off is its prefix.
   */
  public static final int off=0x7f080300;

  public static final int office_client=0x7f080301;

  public static final int office_operate=0x7f080302;

  public static final int office_scroll=0x7f080303;

  /**
   * on (0x7f080304) comes after office_scroll because, at the second character, 'f' (102) is below
   * 'n' (110).
   */
  public static final int on=0x7f080304;

  public static final int other_info_container=0x7f080305;

  public static final int outline=0x7f080306;

  public static final int outsideInset=0x7f080307;

  public static final int outsideOverlay=0x7f080308;

  public static final int outward=0x7f080309;

  public static final int overshoot=0x7f08030a;

  public static final int packed=0x7f08030b;

  public static final int pageNumber=0x7f08030c;

  public static final int pageNumberEdit=0x7f08030d;

  public static final int pageNumberSure=0x7f08030e;

  public static final int pageNumberText=0x7f08030f;

  public static final int parallax=0x7f080310;

  public static final int parent=0x7f080311;

  public static final int parentPanel=0x7f080312;

  public static final int parentRelative=0x7f080313;

  public static final int parent_matrix=0x7f080314;

  public static final int partner_cancel=0x7f080315;

  public static final int partner_expand=0x7f080316;

  public static final int partner_letters=0x7f080317;

  public static final int partner_normal_layout=0x7f080318;

  public static final int partner_search=0x7f080319;

  public static final int partner_shadow_bg=0x7f08031a;

  public static final int password_toggle=0x7f08031b;

  public static final int path=0x7f08031c;

  public static final int pathRelative=0x7f08031d;

  public static final int peekHeight=0x7f08031e;

  public static final int percent=0x7f08031f;

  public static final int performance=0x7f080320;

  /**
   * phone is followed by the phone_ fields, whose suffixes sort alphabetically rather than by any
   * numeric meaning. For example, phone_eight (0x7f080324) precedes phone_five, phone_four and
   * phone_one.
   */
  public static final int phone=0x7f080321;

  public static final int phone_backspace=0x7f080322;

  public static final int phone_call=0x7f080323;

  /**
   * The spelled-out digit suffixes follow string order: eight, five, four, then the non-digit hide
   * and ll, then nine, one, seven, six, star, three, two, well and zero. A value's position does
   * not match the digit the name spells.
   */
  public static final int phone_eight=0x7f080324;

  public static final int phone_five=0x7f080325;

  public static final int phone_four=0x7f080326;

  public static final int phone_hide=0x7f080327;

  public static final int phone_ll=0x7f080328;

  public static final int phone_nine=0x7f080329;

  public static final int phone_one=0x7f08032a;

  public static final int phone_seven=0x7f08032b;

  public static final int phone_six=0x7f08032c;

  public static final int phone_star=0x7f08032d;

  public static final int phone_three=0x7f08032e;

  public static final int phone_two=0x7f08032f;

  public static final int phone_well=0x7f080330;

  /**
   * phone_zero (0x7f080331) ends the phone_ run. photoView (0x7f080332) follows it because 'n'
   * (110) is below 't' (116).
   */
  public static final int phone_zero=0x7f080331;

  public static final int photoView=0x7f080332;

  public static final int pictureLeftBack=0x7f080333;

  public static final int picture_id_editor=0x7f080334;

  public static final int picture_id_preview=0x7f080335;

  public static final int picture_recycler=0x7f080336;

  public static final int picture_right=0x7f080337;

  public static final int picture_title=0x7f080338;

  public static final int picture_tv_cancel=0x7f080339;

  public static final int picture_tv_ok=0x7f08033a;

  public static final int picture_tv_photo=0x7f08033b;

  public static final int picture_tv_video=0x7f08033c;

  public static final int pin=0x7f08033d;

  public static final int pinned_child_item_alpha=0x7f08033e;

  public static final int pinned_child_item_img=0x7f08033f;

  public static final int pinned_child_item_layout=0x7f080340;

  public static final int pinned_child_item_name=0x7f080341;

  public static final int pinned_child_item_num=0x7f080342;

  public static final int pinned_child_item_role=0x7f080343;

  public static final int pinned_head_item_letter=0x7f080344;

  public static final int popupwindow_empty=0x7f080345;

  public static final int position=0x7f080346;

  public static final int postLayout=0x7f080347;

  public static final int preview_image=0x7f080348;

  public static final int preview_pager=0x7f080349;

  public static final int progress_circular=0x7f08034a;

  public static final int progress_horizontal=0x7f08034b;

  public static final int progress_number=0x7f08034c;

  public static final int protocol_text=0x7f08034d;

  public static final int ptr_layout=0x7f08034e;

  public static final int pull=0x7f08034f;

  public static final int pull_out=0x7f080350;

  public static final int radial=0x7f080351;

  public static final int radio=0x7f080352;

  public static final int radioButton=0x7f080353;

  public static final int ratio=0x7f080354;

  /**
   * rb, rb1, rb2 and the rb_ names fill 0x7f080355 to 0x7f08035c.
   */
  public static final int rb=0x7f080355;

  public static final int rb1=0x7f080356;

  public static final int rb2=0x7f080357;

  /**
   * rb_day, rb_month, rb_season, rb_week and rb_year take consecutive values in alphabetical
   * order, so their numeric order is not calendar order.
   */
  public static final int rb_day=0x7f080358;

  public static final int rb_month=0x7f080359;

  public static final int rb_season=0x7f08035a;

  public static final int rb_week=0x7f08035b;

  public static final int rb_year=0x7f08035c;

  public static final int recordSwipeRefreshLayout=0x7f08035d;

  public static final int rectangles=0x7f08035e;

  public static final int recycle=0x7f08035f;

  public static final int recyclerView=0x7f080360;

  public static final int recyclerview_swipe=0x7f080361;

  public static final int refresh_status_textview=0x7f080362;

  public static final int remark_info=0x7f080363;

  public static final int reset=0x7f080364;

  public static final int reverseSawtooth=0x7f080365;

  public static final int right=0x7f080366;

  public static final int rightToLeft=0x7f080367;

  public static final int right_icon=0x7f080368;

  public static final int right_side=0x7f080369;

  public static final int rlAlbum=0x7f08036a;

  public static final int rlSeekBar=0x7f08036b;

  public static final int rl_title=0x7f08036c;

  public static final int rl_version=0x7f08036d;

  public static final int rootView=0x7f08036e;

  public static final int rootViewBg=0x7f08036f;

  public static final int rotate_scroll_wheel=0x7f080370;

  public static final int rounded=0x7f080371;

  public static final int row=0x7f080372;

  public static final int row_index_key=0x7f080373;

  public static final int row_reverse=0x7f080374;

  /**
   * rv (0x7f080375) is followed by the camelCase rvAccompany to rvWaitDeal (0x7f080376 to
   * 0x7f080387), then rv_gallery (0x7f080388).
   */
  public static final int rv=0x7f080375;

  public static final int rvAccompany=0x7f080376;

  public static final int rvApprovalDetail=0x7f080377;

  public static final int rvAttribute=0x7f080378;

  public static final int rvAudit=0x7f080379;

  public static final int rvAuditInfo=0x7f08037a;

  public static final int rvControl=0x7f08037b;

  public static final int rvDefine=0x7f08037c;

  public static final int rvFollowContent=0x7f08037d;

  public static final int rvFormGroup=0x7f08037e;

  public static final int rvGroupCondition=0x7f08037f;

  public static final int rvImg=0x7f080380;

  public static final int rvInfo=0x7f080381;

  public static final int rvRadio=0x7f080382;

  public static final int rvRecord=0x7f080383;

  public static final int rvSelectItem=0x7f080384;

  public static final int rvType=0x7f080385;

  public static final int rvValue=0x7f080386;

  public static final int rvWaitDeal=0x7f080387;

  public static final int rv_gallery=0x7f080388;

  public static final int rv_tag=0x7f080389;

  public static final int rv_target=0x7f08038a;

  public static final int save=0x7f08038b;

  public static final int save_and_member=0x7f08038c;

  public static final int save_non_transition_alpha=0x7f08038d;

  public static final int save_overlay_view=0x7f08038e;

  public static final int sawtooth=0x7f08038f;

  public static final int scale=0x7f080390;

  public static final int scale_scroll_wheel=0x7f080391;

  public static final int screen=0x7f080392;

  public static final int scroll=0x7f080393;

  public static final int scrollIndicatorDown=0x7f080394;

  public static final int scrollIndicatorUp=0x7f080395;

  public static final int scrollView=0x7f080396;

  public static final int scrollable=0x7f080397;

  public static final int searchContainer=0x7f080398;

  public static final int searchEdit=0x7f080399;

  public static final int search_badge=0x7f08039a;

  public static final int search_bar=0x7f08039b;

  public static final int search_button=0x7f08039c;

  public static final int search_close_btn=0x7f08039d;

  public static final int search_edit_frame=0x7f08039e;

  public static final int search_go_btn=0x7f08039f;

  public static final int search_mag_icon=0x7f0803a0;

  public static final int search_plate=0x7f0803a1;

  public static final int search_src_text=0x7f0803a2;

  public static final int search_voice_btn=0x7f0803a3;

  public static final int season=0x7f0803a4;

  public static final int secondary_contact_container=0x7f0803a5;

  public static final int secondary_contact_line=0x7f0803a6;

  public static final int select_bar_layout=0x7f0803a7;

  public static final int select_dialog_listview=0x7f0803a8;

  public static final int selected=0x7f0803a9;

  public static final int selection_type=0x7f0803aa;

  public static final int sharedValueSet=0x7f0803ab;

  public static final int sharedValueUnset=0x7f0803ac;

  public static final int shortcut=0x7f0803ad;

  public static final int showCustom=0x7f0803ae;

  public static final int showHome=0x7f0803af;

  public static final int showTitle=0x7f0803b0;

  public static final int sin=0x7f0803b1;

  public static final int skipCollapsed=0x7f0803b2;

  public static final int skipped=0x7f0803b3;

  public static final int slide=0x7f0803b4;

  public static final int smallLabel=0x7f0803b5;

  public static final int snackbar_action=0x7f0803b6;

  public static final int snackbar_text=0x7f0803b7;

  public static final int snap=0x7f0803b8;

  public static final int snapMargins=0x7f0803b9;

  public static final int south=0x7f0803ba;

  public static final int space_around=0x7f0803bb;

  public static final int space_between=0x7f0803bc;

  public static final int space_evenly=0x7f0803bd;

  public static final int spacer=0x7f0803be;

  public static final int special_effects_controller_view_tag=0x7f0803bf;

  public static final int spline=0x7f0803c0;

  public static final int split_action_bar=0x7f0803c1;

  public static final int spread=0x7f0803c2;

  public static final int spread_inside=0x7f0803c3;

  public static final int spring=0x7f0803c4;

  public static final int square=0x7f0803c5;

  public static final int src_atop=0x7f0803c6;

  public static final int src_in=0x7f0803c7;

  public static final int src_over=0x7f0803c8;

  public static final int srl=0x7f0803c9;

  public static final int srl_classics_arrow=0x7f0803ca;

  public static final int srl_classics_progress=0x7f0803cb;

  public static final int srl_classics_title=0x7f0803cc;

  public static final int srl_tag=0x7f0803cd;

  public static final int standard=0x7f0803ce;

  public static final int start=0x7f0803cf;

  public static final int startHorizontal=0x7f0803d0;

  public static final int startToEnd=0x7f0803d1;

  public static final int startVertical=0x7f0803d2;

  public static final int state_aspect_ratio=0x7f0803d3;

  public static final int state_rotate=0x7f0803d4;

  public static final int state_scale=0x7f0803d5;

  public static final int staticLayout=0x7f0803d6;

  public static final int staticPostLayout=0x7f0803d7;

  public static final int statusbarutil_fake_status_bar_view=0x7f0803d8;

  public static final int statusbarutil_translucent_view=0x7f0803d9;

  public static final int stop=0x7f0803da;

  public static final int stretch=0x7f0803db;

  public static final int stvInstitution=0x7f0803dc;

  public static final int submenuarrow=0x7f0803dd;

  public static final int submit=0x7f0803de;

  public static final int submit_area=0x7f0803df;

  public static final int subordinate=0x7f0803e0;

  public static final int supportScrollUp=0x7f0803e1;

  public static final int sure=0x7f0803e2;

  public static final int svFormContent=0x7f0803e3;

  public static final int sweep=0x7f0803e4;

  public static final int swipeRefreshLayout=0x7f0803e5;

  /**
   * tabItemTextview, tabLayout and tabMode (0x7f0803e6 to 0x7f0803e8) precede tab_image
   * (0x7f0803e9) because their capitals sort below '_' (95).
   */
  public static final int tabItemTextview=0x7f0803e6;

  public static final int tabLayout=0x7f0803e7;

  public static final int tabMode=0x7f0803e8;

  public static final int tab_image=0x7f0803e9;

  public static final int tab_layout=0x7f0803ea;

  public static final int tab_page_indicator=0x7f0803eb;

  public static final int tab_text=0x7f0803ec;

  public static final int tag_accessibility_actions=0x7f0803ed;

  public static final int tag_accessibility_clickable_spans=0x7f0803ee;

  public static final int tag_accessibility_heading=0x7f0803ef;

  public static final int tag_accessibility_pane_title=0x7f0803f0;

  public static final int tag_adapter_child_view_click=0x7f0803f1;

  public static final int tag_adapter_child_view_long_click=0x7f0803f2;

  public static final int tag_adapter_view_holder=0x7f0803f3;

  public static final int tag_anim=0x7f0803f4;

  public static final int tag_keyboard_tree_listener=0x7f0803f5;

  public static final int tag_on_apply_window_listener=0x7f0803f6;

  public static final int tag_on_receive_content_listener=0x7f0803f7;

  public static final int tag_on_receive_content_mime_types=0x7f0803f8;

  public static final int tag_rv_click=0x7f0803f9;

  public static final int tag_screen_reader_focusable=0x7f0803fa;

  public static final int tag_state_description=0x7f0803fb;

  public static final int tag_text_changed_listener=0x7f0803fc;

  public static final int tag_transition_group=0x7f0803fd;

  public static final int tag_unhandled_key_event_manager=0x7f0803fe;

  public static final int tag_unhandled_key_listeners=0x7f0803ff;

  public static final int tag_window_insets_animation_callback=0x7f080400;

  public static final int targetViewContainer=0x7f080401;

  public static final int target_info_bottom=0x7f080402;

  public static final int telephone_end_time=0x7f080403;

  public static final int telephone_line=0x7f080404;

  public static final int telephone_seekbar=0x7f080405;

  public static final int telephone_start=0x7f080406;

  public static final int telephone_start_time=0x7f080407;

  public static final int telephone_statistics=0x7f080408;

  public static final int telephone_statistics_layout=0x7f080409;

  public static final int test_checkbox_android_button_tint=0x7f08040a;

  public static final int test_checkbox_app_button_tint=0x7f08040b;

  public static final int test_radiobutton_android_button_tint=0x7f08040c;

  public static final int test_radiobutton_app_button_tint=0x7f08040d;

  /**
   * text (0x7f08040e) is the prefix of all the numbered text fields, so it takes the lowest value
   * among them.
   */
  public static final int text=0x7f08040e;

  /**
   * text1 to text12_1 follow string order: text1 0x40f, text10 0x410, text11 0x411, text11_1
   * 0x412, text12 0x413, text12_1 0x414. text2 does not arrive until 0x416.
   */
  public static final int text1=0x7f08040f;

  public static final int text10=0x7f080410;

  public static final int text11=0x7f080411;

  public static final int text11_1=0x7f080412;

  public static final int text12=0x7f080413;

  public static final int text12_1=0x7f080414;

  /**
   * text1_1 holds 0x7f080415, after text12_1 (0x7f080414). At the sixth character, '_' (95) is
   * above '2' (50), so text1_1 sorts after every text1-digit name.
   */
  public static final int text1_1=0x7f080415;

  public static final int text2=0x7f080416;

  public static final int text2_1=0x7f080417;

  public static final int text3=0x7f080418;

  public static final int text3_1=0x7f080419;

  public static final int text4=0x7f08041a;

  public static final int text4_1=0x7f08041b;

  public static final int text5=0x7f08041c;

  public static final int text5_1=0x7f08041d;

  public static final int text6=0x7f08041e;

  public static final int text6_1=0x7f08041f;

  public static final int text7=0x7f080420;

  public static final int text7_1=0x7f080421;

  public static final int text8=0x7f080422;

  public static final int text8_1=0x7f080423;

  public static final int text9=0x7f080424;

  public static final int text9_1=0x7f080425;

  /**
   * textEnd (0x7f080426) follows text9_1 because '9' (57) is below 'E' (69). The camelCase text
   * names then run up to textView3 (0x7f08042e).
   */
  public static final int textEnd=0x7f080426;

  public static final int textSpacerNoButtons=0x7f080427;

  public static final int textSpacerNoTitle=0x7f080428;

  public static final int textStart=0x7f080429;

  public static final int textTop=0x7f08042a;

  public static final int textView=0x7f08042b;

  public static final int textView1=0x7f08042c;

  public static final int textView2=0x7f08042d;

  public static final int textView3=0x7f08042e;

  /**
   * text_cancel (0x7f08042f) comes after textView3 because '_' (95) is above 'V' (86).
   */
  public static final int text_cancel=0x7f08042f;

  public static final int text_input_end_icon=0x7f080430;

  public static final int text_input_error_icon=0x7f080431;

  public static final int text_input_start_icon=0x7f080432;

  public static final int text_view_crop=0x7f080433;

  public static final int text_view_rotate=0x7f080434;

  public static final int text_view_scale=0x7f080435;

  /**
   * textinput_counter (0x7f080436) follows text_view_scale (0x7f080435) because '_' (95) is below
   * 'i' (105).
   */
  public static final int textinput_counter=0x7f080436;

  public static final int textinput_error=0x7f080437;

  public static final int textinput_helper_text=0x7f080438;

  public static final int textinput_placeholder=0x7f080439;

  public static final int textinput_prefix_text=0x7f08043a;

  public static final int textinput_suffix_text=0x7f08043b;

  public static final int time=0x7f08043c;

  public static final int tipContainer=0x7f08043d;

  public static final int title=0x7f08043e;

  public static final int titleBar=0x7f08043f;

  public static final int titleDividerNoCustom=0x7f080440;

  public static final int title_template=0x7f080441;

  public static final int toast_custom_parent=0x7f080442;

  public static final int toggle=0x7f080443;

  public static final int toolbar=0x7f080444;

  public static final int toolbar_back=0x7f080445;

  public static final int toolbar_cancel=0x7f080446;

  public static final int toolbar_edit=0x7f080447;

  public static final int toolbar_right=0x7f080448;

  public static final int toolbar_search=0x7f080449;

  public static final int toolbar_single_text=0x7f08044a;

  public static final int toolbar_title=0x7f08044b;

  public static final int toolbar_title_select_mode=0x7f08044c;

  public static final int top=0x7f08044d;

  public static final int topPanel=0x7f08044e;

  public static final int top_line=0x7f08044f;

  public static final int top_view=0x7f080450;

  public static final int touch_outside=0x7f080451;

  public static final int transitionToEnd=0x7f080452;

  public static final int transitionToStart=0x7f080453;

  public static final int transition_current_scene=0x7f080454;

  public static final int transition_layout_save=0x7f080455;

  public static final int transition_position=0x7f080456;

  public static final int transition_scene_layoutid_cache=0x7f080457;

  public static final int transition_transform=0x7f080458;

  public static final int triangle=0x7f080459;

  /**
   * Start of the camelCase tv block, which spans 0x7f08045a to tvWaitTime at 0x7f080495 (60
   * fields). All of them come before the tv_ fields.
   */
  public static final int tvAccompanyContent=0x7f08045a;

  public static final int tvAccompanyName=0x7f08045b;

  public static final int tvAddAccompany=0x7f08045c;

  public static final int tvAddFollow=0x7f08045d;

  public static final int tvAdopt=0x7f08045e;

  public static final int tvAssign=0x7f08045f;

  public static final int tvCamera=0x7f080460;

  public static final int tvCancel=0x7f080461;

  public static final int tvCheck=0x7f080462;

  public static final int tvCheckNum=0x7f080463;

  public static final int tvCity=0x7f080464;

  public static final int tvClientContent=0x7f080465;

  public static final int tvClientName=0x7f080466;

  public static final int tvConditionKey=0x7f080467;

  public static final int tvConditionValue=0x7f080468;

  public static final int tvConfirm=0x7f080469;

  public static final int tvContent=0x7f08046a;

  public static final int tvControlData=0x7f08046b;

  public static final int tvDate=0x7f08046c;

  public static final int tvDealType=0x7f08046d;

  public static final int tvDescStr=0x7f08046e;

  public static final int tvEdit=0x7f08046f;

  public static final int tvFilter=0x7f080470;

  public static final int tvFilterRule=0x7f080471;

  public static final int tvFinish=0x7f080472;

  public static final int tvFollowFilter=0x7f080473;

  public static final int tvFollowTime=0x7f080474;

  public static final int tvGroupName=0x7f080475;

  public static final int tvHint=0x7f080476;

  public static final int tvImportance=0x7f080477;

  public static final int tvItem=0x7f080478;

  public static final int tvItemValue=0x7f080479;

  public static final int tvKey=0x7f08047a;

  public static final int tvLocation=0x7f08047b;

  public static final int tvLocationAgain=0x7f08047c;

  public static final int tvMsg=0x7f08047d;

  public static final int tvMustInput=0x7f08047e;

  public static final int tvName=0x7f08047f;

  public static final int tvNum=0x7f080480;

  public static final int tvNumber=0x7f080481;

  public static final int tvReason=0x7f080482;

  public static final int tvRecordContent=0x7f080483;

  public static final int tvRecordNum=0x7f080484;

  public static final int tvRefuse=0x7f080485;

  public static final int tvRevoke=0x7f080486;

  public static final int tvRule1=0x7f080487;

  public static final int tvRule2=0x7f080488;

  public static final int tvRule3=0x7f080489;

  public static final int tvRule4=0x7f08048a;

  public static final int tvSave=0x7f08048b;

  public static final int tvSearch=0x7f08048c;

  public static final int tvSelect=0x7f08048d;

  public static final int tvSelectDataContent=0x7f08048e;

  public static final int tvStatus=0x7f08048f;

  public static final int tvTime=0x7f080490;

  public static final int tvTip=0x7f080491;

  public static final int tvTitle=0x7f080492;

  public static final int tvToastContent=0x7f080493;

  public static final int tvValue=0x7f080494;

  public static final int tvWaitTime=0x7f080495;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop (0x7f080496 to 0x7f080498) precede tv_address (0x7f080499).
   * After "tv_", uppercase letters sort below lowercase ones.
   */
  public static final int tv_PlayPause=0x7f080496;

  public static final int tv_Quit=0x7f080497;

  public static final int tv_Stop=0x7f080498;

  public static final int tv_address=0x7f080499;

  public static final int tv_allot_target=0x7f08049a;

  public static final int tv_area=0x7f08049b;

  public static final int tv_audit_name=0x7f08049c;

  public static final int tv_audit_state=0x7f08049d;

  public static final int tv_audit_time=0x7f08049e;

  public static final int tv_audit_type=0x7f08049f;

  public static final int tv_branch=0x7f0804a0;

  public static final int tv_client_address=0x7f0804a1;

  public static final int tv_client_area=0x7f0804a2;

  public static final int tv_client_behavior=0x7f0804a3;

  public static final int tv_client_bother=0x7f0804a4;

  public static final int tv_client_branch=0x7f0804a5;

  public static final int tv_client_company_name=0x7f0804a6;

  public static final int tv_client_contact_address=0x7f0804a7;

  public static final int tv_client_name=0x7f0804a8;

  public static final int tv_client_name_copy=0x7f0804a9;

  public static final int tv_client_phone=0x7f0804aa;

  public static final int tv_client_phone_copy=0x7f0804ab;

  public static final int tv_client_tag=0x7f0804ac;

  public static final int tv_client_wechat=0x7f0804ad;

  public static final int tv_client_wechat_copy=0x7f0804ae;

  public static final int tv_client_wechat_tab=0x7f0804af;

  public static final int tv_company_name=0x7f0804b0;

  public static final int tv_company_tab=0x7f0804b1;

  public static final int tv_confirm=0x7f0804b2;

  public static final int tv_contact_address=0x7f0804b3;

  public static final int tv_content=0x7f0804b4;

  public static final int tv_current_time=0x7f0804b5;

  public static final int tv_date=0x7f0804b6;

  public static final int tv_duration=0x7f0804b7;

  public static final int tv_empty=0x7f0804b8;

  public static final int tv_expandable_content=0x7f0804b9;

  public static final int tv_expandable_state=0x7f0804ba;

  public static final int tv_finish_time=0x7f0804bb;

  public static final int tv_folder_name=0x7f0804bc;

  public static final int tv_follow_client=0x7f0804bd;

  public static final int tv_follow_client_desc=0x7f0804be;

  public static final int tv_follow_time=0x7f0804bf;

  public static final int tv_gif=0x7f0804c0;

  public static final int tv_house_number=0x7f0804c1;

  public static final int tv_image_mime_type=0x7f0804c2;

  public static final int tv_load_notice=0x7f0804c3;

  public static final int tv_login=0x7f0804c4;

  public static final int tv_long_chart=0x7f0804c5;

  public static final int tv_media_num=0x7f0804c6;

  public static final int tv_musicStatus=0x7f0804c7;

  public static final int tv_musicTime=0x7f0804c8;

  public static final int tv_musicTotal=0x7f0804c9;

  public static final int tv_name=0x7f0804ca;

  public static final int tv_new_version=0x7f0804cb;

  public static final int tv_other_info=0x7f0804cc;

  public static final int tv_pas_day=0x7f0804cd;

  public static final int tv_phone=0x7f0804ce;

  public static final int tv_prompt=0x7f0804cf;

  public static final int tv_remark=0x7f0804d0;

  public static final int tv_reset=0x7f0804d1;

  public static final int tv_selected=0x7f0804d2;

  public static final int tv_sign=0x7f0804d3;

  public static final int tv_sponsor_name=0x7f0804d4;

  public static final int tv_sure=0x7f0804d5;

  public static final int tv_target_branch=0x7f0804d6;

  public static final int tv_target_date=0x7f0804d7;

  public static final int tv_target_department=0x7f0804d8;

  public static final int tv_target_finish_num=0x7f0804d9;

  public static final int tv_target_finish_rate=0x7f0804da;

  public static final int tv_target_finish_sum=0x7f0804db;

  public static final int tv_target_money=0x7f0804dc;

  public static final int tv_target_origin=0x7f0804dd;

  public static final int tv_target_period=0x7f0804de;

  public static final int tv_target_sell=0x7f0804df;

  public static final int tv_target_sum=0x7f0804e0;

  public static final int tv_target_time=0x7f0804e1;

  public static final int tv_target_title=0x7f0804e2;

  public static final int tv_target_total=0x7f0804e3;

  public static final int tv_time=0x7f0804e4;

  public static final int tv_title=0x7f0804e5;

  public static final int tv_version_info=0x7f0804e6;

  public static final int tv_visit_address=0x7f0804e7;

  public static final int tv_visit_client=0x7f0804e8;

  public static final int tv_visit_client_desc=0x7f0804e9;

  public static final int tv_visit_content=0x7f0804ea;

  public static final int tv_visit_time=0x7f0804eb;

  public static final int tv_wechat=0x7f0804ec;

  public static final int tv_week=0x7f0804ed;

  /**
   * The u_push_ fields occupy 0x7f0804ee to 0x7f0804f2. ucrop (0x7f0804f3) follows because '_'
   * (95) is below 'c' (99).
   */
  public static final int u_push_notification_banner_image=0x7f0804ee;

  public static final int u_push_notification_content=0x7f0804ef;

  public static final int u_push_notification_icon=0x7f0804f0;

  public static final int u_push_notification_title=0x7f0804f1;

  public static final int u_push_notification_top=0x7f0804f2;

  public static final int ucrop=0x7f0804f3;

  public static final int ucrop_frame=0x7f0804f4;

  public static final int ucrop_photobox=0x7f0804f5;

  /**
   * unLogin (0x7f0804f6) and un_read_text (0x7f0804f7) precede unchecked (0x7f0804f8), following
   * the order 'L' (76) < '_' (95) < 'c' (99).
   */
  public static final int unLogin=0x7f0804f6;

  public static final int un_read_text=0x7f0804f7;

  public static final int unchecked=0x7f0804f8;

  public static final int uniform=0x7f0804f9;

  public static final int unlabeled=0x7f0804fa;

  public static final int up=0x7f0804fb;

  public static final int update_progress_info=0x7f0804fc;

  public static final int update_progress_version=0x7f0804fd;

  public static final int update_show_next=0x7f0804fe;

  public static final int update_show_now=0x7f0804ff;

  public static final int useLogo=0x7f080500;

  public static final int validate_login=0x7f080501;

  public static final int vertical_only=0x7f080502;

  public static final int video_line=0x7f080503;

  public static final int video_play_preview=0x7f080504;

  public static final int video_view=0x7f080505;

  /**
   * view (0x7f080506), view1 and view2 come first, then the camelCase view names up to viewTop
   * (0x7f08051b), then the view_ names from 0x7f08051c.
   */
  public static final int view=0x7f080506;

  public static final int view1=0x7f080507;

  public static final int view2=0x7f080508;

  public static final int viewAccompanyRecord=0x7f080509;

  public static final int viewBgBottom=0x7f08050a;

  public static final int viewBorder=0x7f08050b;

  public static final int viewBottom=0x7f08050c;

  public static final int viewClickMask=0x7f08050d;

  public static final int viewContainer=0x7f08050e;

  public static final int viewDataContainer=0x7f08050f;

  public static final int viewDivider=0x7f080510;

  public static final int viewDivider1=0x7f080511;

  public static final int viewDividerBottom=0x7f080512;

  public static final int viewDividerTop=0x7f080513;

  public static final int viewFilter=0x7f080514;

  public static final int viewFollowAccompanyLineBottom=0x7f080515;

  public static final int viewFollowAccompanyLineTop=0x7f080516;

  public static final int viewHeaderContainer=0x7f080517;

  public static final int viewHelp=0x7f080518;

  public static final int viewPager=0x7f080519;

  public static final int viewSelectPic=0x7f08051a;

  public static final int viewTop=0x7f08051b;

  public static final int view_city=0x7f08051c;

  public static final int view_client_receive=0x7f08051d;

  public static final int view_count_tag=0x7f08051e;

  public static final int view_finish=0x7f08051f;

  public static final int view_index_tag=0x7f080520;

  public static final int view_offset_helper=0x7f080521;

  public static final int view_option=0x7f080522;

  public static final int view_overlay=0x7f080523;

  public static final int view_status=0x7f080524;

  public static final int view_tag=0x7f080525;

  public static final int view_transition=0x7f080526;

  public static final int view_tree_lifecycle_owner=0x7f080527;

  public static final int view_tree_saved_state_registry_owner=0x7f080528;

  public static final int view_tree_view_model_store_owner=0x7f080529;

  /**
   * viewpager (0x7f08052a) follows view_tree_view_model_store_owner because '_' (95) is below 'p'
   * (112).
   */
  public static final int viewpager=0x7f08052a;

  public static final int visible=0x7f08052b;

  public static final int visible_removing_fragment_view_tag=0x7f08052c;

  public static final int waitDealSwipeRefreshLayout=0x7f08052d;

  public static final int web=0x7f08052e;

  public static final int webView=0x7f08052f;

  public static final int week=0x7f080530;

  public static final int west=0x7f080531;

  public static final int withText=0x7f080532;

  public static final int withinBounds=0x7f080533;

  public static final int wrap=0x7f080534;

  public static final int wrap_content=0x7f080535;

  public static final int wrap_content_constrained=0x7f080536;

  public static final int wrap_reverse=0x7f080537;

  public static final int wrapper_controls=0x7f080538;

  public static final int wrapper_reset_rotate=0x7f080539;

  public static final int wrapper_rotate_by_angle=0x7f08053a;

  public static final int wrapper_states=0x7f08053b;

  public static final int write_record=0x7f08053c;

  public static final int write_record_layout=0x7f08053d;

  public static final int x_left=0x7f08053e;

  public static final int x_right=0x7f08053f;

  public static final int year=0x7f080540;

  /**
   * Last and highest value, 0x7f080541, at offset 0x541 = 1345, so the table has 1346 fields. That
   * top value is still below Integer.MAX_VALUE (0x7fffffff), so every constant is a positive int.
   */
  public static final int zero_corner_chip=0x7f080541;

  /**
   * Private and empty, so other classes cannot create instances. Combined with the final modifier,
   * the class acts only as a holder of static constants.
   */
  private R$id() {}
}
