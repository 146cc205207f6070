/*
 * Declares the game's resource ids as int constants and does nothing else: each field is static
 * final and set from an integer literal, grouped by name prefix (f_, file_, voc_, scene_, hero_,
 * SND_, snd_, bgm_, a_, c_, i_, img_, story_). Numbers are only distinct inside a group. 1000, for
 * example, is voc_sexy_stop, scene_pinup_01_1 and i_btn_return at once, so a bare number cannot be
 * traced back to one name. Many groups follow arithmetic layouts, such as a base plus a group
 * stride plus a step. Adding or renumbering an entry means keeping its neighbours' layout and
 * leaving every other group untouched.
 */
package com.ellator.game.maniagost;

/**
 * Has no instance fields, methods or nested types, so its members are read statically, as in
 * Rid.snd_popup. Each field is a compile-time constant, so Java copies the number into every class
 * that reads it. A changed value therefore only reaches a caller once that caller is recompiled.
 * The same property lets the fields serve as switch case labels.
 */
public final class Rid {
	/**
	 * The f_ ids are the consecutive indexes 0, 1 and 2. snd_btn_move, snd_btn_out and the low
	 * i_play_ ids reuse those numbers, so f_ values form a numbering of their own.
	 */
	public static final int f_global_scr =	0;
	public static final int f_anipack = 1;
	public static final int f_objscript = 2;

	/**
	 * The file_game_ ids take 200 to 202. Those are the same numbers as voc_yuria_stop,
	 * voc_yuria_stop_p1 and voc_yuria_stop_p2, and as i_play_slot_board_r9, i_play_slot_line_horz
	 * and i_play_slot_rect_r9.
	 */
	public static final int file_game_explain = 200;
	public static final int file_game_network = 201;
	public static final int file_game_tooltip = 202;

	// yURIA
	public static final int voc_yuria_stop = 200;
	/**
	 * The yuria block runs from 200 to 281 with no gaps, 82 ids in all. Its layout differs from
	 * the cute, sexy and csma blocks, so offsets do not carry across. voc_yuria_4card is stop+30
	 * (230), while voc_cute_4card is stop+21 (821). A new yuria entry shifts nothing elsewhere
	 * only if it goes after 281.
	 */
	public static final int voc_yuria_stop_p1 = 201;
	public static final int voc_yuria_stop_p2 = 202;
	/**
	 * Each numbered go id equals 202 plus its digit here, so voc_yuria_go6 is 202+6 = 208. The
	 * cute, sexy and csma blocks use the same stop+2+N rule: voc_cute_go6 is 800+2+6 = 808.
	 */
	public static final int voc_yuria_go1 = 203;
	public static final int voc_yuria_go2 = 204;
	public static final int voc_yuria_go3 = 205;
	public static final int voc_yuria_go4 = 206;
	public static final int voc_yuria_go5 = 207;
	public static final int voc_yuria_go6 = 208;
	public static final int voc_yuria_go7 = 209;
	public static final int voc_yuria_go8 = 210;
	public static final int voc_yuria_go9 = 211;
	/**
	 * Variants exist only for go1 (three, 212 to 214), go2 (seven, 215 to 221) and go5 (four, 222
	 * to 225). The other numbered go ids have no _p entries in this block. The cute, sexy and csma
	 * blocks instead carry eight unnumbered go_p ids.
	 */
	public static final int voc_yuria_go1_p1 = 212;
	public static final int voc_yuria_go1_p2 = 213;
	public static final int voc_yuria_go1_p3 = 214;
	public static final int voc_yuria_go2_p1 = 215;
	public static final int voc_yuria_go2_p2 = 216;
	public static final int voc_yuria_go2_p3 = 217;
	public static final int voc_yuria_go2_p4 = 218;
	public static final int voc_yuria_go2_p5 = 219;
	public static final int voc_yuria_go2_p6 = 220;
	public static final int voc_yuria_go2_p7 = 221;
	public static final int voc_yuria_go5_p1 = 222;
	public static final int voc_yuria_go5_p2 = 223;
	public static final int voc_yuria_go5_p3 = 224;
	public static final int voc_yuria_go5_p4 = 225;
	/**
	 * This block has two bbak ids, 226 and 227. The other three blocks each have a single bbak.
	 */
	public static final int voc_yuria_bbak_p1 = 226;
	public static final int voc_yuria_bbak_p2 = 227;
	public static final int voc_yuria_nagary_sad = 228;
	public static final int voc_yuria_nagary_happy = 229;
	/**
	 * The 4card and play_start ids take 230 to 233, and the cloth pair takes 234 and 235. In the
	 * other three blocks 4card sits at stop+21 and the cloth pair at stop+39/+40.
	 */
	public static final int voc_yuria_4card = 230;
	public static final int voc_yuria_play_start_1 = 231;
	public static final int voc_yuria_play_start_2 = 232;
	public static final int voc_yuria_play_start_3 = 233;
	public static final int voc_yuria_cloth_trans = 234;
	public static final int voc_yuria_cloth_strip = 235;
	/**
	 * The seven ret_ ids, 236 to 242, appear only in the yuria block. The other blocks have a lone
	 * shake id at stop+22.
	 */
	public static final int voc_yuria_ret_shake = 236;
	public static final int voc_yuria_ret_go_pak = 237;
	public static final int voc_yuria_ret_pee_pak = 238;
	public static final int voc_yuria_ret_gwang_pak = 239;
	public static final int voc_yuria_ret_mung_pak = 240;
	public static final int voc_yuria_ret_me = 241;
	public static final int voc_yuria_ret_you = 242;
	/**
	 * The take, lose and bat_fail ids take 243 to 246. take_p1/p2 also exist in the other blocks,
	 * at stop+23/+24.
	 */
	public static final int voc_yuria_take_p1 = 243;
	public static final int voc_yuria_take_p2 = 244;
	public static final int voc_yuria_lose_p1 = 245;
	public static final int voc_yuria_bat_fail = 246;
	/**
	 * The four card_ ids keep the order gwang, 10, tti, pee in every block. Here they are 247 to
	 * 250; in the cute block they are 826 to 829.
	 */
	public static final int voc_yuria_card_gwang = 247;
	public static final int voc_yuria_card_10 = 248;
	public static final int voc_yuria_card_tti = 249;
	public static final int voc_yuria_card_pee = 250;
	/**
	 * Here ss_N is 250+N for N from 1 to 7, followed by two ss_bad ids at 258 and 259. The other
	 * three blocks have only ss_1 to ss_5 (stop+30 to stop+34).
	 */
	public static final int voc_yuria_ss_1 = 251;
	public static final int voc_yuria_ss_2 = 252;
	public static final int voc_yuria_ss_3 = 253;
	public static final int voc_yuria_ss_4 = 254;
	public static final int voc_yuria_ss_5 = 255;
	public static final int voc_yuria_ss_6 = 256;
	public static final int voc_yuria_ss_7 = 257;
	public static final int voc_yuria_ss_bad_1 = 258;
	public static final int voc_yuria_ss_bad_2 = 259;
	/**
	 * The buy and thanks ids, 260 to 263, replace the buy_help and enter_room ids that the other
	 * three blocks carry.
	 */
	public static final int voc_yuria_buy_cloth_1 = 260;
	public static final int voc_yuria_buy_cloth_2 = 261;
	public static final int voc_yuria_buy_thanks = 262;
	public static final int voc_yuria_thanks = 263;
	/**
	 * Both the bad and good runs here hold five ids each (266 to 270 and 271 to 275). The other
	 * blocks hold four of each. That is why the block's tail, ending with softly_p2 at 281, lands
	 * at stop+81 instead of stop+58.
	 */
	public static final int voc_yuria_laugh_p1 = 264;
	public static final int voc_yuria_laugh_p2 = 265;
	public static final int voc_yuria_bad_p1 = 266;
	public static final int voc_yuria_bad_p2 = 267;
	public static final int voc_yuria_bad_p3 = 268;
	public static final int voc_yuria_bad_p4 = 269;
	public static final int voc_yuria_bad_p5 = 270;
	public static final int voc_yuria_good_p1 = 271;
	public static final int voc_yuria_good_p2 = 272;
	public static final int voc_yuria_good_p3 = 273;
	public static final int voc_yuria_good_p4 = 274;
	public static final int voc_yuria_good_p5 = 275;
	public static final int voc_yuria_cpy_p1 = 276;
	public static final int voc_yuria_cpy_p2 = 277;
	public static final int voc_yuria_provoke_p1 = 278;
	public static final int voc_yuria_provoke_p2 = 279;
	public static final int voc_yuria_softly_p1 = 280;
	public static final int voc_yuria_softly_p2 = 281;

	// cute
	public static final int voc_cute_stop = 800;
	/**
	 * The cute, sexy and csma blocks share one layout, starting at 800, 1000 and 1200. The same
	 * name therefore maps across blocks by adding 200 or 400. voc_cute_4card is 821,
	 * voc_sexy_4card is 1021 and voc_csma_4card is 1221. The cute block spans 800 to 858, 59 ids,
	 * and those numbers coincide with scene_director_ and several i_ ids.
	 */
	public static final int voc_cute_stop_p1 = 801;
	public static final int voc_cute_stop_p2 = 802;
	public static final int voc_cute_go1 = 803;
	public static final int voc_cute_go2 = 804;
	public static final int voc_cute_go3 = 805;
	public static final int voc_cute_go4 = 806;
	public static final int voc_cute_go5 = 807;
	public static final int voc_cute_go6 = 808;
	public static final int voc_cute_go7 = 809;
	public static final int voc_cute_go8 = 810;
	public static final int voc_cute_go9 = 811;
	/**
	 * The eight unnumbered go variants take stop+12 to stop+19, here 812 to 819. They are separate
	 * from the numbered go1 to go9 at stop+3 to stop+11.
	 */
	public static final int voc_cute_go_p1 = 812;
	public static final int voc_cute_go_p2 = 813;
	public static final int voc_cute_go_p3 = 814;
	public static final int voc_cute_go_p4 = 815;
	public static final int voc_cute_go_p5 = 816;
	public static final int voc_cute_go_p6 = 817;
	public static final int voc_cute_go_p7 = 818;
	public static final int voc_cute_go_p8 = 819;
	/**
	 * A single bbak, 4card and shake follow at stop+20, +21 and +22.
	 */
	public static final int voc_cute_bbak = 820;
	public static final int voc_cute_4card = 821;
	public static final int voc_cute_shake = 822;
	public static final int voc_cute_take_p1 = 823;
	public static final int voc_cute_take_p2 = 824;
	/**
	 * sleep_play at stop+25 appears only in the cute, sexy and csma blocks.
	 */
	public static final int voc_cute_sleep_play = 825;
	public static final int voc_cute_card_gwang = 826;
	public static final int voc_cute_card_10 = 827;
	public static final int voc_cute_card_tti = 828;
	public static final int voc_cute_card_pee = 829;
	/**
	 * ss_1 to ss_5 are stop+29+N, so voc_cute_ss_3 is 800+29+3 = 832. The two ss_bad ids follow at
	 * stop+35 and stop+36.
	 */
	public static final int voc_cute_ss_1 = 830;
	public static final int voc_cute_ss_2 = 831;
	public static final int voc_cute_ss_3 = 832;
	public static final int voc_cute_ss_4 = 833;
	public static final int voc_cute_ss_5 = 834;
	public static final int voc_cute_ss_bad_1 = 835;
	public static final int voc_cute_ss_bad_2 = 836;
	/**
	 * buy_help and enter_room, at stop+37 and stop+38, take the place of yuria's buy_cloth and
	 * buy_thanks ids. The cloth pair follows at stop+39 and stop+40.
	 */
	public static final int voc_cute_buy_help = 837;
	public static final int voc_cute_enter_room = 838;
	public static final int voc_cute_cloth_trans = 839;
	public static final int voc_cute_cloth_strip = 840;
	public static final int voc_cute_bat_fail = 841;
	public static final int voc_cute_thanks = 842;
	/**
	 * The tail runs laugh (2), bad (4), good (4), cpy (2), provoke (2) and softly (2). It ends at
	 * stop+58, which is 858 here.
	 */
	public static final int voc_cute_laugh_p1 = 843;
	public static final int voc_cute_laugh_p2 = 844;
	public static final int voc_cute_bad_p1 = 845;
	public static final int voc_cute_bad_p2 = 846;
	public static final int voc_cute_bad_p3 = 847;
	public static final int voc_cute_bad_p4 = 848;
	public static final int voc_cute_good_p1 = 849;
	public static final int voc_cute_good_p2 = 850;
	public static final int voc_cute_good_p3 = 851;
	public static final int voc_cute_good_p4 = 852;
	public static final int voc_cute_cpy_p1 = 853;
	public static final int voc_cute_cpy_p2 = 854;
	public static final int voc_cute_provoke_p1 = 855;
	public static final int voc_cute_provoke_p2 = 856;
	public static final int voc_cute_softly_p1 = 857;
	public static final int voc_cute_softly_p2 = 858;

	// sexy
	public static final int voc_sexy_stop = 1000;
	/**
	 * The sexy block repeats the cute layout at +200, so voc_sexy_softly_p2 is 858+200 = 1058. Its
	 * 1000 to 1058 range overlaps scene_pinup_ (1000 to 1049) and the i_btn_ run (1000 to 1013).
	 * scene_pinup_prol at 1048 is the same number as voc_sexy_bad_p4.
	 */
	public static final int voc_sexy_stop_p1 = 1001;
	public static final int voc_sexy_stop_p2 = 1002;
	public static final int voc_sexy_go1 = 1003;
	public static final int voc_sexy_go2 = 1004;
	public static final int voc_sexy_go3 = 1005;
	public static final int voc_sexy_go4 = 1006;
	public static final int voc_sexy_go5 = 1007;
	public static final int voc_sexy_go6 = 1008;
	public static final int voc_sexy_go7 = 1009;
	public static final int voc_sexy_go8 = 1010;
	public static final int voc_sexy_go9 = 1011;
	public static final int voc_sexy_go_p1 = 1012;
	public static final int voc_sexy_go_p2 = 1013;
	public static final int voc_sexy_go_p3 = 1014;
	public static final int voc_sexy_go_p4 = 1015;
	public static final int voc_sexy_go_p5 = 1016;
	public static final int voc_sexy_go_p6 = 1017;
	public static final int voc_sexy_go_p7 = 1018;
	public static final int voc_sexy_go_p8 = 1019;
	public static final int voc_sexy_bbak = 1020;
	public static final int voc_sexy_4card = 1021;
	public static final int voc_sexy_shake = 1022;
	public static final int voc_sexy_take_p1 = 1023;
	public static final int voc_sexy_take_p2 = 1024;
	public static final int voc_sexy_sleep_play = 1025;
	public static final int voc_sexy_card_gwang = 1026;
	public static final int voc_sexy_card_10 = 1027;
	public static final int voc_sexy_card_tti = 1028;
	public static final int voc_sexy_card_pee = 1029;
	public static final int voc_sexy_ss_1 = 1030;
	public static final int voc_sexy_ss_2 = 1031;
	public static final int voc_sexy_ss_3 = 1032;
	public static final int voc_sexy_ss_4 = 1033;
	public static final int voc_sexy_ss_5 = 1034;
	public static final int voc_sexy_ss_bad_1 = 1035;
	public static final int voc_sexy_ss_bad_2 = 1036;
	public static final int voc_sexy_buy_help = 1037;
	public static final int voc_sexy_enter_room = 1038;
	public static final int voc_sexy_cloth_trans = 1039;
	public static final int voc_sexy_cloth_strip = 1040;
	public static final int voc_sexy_bat_fail = 1041;
	public static final int voc_sexy_thanks = 1042;
	public static final int voc_sexy_laugh_p1 = 1043;
	public static final int voc_sexy_laugh_p2 = 1044;
	public static final int voc_sexy_bad_p1 = 1045;
	public static final int voc_sexy_bad_p2 = 1046;
	public static final int voc_sexy_bad_p3 = 1047;
	public static final int voc_sexy_bad_p4 = 1048;
	public static final int voc_sexy_good_p1 = 1049;
	public static final int voc_sexy_good_p2 = 1050;
	public static final int voc_sexy_good_p3 = 1051;
	public static final int voc_sexy_good_p4 = 1052;
	public static final int voc_sexy_cpy_p1 = 1053;
	public static final int voc_sexy_cpy_p2 = 1054;
	public static final int voc_sexy_provoke_p1 = 1055;
	public static final int voc_sexy_provoke_p2 = 1056;
	public static final int voc_sexy_softly_p1 = 1057;
	public static final int voc_sexy_softly_p2 = 1058;

	// csma
	public static final int voc_csma_stop = 1200;
	/**
	 * The csma block repeats the cute layout at +400 and spans 1200 to 1258. That range also holds
	 * scene_hip_ ids and the i_ run at 1200 to 1209. voc_csma_bbak at 1220, for example, is the
	 * same number as scene_hip_04_3.
	 */
	public static final int voc_csma_stop_p1 = 1201;
	public static final int voc_csma_stop_p2 = 1202;
	public static final int voc_csma_go1 = 1203;
	public static final int voc_csma_go2 = 1204;
	public static final int voc_csma_go3 = 1205;
	public static final int voc_csma_go4 = 1206;
	public static final int voc_csma_go5 = 1207;
	public static final int voc_csma_go6 = 1208;
	public static final int voc_csma_go7 = 1209;
	public static final int voc_csma_go8 = 1210;
	public static final int voc_csma_go9 = 1211;
	public static final int voc_csma_go_p1 = 1212;
	public static final int voc_csma_go_p2 = 1213;
	public static final int voc_csma_go_p3 = 1214;
	public static final int voc_csma_go_p4 = 1215;
	public static final int voc_csma_go_p5 = 1216;
	public static final int voc_csma_go_p6 = 1217;
	public static final int voc_csma_go_p7 = 1218;
	public static final int voc_csma_go_p8 = 1219;
	public static final int voc_csma_bbak = 1220;
	public static final int voc_csma_4card = 1221;
	public static final int voc_csma_shake = 1222;
	public static final int voc_csma_take_p1 = 1223;
	public static final int voc_csma_take_p2 = 1224;
	public static final int voc_csma_sleep_play = 1225;
	public static final int voc_csma_card_gwang = 1226;
	public static final int voc_csma_card_10 = 1227;
	public static final int voc_csma_card_tti = 1228;
	public static final int voc_csma_card_pee = 1229;
	public static final int voc_csma_ss_1 = 1230;
	public static final int voc_csma_ss_2 = 1231;
	public static final int voc_csma_ss_3 = 1232;
	public static final int voc_csma_ss_4 = 1233;
	public static final int voc_csma_ss_5 = 1234;
	public static final int voc_csma_ss_bad_1 = 1235;
	public static final int voc_csma_ss_bad_2 = 1236;
	public static final int voc_csma_buy_help = 1237;
	public static final int voc_csma_enter_room = 1238;
	public static final int voc_csma_cloth_trans = 1239;
	public static final int voc_csma_cloth_strip = 1240;
	public static final int voc_csma_bat_fail = 1241;
	public static final int voc_csma_thanks = 1242;
	public static final int voc_csma_laugh_p1 = 1243;
	public static final int voc_csma_laugh_p2 = 1244;
	public static final int voc_csma_bad_p1 = 1245;
	public static final int voc_csma_bad_p2 = 1246;
	public static final int voc_csma_bad_p3 = 1247;
	public static final int voc_csma_bad_p4 = 1248;
	public static final int voc_csma_good_p1 = 1249;
	public static final int voc_csma_good_p2 = 1250;
	public static final int voc_csma_good_p3 = 1251;
	public static final int voc_csma_good_p4 = 1252;
	public static final int voc_csma_cpy_p1 = 1253;
	public static final int voc_csma_cpy_p2 = 1254;
	public static final int voc_csma_provoke_p1 = 1255;
	public static final int voc_csma_provoke_p2 = 1256;
	public static final int voc_csma_softly_p1 = 1257;
	public static final int voc_csma_softly_p2 = 1258;

	// special
	public static final int voc_spec_godory = 1400;
	/**
	 * The spec ids run from 1400 to 1406, and voc_gopak takes the next number, 1407, without the
	 * spec_ prefix. 1400 and 1401 are also i_txt_explain_gallery_strip and i_txt_strip.
	 */
	public static final int voc_spec_chungdan = 1401;
	public static final int voc_spec_hongdan = 1402;
	public static final int voc_spec_chodan = 1403;
	/**
	 * The gwang ids follow the rule 1401 plus the count in the name, so voc_spec_4gwang is 1401+4
	 * = 1405.
	 */
	public static final int voc_spec_3gwang = 1404;
	public static final int voc_spec_4gwang = 1405;
	public static final int voc_spec_5gwang = 1406;
	public static final int voc_gopak = 1407;

	/**
	 * These two ids directly follow scene_pinup_08_6 (1047), the last of the 48 pinup step ids.
	 * Eight groups of six steps start at 1000, so 1000+48 = 1048 for prol and 1049 for epil.
	 */
	public static final int scene_pinup_prol = 1048;
	public static final int scene_pinup_epil = 1049;
	
	/**
	 * The b steps use 1248 + (group-1)*4 + (step-1). scene_hip_05_b_3 is 1248+16+2 = 1266. They
	 * begin right after scene_hip_08_6 (1247), so the 32 b ids extend the hip numbering to 1279.
	 */
	public static final int scene_hip_01_b_1 = 1248;
	public static final int scene_hip_01_b_2 = 1249;
	public static final int scene_hip_01_b_3 = 1250;
	public static final int scene_hip_01_b_4 = 1251;
	
	public static final int scene_hip_02_b_1 = 1252;
	public static final int scene_hip_02_b_2 = 1253;
	public static final int scene_hip_02_b_3 = 1254;
	public static final int scene_hip_02_b_4 = 1255;
	
	public static final int scene_hip_03_b_1 = 1256;
	public static final int scene_hip_03_b_2 = 1257;
	public static final int scene_hip_03_b_3 = 1258;
	public static final int scene_hip_03_b_4 = 1259;
	
	public static final int scene_hip_04_b_1 = 1260;
	public static final int scene_hip_04_b_2 = 1261;
	public static final int scene_hip_04_b_3 = 1262;
	public static final int scene_hip_04_b_4 = 1263;
	
	public static final int scene_hip_05_b_1 = 1264;
	public static final int scene_hip_05_b_2 = 1265;
	public static final int scene_hip_05_b_3 = 1266;
	public static final int scene_hip_05_b_4 = 1267;
	
	public static final int scene_hip_06_b_1 = 1268;
	public static final int scene_hip_06_b_2 = 1269;
	public static final int scene_hip_06_b_3 = 1270;
	public static final int scene_hip_06_b_4 = 1271;
	
	public static final int scene_hip_07_b_1 = 1272;
	public static final int scene_hip_07_b_2 = 1273;
	public static final int scene_hip_07_b_3 = 1274;
	public static final int scene_hip_07_b_4 = 1275;
	
	public static final int scene_hip_08_b_1 = 1276;
	public static final int scene_hip_08_b_2 = 1277;
	public static final int scene_hip_08_b_3 = 1278;
	public static final int scene_hip_08_b_4 = 1279;
	
	/**
	 * The plain hip steps use 1200 + (group-1)*6 + (step-1). scene_hip_06_4 is 1200+30+3 = 1233.
	 * The 48 ids end at 1247, where the b steps take over.
	 */
	public static final int scene_hip_01_1 = 1200;
	public static final int scene_hip_01_2 = 1201;
	public static final int scene_hip_01_3 = 1202;
	public static final int scene_hip_01_4 = 1203;
	public static final int scene_hip_01_5 = 1204;
	public static final int scene_hip_01_6 = 1205;
	
	public static final int scene_hip_02_1 = 1206;
	public static final int scene_hip_02_2 = 1207;
	public static final int scene_hip_02_3 = 1208;
	public static final int scene_hip_02_4 = 1209;
	public static final int scene_hip_02_5 = 1210;
	public static final int scene_hip_02_6 = 1211;
	
	public static final int scene_hip_03_1 = 1212;
	public static final int scene_hip_03_2 = 1213;
	public static final int scene_hip_03_3 = 1214;
	public static final int scene_hip_03_4 = 1215;
	public static final int scene_hip_03_5 = 1216;
	public static final int scene_hip_03_6 = 1217;
	
	public static final int scene_hip_04_1 = 1218;
	public static final int scene_hip_04_2 = 1219;
	public static final int scene_hip_04_3 = 1220;
	public static final int scene_hip_04_4 = 1221;
	public static final int scene_hip_04_5 = 1222;
	public static final int scene_hip_04_6 = 1223;
	
	public static final int scene_hip_05_1 = 1224;
	public static final int scene_hip_05_2 = 1225;
	public static final int scene_hip_05_3 = 1226;
	public static final int scene_hip_05_4 = 1227;
	public static final int scene_hip_05_5 = 1228;
	public static final int scene_hip_05_6 = 1229;
	
	public static final int scene_hip_06_1 = 1230;
	public static final int scene_hip_06_2 = 1231;
	public static final int scene_hip_06_3 = 1232;
	public static final int scene_hip_06_4 = 1233;
	public static final int scene_hip_06_5 = 1234;
	public static final int scene_hip_06_6 = 1235;
	
	public static final int scene_hip_07_1 = 1236;
	public static final int scene_hip_07_2 = 1237;
	public static final int scene_hip_07_3 = 1238;
	public static final int scene_hip_07_4 = 1239;
	public static final int scene_hip_07_5 = 1240;
	public static final int scene_hip_07_6 = 1241;
	
	public static final int scene_hip_08_1 = 1242;
	public static final int scene_hip_08_2 = 1243;
	public static final int scene_hip_08_3 = 1244;
	public static final int scene_hip_08_4 = 1245;
	public static final int scene_hip_08_5 = 1246;
	public static final int scene_hip_08_6 = 1247;
	
	/**
	 * The director prol and epil ids follow scene_director_08_8 (863). Eight groups of eight steps
	 * start at 800, so 800+64 = 864 and 865.
	 */
	public static final int scene_director_prol = 864;
	public static final int scene_director_epil = 865;
	
	/**
	 * The bikini prol and epil ids follow scene_bikini_08_6 (447), after 48 step ids from 400. 448
	 * and 449 are also i_vf_jockbo_wordsm and i_vf_card_name_sm.
	 */
	public static final int scene_bikini_prol = 448;
	public static final int scene_bikini_epil = 449;
	
	/**
	 * Bikini steps use 400 + (group-1)*6 + (step-1), so scene_bikini_07_2 is 400+36+1 = 437. The
	 * scene bases run bikini 400, breast 600, director 800, pinup 1000 and hip 1200, each 200
	 * apart. The c_ card blocks use the same theme order.
	 */
	public static final int scene_bikini_01_1 = 400;
	public static final int scene_bikini_01_2 = 401;
	public static final int scene_bikini_01_3 = 402;
	public static final int scene_bikini_01_4 = 403;
	public static final int scene_bikini_01_5 = 404;
	public static final int scene_bikini_01_6 = 405;

	public static final int scene_bikini_02_1 = 406;
	public static final int scene_bikini_02_2 = 407;
	public static final int scene_bikini_02_3 = 408;
	public static final int scene_bikini_02_4 = 409;
	public static final int scene_bikini_02_5 = 410;
	public static final int scene_bikini_02_6 = 411;

	public static final int scene_bikini_03_1 = 412;
	public static final int scene_bikini_03_2 = 413;
	public static final int scene_bikini_03_3 = 414;
	public static final int scene_bikini_03_4 = 415;
	public static final int scene_bikini_03_5 = 416;
	public static final int scene_bikini_03_6 = 417;

	public static final int scene_bikini_04_1 = 418;
	public static final int scene_bikini_04_2 = 419;
	public static final int scene_bikini_04_3 = 420;
	public static final int scene_bikini_04_4 = 421;
	public static final int scene_bikini_04_5 = 422;
	public static final int scene_bikini_04_6 = 423;

	public static final int scene_bikini_05_1 = 424;
	public static final int scene_bikini_05_2 = 425;
	public static final int scene_bikini_05_3 = 426;
	public static final int scene_bikini_05_4 = 427;
	public static final int scene_bikini_05_5 = 428;
	public static final int scene_bikini_05_6 = 429;

	public static final int scene_bikini_06_1 = 430;
	public static final int scene_bikini_06_2 = 431;
	public static final int scene_bikini_06_3 = 432;
	public static final int scene_bikini_06_4 = 433;
	public static final int scene_bikini_06_5 = 434;
	public static final int scene_bikini_06_6 = 435;

	public static final int scene_bikini_07_1 = 436;
	public static final int scene_bikini_07_2 = 437;
	public static final int scene_bikini_07_3 = 438;
	public static final int scene_bikini_07_4 = 439;
	public static final int scene_bikini_07_5 = 440;
	public static final int scene_bikini_07_6 = 441;

	public static final int scene_bikini_08_1 = 442;
	public static final int scene_bikini_08_2 = 443;
	public static final int scene_bikini_08_3 = 444;
	public static final int scene_bikini_08_4 = 445;
	public static final int scene_bikini_08_5 = 446;
	public static final int scene_bikini_08_6 = 447;

	/**
	 * Director groups hold eight steps where the other themes hold six: 800 + (group-1)*8 +
	 * (step-1). scene_director_03_5 is 800+16+4 = 820, the same number as voc_cute_go_p... no, the
	 * same number as voc_cute_bbak.
	 */
	public static final int scene_director_01_1 = 800;
	public static final int scene_director_01_2 = 801;
	public static final int scene_director_01_3 = 802;
	public static final int scene_director_01_4 = 803;
	public static final int scene_director_01_5 = 804;
	public static final int scene_director_01_6 = 805;
	public static final int scene_director_01_7 = 806;
	public static final int scene_director_01_8 = 807;

	public static final int scene_director_02_1 = 808;
	public static final int scene_director_02_2 = 809;
	public static final int scene_director_02_3 = 810;
	public static final int scene_director_02_4 = 811;
	public static final int scene_director_02_5 = 812;
	public static final int scene_director_02_6 = 813;
	public static final int scene_director_02_7 = 814;
	public static final int scene_director_02_8 = 815;

	public static final int scene_director_03_1 = 816;
	public static final int scene_director_03_2 = 817;
	public static final int scene_director_03_3 = 818;
	public static final int scene_director_03_4 = 819;
	public static final int scene_director_03_5 = 820;
	public static final int scene_director_03_6 = 821;
	public static final int scene_director_03_7 = 822;
	public static final int scene_director_03_8 = 823;

	public static final int scene_director_04_1 = 824;
	public static final int scene_director_04_2 = 825;
	public static final int scene_director_04_3 = 826;
	public static final int scene_director_04_4 = 827;
	public static final int scene_director_04_5 = 828;
	public static final int scene_director_04_6 = 829;
	public static final int scene_director_04_7 = 830;
	public static final int scene_director_04_8 = 831;

	public static final int scene_director_05_1 = 832;
	public static final int scene_director_05_2 = 833;
	public static final int scene_director_05_3 = 834;
	public static final int scene_director_05_4 = 835;
	public static final int scene_director_05_5 = 836;
	public static final int scene_director_05_6 = 837;
	public static final int scene_director_05_7 = 838;
	public static final int scene_director_05_8 = 839;

	public static final int scene_director_06_1 = 840;
	public static final int scene_director_06_2 = 841;
	public static final int scene_director_06_3 = 842;
	public static final int scene_director_06_4 = 843;
	public static final int scene_director_06_5 = 844;
	public static final int scene_director_06_6 = 845;
	public static final int scene_director_06_7 = 846;
	public static final int scene_director_06_8 = 847;

	public static final int scene_director_07_1 = 848;
	public static final int scene_director_07_2 = 849;
	public static final int scene_director_07_3 = 850;
	public static final int scene_director_07_4 = 851;
	public static final int scene_director_07_5 = 852;
	public static final int scene_director_07_6 = 853;
	public static final int scene_director_07_7 = 854;
	public static final int scene_director_07_8 = 855;

	public static final int scene_director_08_1 = 856;
	public static final int scene_director_08_2 = 857;
	public static final int scene_director_08_3 = 858;
	public static final int scene_director_08_4 = 859;
	public static final int scene_director_08_5 = 860;
	public static final int scene_director_08_6 = 861;
	public static final int scene_director_08_7 = 862;
	public static final int scene_director_08_8 = 863;

	/**
	 * Breast steps use 600 + (group-1)*6 + (step-1), so scene_breast_04_2 is 600+18+1 = 619. The
	 * run 600 to 647 shares numbers with the i_ run 600 to 626, so scene_breast_03_6 (617) is also
	 * i_item_check_circle.
	 */
	public static final int scene_breast_01_1 = 600;
	public static final int scene_breast_01_2 = 601;
	public static final int scene_breast_01_3 = 602;
	public static final int scene_breast_01_4 = 603;
	public static final int scene_breast_01_5 = 604;
	public static final int scene_breast_01_6 = 605;

	public static final int scene_breast_02_1 = 606;
	public static final int scene_breast_02_2 = 607;
	public static final int scene_breast_02_3 = 608;
	public static final int scene_breast_02_4 = 609;
	public static final int scene_breast_02_5 = 610;
	public static final int scene_breast_02_6 = 611;

	public static final int scene_breast_03_1 = 612;
	public static final int scene_breast_03_2 = 613;
	public static final int scene_breast_03_3 = 614;
	public static final int scene_breast_03_4 = 615;
	public static final int scene_breast_03_5 = 616;
	public static final int scene_breast_03_6 = 617;

	public static final int scene_breast_04_1 = 618;
	public static final int scene_breast_04_2 = 619;
	public static final int scene_breast_04_3 = 620;
	public static final int scene_breast_04_4 = 621;
	public static final int scene_breast_04_5 = 622;
	public static final int scene_breast_04_6 = 623;

	public static final int scene_breast_05_1 = 624;
	public static final int scene_breast_05_2 = 625;
	public static final int scene_breast_05_3 = 626;
	public static final int scene_breast_05_4 = 627;
	public static final int scene_breast_05_5 = 628;
	public static final int scene_breast_05_6 = 629;

	public static final int scene_breast_06_1 = 630;
	public static final int scene_breast_06_2 = 631;
	public static final int scene_breast_06_3 = 632;
	public static final int scene_breast_06_4 = 633;
	public static final int scene_breast_06_5 = 634;
	public static final int scene_breast_06_6 = 635;

	public static final int scene_breast_07_1 = 636;
	public static final int scene_breast_07_2 = 637;
	public static final int scene_breast_07_3 = 638;
	public static final int scene_breast_07_4 = 639;
	public static final int scene_breast_07_5 = 640;
	public static final int scene_breast_07_6 = 641;

	public static final int scene_breast_08_1 = 642;
	public static final int scene_breast_08_2 = 643;
	public static final int scene_breast_08_3 = 644;
	public static final int scene_breast_08_4 = 645;
	public static final int scene_breast_08_5 = 646;
	public static final int scene_breast_08_6 = 647;

	/**
	 * Pinup steps use 1000 + (group-1)*6 + (step-1), so scene_pinup_06_5 is 1000+30+4 = 1034.
	 */
	public static final int scene_pinup_01_1 = 1000;
	public static final int scene_pinup_01_2 = 1001;
	public static final int scene_pinup_01_3 = 1002;
	public static final int scene_pinup_01_4 = 1003;
	public static final int scene_pinup_01_5 = 1004;
	public static final int scene_pinup_01_6 = 1005;
	
	public static final int scene_pinup_02_1 = 1006;
	public static final int scene_pinup_02_2 = 1007;
	public static final int scene_pinup_02_3 = 1008;
	public static final int scene_pinup_02_4 = 1009;
	public static final int scene_pinup_02_5 = 1010;
	public static final int scene_pinup_02_6 = 1011;

	public static final int scene_pinup_03_1 = 1012;
	public static final int scene_pinup_03_2 = 1013;
	public static final int scene_pinup_03_3 = 1014;
	public static final int scene_pinup_03_4 = 1015;
	public static final int scene_pinup_03_5 = 1016;
	public static final int scene_pinup_03_6 = 1017;

	public static final int scene_pinup_04_1 = 1018;
	public static final int scene_pinup_04_2 = 1019;
	public static final int scene_pinup_04_3 = 1020;
	public static final int scene_pinup_04_4 = 1021;
	public static final int scene_pinup_04_5 = 1022;
	public static final int scene_pinup_04_6 = 1023;

	public static final int scene_pinup_05_1 = 1024;
	public static final int scene_pinup_05_2 = 1025;
	public static final int scene_pinup_05_3 = 1026;
	public static final int scene_pinup_05_4 = 1027;
	public static final int scene_pinup_05_5 = 1028;
	public static final int scene_pinup_05_6 = 1029;

	public static final int scene_pinup_06_1 = 1030;
	public static final int scene_pinup_06_2 = 1031;
	public static final int scene_pinup_06_3 = 1032;
	public static final int scene_pinup_06_4 = 1033;
	public static final int scene_pinup_06_5 = 1034;
	public static final int scene_pinup_06_6 = 1035;

	public static final int scene_pinup_07_1 = 1036;
	public static final int scene_pinup_07_2 = 1037;
	public static final int scene_pinup_07_3 = 1038;
	public static final int scene_pinup_07_4 = 1039;
	public static final int scene_pinup_07_5 = 1040;
	public static final int scene_pinup_07_6 = 1041;

	public static final int scene_pinup_08_1 = 1042;
	public static final int scene_pinup_08_2 = 1043;
	public static final int scene_pinup_08_3 = 1044;
	public static final int scene_pinup_08_4 = 1045;
	public static final int scene_pinup_08_5 = 1046;
	public static final int scene_pinup_08_6 = 1047;	
	

	/**
	 * hero_allin takes 3000, directly before the story_game_reconnect ids at 3001 and 3002.
	 */
	public static final int hero_allin = 3000;

	/**
	 * SND_MAXNUMBER holds 326. The snd_ and bgm_ indexes declared here run from 0 to 58.
	 */
	public static final int SND_MAXNUMBER = 326;
	// Sound =======================================
	public static final int snd_btn_move = 0;
	/**
	 * The sound and music indexes run from 0 through 58 with no gaps or repeats, 59 in all, in
	 * declaration order. A new sound that should stay contiguous takes 59. Numbers in this range
	 * also appear as f_ and low i_ ids.
	 */
	public static final int snd_btn_select = 1;
	public static final int snd_btn_out = 2;
	public static final int snd_warning = 3;
	public static final int snd_popup = 4;
	public static final int snd_my_order = 5;
	public static final int snd_card_select = 6;
	public static final int snd_card_up = 7;
	public static final int snd_card_strike = 8; 
	public static final int snd_card_strike_2= 9; 
	public static final int snd_card_duck = 10;
	public static final int snd_card_take = 11;
	public static final int snd_game_popup = 12;
	/**
	 * The snd_eff_ group takes 13 to 17. Further snd_eff_ ids appear later at 20, 27 to 32 and 39,
	 * so this prefix does not mark one contiguous range.
	 */
	public static final int snd_eff_allthree	= 13;
	public static final int snd_eff_shake	= 14;
	public static final int snd_eff_bomb	= 15;
	public static final int snd_eff_kiss	= 16;
	public static final int snd_eff_equalhit	= 17;
	public static final int snd_mission_start = 18;
	public static final int snd_mission_success = 19;
	public static final int snd_eff_first_score = 20;
	public static final int snd_eff_emergency	= 21;
	public static final int snd_attack_enemy	= 22;

	/**
	 * The slot sounds are split into 23 to 26, then 45 to 54, with 58 for snd_slot_base_bgm. Code
	 * that treats slot sounds as one range would therefore take in unrelated ids between them.
	 */
	public static final int snd_slot_rotate 	= 23;		
	public static final int snd_slot_slow		= 24;
	public static final int snd_slot_none		= 25;
	public static final int snd_slot_good		= 26;
	public static final int snd_eff_heading		= 27;
	public static final int snd_eff_big_heading		= 28;
	public static final int snd_eff_push		= 29;
	public static final int snd_eff_vs			= 30;

	public static final int snd_eff_bless_up	= 31;
	public static final int snd_eff_bless_down	= 32;
	public static final int snd_big_sting		= 33;
	public static final int snd_weap_phaser		= 34;
	public static final int snd_sword_cut		= 35;
	public static final int snd_sword_cut2		= 36;

	public static final int snd_laser_burst		= 37;
	public static final int snd_water_drip	 	= 38;
	public static final int snd_eff_coin_crash		= 39;
	public static final int snd_splatter1		= 40;
	public static final int snd_splatter2		= 41;
	public static final int snd_laser_short	    = 42;

	public static final int snd_result_victory	= 43;
	public static final int snd_result_lose 	= 44;
	public static final int snd_slot_win 		= 45;
	public static final int snd_slot_winwin  	= 46;
	public static final int snd_slot_add_spin  	= 47;
	public static final int snd_slot_bat_success	= 48;
	public static final int snd_slot_big_win	= 49;
	public static final int snd_slot_draw		= 50;
	
	public static final int snd_slot_lose		= 51;
	public static final int snd_slot_spin	= 52;
	public static final int snd_slot_tting	= 53;
	public static final int snd_slot_pullbtn	= 54;
	
	/**
	 * The three bgm_ ids (55 to 57) and snd_slot_base_bgm (58) close the contiguous run that
	 * starts at 0.
	 */
	public static final int bgm_intro = 55;
	public static final int bgm_game_1 = 56;
	public static final int bgm_game_2 = 57;
	public static final int snd_slot_base_bgm = 58;

	/**
	 * a_ ids sit in bands 200 apart: 10000, 10200, 10400 to 10405, 10800 to 10812, 11000 to 11003,
	 * 11400 to 11404 and 11800 to 11808. a_btn_clr (10200) is declared after the 10400 band but
	 * forms a band of its own.
	 */
	public static final int a_vs = 10000;
	
	public static final int a_levelup = 10400;
	public static final int a_clear = 10401;
	public static final int a_eff_win = 10402;
	public static final int a_eff_win_endless = 10403;
	public static final int a_eff_lose = 10404;
	public static final int a_eff_good_circle = 10405;
	public static final int a_btn_clr = 10200;
	
	/**
	 * This band runs from 10800 to 10812 with no gaps. Inside it the a_Nk ids follow 10803+N, so
	 * a_4k is 10807.
	 */
	public static final int a_bbak = 10800;
	public static final int a_godori = 10801;
	public static final int a_chungdan = 10802;
	public static final int a_hongdan = 10803;
	public static final int a_chodan = 10804;
	public static final int a_nagary = 10805;
	
	public static final int a_3k = 10806;
	public static final int a_4k = 10807;
	public static final int a_5k = 10808;
	
	public static final int a_clear_gostop = 10809;
	public static final int a_equal_hit = 10810;
	public static final int a_mission_clear = 10811;
	public static final int a_jjok = 10812;
	
	/**
	 * Stop and go pairs take 11000/11001 and 11002/11003.
	 */
	public static final int a_eff_stop_1 = 11000;
	public static final int a_eff_stop_2 = 11001;
	public static final int a_eff_go_1 = 11002;
	public static final int a_eff_go_2 = 11003;
	
	/**
	 * a_bg_NN is 11799+NN for NN from 1 to 9, so a_bg_05 is 11804. Nine backgrounds per theme also
	 * appear in the i_bg_ groups.
	 */
	public static final int a_bg_01 = 11800;
	public static final int a_bg_02 = 11801;
	public static final int a_bg_03 = 11802;
	public static final int a_bg_04 = 11803;
	public static final int a_bg_05 = 11804;
	public static final int a_bg_06 = 11805;
	public static final int a_bg_07 = 11806;
	public static final int a_bg_08 = 11807;
	public static final int a_bg_09 = 11808; 
	
	/* eff */
	public static final int a_eff_explosion_001 = 11400;
	/**
	 * The same five effect names also have image ids from 1610 to 1614, but in a different numeric
	 * order. There the targets take 1610 and 1611, the explosions 1612 and 1613, and the hit 1614.
	 * Here the explosions come first.
	 */
	public static final int a_eff_explosion_003 = 11401;
	public static final int a_eff_target_001 = 11402;
	public static final int a_eff_target_002 = 11403;
	public static final int a_eff_hit_001 = 11404;

	// card
	public static final int c_bikini_hero = 20008;
	/**
	 * c_bikini_NN is 19999+NN. The hero id is declared first but takes the next number after
	 * c_bikini_08, 20008. Card blocks start 200 apart: bikini 20000, breast 20200, director 20400,
	 * pinup 20600, hip 20800.
	 */
	public static final int c_bikini_01 = 20000;
	public static final int c_bikini_02 = 20001;
	public static final int c_bikini_03 = 20002;
	public static final int c_bikini_04 = 20003;
	public static final int c_bikini_05 = 20004;
	public static final int c_bikini_06 = 20005;
	public static final int c_bikini_07 = 20006;
	public static final int c_bikini_08 = 20007;

	/**
	 * c_breast_NN follows 20199+NN, so c_breast_05 is 20204.
	 */
	public static final int c_breast_01 = 20200;
	public static final int c_breast_02 = 20201;
	public static final int c_breast_03 = 20202;
	public static final int c_breast_04 = 20203;
	public static final int c_breast_05 = 20204;
	public static final int c_breast_06 = 20205;
	public static final int c_breast_07 = 20206;
	public static final int c_breast_08 = 20207;

	/**
	 * c_director_NN follows 20399+NN, so c_director_08 is 20407.
	 */
	public static final int c_director_01 = 20400;
	public static final int c_director_02 = 20401;
	public static final int c_director_03 = 20402;
	public static final int c_director_04 = 20403;
	public static final int c_director_05 = 20404;
	public static final int c_director_06 = 20405;
	public static final int c_director_07 = 20406;
	public static final int c_director_08 = 20407;

	/**
	 * c_hip_NN follows 20799+NN. c_hip_hero at 20808 sits after the eight numbered ids, as in the
	 * bikini block.
	 */
	public static final int c_hip_01 = 20800;
	public static final int c_hip_02 = 20801;
	public static final int c_hip_03 = 20802;
	public static final int c_hip_04 = 20803;
	public static final int c_hip_05 = 20804;
	public static final int c_hip_06 = 20805;
	public static final int c_hip_07 = 20806;
	public static final int c_hip_08 = 20807;
	public static final int c_hip_hero = 20808;

	/**
	 * The pinup suffixes do not follow value order, so 20599+NN holds only for 01 and 02. By value
	 * the order is 01, 02, 07, 08, 06, 04, 05, 03. c_pinup_03 is 20607 and c_pinup_07 is 20602.
	 */
	public static final int c_pinup_01 = 20600;
	public static final int c_pinup_02 = 20601;
	public static final int c_pinup_07 = 20602;
	public static final int c_pinup_08 = 20603;
	public static final int c_pinup_06 = 20604;
	public static final int c_pinup_04 = 20605;
	public static final int c_pinup_05 = 20606;
	public static final int c_pinup_03 = 20607;

	// face icons
	public static final int i_face_icon_bikini_01 = 5000;
	/**
	 * The five face icons take 5000 to 5004 in the theme order bikini, breast, director, pinup,
	 * hip. That is the order of the scene bases and card blocks.
	 */
	public static final int i_face_icon_breast_01 = 5001;
	public static final int i_face_icon_director_01 = 5002;
	public static final int i_face_icon_pinup_01 = 5003;
	public static final int i_face_icon_hip_01 = 5004;

	// backgrounds
	public static final int i_bg_bikini_1 = 1800;
	/**
	 * Backgrounds use 1800 + theme*9 + (k-1), with the theme indexed from 0 in the order bikini,
	 * breast, director, pinup, hip. i_bg_director_5 is 1800+18+4 = 1822, and the run ends at
	 * i_bg_hip_9, 1844.
	 */
	public static final int i_bg_bikini_2 = 1801;
	public static final int i_bg_bikini_3 = 1802;
	public static final int i_bg_bikini_4 = 1803;
	public static final int i_bg_bikini_5 = 1804;
	public static final int i_bg_bikini_6 = 1805;
	public static final int i_bg_bikini_7 = 1806;
	public static final int i_bg_bikini_8 = 1807;
	public static final int i_bg_bikini_9 = 1808;

	public static final int i_bg_breast_1 = 1809;
	public static final int i_bg_breast_2 = 1810;
	public static final int i_bg_breast_3 = 1811;
	public static final int i_bg_breast_4 = 1812;
	public static final int i_bg_breast_5 = 1813;
	public static final int i_bg_breast_6 = 1814;
	public static final int i_bg_breast_7 = 1815;
	public static final int i_bg_breast_8 = 1816;
	public static final int i_bg_breast_9 = 1817;

	public static final int i_bg_director_1 = 1818;
	public static final int i_bg_director_2 = 1819;
	public static final int i_bg_director_3 = 1820;
	public static final int i_bg_director_4 = 1821;
	public static final int i_bg_director_5 = 1822;
	public static final int i_bg_director_6 = 1823;
	public static final int i_bg_director_7 = 1824;
	public static final int i_bg_director_8 = 1825;
	public static final int i_bg_director_9 = 1826;

	public static final int i_bg_pinup_1 = 1827;
	public static final int i_bg_pinup_2 = 1828;
	public static final int i_bg_pinup_3 = 1829;
	public static final int i_bg_pinup_4 = 1830;
	public static final int i_bg_pinup_5 = 1831;
	public static final int i_bg_pinup_6 = 1832;
	public static final int i_bg_pinup_7 = 1833;
	public static final int i_bg_pinup_8 = 1834;
	public static final int i_bg_pinup_9 = 1835;

	public static final int i_bg_hip_1 = 1836;
	public static final int i_bg_hip_2 = 1837;
	public static final int i_bg_hip_3 = 1838;
	public static final int i_bg_hip_4 = 1839;
	public static final int i_bg_hip_5 = 1840;
	public static final int i_bg_hip_6 = 1841;
	public static final int i_bg_hip_7 = 1842;
	public static final int i_bg_hip_8 = 1843;
	public static final int i_bg_hip_9 = 1844;

	// bikini characters
	public static final int i_bikini_c01_face_normal = 2000;
	/**
	 * Each bikini character's layer ids start where the previous character's end. The layer counts
	 * differ: 24, 22, 22, 23, 21, 23, 20 and 22 for c01 to c08, then 6 for the hero. So an id
	 * cannot be computed from the character number: c02 starts at 2024 and c03 at 2046. In each
	 * character the six face ids come first, in the order normal, smile, cry, shame, excite,
	 * arouse, and body is start+6.
	 */
	public static final int i_bikini_c01_face_smile = 2001;
	public static final int i_bikini_c01_face_cry = 2002;
	public static final int i_bikini_c01_face_shame = 2003;
	public static final int i_bikini_c01_face_excite = 2004;
	public static final int i_bikini_c01_face_arouse = 2005;
	public static final int i_bikini_c01_body = 2006;
	public static final int i_bikini_c01_bra = 2007;
	public static final int i_bikini_c01_panty = 2008;
	public static final int i_bikini_c01_dress = 2009;
	public static final int i_bikini_c01_dress_skirt = 2010;
	public static final int i_bikini_c01_hand_right = 2011;
	public static final int i_bikini_c01_hand_left = 2012;
	public static final int i_bikini_c01_a01_body = 2013;
	public static final int i_bikini_c01_a01_01 = 2014;
	public static final int i_bikini_c01_a02_lowbody = 2015;
	public static final int i_bikini_c01_a02_upbody = 2016;
	public static final int i_bikini_c01_a02_01 = 2017;
	public static final int i_bikini_c01_a03_lowbody = 2018;
	public static final int i_bikini_c01_a03_upbody = 2019;
	public static final int i_bikini_c01_a03_01 = 2020;
	public static final int i_bikini_c01_bra_part = 2021;
	public static final int i_bikini_c01_nipple = 2022;
	public static final int i_bikini_c01_genital = 2023;

	/**
	 * c02 starts at 2024 with 22 ids, ending at nipple 2045. Adding a layer to any character here
	 * shifts every later character's numbers unless it goes at the end of the range, after 2182.
	 */
	public static final int i_bikini_c02_face_normal = 2024;
	public static final int i_bikini_c02_face_smile = 2025;
	public static final int i_bikini_c02_face_cry = 2026;
	public static final int i_bikini_c02_face_shame = 2027;
	public static final int i_bikini_c02_face_excite = 2028;
	public static final int i_bikini_c02_face_arouse = 2029;
	public static final int i_bikini_c02_body = 2030;
	public static final int i_bikini_c02_bra = 2031;
	public static final int i_bikini_c02_panty = 2032;
	public static final int i_bikini_c02_dress = 2033;
	public static final int i_bikini_c02_skirt = 2034;
	public static final int i_bikini_c02_leg = 2035;
	public static final int i_bikini_c02_net_back = 2036;
	public static final int i_bikini_c02_net_front = 2037;
	public static final int i_bikini_c02_a02_lowbody = 2038;
	public static final int i_bikini_c02_a02_upbody = 2039;
	public static final int i_bikini_c02_a02_01 = 2040;
	public static final int i_bikini_c02_a03_lowbody = 2041;
	public static final int i_bikini_c02_a03_upbody = 2042;
	public static final int i_bikini_c02_a03_01 = 2043;
	public static final int i_bikini_c02_leg_part = 2044;
	public static final int i_bikini_c02_nipple = 2045;

	public static final int i_bikini_c03_face_normal = 2046;
	public static final int i_bikini_c03_face_smile = 2047;
	public static final int i_bikini_c03_face_cry = 2048;
	public static final int i_bikini_c03_face_shame = 2049;
	public static final int i_bikini_c03_face_excite = 2050;
	public static final int i_bikini_c03_face_arouse = 2051;
	public static final int i_bikini_c03_body = 2052;
	public static final int i_bikini_c03_bra = 2053;
	public static final int i_bikini_c03_dress = 2054;
	public static final int i_bikini_c03_skrit = 2055;
	public static final int i_bikini_c03_hair_part = 2056;
	public static final int i_bikini_c03_a01_lowbody = 2057;
	public static final int i_bikini_c03_a01_upbody = 2058;
	public static final int i_bikini_c03_a01_01 = 2059;
	public static final int i_bikini_c03_a02_lowbody = 2060;
	public static final int i_bikini_c03_a02_upbody = 2061;
	public static final int i_bikini_c03_a02_01 = 2062;
	public static final int i_bikini_c03_a03_lowbody = 2063;
	public static final int i_bikini_c03_a03_upbody = 2064;
	public static final int i_bikini_c03_a03_01 = 2065;
	public static final int i_bikini_c03_nipple = 2066;
	public static final int i_bikini_c03_genital = 2067;

	public static final int i_bikini_c04_face_normal = 2068;
	public static final int i_bikini_c04_face_smile = 2069;
	public static final int i_bikini_c04_face_cry = 2070;
	public static final int i_bikini_c04_face_shame = 2071;
	public static final int i_bikini_c04_face_excite = 2072;
	public static final int i_bikini_c04_face_arouse = 2073;
	public static final int i_bikini_c04_body = 2074;
	public static final int i_bikini_c04_bra = 2075;
	public static final int i_bikini_c04_panty = 2076;
	public static final int i_bikini_c04_dress = 2077;
	public static final int i_bikini_c04_dress_sweat = 2078;
	public static final int i_bikini_c04_hand = 2079;
	public static final int i_bikini_c04_hair_part = 2080;
	public static final int i_bikini_c04_a01_body = 2081;
	public static final int i_bikini_c04_a01_01 = 2082;
	public static final int i_bikini_c04_a02_lowbody = 2083;
	public static final int i_bikini_c04_a02_upbody = 2084;
	public static final int i_bikini_c04_a02_01 = 2085;
	public static final int i_bikini_c04_a03_lowbody = 2086;
	public static final int i_bikini_c04_a03_upbody = 2087;
	public static final int i_bikini_c04_a03_01 = 2088;
	public static final int i_bikini_c04_nipple = 2089;
	public static final int i_bikini_c04_genital = 2090;

	public static final int i_bikini_c05_face_normal = 2091;
	public static final int i_bikini_c05_face_smile = 2092;
	public static final int i_bikini_c05_face_cry = 2093;
	public static final int i_bikini_c05_face_shame = 2094;
	public static final int i_bikini_c05_face_excite = 2095;
	public static final int i_bikini_c05_face_arouse = 2096;
	public static final int i_bikini_c05_body = 2097;
	public static final int i_bikini_c05_bra = 2098;
	public static final int i_bikini_c05_panty = 2099;
	public static final int i_bikini_c05_dress = 2100;
	public static final int i_bikini_c05_skirt = 2101;
	public static final int i_bikini_c05_hand = 2102;
	public static final int i_bikini_c05_a01_body = 2103;
	public static final int i_bikini_c05_a01_05 = 2104;
	public static final int i_bikini_c05_a02_lowbody = 2105;
	public static final int i_bikini_c05_a02_upbody = 2106;
	public static final int i_bikini_c05_a02_01 = 2107;
	public static final int i_bikini_c05_a03_lowbody = 2108;
	public static final int i_bikini_c05_a03_upbody = 2109;
	public static final int i_bikini_c05_a03_01 = 2110;
	public static final int i_bikini_c05_nipple = 2111;

	public static final int i_bikini_c06_face_normal = 2112;
	public static final int i_bikini_c06_face_smile = 2113;
	public static final int i_bikini_c06_face_cry = 2114;
	public static final int i_bikini_c06_face_shame = 2115;
	public static final int i_bikini_c06_face_excite = 2116;
	public static final int i_bikini_c06_face_arouse = 2117;
	public static final int i_bikini_c06_body = 2118;
	public static final int i_bikini_c06_bra = 2119;
	public static final int i_bikini_c06_panty = 2120;
	public static final int i_bikini_c06_dress_up = 2121;
	public static final int i_bikini_c06_dress_down = 2122;
	public static final int i_bikini_c06_bench = 2123;
	public static final int i_bikini_c06_wine = 2124;
	public static final int i_bikini_c06_finger = 2125;
	public static final int i_bikini_c06_leg_part = 2126;
	public static final int i_bikini_c06_01_lowbody = 2127;
	public static final int i_bikini_c06_01_upbody = 2128;
	public static final int i_bikini_c06_a01_01 = 2129;
	public static final int i_bikini_c06_02_lowbody = 2130;
	public static final int i_bikini_c06_a02_01 = 2131;
	public static final int i_bikini_c06_a03_lowbody = 2132;
	public static final int i_bikini_c06_a03_01 = 2133;
	public static final int i_bikini_c06_nipple = 2134;

	public static final int i_bikini_c07_face_normal = 2135;
	public static final int i_bikini_c07_face_smile = 2136;
	public static final int i_bikini_c07_face_cry = 2137;
	public static final int i_bikini_c07_face_shame = 2138;
	public static final int i_bikini_c07_face_excite = 2139;
	public static final int i_bikini_c07_face_arouse = 2140;
	public static final int i_bikini_c07_body = 2141;
	public static final int i_bikini_c07_bra = 2142;
	public static final int i_bikini_c07_panty = 2143;
	public static final int i_bikini_c07_dress = 2144;
	public static final int i_bikini_c07_skirt = 2145;
	public static final int i_bikini_c07_water = 2146;
	public static final int i_bikini_c07_a01_body = 2147;
	public static final int i_bikini_c07_a01_01 = 2148;
	public static final int i_bikini_c07_a02_body = 2149;
	public static final int i_bikini_c07_a02_01 = 2150;
	public static final int i_bikini_c07_a03_body = 2151;
	public static final int i_bikini_c07_a03_01 = 2152;
	public static final int i_bikini_c07_nipple = 2153;
	public static final int i_bikini_c07_genital = 2154;

	public static final int i_bikini_c08_face_normal = 2155;
	public static final int i_bikini_c08_face_smile = 2156;
	public static final int i_bikini_c08_face_cry = 2157;
	public static final int i_bikini_c08_face_shame = 2158;
	public static final int i_bikini_c08_face_excite = 2159;
	public static final int i_bikini_c08_face_arouse = 2160;
	public static final int i_bikini_c08_body = 2161;
	public static final int i_bikini_c08_bra = 2162;
	public static final int i_bikini_c08_panty = 2163;
	public static final int i_bikini_c08_dress = 2164;
	public static final int i_bikini_c08_skirt = 2165;
	public static final int i_bikini_c08_finger_part = 2166;
	public static final int i_bikini_c08_a01_body = 2167;
	public static final int i_bikini_c08_a01_01 = 2168;
	public static final int i_bikini_c08_a02_lowbody = 2169;
	public static final int i_bikini_c08_a02_upbody = 2170;
	public static final int i_bikini_c08_a02_01 = 2171;
	public static final int i_bikini_c08_a03_lowbody = 2172;
	public static final int i_bikini_c08_a03_01 = 2173;
	public static final int i_bikini_c08_foot_part = 2174;
	public static final int i_bikini_c08_nipple = 2175;
	public static final int i_bikini_c08_genital = 2176;

	/**
	 * The hero has six ids, 2177 to 2182, with no face_ prefix. They follow c08's last layer,
	 * 2176.
	 */
	public static final int i_bikini_hero_body = 2177;
	public static final int i_bikini_hero_face01 = 2178;
	public static final int i_bikini_hero_face02 = 2179;
	public static final int i_bikini_hero_face03 = 2180;
	public static final int i_bikini_hero_head = 2181;
	public static final int i_bikini_hero_hair = 2182;

	// breast characters
	public static final int i_breast_c01_face_normal = 2200;
	/**
	 * Breast character layers run from 2200 to 2355 in the same back-to-back way. The counts are
	 * 26, 19, 20, 17, 17, 17, 20 and 20 for c01 to c08. c04, for example, starts at 2265.
	 */
	public static final int i_breast_c01_face_smile = 2201;
	public static final int i_breast_c01_face_cry = 2202;
	public static final int i_breast_c01_face_shame = 2203;
	public static final int i_breast_c01_face_excite = 2204;
	public static final int i_breast_c01_face_arouse = 2205;
	public static final int i_breast_c01_body = 2206;
	public static final int i_breast_c01_bra = 2207;
	public static final int i_breast_c01_panty = 2208;
	public static final int i_breast_c01_dress = 2209;
	public static final int i_breast_c01_dress_ribbon = 2210;
	public static final int i_breast_c01_hand_right = 2211;
	public static final int i_breast_c01_hand_left = 2212;
	public static final int i_breast_c01_a01_back = 2213;
	public static final int i_breast_c01_a01_lowbody = 2214;
	public static final int i_breast_c01_a01_01 = 2215;
	public static final int i_breast_c01_a02_back = 2216;
	public static final int i_breast_c01_a02_lowbody = 2217;
	public static final int i_breast_c01_a02_01 = 2218;
	public static final int i_breast_c01_a03_back = 2219;
	public static final int i_breast_c01_a03_lowbody = 2220;
	public static final int i_breast_c01_a03_01 = 2221;
	public static final int i_breast_c01_a01_hand = 2222;
	public static final int i_breast_c01_a03_hand = 2223;
	public static final int i_breast_c01_nipple = 2224;
	public static final int i_breast_c01_genital = 2225;

	public static final int i_breast_c02_face_normal = 2226;
	public static final int i_breast_c02_face_smile = 2227;
	public static final int i_breast_c02_face_cry = 2228;
	public static final int i_breast_c02_face_shame = 2229;
	public static final int i_breast_c02_face_excite = 2230;
	public static final int i_breast_c02_face_arouse = 2231;
	public static final int i_breast_c02_body = 2232;
	public static final int i_breast_c02_hair_up = 2233;
	public static final int i_breast_c02_hair_down = 2234;
	public static final int i_breast_c02_bra = 2235;
	public static final int i_breast_c02_panty = 2236;
	public static final int i_breast_c02_dress = 2237;
	public static final int i_breast_c02_a01_lowbody = 2238;
	public static final int i_breast_c02_a01_01 = 2239;
	public static final int i_breast_c02_a02_lowbody = 2240;
	public static final int i_breast_c02_a02_01 = 2241;
	public static final int i_breast_c02_a03_lowbody = 2242;
	public static final int i_breast_c02_a03_01 = 2243;
	public static final int i_breast_c02_nipple = 2244;

	public static final int i_breast_c03_face_normal = 2245;
	public static final int i_breast_c03_face_smile = 2246;
	public static final int i_breast_c03_face_cry = 2247;
	public static final int i_breast_c03_face_shame = 2248;
	public static final int i_breast_c03_face_excite = 2249;
	public static final int i_breast_c03_face_arouse = 2250;
	public static final int i_breast_c03_body = 2251;
	public static final int i_breast_c03_bra = 2252;
	public static final int i_breast_c03_panty = 2253;
	public static final int i_breast_c03_dress = 2254;
	public static final int i_breast_c03_hand = 2255;
	public static final int i_breast_c03_arm = 2256;
	public static final int i_breast_c03_a01_lowbody = 2257;
	public static final int i_breast_c03_a01_01 = 2258;
	public static final int i_breast_c03_a02_lowbody = 2259;
	public static final int i_breast_c03_a02_01 = 2260;
	public static final int i_breast_c03_a03_lowbody = 2261;
	public static final int i_breast_c03_a03_01 = 2262;
	public static final int i_breast_c03_nipple = 2263;
	public static final int i_breast_c03_genital = 2264;

	public static final int i_breast_c04_face_normal = 2265;
	public static final int i_breast_c04_face_smile = 2266;
	public static final int i_breast_c04_face_cry = 2267;
	public static final int i_breast_c04_face_shame = 2268;
	public static final int i_breast_c04_face_excite = 2269;
	public static final int i_breast_c04_face_arouse = 2270;
	public static final int i_breast_c04_body = 2271;
	public static final int i_breast_c04_bra = 2272;
	public static final int i_breast_c04_panty = 2273;
	public static final int i_breast_c04_dress = 2274;
	public static final int i_breast_c04_hand = 2275;
	public static final int i_breast_c04_a01_lowbody = 2276;
	public static final int i_breast_c04_a01_01 = 2277;
	public static final int i_breast_c04_a03_lowbody = 2278;
	public static final int i_breast_c04_a03_01 = 2279;
	public static final int i_breast_c04_nipple = 2280;
	public static final int i_breast_c04_genital = 2281;

	public static final int i_breast_c05_face_normal = 2282;
	public static final int i_breast_c05_face_smile = 2283;
	public static final int i_breast_c05_face_cry = 2284;
	public static final int i_breast_c05_face_shame = 2285;
	public static final int i_breast_c05_face_excite = 2286;
	public static final int i_breast_c05_face_arouse = 2287;
	public static final int i_breast_c05_body = 2288;
	public static final int i_breast_c05_breast = 2289;
	public static final int i_breast_c05_bra = 2290;
	public static final int i_breast_c05_panty = 2291;
	public static final int i_breast_c05_dress = 2292;
	public static final int i_breast_c05_a01_low = 2293;
	public static final int i_breast_c05_a01_01 = 2294;
	public static final int i_breast_c05_a02_01 = 2295;
	public static final int i_breast_c05_a03_01 = 2296;
	public static final int i_breast_c05_nipple = 2297;
	public static final int i_breast_c05_genital = 2298;

	public static final int i_breast_c06_face_normal = 2299;
	public static final int i_breast_c06_face_smile = 2300;
	public static final int i_breast_c06_face_cry = 2301;
	public static final int i_breast_c06_face_shame = 2302;
	public static final int i_breast_c06_face_excite = 2303;
	public static final int i_breast_c06_face_arouse = 2304;
	public static final int i_breast_c06_body = 2305;
	public static final int i_breast_c06_bra = 2306;
	public static final int i_breast_c06_panty = 2307;
	public static final int i_breast_c06_dress_up = 2308;
	public static final int i_breast_c06_dress_down = 2309;
	public static final int i_breast_c06_arm = 2310;
	public static final int i_breast_c06_ani_body = 2311;
	public static final int i_breast_c06_a01_01 = 2312;
	public static final int i_breast_c06_a02_01 = 2313;
	public static final int i_breast_c06_a03_01 = 2314;
	public static final int i_breast_c06_nipple = 2315;

	public static final int i_breast_c07_face_normal = 2316;
	/**
	 * c07 stores its faces in the order normal, shame, cry, smile, excite, arouse. face_smile is
	 * therefore start+3 (2319), not start+1 as in every other character.
	 */
	public static final int i_breast_c07_face_shame = 2317;
	public static final int i_breast_c07_face_cry = 2318;
	public static final int i_breast_c07_face_smile = 2319;
	public static final int i_breast_c07_face_excite = 2320;
	public static final int i_breast_c07_face_arouse = 2321;
	public static final int i_breast_c07_body = 2322;
	public static final int i_breast_c07_bra = 2323;
	public static final int i_breast_c07_panty = 2324;
	public static final int i_breast_c07_dress = 2325;
	public static final int i_breast_c07_hand_right = 2326;
	public static final int i_breast_c07_hand_left = 2327;
	public static final int i_breast_c07_balloon = 2328;
	/**
	 * c07's _right layers are not in a-number order. a01_right is 2329, a03_right 2332 and
	 * a02_right 2334, after a03_01.
	 */
	public static final int i_breast_c07_a01_right = 2329;
	public static final int i_breast_c07_a01_01 = 2330;
	public static final int i_breast_c07_a02_01 = 2331;
	public static final int i_breast_c07_a03_right = 2332;
	public static final int i_breast_c07_a03_01 = 2333;
	public static final int i_breast_c07_a02_right = 2334;
	public static final int i_breast_c07_nipple = 2335;

	public static final int i_breast_c08_face_normal = 2336;
	public static final int i_breast_c08_face_smile = 2337;
	public static final int i_breast_c08_face_cry = 2338;
	public static final int i_breast_c08_face_shame = 2339;
	public static final int i_breast_c08_face_excite = 2340;
	public static final int i_breast_c08_face_arouse = 2341;
	public static final int i_breast_c08_body = 2342;
	public static final int i_breast_c08_bra = 2343;
	public static final int i_breast_c08_panty = 2344;
	public static final int i_breast_c08_dress = 2345;
	public static final int i_breast_c08_hands = 2346;
	public static final int i_breast_c08_a01_lowbody = 2347;
	public static final int i_breast_c08_a01_01 = 2348;
	public static final int i_breast_c08_a02_lowbody = 2349;
	public static final int i_breast_c08_a02_01 = 2350;
	public static final int i_breast_c08_a03_lowbody = 2351;
	public static final int i_breast_c08_a03_01 = 2352;
	public static final int i_breast_c08_a01_hands = 2353;
	public static final int i_breast_c08_nipple = 2354;
	public static final int i_breast_c08_genital = 2355;
	

	// common interface=========================================
	public static final int i_hand_normal_finger	=4600;		
	/**
	 * The hand images take 4600 to 4604. They start a contiguous run that continues through the
	 * i_card_cude_ ids to 4657.
	 */
	public static final int i_hand_normal			=4601;
	public static final int i_hand_take				=4602;
	public static final int i_hand_hang				=4603;	
	public static final int i_hand_hit				=4604;
	
	/**
	 * The id of i_card_cude_<g><v> is 4605 + 4*g + v, where g runs 0 to 12 and v runs 0 to 3.
	 * i_card_cude_93 is 4605+36+3 = 4644, and i_card_cude_100 means g=10, v=0, giving 4645.
	 */
	public static final int i_card_cude_00				=4605;
	public static final int i_card_cude_01				=4606;
	public static final int i_card_cude_02				=4607;
	public static final int i_card_cude_03				=4608;
	
	public static final int i_card_cude_10				=4609;
	public static final int i_card_cude_11				=4610;
	public static final int i_card_cude_12				=4611;
	public static final int i_card_cude_13				=4612;
	
	public static final int i_card_cude_20				=4613;
	public static final int i_card_cude_21				=4614;
	public static final int i_card_cude_22				=4615;
	public static final int i_card_cude_23				=4616;
	
	public static final int i_card_cude_30				=4617;
	public static final int i_card_cude_31				=4618;
	public static final int i_card_cude_32				=4619;
	public static final int i_card_cude_33				=4620;
	
	public static final int i_card_cude_40				=4621;
	public static final int i_card_cude_41				=4622;
	public static final int i_card_cude_42				=4623;
	public static final int i_card_cude_43				=4624;
	
	public static final int i_card_cude_50				=4625;
	public static final int i_card_cude_51				=4626;
	public static final int i_card_cude_52				=4627;
	public static final int i_card_cude_53				=4628;
	
	public static final int i_card_cude_60				=4629;
	public static final int i_card_cude_61				=4630;
	public static final int i_card_cude_62				=4631;
	public static final int i_card_cude_63				=4632;

	public static final int i_card_cude_70				=4633;
	public static final int i_card_cude_71				=4634;
	public static final int i_card_cude_72				=4635;
	public static final int i_card_cude_73				=4636;
	
	public static final int i_card_cude_80				=4637;
	public static final int i_card_cude_81				=4638;
	public static final int i_card_cude_82				=4639;
	public static final int i_card_cude_83				=4640;
	
	public static final int i_card_cude_90				=4641;
	public static final int i_card_cude_91				=4642;
	public static final int i_card_cude_92				=4643;
	public static final int i_card_cude_93				=4644;
	
	public static final int i_card_cude_100				=4645;
	public static final int i_card_cude_101				=4646;
	public static final int i_card_cude_102				=4647;
	public static final int i_card_cude_103				=4648;
	
	public static final int i_card_cude_110				=4649;
	public static final int i_card_cude_111				=4650;
	public static final int i_card_cude_112				=4651;
	public static final int i_card_cude_113				=4652;
	
	public static final int i_card_cude_120				=4653;
	public static final int i_card_cude_121				=4654;
	public static final int i_card_cude_122				=4655;
	public static final int i_card_cude_123				=4656;
	/**
	 * Only the last group has a fifth entry, v=4, so i_card_cude_124 is 4653+4 = 4657, the end of
	 * the run.
	 */
	public static final int i_card_cude_124				=4657;
	
	// str	=====================================================
	public static final int story_game_reconnect = 3001;
	/**
	 * Two story ids sit at 3001 and 3002, next to hero_allin (3000), while story_reconnect_word is
	 * 2800.
	 */
	public static final int story_game_reconnect_back = 3002;
	public static final int story_reconnect_word = 2800;

	/**
	 * i_title_banner (5200) and i_title_banner_coming (5201) form a band. i_logo_company (5400)
	 * and i_adult_icon (5401) form another, and i_slidebar_virt (5600) a third, each 200 apart.
	 */
	public static final int i_title_banner = 5200;
	public static final int i_logo_company = 5400;
	
	/**
	 * These three ids belong to an i_ run from 600 to 626, spread across the class. The run starts
	 * at i_arrow_left_light (600) and ends at i_menu_flim_back (626).
	 */
	public static final int i_item_check_circle = 617;
	public static final int i_item_check_num = 618;
	public static final int i_item_check_num_sm = 619;
	
	public static final int i_ui_topboard = 624;
	public static final int i_coin_scene= 623;
	/**
	 * i_rank_icon_1 belongs to the run 1200 to 1209, with the gallery, complete, star, question,
	 * cursor, strip-step and item ids. That run overlaps voc_csma_ and scene_hip_ numbers.
	 */
	public static final int i_rank_icon_1= 1202;

	/**
	 * The i_gst_ and related ids from 4800 to 4823 are contiguous. The next free number in this
	 * band is 4824.
	 */
	public static final int i_gst_btn_exit = 4800;
	public static final int i_btn_result_detail = 4801;
	public static final int i_shake_bell = 	4802;
	public static final int i_skill_defence_board = 	4803;
	public static final int i_play_txt_select_start_card = 	4804;
	public static final int i_gst_num_mission = 4805;
	public static final int i_gst_num_user_mult = 4806;
	public static final int i_gst_sign_success = 4807;	
	public static final int i_gst_start_mission = 4808;
	public static final int i_gst_btn_pic_off = 4809;
	public static final int i_gst_item_popup = 4810;
	public static final int i_skill_icon_take_gwang = 4811;
	public static final int i_gst_item_select = 4812;
	public static final int i_gst_icon_replay = 4813;
	public static final int i_gst_itempack_rand = 4814;
	public static final int i_gst_icon_package = 4815;
	public static final int i_chance_buy_frame = 4816;
	public static final int i_chance_buy_big = 4817;
	public static final int i_chance_buy_jocbo = 4818;
	public static final int i_chance_buy_reverse = 4819;
	public static final int i_chance_buy_bigspecial = 4820;
	public static final int i_clear_next = 4821;
	public static final int i_gst_mission_sm = 4822;
	public static final int i_gst_num_mission_sm = 4823;
	/**
	 * These five ids (829 to 833) close the i_ run from 800 to 833, which starts at i_card_big.
	 * That run shares numbers with voc_cute_ and scene_director_ ids.
	 */
	public static final int i_gst_score_frame = 829;
	public static final int i_gst_num_score = 830;
	public static final int i_gst_num_gsb = 831;
	public static final int i_gst_icon_gsb = 832;
	public static final int i_gst_icon_gsb_gray = 833;
	/**
	 * The 4416 and 4420 ids lie inside the contiguous run 4400 to 4430. The 4205, 4206, 4217 and
	 * 4218 number images lie inside 4200 to 4219.
	 */
	public static final int i_light_line_horz	= 4416;
	public static final int i_level_number	= 4206;
	public static final int i_combo_number	= 4205;
	public static final int i_number_scope	= 4217;
	public static final int i_number_level	= 4218;
	/**
	 * The speaker images 208 to 210 lie in the run 200 to 211, together with the r9 slot ids and
	 * the slot effect ids 205 to 207.
	 */
	public static final int i_play_speaker_frame = 210;
	public static final int i_speaker_eff_circle = 209;
	public static final int i_play_speaker = 208;
 	public static final int i_slidebar_virt = 5600;

	public static final int i_slot_eff_rotate = 205;
	public static final int i_slot_eff_shine = 206;
	public static final int i_slot_line_light_hroz = 207;
	
	public static final int i_adult_icon = 5401;
	
	
	/**
	 * The img_ ids 1612 to 1614 are part of the run 1600 to 1614, which also holds the target
	 * images at 1610 and 1611.
	 */
	public static final int img_eff_explosion_001_01 = 1612  ;
	public static final int img_eff_explosion_003_01 = 1613  ;
	public static final int img_eff_hit_001_01 = 		1614  ;
			
	public static final int i_number_sale_small = 		4211  ;
	public static final int i_number_lv = 		4213  ;
	public static final int i_number_itempack = 		4214  ;
	public static final int i_number_money = 		4215  ;
	/**
	 * i_bettingup_blue (41) is the top of the run 0 to 41. i_money_unit_card_num (487) is the top
	 * of the run 400 to 487.
	 */
	public static final int i_bettingup_blue = 		41  ;
	public static final int i_money_unit_card_num = 		487  ;
	public static final int i_number_digit_red = 		4208  ;  			 
	public static final int i_number_digit_yellow = 		4212  ;  			 
	
	public static final int i_number_bat_chip = 		4219  ;  			 
	public static final int i_number_combo_largy = 		4207  ;  			 
	/**
	 * The number images fill 4200 to 4219 without gaps, though they are declared in no numeric
	 * order. i_numberr_gold_middle is the base at 4200.
	 */
	public static final int i_number_round_small = 	4203  ;   		 
	public static final int i_number_yellow_aura = 		4202  ;   		 
	public static final int i_number_yellow_small = 	4201  ;   		 
	public static final int i_numberr_gold_middle = 		4200  ;   
	
	
	public static final int i_number_money_mid = 		4216  ;   
	public static final int i_number_money_black = 		4204  ;   
	public static final int i_number_chip_middle = 		4210  ;
	public static final int i_number_chip_small = 		4209  ;
	public static final int i_result_winner = 		828  ;
	
	public static final int i_cursor_finger = 		1205  ;
	public static final int i_level_gold_star = 		1604  ;
	public static final int i_eff_good_circle = 			1609  ;
	
	
	/**
	 * i_play_btn_buy_chip (1008) fills the slot between i_btn_payout (1007) and i_btn_gameplay
	 * (1009) in the i_btn_ run 1000 to 1013.
	 */
	public static final int i_play_btn_buy_chip = 		1008  ;
	public static final int i_play_arrow_txt_go = 		826  ;
	public static final int i_menu_flim_back = 		626  ;
	
	public static final int i_menu_back = 		625  ;
	/**
	 * 1400 and 1401 are also voc_spec_godory and voc_spec_chungdan.
	 */
	public static final int i_txt_explain_gallery_strip = 		1400  ;

	public static final int i_icon_strip_step_num = 		1207  ;
	public static final int i_icon_strip_step = 		1206  ;
	public static final int i_icon_complete = 		1201  ;
	public static final int i_icon_gallery = 		1200  ;
	public static final int i_eff_target_002_01 = 		1611  ;
	public static final int i_eff_target_001_01 = 		1610  ;
	
	public static final int i_ui_speech_deco_top = 4420;
	
	public static final int i_txt_strip = 		  1401;
	public static final int i_icon_question_balloon = 		1204  ;
	public static final int i_star_icon_yellow = 		1203  ;
	public static final int i_pz_icon_star = 		622  ;
	public static final int i_mark_book_red = 		621  ;
	public static final int i_mark_skin_brown = 		620  ;
	public static final int i_item_obj = 		1209  ;
	public static final int i_item_popup = 		1208  ;
	public static final int i_icon_check = 		4412  ;
	public static final int i_gold_chip_icon = 		4413  ;
	public static final int i_list_bar_simple = 		4414  ;
	public static final int i_arrow_left_light_sm = 		4415  ;
	public static final int i_icon_level_star = 		4417  ;
	public static final int i_ui_chip_frame_menu = 		4418  ;
	public static final int i_list_bar_simple_sm = 		4421  ;
		public static final int i_icon_rect_trans =	4402;	
	public static final int i_btn_frame_round =	4404;
	public static final int i_key_rock =	4405;
	public static final int i_speech_next_mark =	4406;
	public static final int i_speech_balloon =	4407;
	public static final int i_display_line_notice =	4411;
	
	/**
	 * The effect images from 3800 to 3867 form one unbroken run, spread over many declarations
	 * below.
	 */
	public static final int i_godori_f01 = 		3800;
	public static final int i_godori_f02 = 		3801;
	public static final int i_godori_f03 = 		3802;
	public static final int i_godori_text = 		3803;
	public static final int i_hongdan_text = 		3804  ;
	public static final int i_chungdan_text = 		3805  ;
	public static final int i_chodan_text = 		3806;
	public static final int i_hongdan = 				3807;
	public static final int i_chungdan = 			3808;
	public static final int i_chodan = 				3809;

	/**
	 * The hongdan parts are circles 3810 to 3813, flowers 3814 to 3816 and twigs 3817 to 3820.
	 * Together they fill the gap between i_chodan (3809) and the chungdan leaves (3821).
	 */
	public static final int i_hongdan_flower01 =		3814;
	public static final int i_hongdan_flower02 =		3815;
	public static final int i_hongdan_flower03 =		3816;

	public static final int i_clearfont01 =		3832;
	public static final int i_clearfont02 =		3833;

	public static final int i_eff_txt_equalhit =		3834;
	
	public static final int i_txt_btn_comm =		614;
	public static final int i_ui_option_frame =		601;
	public static final int i_arrow_left_light =		600;

	/**
	 * chungdan leaves take 3821 to 3825, then i_chodan_flower takes 3826. The chodan leaves follow
	 * the rule 3826+N, so i_chodan_leaf04 is 3830.
	 */
	public static final int i_chungdan_leaf01 =		3821;
	public static final int i_chungdan_leaf02 =		3822;
	public static final int i_chungdan_leaf03 =		3823;
	public static final int i_chungdan_leaf04 =		3824;
	public static final int i_chungdan_leaf05 =		3825;
	
	public static final int i_chodan_flower =		3826;
	public static final int i_chodan_leaf01 =		3827;
	public static final int i_chodan_leaf02 =		3828;
	public static final int i_chodan_leaf03 =		3829;
	public static final int i_chodan_leaf04 =		3830;
	public static final int i_chodan_leaf05 =		3831;
	
	/**
	 * The four bbak ids are declared out of order. By value they run stone 3835, first 3836,
	 * strike 3837, txt_3 3838.
	 */
	public static final int i_eff_bbak_stone = 	3835;
	public static final int i_eff_bbak_txt_3 = 	3838;
	
	public static final int i_eff_bbak_txt_strike = 	3837;
	public static final int i_eff_bbak_txt_first = 	3836;
	public static final int i_eff_nagary = 	3839;
	public static final int i_eff_nagary_dirty_1 = 	3840;
	
	/**
	 * The rule here is 3838 plus the digit, so i_eff_txt_gwang_4 is 3842.
	 */
	public static final int i_eff_txt_gwang_3 = 	3841;
	public static final int i_eff_txt_gwang_4 = 	3842;
	public static final int i_eff_txt_gwang_5 = 	3843;
	
	public static final int i_eff_medal_leaf = 	3844;
	public static final int i_eff_medal_leaf_bot_trans = 	3845;
	public static final int i_eff_medal_leaf_side_trans = 	3846;
	
	/**
	 * i_eff_sakuraNN is 3846+NN for NN from 1 to 12, so i_eff_sakura12 is 3858.
	 */
	public static final int i_eff_sakura01 = 	3847;
	public static final int i_eff_sakura02 = 	3848;
	public static final int i_eff_sakura03 = 	3849;
	public static final int i_eff_sakura04 = 	3850;
	public static final int i_eff_sakura05= 	3851;
	public static final int i_eff_sakura06 = 	3852;
	public static final int i_eff_sakura07 = 	3853;
	public static final int i_eff_sakura08 = 	3854;
	public static final int i_eff_sakura09 = 	3855;
	public static final int i_eff_sakura10 = 	3856;
	public static final int i_eff_sakura11 = 	3857;
	public static final int i_eff_sakura12 = 	3858;
	
	public static final int i_hongdan_circle01 =		3810;
	public static final int i_hongdan_circle02 =		3811;
	public static final int i_hongdan_circle03 =		3812;
	public static final int i_hongdan_circle04 =		3813;

	public static final int i_hongdan_twig01 =		3817;
	public static final int i_hongdan_twig02 =		3818;
	public static final int i_hongdan_twig03 =		3819;
	public static final int i_hongdan_twig04 =		3820;

	/**
	 * These four ids (3864 to 3867) close the effect run. The medal and balloon ids 3859 to 3863,
	 * declared below, fill the numbers just before them.
	 */
	public static final int i_eff_star =		3864;
	public static final int i_mission =		3865;
	public static final int i_success =		3866;
	public static final int i_heart05 =		3867;
	public static final int i_title_banner_coming = 5201;

	public static final int i_medal_bronz_largy	=3859;
	public static final int i_medal_silver_largy = 3860;
	public static final int i_medal_gold_largy = 3861;
	public static final int i_madal_cloth_largy = 3862;
	public static final int i_baloon01 = 3863;
	
	/**
	 * Together with the lines that follow and the img_ ids, these fill 1600 to 1614.
	 */
	public static final int i_eff_tear = 1608;
	public static final int i_level_aroud_light = 1606;
	public static final int i_level_txt_levelup = 1605;
	public static final int i_eff_light_paticle_largy = 1601;
	public static final int i_eff_light_paticle_middle = 1602;
	public static final int i_eff_spot_light_red = 1603;
	
	public static final int i_eff_backlight = 1607;
	
	public static final int i_vs03 = 1600;
	
	/**
	 * 603 to 605 sit in the 600 to 626 run, between i_clear_stage_baloon (602) and
	 * i_popup_gamemenu (606).
	 */
	public static final int i_commpop = 603;
	public static final int i_eff_circle_thin = 604;
	public static final int i_mode_bottom = 605;
	
	/**
	 * i_common_interface opens the run 4400 to 4430. That run ends at the heart images, 4429 and
	 * 4430.
	 */
	public static final int i_common_interface = 4400;

	public static final int i_shell_rect = 4401;
	
	public static final int i_popup_frame_black = 4403;	
	
	/**
	 * The small ids from 0 to 41 form one unbroken run, spread over declarations here and further
	 * down. i_play_slot_board (0) is declared later, so a new id in this band takes 42.
	 */
	public static final int i_bettingup_frame = 40;
	public static final int i_play_slot_fill_blue = 38;
	public static final int i_play_gage_frame = 39;
	public static final int i_gameicon_gostop = 34;
	public static final int i_gameiconcase = 37;
	public static final int i_jewel_gold_sm = 20;
	public static final int i_txt_stage_clear = 21;

	
	public static final int i_slot_line_sign_1 = 36;
	public static final int i_play_slot_rect_back = 35;
	public static final int i_play_slot_rect = 11;
	public static final int i_play_slot_rect_r9 = 202;	
	public static final int i_play_slot_rect_r9_back = 211;
	
	public static final int i_play_btn_max_up = 1;
	public static final int i_play_btn_free_up = 6;
	public static final int i_play_btn_spin_up = 4;
	public static final int i_play_btn_bat_left_up = 3;
	public static final int i_play_ui_bat_circle = 13;
	public static final int i_play_btn_line_up = 2;
	public static final int i_play_btn_auto_up = 5;
	
	
	/**
	 * Every id from 400 to 487 is taken, across the board, button, bet, info, chip, card and
	 * number images that follow. A new id in this band takes 488.
	 */
	public static final int i_play_slot_board_caribbean = 464;
	public static final int i_carib_btn_bet = 466;
	public static final int i_carib_btn_fold = 467;
	public static final int i_carib_btn_call = 470;
	public static final int i_play_slot_board_bac 			= 451;
	public static final int i_play_bac_histoty 			= 452;
	public static final int i_play_bac_bet_banker 			= 453;
	public static final int i_play_bac_card_banker 			= 454;
	public static final int i_play_slot_board_craps 		= 461;
	public static final int i_craps_mark_on 		= 462;
	public static final int i_vf_jockbo_wordsm 		= 448;
	public static final int i_vf_jockbo 		        = 447;
	public static final int i_vf_card_name_sm 		= 449;
	public static final int i_vf_card_names_sm 		= 450;
	/**
	 * i_play_slot_board is 0, the same number as f_global_scr and snd_btn_move.
	 */
	public static final int i_play_slot_board 		        = 0;
	public static final int i_play_slot_line_horz 		= 201;
	public static final int i_play_treasurebox 		= 12;
	public static final int i_craps_bingo_passline = 		463;
	public static final int i_rlt_rotate_board 		= 434;
	public static final int i_rlt_rotate_number 	= 435;
	public static final int i_rlt_arrow 		= 437;
	public static final int i_rlt_btn_spin 		= 438;
	public static final int i_rlt_cross 		= 436;
	public static final int i_rlt_btn_chipresult 		= 441;
	public static final int i_rlt_bonus_mark 		= 443;
	public static final int i_rlt_ball 		= 444;
	public static final int i_rlt_resultboard_black 		= 442;
	public static final int i_play_result_back_bj 		= 431;
	public static final int i_play_scoreboard   = 8;	
	public static final int i_play_bonusboard = 30;
	public static final int i_play_countboard =	28;
	public static final int i_slot_ok_back = 	29;
	public static final int i_play_bonusbox_open = 	33;
	public static final int i_play_bonusbox = 	31;
	public static final int i_play_icon_bonusbox = 	32;
	public static final int i_play_cardboard= 	7;
	public static final int i_slot_line_1 			= 23;
	public static final int i_slot_ok_rect 			= 24;
	public static final int i_slot_icon_cherry 		= 18;
	public static final int i_slot_icon_small_cherry= 19;
	public static final int i_slot_icon_wild_1 		= 25;
	public static final int i_slot_icon_bonus_1 	= 26;
	public static final int i_slot_icon_scatter_1 	= 27;
	public static final int i_slot_icon_cherry_r9 	= 203;
	public static final int i_slot_icon_small_cherry_r9 	= 204;

	public static final int i_play_btn_bar 	= 404;
	public static final int i_play_btn_deal_up 	= 402;
	public static final int i_play_btn_deal2_up 	= 403;
	public static final int i_play_card_shadow 	= 406;
	public static final int i_play_card_select 	= 407;
	public static final int i_play_txt_hold	 	= 408;
	public static final int i_play_card_light 	= 	409;
	public static final int i_card_youwin 	= 	410;
	public static final int i_card_youlose 	= 	411;
	public static final int i_card_youdraw 	= 	412;
	public static final int i_play_bj_bust 		= 	414;
	public static final int i_play_bj_num_red 	= 	416;
	public static final int i_card_name		= 	417;
	public static final int i_card_names 	= 	418;
	public static final int i_card_jb_high 		= 420;
	public static final int i_play_bj_num_rect 	= 421;
	public static final int i_card_jb_blackjack 	= 413;
	
	/**
	 * The bj buttons stand, hit, double, split and insurance take 422 to 426. clear sits at 484
	 * and deal and rebet at 445 and 446, so these buttons do not form one range.
	 */
	public static final int i_bj_btn_stand 	= 422;
	public static final int i_bj_btn_hit 	= 423;
	public static final int i_bj_btn_double	= 424;
	public static final int i_bj_btn_split	= 425;
	public static final int i_bj_btn_insurance	= 426;
	public static final int i_bj_btn_clear	= 484;
	
	public static final int i_play_chip_icon 	= 430;
	public static final int i_chip_black 	= 433;
	public static final int i_chip_black_middle 	= 439;
	public static final int i_chip_black_small 	= 440;
	public static final int i_play_slot_board_holdem 	= 468;
	public static final int i_play_holdem_bet_ante = 469;
	public static final int i_play_carib_bet_ante 	= 465;
	public static final int i_play_carib_btn_info_playbet 	= 477;
	public static final int i_play_carib_btn_info_jackpot 	= 478;
	public static final int i_play_carib_info_playbet 	= 479;
	public static final int i_play_carib_info_jackpot 	= 480;
	
	/**
	 * The 3poker board, ante and four info ids take 471 to 476.
	 */
	public static final int i_play_slot_board_3poker 	= 471;
	public static final int i_play_3p_bet_ante 	= 472;
	public static final int i_play_3p_btn_info_pairplus 	= 473;
	public static final int i_play_3p_btn_info_antebonus 	= 474;
	public static final int i_play_3p_info_pairplus 	= 475;
	public static final int i_play_3p_info_antebonus 	= 476;
	
	public static final int i_bj_btn_rebet 	= 446;
	public static final int i_bj_btn_deal 	= 445;
	public static final int i_card_jb_one_pair 	 = 405;
	
	
	
	public static final int i_play_card_shadow_middle = 428;
	public static final int i_play_card_select_middle = 485;
	public static final int i_play_card_light_middle = 486;

	public static final int i_play_bj_num_blue = 415;
	
	public static final int i_play_bj_money_rect = 429;
	public static final int i_play_bj_money_rect_sm = 481;
	public static final int i_card_num_chip = 427;
	public static final int i_card_jb_pair_of = 419;
	
	public static final int i_money_unit_yellow_aura =	4425;
	public static final int i_money_unit_gold =	4424;
	
	public static final int i_money_unit_chip_middle =	4426;
	public static final int i_money_unit_chip_middle_red =	4427;
	public static final int i_money_unit_chip_small =	4428;
	
	
	/**
	 * i_play_slot_board_vp (400) and i_play_slot_board_bj (401) open the 400 to 487 run.
	 */
	public static final int i_play_slot_board_bj 			= 401;
	public static final int     i_play_slot_board_vp 			= 400;
	
	
	public static final int i_play_gage_level = 22;
	public static final int i_num_play_score_blue = 9;
	public static final int i_num_play_score_red = 10;
	
	
	public static final int i_black_rect_small_trans = 4422;
	public static final int i_ui_down_arrow 			= 4423;
	public static final int i_playmode_side_red 			= 4419;
	/**
	 * The two poker card images, 4005 and 4006, follow the five i_bat_ ids, 4000 to 4004.
	 */
	public static final int i_card_poker = 4005;
	public static final int i_card_poker_middle = 4006;
	public static final int i_order_dot 		= 	4410;
	public static final int i_ui_pannel_upper 	= 	4408;
	public static final int i_ui_pannel_bottom 	= 	4409;
	
	public static final int i_card_arrow 	= 806;
	public static final int i_card_flash 	= 808;
	public static final int i_card_dirty 	= 810;
	public static final int i_card_strike 	= 811;
	public static final int i_card_icon_mission 	= 823;
	public static final int i_card_mark 	= 827;
	public static final int i_game_board_gostop 	= 803;
	
	public static final int i_play_stop_txt 	= 812;
	/**
	 * i_play_go_N is 812+N, so i_play_go_4 is 816. i_play_stop_txt takes 812 and i_play_go takes
	 * 822, one past i_play_go_9.
	 */
	public static final int i_play_go_1 	= 813;
	public static final int i_play_go_2 	= 814;
	public static final int i_play_go_3 	= 815;
	public static final int i_play_go_4 	= 816;
	public static final int i_play_go_5 	= 817;
	public static final int i_play_go_6 	= 818;
	public static final int i_play_go_7 	= 819;
	public static final int i_play_go_8 	= 820;
	public static final int i_play_go_9 	= 821;
	public static final int i_play_go = 	822;
	public static final int i_play_btn_item 	= 825;
	public static final int i_play_txt_view_back 	= 824;
	public static final int i_play_arrow_largy_select 	= 804;
	public static final int i_play_arrow_select_txt 	= 805;
	 
	
	
	
	/**
	 * The i_bat_ ids take 4000 to 4004. i_bat_number_light is the last of them before the poker
	 * card ids.
	 */
	public static final int i_bat_ui_straight 	= 4000;
	public static final int i_bat_txt_continue 	= 4001;
	public static final int i_bat_txt_select_button = 	4002;
	public static final int i_bat_boubleup 	= 4003;
	public static final int i_bat_number_light 	= 	4004;
	
	/**
	 * The three card sizes take 800 to 802, the same numbers as voc_cute_stop, voc_cute_stop_p1
	 * and voc_cute_stop_p2.
	 */
	public static final int i_card_big 	= 800;
	public static final int i_card_middle 	= 801;
	public static final int i_card_small 	= 802;
	
	public static final int i_lamp_emergency 	= 807;
	public static final int i_play_slot_board_r9 		= 200;
	
	public static final int i_eff_emergency_free = 809;
	
	/**
	 * These four buttons take 14 to 17, inside the run 0 to 41.
	 */
	public static final int i_play_btn_nothanks = 15;
	public static final int i_play_btn_double = 14;
	public static final int i_play_btn_clear = 16;
	public static final int i_play_btn_exit = 17;
	public static final int i_play_txt_bet_sm = 482;
	public static final int i_play_txt_win_sm = 483;
	/**
	 * The sicbo board and its five parts take 455 to 460. Craps follows at 461.
	 */
	public static final int i_play_slot_board_sicbo = 455;
	public static final int i_sicbo_btn_roll = 456;
	public static final int i_sicbo_dice_1 = 457;
	public static final int i_sicbo_bingo_one = 458;
	public static final int i_sicbo_cup_bottom = 459;
	public static final int i_sicbo_cup = 460;
	
	
	public static final int i_clear_stage_baloon = 602;
	
	/**
	 * The two heart images close the 4400 run at 4429 and 4430.
	 */
	public static final int i_woman_heart1_1 = 4429;
	public static final int i_woman_heart2_1 = 4430;
	
	
	/**
	 * i_btn_return and the following buttons occupy 1000 to 1013. These are the numbers of
	 * voc_sexy_ and scene_pinup_ ids.
	 */
	public static final int i_btn_return 			= 1000;
	public static final int i_btn_small_x 			= 1001;
	public static final int i_btn_round_yellow 			= 1002;
	public static final int i_btn_round_trans_ok 			= 1003;
	
	public static final int i_btn_x_light 			= 1004;
	public static final int i_btn_yellow_rect 		= 1005;
	public static final int i_btn_pause 			= 1006;
	public static final int i_btn_payout 			= 1007;
	

	public static final int i_btn_gameplay 			= 1009;
	
	public static final int i_btn_back 			= 1010;
	
	public static final int i_btn_comm 			= 1011;
	
	public static final int i_btn_mainmenu_bottom 	= 1012;
	
	public static final int i_btn_reward 	= 1013;
	
	public static final int i_rlt_board = 432;
	
	/**
	 * The popup, bar and gage ids fill 606 to 616 of the 600 run.
	 */
	public static final int i_popup_gamemenu 	=606;
	public static final int i_popup_messagebox_obj = 607;
	public static final int i_popup_warn 		= 608;
	
	public static final int i_title_bandbar 	= 609;
	
	public static final int i_wood_common_listbar = 610;
	public static final int i_wood_common_popup = 611;
	
	public static final int i_works_gage = 612;
	public static final int i_reward_popup = 613;
	public static final int i_round_line_rect = 615;
	public static final int i_stone_popup_back = 616;

	/**
	 * Resource_End is -1, the only negative value in the class. It cannot equal any id declared
	 * above, all of which are 0 or greater.
	 */
	public static final int Resource_End = -1;

}
