/*
 * Maps names to fixed int IDs, so that code can name a layout resource through a Java constant
 * instead of looking it up by string. The class holds no state and no behavior, only 1160 public
 * static final int fields with literal initializers. Each field is therefore a compile-time
 * constant that the Java compiler copies into any class that reads it. The values run from
 * 0x7f0b0000 to 0x7f0b0487 with no gaps and rise by exactly one per field, in ascending name
 * order, so every value is distinct and none is zero. A value means something only when matched
 * against the resource table packaged with the app, which Android consults when a layout is
 * inflated by ID.
 */
package com.dl.niuniu.small.widget;

/**
 * The class is final and holds only constants, so it cannot be subclassed and has no instance
 * state. No constructor is written, so Java supplies a public no-argument one. The `$` is an
 * ordinary character in this top-level class name, so source code refers to the class as R$layout
 * in full, not as a member of an enclosing R. A class compiled against an earlier copy keeps the
 * numbers it copied in until it is recompiled. Because every value is distinct, any of these
 * constants can share one switch as case labels without a duplicate-label error.
 */
public final class R$layout {
  /**
   * Starts the first of eighty blocks of ten fields that share this long prefix, which together
   * take indices 0 through 799. Entry index 0 makes the value equal to the base 0x7f0b0000, which
   * is 127·2^24 + 11·2^16 = 2131427328 in decimal. Under the standard Android 0xPPTTEEEE layout,
   * the top byte 0x7f is the package, 0x0b is the type and the low 16 bits are the entry. Because
   * the top byte is below 0x80, the sign bit stays clear and every ID in this class is a positive
   * int.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_cahvdg6 = 0x7f0b0000;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_dgzyve4 = 0x7f0b0001;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_dsfqgc2 = 0x7f0b0002;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_hgemqj9 = 0x7f0b0003;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_jrsfwa0 = 0x7f0b0004;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_qdehdf5 = 0x7f0b0005;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_vltgkd3 = 0x7f0b0006;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_vwndch7 = 0x7f0b0007;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_xbksqb1 = 0x7f0b0008;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_amlizy24_activity_zskmgi8 = 0x7f0b0009;

  /**
   * The second block covers indices 10–19 (0x000a–0x0013). andxdad78 sorts after amlizy24 because
   * the second letters compare 'n' after 'm'. The value picks up exactly one past the 0x7f0b0009
   * that ended the first block.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_afxuxj9 = 0x7f0b000a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_fknrug6 = 0x7f0b000b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_gmjsgb1 = 0x7f0b000c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_kxberc2 = 0x7f0b000d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_lbkhoe4 = 0x7f0b000e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_lnwoki8 = 0x7f0b000f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_nvzofa0 = 0x7f0b0010;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_pkvuvf5 = 0x7f0b0011;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_qaooyd3 = 0x7f0b0012;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_andxdad78_activity_uwhmfh7 = 0x7f0b0013;

  /**
   * The third block covers indices 20–29 (0x0014–0x001d). At the second letter, ayeswhb33 has 'y',
   * which follows the 'n' of andxdad78, so this whole block comes after it.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_dynqng6 = 0x7f0b0014;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_fpwbtc2 = 0x7f0b0015;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_iidmoi8 = 0x7f0b0016;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_kfdeie4 = 0x7f0b0017;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_orhsid3 = 0x7f0b0018;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_pxwgda0 = 0x7f0b0019;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_qcszfj9 = 0x7f0b001a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_teycdf5 = 0x7f0b001b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_uokxfh7 = 0x7f0b001c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ayeswhb33_activity_vwtfbb1 = 0x7f0b001d;

  /**
   * The fourth block covers indices 30–39 (0x001e–0x0027). This is the first token that starts
   * with 'b', so it follows all three 'a' blocks whatever letters come later in those tokens.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_cfrxyd3 = 0x7f0b001e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_dkhbqh7 = 0x7f0b001f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_dtzuea0 = 0x7f0b0020;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_dyngoj9 = 0x7f0b0021;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_fiwuqb1 = 0x7f0b0022;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_hhklti8 = 0x7f0b0023;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_qmgpae4 = 0x7f0b0024;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_vbthgg6 = 0x7f0b0025;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_wryvjc2 = 0x7f0b0026;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bbbrnpb41_activity_wtphtf5 = 0x7f0b0027;

  /**
   * The fifth block covers indices 40–49 (0x0028–0x0031). Names compare character by character,
   * not by length, so the short bedopf5 follows bbbrnpb41 because 'e' outranks 'b' at the second
   * letter.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_dibbqa0 = 0x7f0b0028;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_dyqrfd3 = 0x7f0b0029;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_ebcrci8 = 0x7f0b002a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_fbdrof5 = 0x7f0b002b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_knitvh7 = 0x7f0b002c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_ouzqrb1 = 0x7f0b002d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_rsrecj9 = 0x7f0b002e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_sqymee4 = 0x7f0b002f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_tflyqc2 = 0x7f0b0030;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bedopf5_activity_tqtdug6 = 0x7f0b0031;

  /**
   * The sixth block covers indices 50–59 (0x0032–0x003b). belxdkb36 shares "be" with bedopf5, and
   * the third letters decide the order: 'l' after 'd'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_ffyjvg6 = 0x7f0b0032;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_iuqund3 = 0x7f0b0033;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_liichj9 = 0x7f0b0034;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_rtbipb1 = 0x7f0b0035;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_temjsf5 = 0x7f0b0036;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_vcryma0 = 0x7f0b0037;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_wcvvac2 = 0x7f0b0038;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_weulke4 = 0x7f0b0039;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_xcvnqh7 = 0x7f0b003a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_belxdkb36_activity_zqtyqi8 = 0x7f0b003b;

  /**
   * The seventh block covers indices 60–69 (0x003c–0x0045). The low byte wraps from 0x3f to 0x40
   * inside this block with no effect on the 0x7f0b prefix, since the increment stays within the
   * 16-bit entry field.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_betukd3 = 0x7f0b003c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_bsjwbg6 = 0x7f0b003d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_dadzjh7 = 0x7f0b003e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_haumrc2 = 0x7f0b003f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_mjdmoa0 = 0x7f0b0040;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_nbxlne4 = 0x7f0b0041;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_shqdti8 = 0x7f0b0042;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_vpjxub1 = 0x7f0b0043;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_xlopzj9 = 0x7f0b0044;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bmwpfkc62_activity_yhfcwf5 = 0x7f0b0045;

  /**
   * The eighth block covers indices 70–79; 0x46 is 4·16 + 6 = 70. bzeixg6 ends the run of 'b'
   * tokens because 'z' is the highest second letter among them.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_alkhib1 = 0x7f0b0046;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_bqwtga0 = 0x7f0b0047;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_daewcd3 = 0x7f0b0048;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_fdheyf5 = 0x7f0b0049;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_ofjtii8 = 0x7f0b004a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_pgdpue4 = 0x7f0b004b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_wyumhh7 = 0x7f0b004c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_ymkcug6 = 0x7f0b004d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_zjlwvc2 = 0x7f0b004e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_bzeixg6_activity_zjuivj9 = 0x7f0b004f;

  /**
   * The ninth block covers indices 80–89; 0x50 is 5·16 = 80, and its last field, 0x59, is 89. The
   * first letter 'c' places it after every 'b' block.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_bqtyaj9 = 0x7f0b0050;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_ddmmkb1 = 0x7f0b0051;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_eqaqac2 = 0x7f0b0052;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_eswwhh7 = 0x7f0b0053;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_hhypbg6 = 0x7f0b0054;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_ogwfqe4 = 0x7f0b0055;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_uapbji8 = 0x7f0b0056;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_wbwaod3 = 0x7f0b0057;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_wracia0 = 0x7f0b0058;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ckfqqnb39_activity_znnwyf5 = 0x7f0b0059;

  /**
   * The tenth block covers indices 90–99 (0x005a–0x0063). ctpaejb35 follows ckfqqnb39 because 't'
   * comes after 'k' at the second letter.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_buubsj9 = 0x7f0b005a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_cmyixd3 = 0x7f0b005b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_egzqqg6 = 0x7f0b005c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_hfmmjc2 = 0x7f0b005d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_juelye4 = 0x7f0b005e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_jyelcf5 = 0x7f0b005f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_lggnii8 = 0x7f0b0060;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_vaiwob1 = 0x7f0b0061;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_vrykdh7 = 0x7f0b0062;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ctpaejb35_activity_xvxfra0 = 0x7f0b0063;

  /**
   * The eleventh block covers indices 100–109; 0x64 is 6·16 + 4 = 100, the first three-digit
   * decimal index. cvweom12 ends the 'c' tokens because 'v' follows 't'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_ahiaia0 = 0x7f0b0064;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_drlmti8 = 0x7f0b0065;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_dypajh7 = 0x7f0b0066;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_gjupte4 = 0x7f0b0067;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_iguuij9 = 0x7f0b0068;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_kqkmfd3 = 0x7f0b0069;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_ppjtfc2 = 0x7f0b006a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_sjxmgf5 = 0x7f0b006b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_slsjbb1 = 0x7f0b006c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_cvweom12_activity_sqpueg6 = 0x7f0b006d;

  /**
   * The twelfth block covers indices 110–119 (0x006e–0x0077). It is the first of two 'd' blocks.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_btsdaa0 = 0x7f0b006e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_idtiid3 = 0x7f0b006f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_plyyte4 = 0x7f0b0070;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_rrubpi8 = 0x7f0b0071;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_toydch7 = 0x7f0b0072;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_tvtsxg6 = 0x7f0b0073;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_ulsehf5 = 0x7f0b0074;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_umchhc2 = 0x7f0b0075;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_waklnb1 = 0x7f0b0076;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dspvhsc70_activity_wwsfuj9 = 0x7f0b0077;

  /**
   * The thirteenth block covers indices 120–129 (0x0078–0x0081). Its last three fields step 0x7f,
   * 0x80, 0x81; these are entry bits only and never touch the high 0x7f package byte.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_djxzne4 = 0x7f0b0078;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_dyonui8 = 0x7f0b0079;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_hpgjfd3 = 0x7f0b007a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_lxazpj9 = 0x7f0b007b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_mvnjca0 = 0x7f0b007c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_nygtxg6 = 0x7f0b007d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_pngasc2 = 0x7f0b007e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_tdbwjb1 = 0x7f0b007f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_utlxkf5 = 0x7f0b0080;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_dybwffb31_activity_zqgjhh7 = 0x7f0b0081;

  /**
   * The fourteenth block covers indices 130–139 (0x0082–0x008b). No token here starts with 'e', so
   * the order jumps straight from the 'd' blocks to 'f'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_flvjxh7 = 0x7f0b0082;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_fouaae4 = 0x7f0b0083;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_fxtxib1 = 0x7f0b0084;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_ihfxmj9 = 0x7f0b0085;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_jqcdmc2 = 0x7f0b0086;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_jreddi8 = 0x7f0b0087;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_qmjxpf5 = 0x7f0b0088;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_teoldg6 = 0x7f0b0089;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_wjhtoa0 = 0x7f0b008a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_frzgqrc69_activity_wmwdzd3 = 0x7f0b008b;

  /**
   * The fifteenth block covers indices 140–149 (0x008c–0x0095). fxsnrmc64 follows frzgqrc69
   * because 'x' comes after 'r' at the second letter.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_begpqc2 = 0x7f0b008c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_kigwue4 = 0x7f0b008d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_lzogub1 = 0x7f0b008e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_mjdtzj9 = 0x7f0b008f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_oqnzpd3 = 0x7f0b0090;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_pwajvi8 = 0x7f0b0091;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_rnhluh7 = 0x7f0b0092;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_rqzama0 = 0x7f0b0093;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_ruuwsf5 = 0x7f0b0094;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fxsnrmc64_activity_vgjjqg6 = 0x7f0b0095;

  /**
   * The sixteenth block covers indices 150–159 (0x0096–0x009f). fyafka0 comes after fxsnrmc64 at
   * the second letter ('y' after 'x'), even though it is the shorter token.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_amqzmg6 = 0x7f0b0096;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_aqlqgi8 = 0x7f0b0097;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_csxivb1 = 0x7f0b0098;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_fbnulh7 = 0x7f0b0099;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_hmtuid3 = 0x7f0b009a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_lrptnf5 = 0x7f0b009b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_mijijc2 = 0x7f0b009c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_qqbiee4 = 0x7f0b009d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_vzrgha0 = 0x7f0b009e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_fyafka0_activity_zfzoxj9 = 0x7f0b009f;

  /**
   * The seventeenth block covers indices 160–169; 0xa0 is 10·16 = 160. It is the first of five 'g'
   * blocks, ordered by their second letters a, c, e, j, u.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_arfxgg6 = 0x7f0b00a0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_dwdzma0 = 0x7f0b00a1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_dwgwsb1 = 0x7f0b00a2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_hfsvtc2 = 0x7f0b00a3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_khkqtj9 = 0x7f0b00a4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_nkjqhh7 = 0x7f0b00a5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_ocbwmi8 = 0x7f0b00a6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_opqtnf5 = 0x7f0b00a7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_plixtd3 = 0x7f0b00a8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gaucql11_activity_rlejee4 = 0x7f0b00a9;

  /**
   * The eighteenth block covers indices 170–179 (0x00aa–0x00b3). gcuqblc63 follows gaucql11
   * because 'c' outranks 'a'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_bktchg6 = 0x7f0b00aa;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_dqbhmb1 = 0x7f0b00ab;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_fbpfhi8 = 0x7f0b00ac;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_fuvpka0 = 0x7f0b00ad;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_gjuvcf5 = 0x7f0b00ae;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_iimlld3 = 0x7f0b00af;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_jddejc2 = 0x7f0b00b0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_rngbcj9 = 0x7f0b00b1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_tbzxie4 = 0x7f0b00b2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gcuqblc63_activity_xoebsh7 = 0x7f0b00b3;

  /**
   * The nineteenth block covers indices 180–189 (0x00b4–0x00bd). The 0x0b in these low entry
   * digits is unrelated to the 0x0b type byte above it; only the low 16 bits change from field to
   * field.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_dscdfb1 = 0x7f0b00b4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_dybduh7 = 0x7f0b00b5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_irnmqe4 = 0x7f0b00b6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_jqwzhc2 = 0x7f0b00b7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_ktisui8 = 0x7f0b00b8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_lsmzsg6 = 0x7f0b00b9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_ppahyd3 = 0x7f0b00ba;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_rvpjyj9 = 0x7f0b00bb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_vwrxta0 = 0x7f0b00bc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gekofcc54_activity_yufoyf5 = 0x7f0b00bd;

  /**
   * The twentieth block covers indices 190–199 (0x00be–0x00c7), ending just before index 200.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_aaeusg6 = 0x7f0b00be;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_buolfb1 = 0x7f0b00bf;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_fekswh7 = 0x7f0b00c0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_fnxayd3 = 0x7f0b00c1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_gyyqdf5 = 0x7f0b00c2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_krcqhi8 = 0x7f0b00c3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_nrpohj9 = 0x7f0b00c4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_pndxbc2 = 0x7f0b00c5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_vegiwa0 = 0x7f0b00c6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_gjhjgw22_activity_wkxvse4 = 0x7f0b00c7;

  /**
   * The twenty-first block covers indices 200–209; 0xc8 is 12·16 + 8 = 200. guzgmcb28 closes the
   * 'g' tokens with second letter 'u'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_dsbrwb1 = 0x7f0b00c8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_gyxqyj9 = 0x7f0b00c9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_hsqyqh7 = 0x7f0b00ca;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_jzscbf5 = 0x7f0b00cb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_kmyjcg6 = 0x7f0b00cc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_meauwi8 = 0x7f0b00cd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_mysnfe4 = 0x7f0b00ce;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_nsyoia0 = 0x7f0b00cf;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_oytgad3 = 0x7f0b00d0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_guzgmcb28_activity_wpllgc2 = 0x7f0b00d1;

  /**
   * The twenty-second block covers indices 210–219 (0x00d2–0x00db). It is the first of three 'h'
   * blocks, ordered e, r, y at the second letter.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_bdmzki8 = 0x7f0b00d2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_iypemg6 = 0x7f0b00d3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_jgjbzh7 = 0x7f0b00d4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_pcxxgc2 = 0x7f0b00d5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_twhnxj9 = 0x7f0b00d6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_vthglb1 = 0x7f0b00d7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_wipkjf5 = 0x7f0b00d8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_wsxhwe4 = 0x7f0b00d9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_wtuvwd3 = 0x7f0b00da;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_heuwuoc66_activity_ziugfa0 = 0x7f0b00db;

  /**
   * The twenty-third block covers indices 220–229 (0x00dc–0x00e5). hrxhbbd79 sits between
   * heuwuoc66 and hyfeuib34.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_aansbi8 = 0x7f0b00dc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_erdwjh7 = 0x7f0b00dd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_hizkmc2 = 0x7f0b00de;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_okgsof5 = 0x7f0b00df;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_pmzhvg6 = 0x7f0b00e0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_qjzina0 = 0x7f0b00e1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_tuqohj9 = 0x7f0b00e2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_wllxod3 = 0x7f0b00e3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_xndnxb1 = 0x7f0b00e4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hrxhbbd79_activity_zprdge4 = 0x7f0b00e5;

  /**
   * The twenty-fourth block covers indices 230–239 (0x00e6–0x00ef), finishing the 'h' tokens.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_cizmyh7 = 0x7f0b00e6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_dnzwhb1 = 0x7f0b00e7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_lorsie4 = 0x7f0b00e8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_lssuwc2 = 0x7f0b00e9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_mbjujg6 = 0x7f0b00ea;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_qmabai8 = 0x7f0b00eb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_skdzza0 = 0x7f0b00ec;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_umcuqf5 = 0x7f0b00ed;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_vemead3 = 0x7f0b00ee;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_hyfeuib34_activity_vobdaj9 = 0x7f0b00ef;

  /**
   * The twenty-fifth block covers indices 240–249 (0x00f0–0x00f9). iomjoic60 and iwdtls18 are the
   * only 'i' tokens, ordered 'o' before 'w'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_aoifmb1 = 0x7f0b00f0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_dfdryf5 = 0x7f0b00f1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_djchbg6 = 0x7f0b00f2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_eiskzi8 = 0x7f0b00f3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_gnwwec2 = 0x7f0b00f4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_hdfskh7 = 0x7f0b00f5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_jjoxlj9 = 0x7f0b00f6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_nnfmwe4 = 0x7f0b00f7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_smjlmd3 = 0x7f0b00f8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iomjoic60_activity_ypyxsa0 = 0x7f0b00f9;

  /**
   * The twenty-sixth block covers indices 250–259 (0x00fa–0x0103). It crosses from 255 to 256, the
   * point where the entry index no longer fits in one byte. The 16-bit entry field holds up to
   * 0xffff, so this shows only as 0x00ff becoming 0x0100.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_cdktaa0 = 0x7f0b00fa;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_fnuzfj9 = 0x7f0b00fb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_hbnpsh7 = 0x7f0b00fc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_hhcmzb1 = 0x7f0b00fd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_mbqzvc2 = 0x7f0b00fe;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_mvjkje4 = 0x7f0b00ff;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_reniqf5 = 0x7f0b0100;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_vznfgg6 = 0x7f0b0101;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_yajibd3 = 0x7f0b0102;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_iwdtls18_activity_yzjxhi8 = 0x7f0b0103;

  /**
   * The twenty-seventh block covers indices 260–269 (0x0104–0x010d). It is the first of three 'j'
   * blocks, with second letters h, p, v.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_eaaceh7 = 0x7f0b0104;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_enegkj9 = 0x7f0b0105;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_jmekyg6 = 0x7f0b0106;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_mcqcli8 = 0x7f0b0107;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_ohdvre4 = 0x7f0b0108;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_trwdnf5 = 0x7f0b0109;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_udqvtb1 = 0x7f0b010a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_uopbgc2 = 0x7f0b010b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_uuwrga0 = 0x7f0b010c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jhvgmtb45_activity_yqmrfd3 = 0x7f0b010d;

  /**
   * The twenty-eighth block covers indices 270–279 (0x010e–0x0117). jpanrz25 follows jhvgmtb45
   * because 'p' outranks 'h'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_aymboa0 = 0x7f0b010e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_ecyyof5 = 0x7f0b010f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_ewegjg6 = 0x7f0b0110;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_lasztj9 = 0x7f0b0111;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_mclzph7 = 0x7f0b0112;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_qhahye4 = 0x7f0b0113;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_rdaeqd3 = 0x7f0b0114;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_swvkvi8 = 0x7f0b0115;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_tujavc2 = 0x7f0b0116;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jpanrz25_activity_zcqczb1 = 0x7f0b0117;

  /**
   * The twenty-ninth block covers indices 280–289; 0x118 is 256 + 24 = 280. jvudfi8 ends the 'j'
   * tokens.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_awcpeg6 = 0x7f0b0118;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_ecijmi8 = 0x7f0b0119;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_eodfya0 = 0x7f0b011a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_iilvhf5 = 0x7f0b011b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_ltoped3 = 0x7f0b011c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_lujmye4 = 0x7f0b011d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_rkkzkj9 = 0x7f0b011e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_rkzcab1 = 0x7f0b011f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_ytnbkc2 = 0x7f0b0120;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_jvudfi8_activity_yvvenh7 = 0x7f0b0121;

  /**
   * The thirtieth block covers indices 290–299 (0x0122–0x012b). It is the first of five 'k'
   * blocks, with second letters j, r, s, t, v.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_bdxkah7 = 0x7f0b0122;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_bgtpob1 = 0x7f0b0123;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_bsfptj9 = 0x7f0b0124;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_bszgae4 = 0x7f0b0125;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_cymvqg6 = 0x7f0b0126;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_hdzvga0 = 0x7f0b0127;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_hrayxf5 = 0x7f0b0128;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_ivzfsd3 = 0x7f0b0129;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_siplpi8 = 0x7f0b012a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kjhzpq16_activity_yauonc2 = 0x7f0b012b;

  /**
   * The thirty-first block covers indices 300–309; 0x12c is 256 + 2·16 + 12 = 300.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_fcvqof5 = 0x7f0b012c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_iblwwh7 = 0x7f0b012d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_jdmgve4 = 0x7f0b012e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_jmhxma0 = 0x7f0b012f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_kkcxid3 = 0x7f0b0130;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_mlhcoi8 = 0x7f0b0131;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_nsnetj9 = 0x7f0b0132;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_oxfjmc2 = 0x7f0b0133;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_oxtckg6 = 0x7f0b0134;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_krtvwpc67_activity_saxjxb1 = 0x7f0b0135;

  /**
   * The thirty-second block covers indices 310–319 (0x0136–0x013f). ksdcvfc57 follows krtvwpc67
   * because 's' comes after 'r'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_fypswb1 = 0x7f0b0136;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_jbsmtc2 = 0x7f0b0137;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_jgsgtj9 = 0x7f0b0138;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_lrhjug6 = 0x7f0b0139;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_mlrtpe4 = 0x7f0b013a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_pmitnh7 = 0x7f0b013b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_qmgold3 = 0x7f0b013c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_tgyuai8 = 0x7f0b013d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_uadiga0 = 0x7f0b013e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ksdcvfc57_activity_zguosf5 = 0x7f0b013f;

  /**
   * The thirty-third block covers indices 320–329; 0x140 is 256 + 64 = 320. ktzalc2 is short, but
   * its second letter 't' still places it after ksdcvfc57.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_bdzrmg6 = 0x7f0b0140;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_cihevj9 = 0x7f0b0141;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_ewafxh7 = 0x7f0b0142;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_fptvte4 = 0x7f0b0143;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_issdoi8 = 0x7f0b0144;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_lfyrga0 = 0x7f0b0145;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_otalcc2 = 0x7f0b0146;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_qapiod3 = 0x7f0b0147;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_uxswff5 = 0x7f0b0148;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ktzalc2_activity_xmgdnb1 = 0x7f0b0149;

  /**
   * The thirty-fourth block covers indices 330–339 (0x014a–0x0153), the last 'k' block.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_fuhpjh7 = 0x7f0b014a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_jfxvba0 = 0x7f0b014b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_kaymig6 = 0x7f0b014c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_lmuvhc2 = 0x7f0b014d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_lwnyoe4 = 0x7f0b014e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_ozwytd3 = 0x7f0b014f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_qakblf5 = 0x7f0b0150;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_qrhqei8 = 0x7f0b0151;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_wazszj9 = 0x7f0b0152;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_kvitwdc55_activity_zspaab1 = 0x7f0b0153;

  /**
   * The thirty-fifth block covers indices 340–349; 0x154 is 256 + 84 = 340. lahhmx23 precedes
   * lewvxbc53 because 'a' comes before 'e'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_didtid3 = 0x7f0b0154;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_jehffj9 = 0x7f0b0155;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_mmgkqh7 = 0x7f0b0156;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_ntuvoa0 = 0x7f0b0157;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_opqamf5 = 0x7f0b0158;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_uybrze4 = 0x7f0b0159;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_vtysog6 = 0x7f0b015a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_wbzfyi8 = 0x7f0b015b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_wfctgc2 = 0x7f0b015c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lahhmx23_activity_xgymjb1 = 0x7f0b015d;

  /**
   * The thirty-sixth block covers indices 350–359 (0x015e–0x0167), the second and last 'l' block.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_caxlqh7 = 0x7f0b015e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_jwuefa0 = 0x7f0b015f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_lswmbe4 = 0x7f0b0160;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_lunhtf5 = 0x7f0b0161;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_mtuxdd3 = 0x7f0b0162;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_nxftgb1 = 0x7f0b0163;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_pfbhpg6 = 0x7f0b0164;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_scsmgc2 = 0x7f0b0165;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_waqnti8 = 0x7f0b0166;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_lewvxbc53_activity_xugykj9 = 0x7f0b0167;

  /**
   * The thirty-seventh block covers indices 360–369; 0x168 is 256 + 104 = 360. It is the first of
   * three 'm' blocks, with second letters g, n, u.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_fhwhej9 = 0x7f0b0168;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_flcvmg6 = 0x7f0b0169;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_fvclki8 = 0x7f0b016a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_jupodc2 = 0x7f0b016b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_miwxle4 = 0x7f0b016c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_onkkra0 = 0x7f0b016d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_pqpeyb1 = 0x7f0b016e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_vkondf5 = 0x7f0b016f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_xqpbkh7 = 0x7f0b0170;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mgegbgc58_activity_ygjand3 = 0x7f0b0171;

  /**
   * The thirty-eighth block covers indices 370–379 (0x0172–0x017b). mnryjh7 follows mgegbgc58
   * because 'n' outranks 'g'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_fyczub1 = 0x7f0b0172;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_hfnyif5 = 0x7f0b0173;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_iflyed3 = 0x7f0b0174;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_krpbja0 = 0x7f0b0175;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_ksvgtg6 = 0x7f0b0176;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_lcwowc2 = 0x7f0b0177;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_nmmlxi8 = 0x7f0b0178;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_nwjuhh7 = 0x7f0b0179;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_sfupfe4 = 0x7f0b017a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_mnryjh7_activity_witfrj9 = 0x7f0b017b;

  /**
   * The thirty-ninth block covers indices 380–389 (0x017c–0x0185). muyfmlb37 ends the 'm' tokens.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_btjtqd3 = 0x7f0b017c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_egectg6 = 0x7f0b017d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_ejcvib1 = 0x7f0b017e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_fqhtqc2 = 0x7f0b017f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_ibnnda0 = 0x7f0b0180;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_ideiii8 = 0x7f0b0181;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_nitnzf5 = 0x7f0b0182;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_pivzmh7 = 0x7f0b0183;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_wjkwlj9 = 0x7f0b0184;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_muyfmlb37_activity_zmrwde4 = 0x7f0b0185;

  /**
   * The fortieth block covers indices 390–399 (0x0186–0x018f). It is the first of four 'n' blocks,
   * with second letters f, k, m, p.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_bqdisj9 = 0x7f0b0186;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_feugag6 = 0x7f0b0187;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_ixcwia0 = 0x7f0b0188;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_npbtxe4 = 0x7f0b0189;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_pdnpwf5 = 0x7f0b018a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_szfhgi8 = 0x7f0b018b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_ucohmd3 = 0x7f0b018c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_yrwuzb1 = 0x7f0b018d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_zgdvic2 = 0x7f0b018e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nfwkrn13_activity_zuyswh7 = 0x7f0b018f;

  /**
   * The forty-first block covers indices 400–409; 0x190 is 256 + 144 = 400. That index is exactly
   * half of the 800 prefixed entries, so this block opens the second half.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_aryrxb1 = 0x7f0b0190;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_asjqsh7 = 0x7f0b0191;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_aticqg6 = 0x7f0b0192;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_ctcfzd3 = 0x7f0b0193;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_iscyoj9 = 0x7f0b0194;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_laccue4 = 0x7f0b0195;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_ropxgc2 = 0x7f0b0196;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_rvxvff5 = 0x7f0b0197;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_vbipxi8 = 0x7f0b0198;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nkqfcb1_activity_xhspga0 = 0x7f0b0199;

  /**
   * The forty-second block covers indices 410–419 (0x019a–0x01a3). nmaeft19 falls between nkqfcb1
   * and npogjac52 because 'm' lies between 'k' and 'p'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_chomnj9 = 0x7f0b019a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_dljphf5 = 0x7f0b019b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_hesooa0 = 0x7f0b019c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_iqoooe4 = 0x7f0b019d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_irrbnh7 = 0x7f0b019e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_mwvnvg6 = 0x7f0b019f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_ognwzb1 = 0x7f0b01a0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_qgzvli8 = 0x7f0b01a1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_vocunc2 = 0x7f0b01a2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_nmaeft19_activity_vtgifd3 = 0x7f0b01a3;

  /**
   * The forty-third block covers indices 420–429 (0x01a4–0x01ad), the last 'n' block.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_cwfyye4 = 0x7f0b01a4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_dlnodj9 = 0x7f0b01a5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_fhajcg6 = 0x7f0b01a6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_lmzwya0 = 0x7f0b01a7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_mpiukh7 = 0x7f0b01a8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_rchejc2 = 0x7f0b01a9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_tzashf5 = 0x7f0b01aa;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_ykvhbb1 = 0x7f0b01ab;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_yrmiwd3 = 0x7f0b01ac;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_npogjac52_activity_zavagi8 = 0x7f0b01ad;

  /**
   * The forty-fourth block covers indices 430–439 (0x01ae–0x01b7). It is the first of six 'o'
   * blocks, the largest run that shares a first letter.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_amedsa0 = 0x7f0b01ae;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_eftwhh7 = 0x7f0b01af;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_eneiab1 = 0x7f0b01b0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_nmwqrd3 = 0x7f0b01b1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_oqnlve4 = 0x7f0b01b2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_pxfkxg6 = 0x7f0b01b3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_uihrgi8 = 0x7f0b01b4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_zcotej9 = 0x7f0b01b5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_zhqstf5 = 0x7f0b01b6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_obrizv21_activity_ziiwuc2 = 0x7f0b01b7;

  /**
   * The forty-fifth block covers indices 440–449 (0x01b8–0x01c1). oczocec56 follows obrizv21
   * because 'c' outranks 'b'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_baecnc2 = 0x7f0b01b8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_bojyaf5 = 0x7f0b01b9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_fweqch7 = 0x7f0b01ba;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_gmakvb1 = 0x7f0b01bb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_jituka0 = 0x7f0b01bc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_kzjusd3 = 0x7f0b01bd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_nbtuli8 = 0x7f0b01be;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_peymrj9 = 0x7f0b01bf;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_szhfcg6 = 0x7f0b01c0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oczocec56_activity_wbedve4 = 0x7f0b01c1;

  /**
   * The forty-sixth block covers indices 450–459 (0x01c2–0x01cb). ogznck10 precedes ohneij9
   * because 'g' comes before 'h'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_bsjqzi8 = 0x7f0b01c2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_cfbxpd3 = 0x7f0b01c3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_frylce4 = 0x7f0b01c4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_hhfnfb1 = 0x7f0b01c5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_ibczbg6 = 0x7f0b01c6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_ifzkcc2 = 0x7f0b01c7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_jaoklj9 = 0x7f0b01c8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_jkvfmh7 = 0x7f0b01c9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_twlxxa0 = 0x7f0b01ca;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ogznck10_activity_uspjgf5 = 0x7f0b01cb;

  /**
   * The forty-seventh block covers indices 460–469 (0x01cc–0x01d5).
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_bjwgeg6 = 0x7f0b01cc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_crrwdj9 = 0x7f0b01cd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_ezcfhh7 = 0x7f0b01ce;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_fxdlgd3 = 0x7f0b01cf;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_oorlfb1 = 0x7f0b01d0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_qguxbf5 = 0x7f0b01d1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_qjgeia0 = 0x7f0b01d2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_rotili8 = 0x7f0b01d3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_uyjxxc2 = 0x7f0b01d4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ohneij9_activity_wsvqxe4 = 0x7f0b01d5;

  /**
   * The forty-eighth block covers indices 470–479 (0x01d6–0x01df). ojhdnyb50 follows ohneij9
   * because 'j' outranks 'h'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_eezabf5 = 0x7f0b01d6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_ksziab1 = 0x7f0b01d7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_ldyivi8 = 0x7f0b01d8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_qlreva0 = 0x7f0b01d9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_swhvtc2 = 0x7f0b01da;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_sxvsnh7 = 0x7f0b01db;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_szchpe4 = 0x7f0b01dc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_uflzyj9 = 0x7f0b01dd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_wbyyhg6 = 0x7f0b01de;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ojhdnyb50_activity_xrryfd3 = 0x7f0b01df;

  /**
   * The forty-ninth block covers indices 480–489; 0x1e0 is 256 + 224 = 480. oxxvoob40 closes the
   * 'o' tokens.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_euoicj9 = 0x7f0b01e0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_gnebli8 = 0x7f0b01e1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_gpifof5 = 0x7f0b01e2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_hfbjha0 = 0x7f0b01e3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_ofwnnb1 = 0x7f0b01e4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_pghjdc2 = 0x7f0b01e5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_qjswhe4 = 0x7f0b01e6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_ukkoqd3 = 0x7f0b01e7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_yslijh7 = 0x7f0b01e8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_oxxvoob40_activity_zfsoig6 = 0x7f0b01e9;

  /**
   * The fiftieth block covers indices 490–499 (0x01ea–0x01f3). It is the first of five 'p' blocks,
   * with second letters f, g, h, k, l.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_betqnh7 = 0x7f0b01ea;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_lfmufb1 = 0x7f0b01eb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_ltvjhc2 = 0x7f0b01ec;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_ncovid3 = 0x7f0b01ed;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_nlsslf5 = 0x7f0b01ee;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_nnbiue4 = 0x7f0b01ef;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_outxlj9 = 0x7f0b01f0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_qcsepi8 = 0x7f0b01f1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_vuvcla0 = 0x7f0b01f2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pfpcnwc74_activity_zwnhxg6 = 0x7f0b01f3;

  /**
   * The fifty-first block covers indices 500–509; 0x1f4 is 256 + 240 + 4 = 500.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_bgaahh7 = 0x7f0b01f4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_cxqvqd3 = 0x7f0b01f5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_eiqwjb1 = 0x7f0b01f6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_eorinc2 = 0x7f0b01f7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_igyrpg6 = 0x7f0b01f8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_khxizi8 = 0x7f0b01f9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_wnzqcf5 = 0x7f0b01fa;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_wzyoqe4 = 0x7f0b01fb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_xuqlea0 = 0x7f0b01fc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pgdbmmb38_activity_zomtxj9 = 0x7f0b01fd;

  /**
   * The fifty-second block covers indices 510–519 (0x01fe–0x0207). It crosses from 511 to 512,
   * shown as 0x01ff becoming 0x0200.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_bairzi8 = 0x7f0b01fe;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_brqmab1 = 0x7f0b01ff;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_dilfud3 = 0x7f0b0200;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_gqehnj9 = 0x7f0b0201;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_ibgira0 = 0x7f0b0202;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_ixadog6 = 0x7f0b0203;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_lyeltf5 = 0x7f0b0204;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_mamewe4 = 0x7f0b0205;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_oqmrbc2 = 0x7f0b0206;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_phalbwb48_activity_wbhqeh7 = 0x7f0b0207;

  /**
   * The fifty-third block covers indices 520–529 (0x0208–0x0211). pkwahuc72 follows phalbwb48
   * because 'k' outranks 'h'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_afxlla0 = 0x7f0b0208;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_bgsqqh7 = 0x7f0b0209;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_dotjwg6 = 0x7f0b020a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_eblzui8 = 0x7f0b020b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_euyacb1 = 0x7f0b020c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_fllnuj9 = 0x7f0b020d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_lmoric2 = 0x7f0b020e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_nmmttd3 = 0x7f0b020f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_xhovue4 = 0x7f0b0210;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_pkwahuc72_activity_xzlytf5 = 0x7f0b0211;

  /**
   * The fifty-fourth block covers indices 530–539 (0x0212–0x021b), the last 'p' block.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_havbdi8 = 0x7f0b0212;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_hdtfpb1 = 0x7f0b0213;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_jaiild3 = 0x7f0b0214;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_javela0 = 0x7f0b0215;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_jgluye4 = 0x7f0b0216;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_pauodj9 = 0x7f0b0217;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_pbjqef5 = 0x7f0b0218;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_rfiauh7 = 0x7f0b0219;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_sbvohc2 = 0x7f0b021a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_plprtp15_activity_xrjdsg6 = 0x7f0b021b;

  /**
   * The fifty-fifth block covers indices 540–549 (0x021c–0x0225). qcsejo14 is the only token
   * starting with 'q'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_ahhorb1 = 0x7f0b021c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_dyxeki8 = 0x7f0b021d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_fxszwj9 = 0x7f0b021e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_kfdwmh7 = 0x7f0b021f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_kyuvxf5 = 0x7f0b0220;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_pwdezc2 = 0x7f0b0221;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_umsqnd3 = 0x7f0b0222;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_uqijia0 = 0x7f0b0223;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_yebmme4 = 0x7f0b0224;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_qcsejo14_activity_zgcfkg6 = 0x7f0b0225;

  /**
   * The fifty-sixth block covers indices 550–559 (0x0226–0x022f). rwxgvrb43 is the only token
   * starting with 'r'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_aeqyei8 = 0x7f0b0226;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_aierzc2 = 0x7f0b0227;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_gdckpj9 = 0x7f0b0228;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_jhaehg6 = 0x7f0b0229;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_joxbud3 = 0x7f0b022a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_nqdbhh7 = 0x7f0b022b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_ntnble4 = 0x7f0b022c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_oxtomb1 = 0x7f0b022d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_tpjxpa0 = 0x7f0b022e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_rwxgvrb43_activity_wnhrpf5 = 0x7f0b022f;

  /**
   * The fifty-seventh block covers indices 560–569 (0x0230–0x0239). shlqeqc68 and szoxvzc77 are
   * the two 's' tokens, ordered 'h' before 'z'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_dpnrse4 = 0x7f0b0230;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_epqkkg6 = 0x7f0b0231;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_fngzbd3 = 0x7f0b0232;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_fztcyb1 = 0x7f0b0233;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_hhcgea0 = 0x7f0b0234;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_kbffqj9 = 0x7f0b0235;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_kmfmii8 = 0x7f0b0236;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_srjzyf5 = 0x7f0b0237;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_syezsc2 = 0x7f0b0238;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_shlqeqc68_activity_xfrwnh7 = 0x7f0b0239;

  /**
   * The fifty-eighth block covers indices 570–579 (0x023a–0x0243).
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_cfhmba0 = 0x7f0b023a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_ezwmgf5 = 0x7f0b023b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_fziqyg6 = 0x7f0b023c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_hiqanc2 = 0x7f0b023d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_ngsarb1 = 0x7f0b023e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_orwaai8 = 0x7f0b023f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_oxobbd3 = 0x7f0b0240;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_tnqcmh7 = 0x7f0b0241;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_turrve4 = 0x7f0b0242;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_szoxvzc77_activity_zcuimj9 = 0x7f0b0243;

  /**
   * The fifty-ninth block covers indices 580–589 (0x0244–0x024d). It is the first of four 't'
   * blocks, with second letters e, j, q, q.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_diwnrj9 = 0x7f0b0244;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_dvxola0 = 0x7f0b0245;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_ffvrjc2 = 0x7f0b0246;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_fjulai8 = 0x7f0b0247;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_fpnyyg6 = 0x7f0b0248;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_hrqdfe4 = 0x7f0b0249;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_jpvdcd3 = 0x7f0b024a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_mdttwh7 = 0x7f0b024b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_rsvpbb1 = 0x7f0b024c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_texmzqb42_activity_rtnbwf5 = 0x7f0b024d;

  /**
   * The sixtieth block covers indices 590–599 (0x024e–0x0257). tjxqssb44 follows texmzqb42 because
   * 'j' outranks 'e'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_cizbfg6 = 0x7f0b024e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_cnrjzb1 = 0x7f0b024f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_ijrdmd3 = 0x7f0b0250;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_jjifve4 = 0x7f0b0251;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_lczvyf5 = 0x7f0b0252;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_mddhhj9 = 0x7f0b0253;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_vfrgoc2 = 0x7f0b0254;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_vrsdvi8 = 0x7f0b0255;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_xyhwya0 = 0x7f0b0256;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tjxqssb44_activity_zvcsvh7 = 0x7f0b0257;

  /**
   * The sixty-first block covers indices 600–609; 0x258 is 512 + 80 + 8 = 600.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_cgfngc2 = 0x7f0b0258;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_cmgvaa0 = 0x7f0b0259;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_ezfhfd3 = 0x7f0b025a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_nzadjj9 = 0x7f0b025b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_pmfwce4 = 0x7f0b025c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_rnzsrb1 = 0x7f0b025d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_vtvmxg6 = 0x7f0b025e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_wxlnjf5 = 0x7f0b025f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_yieuui8 = 0x7f0b0260;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqcpiyc76_activity_zzibkh7 = 0x7f0b0261;

  /**
   * The sixty-second block covers indices 610–619 (0x0262–0x026b). tqxrmvc73 shares "tq" with
   * tqcpiyc76 and wins on the third letter, 'x' after 'c'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_ahgeeg6 = 0x7f0b0262;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_ejqapa0 = 0x7f0b0263;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_fcmojc2 = 0x7f0b0264;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_fmezyh7 = 0x7f0b0265;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_nkrcpd3 = 0x7f0b0266;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_oidlfj9 = 0x7f0b0267;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_qkiphf5 = 0x7f0b0268;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_unduyi8 = 0x7f0b0269;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_ylkoue4 = 0x7f0b026a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_tqxrmvc73_activity_yyrmeb1 = 0x7f0b026b;

  /**
   * The sixty-third block covers indices 620–629 (0x026c–0x0275). It is the first of six 'u'
   * blocks, with second letters g, p, q, t, u, z.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_ekiwld3 = 0x7f0b026c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_fdiqdf5 = 0x7f0b026d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_iauqvb1 = 0x7f0b026e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_klfhcc2 = 0x7f0b026f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_mpstie4 = 0x7f0b0270;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_nmaeph7 = 0x7f0b0271;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_pvmlog6 = 0x7f0b0272;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_rmkmga0 = 0x7f0b0273;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_vhzqij9 = 0x7f0b0274;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_ugduvbb27_activity_zzhyli8 = 0x7f0b0275;

  /**
   * The sixty-fourth block covers indices 630–639 (0x0276–0x027f).
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_ersuji8 = 0x7f0b0276;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_gbctxg6 = 0x7f0b0277;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_kkohsh7 = 0x7f0b0278;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_oqomkd3 = 0x7f0b0279;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_oqyyre4 = 0x7f0b027a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_pstgna0 = 0x7f0b027b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_ptbsob1 = 0x7f0b027c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_vhiwoc2 = 0x7f0b027d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_ysewzj9 = 0x7f0b027e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_upyyau20_activity_zmgrnf5 = 0x7f0b027f;

  /**
   * The sixty-fifth block covers indices 640–649; 0x280 is 512 + 128 = 640. uqbljvb47 follows
   * upyyau20 because 'q' outranks 'p'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_bwimeb1 = 0x7f0b0280;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_ewbhic2 = 0x7f0b0281;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_gmzfhh7 = 0x7f0b0282;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_gqmjff5 = 0x7f0b0283;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_kwmeri8 = 0x7f0b0284;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_pxtpbg6 = 0x7f0b0285;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_qnlope4 = 0x7f0b0286;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_vhehna0 = 0x7f0b0287;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_xddjud3 = 0x7f0b0288;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uqbljvb47_activity_zbtcij9 = 0x7f0b0289;

  /**
   * The sixty-sixth block covers indices 650–659 (0x028a–0x0293).
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_echlcc2 = 0x7f0b028a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_evjbad3 = 0x7f0b028b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_lkwzdj9 = 0x7f0b028c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_oqrlsi8 = 0x7f0b028d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_qdhzxb1 = 0x7f0b028e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_qhykme4 = 0x7f0b028f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_rhrxeh7 = 0x7f0b0290;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_sdjqia0 = 0x7f0b0291;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_sorjdf5 = 0x7f0b0292;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uteesdb29_activity_xouilg6 = 0x7f0b0293;

  /**
   * The sixty-seventh block covers indices 660–669 (0x0294–0x029d). uuqhdeb30 falls between
   * uteesdb29 and uzdvsab26 because 'u' lies between 't' and 'z'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_jpezsf5 = 0x7f0b0294;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_lbdvjb1 = 0x7f0b0295;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_pfqxyi8 = 0x7f0b0296;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_pqmxla0 = 0x7f0b0297;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_szatzj9 = 0x7f0b0298;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_szlieh7 = 0x7f0b0299;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_wbnilc2 = 0x7f0b029a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_xfittd3 = 0x7f0b029b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_xkjwag6 = 0x7f0b029c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uuqhdeb30_activity_zqdzye4 = 0x7f0b029d;

  /**
   * The sixty-eighth block covers indices 670–679 (0x029e–0x02a7), the last 'u' block.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_adeeog6 = 0x7f0b029e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_chtxya0 = 0x7f0b029f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_eejhgj9 = 0x7f0b02a0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_imvcmi8 = 0x7f0b02a1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_kyjyxf5 = 0x7f0b02a2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_ljklvb1 = 0x7f0b02a3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_nqhevc2 = 0x7f0b02a4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_olwcoh7 = 0x7f0b02a5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_upfxvd3 = 0x7f0b02a6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_uzdvsab26_activity_ypubhe4 = 0x7f0b02a7;

  /**
   * The sixty-ninth block covers indices 680–689 (0x02a8–0x02b1). It is the first of five 'v'
   * blocks, with second letters c, i, p, s, y.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_batize4 = 0x7f0b02a8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_dokxof5 = 0x7f0b02a9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_gzmbgd3 = 0x7f0b02aa;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_gztfpi8 = 0x7f0b02ab;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_jvswgj9 = 0x7f0b02ac;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_lerepc2 = 0x7f0b02ad;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_qollzg6 = 0x7f0b02ae;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_rapkjb1 = 0x7f0b02af;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_sfjukh7 = 0x7f0b02b0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vctfnzb51_activity_wsupaa0 = 0x7f0b02b1;

  /**
   * The seventieth block covers indices 690–699 (0x02b2–0x02bb).
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_hqwure4 = 0x7f0b02b2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_krkzog6 = 0x7f0b02b3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_mbarlh7 = 0x7f0b02b4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_nnwenf5 = 0x7f0b02b5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_oioxmj9 = 0x7f0b02b6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_onlrid3 = 0x7f0b02b7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_qurcha0 = 0x7f0b02b8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_sptdgi8 = 0x7f0b02b9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_vipexb1 = 0x7f0b02ba;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_viblvr17_activity_yloytc2 = 0x7f0b02bb;

  /**
   * The seventy-first block covers indices 700–709; 0x2bc is 512 + 176 + 12 = 700.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_dcfvtb1 = 0x7f0b02bc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_fkvspf5 = 0x7f0b02bd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_haaxyc2 = 0x7f0b02be;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_hlkopd3 = 0x7f0b02bf;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_kxbcuj9 = 0x7f0b02c0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_oumvbe4 = 0x7f0b02c1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_qmehja0 = 0x7f0b02c2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_rgzwhi8 = 0x7f0b02c3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_rmwjhh7 = 0x7f0b02c4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vpdgfnc65_activity_vchotg6 = 0x7f0b02c5;

  /**
   * The seventy-second block covers indices 710–719 (0x02c6–0x02cf). vszsoxc75 follows vpdgfnc65
   * because 's' outranks 'p'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_fsogwj9 = 0x7f0b02c6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_iyxgsc2 = 0x7f0b02c7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_mfqfvb1 = 0x7f0b02c8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_pgpxjd3 = 0x7f0b02c9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_skpzdf5 = 0x7f0b02ca;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_vcsvya0 = 0x7f0b02cb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_vootih7 = 0x7f0b02cc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_xhplte4 = 0x7f0b02cd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_xlcuhg6 = 0x7f0b02ce;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vszsoxc75_activity_xxqeki8 = 0x7f0b02cf;

  /**
   * The seventy-third block covers indices 720–729; 0x2d0 is 512 + 208 = 720. vyulvgb32 ends the
   * 'v' tokens.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_goebja0 = 0x7f0b02d0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_hlmweh7 = 0x7f0b02d1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_iygahg6 = 0x7f0b02d2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_kekozf5 = 0x7f0b02d3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_oaxswb1 = 0x7f0b02d4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_rcmcld3 = 0x7f0b02d5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_rmnssj9 = 0x7f0b02d6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_snnshc2 = 0x7f0b02d7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_umgvxi8 = 0x7f0b02d8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_vyulvgb32_activity_xpmhte4 = 0x7f0b02d9;

  /**
   * The seventy-fourth block covers indices 730–739 (0x02da–0x02e3). It is the first of three 'w'
   * blocks.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_dyryfd3 = 0x7f0b02da;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_ererhh7 = 0x7f0b02db;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_fyhlre4 = 0x7f0b02dc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_gknlag6 = 0x7f0b02dd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_gvtpqc2 = 0x7f0b02de;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_gxeutj9 = 0x7f0b02df;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_jmmyyb1 = 0x7f0b02e0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_oylrri8 = 0x7f0b02e1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_ujaisa0 = 0x7f0b02e2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgmmejc61_activity_ujalff5 = 0x7f0b02e3;

  /**
   * The seventy-fifth block covers indices 740–749 (0x02e4–0x02ed). wgonsxb49 shares "wg" with
   * wgmmejc61 and follows it because 'o' outranks 'm'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_fnpzze4 = 0x7f0b02e4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_gjvtyf5 = 0x7f0b02e5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_huqjra0 = 0x7f0b02e6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_iitxsd3 = 0x7f0b02e7;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_jfwmwj9 = 0x7f0b02e8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_jularg6 = 0x7f0b02e9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_lfkfjc2 = 0x7f0b02ea;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_pjjdoi8 = 0x7f0b02eb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_rjlumb1 = 0x7f0b02ec;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wgonsxb49_activity_zbhfoh7 = 0x7f0b02ed;

  /**
   * The seventy-sixth block covers indices 750–759 (0x02ee–0x02f7), the last 'w' block.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_appopj9 = 0x7f0b02ee;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_byvwbf5 = 0x7f0b02ef;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_dlqqfa0 = 0x7f0b02f0;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_gkderg6 = 0x7f0b02f1;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_ncvbqc2 = 0x7f0b02f2;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_pajtab1 = 0x7f0b02f3;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_stdihi8 = 0x7f0b02f4;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_twsdmd3 = 0x7f0b02f5;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_xxfhte4 = 0x7f0b02f6;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_wvyuuhc59_activity_yotyth7 = 0x7f0b02f7;

  /**
   * The seventy-seventh block covers indices 760–769; 0x2f8 is 512 + 248 = 760, and the block ends
   * at 0x301, which is 769.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_arimxc2 = 0x7f0b02f8;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_mcjqke4 = 0x7f0b02f9;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_npygai8 = 0x7f0b02fa;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_ppvbqf5 = 0x7f0b02fb;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_rjbobh7 = 0x7f0b02fc;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_todweb1 = 0x7f0b02fd;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_upnumj9 = 0x7f0b02fe;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_vvwkla0 = 0x7f0b02ff;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_wfqzrd3 = 0x7f0b0300;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xxslgub46_activity_ynzrug6 = 0x7f0b0301;

  /**
   * The seventy-eighth block covers indices 770–779 (0x0302–0x030b). xzuhxe4 follows xxslgub46
   * because 'z' outranks 'x'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_aiqaqi8 = 0x7f0b0302;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_fervhd3 = 0x7f0b0303;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_fofygh7 = 0x7f0b0304;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_hxwefa0 = 0x7f0b0305;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_ilqgge4 = 0x7f0b0306;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_rpualj9 = 0x7f0b0307;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_uboimg6 = 0x7f0b0308;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_uzbrhb1 = 0x7f0b0309;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_wbqwsc2 = 0x7f0b030a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_xzuhxe4_activity_whviyf5 = 0x7f0b030b;

  /**
   * The seventy-ninth block covers indices 780–789 (0x030c–0x0315). No token starts with 'y', so
   * the order goes from 'x' straight to 'z'.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_eewepe4 = 0x7f0b030c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_ghenkb1 = 0x7f0b030d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_kftavj9 = 0x7f0b030e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_ohvyta0 = 0x7f0b030f;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_rstxug6 = 0x7f0b0310;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_rvazkd3 = 0x7f0b0311;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_tqsgfh7 = 0x7f0b0312;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_xclagi8 = 0x7f0b0313;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_yyjizf5 = 0x7f0b0314;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zbooed3_activity_zqqklc2 = 0x7f0b0315;

  /**
   * The eightieth and last prefixed block covers indices 790–799; 0x316 is 768 + 22 = 790. Its
   * final field, 0x7f0b031f, is index 799, which closes the 800 prefixed entries.
   */
  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_hgiwxd3 = 0x7f0b0316;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_kfdlpj9 = 0x7f0b0317;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_kljvvf5 = 0x7f0b0318;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_ogpqgc2 = 0x7f0b0319;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_pcnqab1 = 0x7f0b031a;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_taukyg6 = 0x7f0b031b;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_vxjksh7 = 0x7f0b031c;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_wopuaa0 = 0x7f0b031d;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_xexzke4 = 0x7f0b031e;

  public static final int aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_ymmori8 = 0x7f0b031f;

  /**
   * The first name without the long prefix takes index 800, 0x320, which is 2131427328 + 800 =
   * 2131428128. "aasaz" sorts before "abc" because the second character 'a' comes before 'b'. The
   * abc_ names that follow fill 0x320–0x33b, 28 entries.
   */
  public static final int abc_action_bar_title_item = 0x7f0b0320;

  public static final int abc_action_bar_up_container = 0x7f0b0321;

  public static final int abc_action_menu_item_layout = 0x7f0b0322;

  public static final int abc_action_menu_layout = 0x7f0b0323;

  public static final int abc_action_mode_bar = 0x7f0b0324;

  public static final int abc_action_mode_close_item_material = 0x7f0b0325;

  /**
   * "abc_activity" follows "abc_action_mode_close_item_material" because at the fifth letter of
   * "activ"/"actio" 'v' outranks 'o'. Its value, 0x326, is index 806.
   */
  public static final int abc_activity_chooser_view = 0x7f0b0326;

  public static final int abc_activity_chooser_view_list_item = 0x7f0b0327;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0328;

  public static final int abc_alert_dialog_material = 0x7f0b0329;

  public static final int abc_alert_dialog_title_material = 0x7f0b032a;

  public static final int abc_cascading_menu_item_layout = 0x7f0b032b;

  public static final int abc_dialog_title_material = 0x7f0b032c;

  public static final int abc_expanded_menu_layout = 0x7f0b032d;

  public static final int abc_list_menu_item_checkbox = 0x7f0b032e;

  public static final int abc_list_menu_item_icon = 0x7f0b032f;

  public static final int abc_list_menu_item_layout = 0x7f0b0330;

  public static final int abc_list_menu_item_radio = 0x7f0b0331;

  public static final int abc_popup_menu_header_item_layout = 0x7f0b0332;

  public static final int abc_popup_menu_item_layout = 0x7f0b0333;

  /**
   * The three abc_screen_simple entries show that a name which is a prefix of another sorts first.
   * abc_screen_simple is 0x335, and the two longer names follow at 0x336 and 0x337.
   */
  public static final int abc_screen_content_include = 0x7f0b0334;

  public static final int abc_screen_simple = 0x7f0b0335;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0336;

  public static final int abc_screen_toolbar = 0x7f0b0337;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0338;

  public static final int abc_search_view = 0x7f0b0339;

  public static final int abc_select_dialog_material = 0x7f0b033a;

  /**
   * This is the last abc_ entry, at 0x33b (index 827). The next value belongs to a different
   * prefix.
   */
  public static final int abc_tooltip = 0x7f0b033b;

  /**
   * act_ names sort ahead of activity_ names because '_' (0x5F) is lower than 'i' (0x69) at the
   * fourth character. The six act_ entries take 0x33c–0x341.
   */
  public static final int act_call_pre = 0x7f0b033c;

  public static final int act_vip_guide = 0x7f0b033d;

  public static final int act_wall_collection = 0x7f0b033e;

  public static final int act_widget_detail = 0x7f0b033f;

  public static final int act_widget_history = 0x7f0b0340;

  /**
   * act_widget_history_config follows act_widget_history directly because the shorter name is a
   * prefix of it. Their values are 0x340 and 0x341.
   */
  public static final int act_widget_history_config = 0x7f0b0341;

  /**
   * The activity_ group runs from 0x342 to 0x351, 16 entries. activity_about_us precedes
   * activity_ad because 'b' comes before 'd'.
   */
  public static final int activity_about_us = 0x7f0b0342;

  public static final int activity_ad = 0x7f0b0343;

  public static final int activity_help = 0x7f0b0344;

  public static final int activity_icon_custom = 0x7f0b0345;

  public static final int activity_icon_detail = 0x7f0b0346;

  public static final int activity_icon_make = 0x7f0b0347;

  public static final int activity_icon_set = 0x7f0b0348;

  /**
   * activity_image_crop follows the four activity_icon_ names because "ic" sorts before "im". Its
   * value is 0x349, index 841.
   */
  public static final int activity_image_crop = 0x7f0b0349;

  public static final int activity_layout_image_preview = 0x7f0b034a;

  public static final int activity_layout_user_complain_report = 0x7f0b034b;

  public static final int activity_layout_user_feed_back = 0x7f0b034c;

  /**
   * activity_log follows both activity_layout_ names because 'a' sorts before 'o' at the second
   * letter after "activity_l".
   */
  public static final int activity_log = 0x7f0b034d;

  public static final int activity_main = 0x7f0b034e;

  public static final int activity_select_local_app = 0x7f0b034f;

  public static final int activity_setting = 0x7f0b0350;

  public static final int activity_unregister = 0x7f0b0351;

  /**
   * ads_ follows every activity_ name because its second letter 'd' outranks 'c'. The value is
   * 0x352.
   */
  public static final int ads_layout_banner_default = 0x7f0b0352;

  public static final int app_dialog_layout_score_guide_tips = 0x7f0b0353;

  /**
   * app_widget at 0x354 (index 852) precedes its six size-suffixed relatives because a name that
   * is a prefix of another sorts first.
   */
  public static final int app_widget = 0x7f0b0354;

  /**
   * The size suffixes sort as text, not as numbers. 1x1, 2x2, 2x4, 3x3, 4x2 and 4x4 take 0x355 to
   * 0x35a, so 2x4 (0x357) comes before 3x3 (0x358).
   */
  public static final int app_widget_default_1x1 = 0x7f0b0355;

  public static final int app_widget_default_2x2 = 0x7f0b0356;

  public static final int app_widget_default_2x4 = 0x7f0b0357;

  public static final int app_widget_default_3x3 = 0x7f0b0358;

  public static final int app_widget_default_4x2 = 0x7f0b0359;

  public static final int app_widget_default_4x4 = 0x7f0b035a;

  /**
   * applog_ follows every app_ name because '_' (0x5F) is lower than 'l' (0x6C) after "app". Its
   * value is 0x35b.
   */
  public static final int applog_activity_simulate = 0x7f0b035b;

  public static final int brvah_quick_view_load_more = 0x7f0b035c;

  public static final int bvp_layout = 0x7f0b035d;

  public static final int common_dialog_update_progress = 0x7f0b035e;

  public static final int common_dialog_update_tips = 0x7f0b035f;

  public static final int custom_dialog = 0x7f0b0360;

  /**
   * The design_ group spans 0x361–0x36d, 13 entries, and shares no values with the mtrl_ pair
   * further down.
   */
  public static final int design_bottom_navigation_item = 0x7f0b0361;

  public static final int design_bottom_sheet_dialog = 0x7f0b0362;

  /**
   * design_layout_snackbar and design_layout_snackbar_include sit side by side at 0x363 and 0x364,
   * because the shorter name is a prefix of the longer.
   */
  public static final int design_layout_snackbar = 0x7f0b0363;

  public static final int design_layout_snackbar_include = 0x7f0b0364;

  public static final int design_layout_tab_icon = 0x7f0b0365;

  public static final int design_layout_tab_text = 0x7f0b0366;

  public static final int design_menu_item_action_area = 0x7f0b0367;

  public static final int design_navigation_item = 0x7f0b0368;

  public static final int design_navigation_item_header = 0x7f0b0369;

  public static final int design_navigation_item_separator = 0x7f0b036a;

  public static final int design_navigation_item_subheader = 0x7f0b036b;

  public static final int design_navigation_menu = 0x7f0b036c;

  public static final int design_navigation_menu_item = 0x7f0b036d;

  public static final int design_text_input_password_icon = 0x7f0b036e;

  /**
   * The dialog_ group covers 0x36f–0x375, seven entries, and comes right after design_ because
   * "des" sorts before "dia".
   */
  public static final int dialog_install_permission_tips = 0x7f0b036f;

  public static final int dialog_layout_common_tips = 0x7f0b0370;

  public static final int dialog_log = 0x7f0b0371;

  public static final int dialog_set_static_wall = 0x7f0b0372;

  public static final int dialog_short_cut_permission_tips = 0x7f0b0373;

  public static final int dialog_vip_guide_for_ad = 0x7f0b0374;

  public static final int dialog_widget_set_tips = 0x7f0b0375;

  /**
   * The frag_ group covers 0x376–0x37c, seven entries.
   */
  public static final int frag_home_page = 0x7f0b0376;

  public static final int frag_layout_voice_page_list = 0x7f0b0377;

  /**
   * _load_margin sorts before _load_more because 'a' comes before 'o'. Both follow the bare
   * frag_layout_voice_page_list (0x377), which is a prefix of each.
   */
  public static final int frag_layout_voice_page_list_load_margin = 0x7f0b0378;

  public static final int frag_layout_voice_page_list_load_more = 0x7f0b0379;

  public static final int frag_layout_widget_history_list = 0x7f0b037a;

  public static final int frag_module = 0x7f0b037b;

  public static final int frag_wall_page = 0x7f0b037c;

  /**
   * The item_ group spans 0x37d–0x3a0, 36 entries, and is spelled exactly as declared. Any
   * reference must use this exact spelling.
   */
  public static final int item_comlain_report = 0x7f0b037d;

  public static final int item_icon_custom_add_list = 0x7f0b037e;

  public static final int item_icon_detail_list = 0x7f0b037f;

  public static final int item_icon_detail_pre_img = 0x7f0b0380;

  public static final int item_icon_select_set_list = 0x7f0b0381;

  public static final int item_log = 0x7f0b0382;

  public static final int item_main_video = 0x7f0b0383;

  public static final int item_module_tab_list_2x4 = 0x7f0b0384;

  public static final int item_module_tab_list_4x2 = 0x7f0b0385;

  public static final int item_module_tab_list_rectangle = 0x7f0b0386;

  public static final int item_native_ad = 0x7f0b0387;

  public static final int item_select_local_app_list = 0x7f0b0388;

  public static final int item_theme_tab_list = 0x7f0b0389;

  public static final int item_wall_tab_list = 0x7f0b038a;

  /**
   * The item_widget_ subgroup starts here and runs 22 entries, 0x38b to 0x3a0.
   * item_widget_bear_anim_bg (0x38c) falls between bear_anim and bear_voice because of the prefix
   * rule.
   */
  public static final int item_widget_bear_anim = 0x7f0b038b;

  public static final int item_widget_bear_anim_bg = 0x7f0b038c;

  public static final int item_widget_bear_voice = 0x7f0b038d;

  public static final int item_widget_bg_color = 0x7f0b038e;

  public static final int item_widget_dianzibaji = 0x7f0b038f;

  public static final int item_widget_dianzibaji_anim = 0x7f0b0390;

  /**
   * The suffixes 22 and 42 compare digit by digit, so each 22 variant comes directly before its 42
   * partner. The pairs are feitianlingdong 0x391/0x392, note_pad 0x394/0x395, photo_wall
   * 0x397/0x398 and xboard 0x39b/0x39c.
   */
  public static final int item_widget_feitianlingdong22 = 0x7f0b0391;

  public static final int item_widget_feitianlingdong42 = 0x7f0b0392;

  public static final int item_widget_memorial_day = 0x7f0b0393;

  public static final int item_widget_note_pad22 = 0x7f0b0394;

  public static final int item_widget_note_pad42 = 0x7f0b0395;

  public static final int item_widget_pengzhangbattery = 0x7f0b0396;

  public static final int item_widget_photo_wall22 = 0x7f0b0397;

  public static final int item_widget_photo_wall42 = 0x7f0b0398;

  public static final int item_widget_quick_start = 0x7f0b0399;

  public static final int item_widget_text_color = 0x7f0b039a;

  public static final int item_widget_xboard22 = 0x7f0b039b;

  public static final int item_widget_xboard42 = 0x7f0b039c;

  /**
   * Each base name here directly precedes its _anim or _detail variant. yaoyaole is 0x39d with
   * yaoyaole_anim at 0x39e, and zhanpai is 0x39f with zhanpai_detail at 0x3a0.
   */
  public static final int item_widget_yaoyaole = 0x7f0b039d;

  public static final int item_widget_yaoyaole_anim = 0x7f0b039e;

  public static final int item_widget_zhanpai = 0x7f0b039f;

  public static final int item_widget_zhanpai_detail = 0x7f0b03a0;

  /**
   * The ksad_ group begins at 0x3a1 (index 929) and runs to 0x43a (index 1082), 154 entries. That
   * makes it the largest run with a readable shared prefix.
   */
  public static final int ksad_activity_ad_land_page = 0x7f0b03a1;

  public static final int ksad_activity_ad_video_webview = 0x7f0b03a2;

  public static final int ksad_activity_ad_webview = 0x7f0b03a3;

  public static final int ksad_activity_apk_info_landscape = 0x7f0b03a4;

  public static final int ksad_activity_feed_download = 0x7f0b03a5;

  public static final int ksad_activity_fullscreen_native = 0x7f0b03a6;

  public static final int ksad_activity_fullscreen_tk = 0x7f0b03a7;

  public static final int ksad_activity_fullscreen_video_legacy = 0x7f0b03a8;

  /**
   * ksad_activity_land_page_horizontal (0x3a9) precedes ksad_activity_landpage (0x3aa) because '_'
   * is lower than 'p' after "land".
   */
  public static final int ksad_activity_land_page_horizontal = 0x7f0b03a9;

  public static final int ksad_activity_landpage = 0x7f0b03aa;

  public static final int ksad_activity_playable = 0x7f0b03ab;

  public static final int ksad_activity_preview_topbar = 0x7f0b03ac;

  public static final int ksad_activity_reward_neo = 0x7f0b03ad;

  public static final int ksad_activity_reward_neo_native = 0x7f0b03ae;

  public static final int ksad_activity_reward_preview = 0x7f0b03af;

  public static final int ksad_activity_reward_video_legacy = 0x7f0b03b0;

  public static final int ksad_activity_simple_ad_webview = 0x7f0b03b1;

  public static final int ksad_activity_title_bar = 0x7f0b03b2;

  /**
   * ksad_ad_ names follow ksad_activity_title_bar because "ac" sorts before "ad".
   * ksad_ad_land_page_native, at 0x3b3, precedes ksad_ad_landingpage_layout for the same '_' rule.
   */
  public static final int ksad_ad_land_page_native = 0x7f0b03b3;

  public static final int ksad_ad_landingpage_layout = 0x7f0b03b4;

  public static final int ksad_ad_web_card_layout = 0x7f0b03b5;

  public static final int ksad_app_score = 0x7f0b03b6;

  public static final int ksad_author_icon = 0x7f0b03b7;

  public static final int ksad_auto_close = 0x7f0b03b8;

  public static final int ksad_card_tips = 0x7f0b03b9;

  public static final int ksad_common_app_card = 0x7f0b03ba;

  public static final int ksad_common_app_card_land = 0x7f0b03bb;

  /**
   * The suffix order is none, then _2, then _light, because the bare name is a prefix of the
   * others and '2' (0x32) is lower than 'l' (0x6C). The values are 0x3bc, 0x3bd and 0x3be.
   */
  public static final int ksad_content_alliance_toast = 0x7f0b03bc;

  public static final int ksad_content_alliance_toast_2 = 0x7f0b03bd;

  public static final int ksad_content_alliance_toast_light = 0x7f0b03be;

  /**
   * ksad_datail_webview_container (0x3bf) precedes ksad_detail_webview (0x3c0) only because 'a'
   * sorts before 'e'. Each name must be matched exactly as written.
   */
  public static final int ksad_datail_webview_container = 0x7f0b03bf;

  public static final int ksad_detail_webview = 0x7f0b03c0;

  public static final int ksad_download_dialog_layout = 0x7f0b03c1;

  public static final int ksad_download_progress_bar = 0x7f0b03c2;

  public static final int ksad_download_progress_layout = 0x7f0b03c3;

  public static final int ksad_draw_card_app = 0x7f0b03c4;

  public static final int ksad_draw_card_h5 = 0x7f0b03c5;

  public static final int ksad_draw_download_bar = 0x7f0b03c6;

  public static final int ksad_draw_layout = 0x7f0b03c7;

  public static final int ksad_draw_video_tailframe = 0x7f0b03c8;

  public static final int ksad_endcard_close_view = 0x7f0b03c9;

  public static final int ksad_feed_app_download = 0x7f0b03ca;

  public static final int ksad_feed_label_dislike = 0x7f0b03cb;

  public static final int ksad_feed_open_h5 = 0x7f0b03cc;

  public static final int ksad_feed_shake = 0x7f0b03cd;

  public static final int ksad_feed_text_above_group_image = 0x7f0b03ce;

  public static final int ksad_feed_text_above_image = 0x7f0b03cf;

  public static final int ksad_feed_text_above_video = 0x7f0b03d0;

  public static final int ksad_feed_text_below_image = 0x7f0b03d1;

  public static final int ksad_feed_text_below_video = 0x7f0b03d2;

  public static final int ksad_feed_text_immerse_image = 0x7f0b03d3;

  public static final int ksad_feed_text_left_image = 0x7f0b03d4;

  public static final int ksad_feed_text_right_image = 0x7f0b03d5;

  /**
   * ksad_feed_tkview (0x3d6) follows all eight ksad_feed_text_ names because "te" sorts before
   * "tk".
   */
  public static final int ksad_feed_tkview = 0x7f0b03d6;

  public static final int ksad_feed_video = 0x7f0b03d7;

  public static final int ksad_feed_video_palyer_controller = 0x7f0b03d8;

  public static final int ksad_feed_webview = 0x7f0b03d9;

  public static final int ksad_fullscreen_detail_top_toolbar = 0x7f0b03da;

  public static final int ksad_fullscreen_end_top_toolbar = 0x7f0b03db;

  public static final int ksad_hand_slide = 0x7f0b03dc;

  public static final int ksad_image_player_sweep = 0x7f0b03dd;

  public static final int ksad_install_dialog = 0x7f0b03de;

  public static final int ksad_install_tips = 0x7f0b03df;

  public static final int ksad_install_tips_bottom = 0x7f0b03e0;

  /**
   * The bare ksad_interstitial is 0x3e1. Its ten longer relatives follow through 0x3eb.
   */
  public static final int ksad_interstitial = 0x7f0b03e1;

  public static final int ksad_interstitial_aggregate_manual_tips = 0x7f0b03e2;

  public static final int ksad_interstitial_download = 0x7f0b03e3;

  public static final int ksad_interstitial_exit_intercept_dialog = 0x7f0b03e4;

  public static final int ksad_interstitial_left_slide_to_next = 0x7f0b03e5;

  public static final int ksad_interstitial_multi_ad = 0x7f0b03e6;

  public static final int ksad_interstitial_native = 0x7f0b03e7;

  public static final int ksad_interstitial_native_above = 0x7f0b03e8;

  public static final int ksad_interstitial_native_element = 0x7f0b03e9;

  public static final int ksad_interstitial_right_slide_to_return = 0x7f0b03ea;

  public static final int ksad_interstitial_toast_layout = 0x7f0b03eb;

  public static final int ksad_layout_splash_slideview = 0x7f0b03ec;

  public static final int ksad_live_origin_dialog = 0x7f0b03ed;

  public static final int ksad_live_subscribe_card = 0x7f0b03ee;

  public static final int ksad_live_subscribe_dialog = 0x7f0b03ef;

  public static final int ksad_live_subscribe_end_dialog = 0x7f0b03f0;

  public static final int ksad_logo_layout = 0x7f0b03f1;

  public static final int ksad_native_live_layout = 0x7f0b03f2;

  public static final int ksad_native_video_layout = 0x7f0b03f3;

  public static final int ksad_no_title_common_dialog_content_layout = 0x7f0b03f4;

  /**
   * The notification download trio ends with with_control (0x3f6) before without_control (0x3f7),
   * because '_' is lower than 'o' after "with".
   */
  public static final int ksad_notification_download_completed = 0x7f0b03f5;

  public static final int ksad_notification_download_progress_with_control = 0x7f0b03f6;

  public static final int ksad_notification_download_progress_without_control = 0x7f0b03f7;

  public static final int ksad_play_card_default_info = 0x7f0b03f8;

  /**
   * ksad_play_card_default_info (0x3f8) precedes ksad_playable_end_info (0x3f9) because '_' is
   * lower than 'a' after "play".
   */
  public static final int ksad_playable_end_info = 0x7f0b03f9;

  public static final int ksad_playable_pre_tips = 0x7f0b03fa;

  public static final int ksad_promote_ad_click = 0x7f0b03fb;

  public static final int ksad_push_ad_container = 0x7f0b03fc;

  /**
   * The ksad_reward_ names start here at 0x3fd and run through ksad_reward_video_area at 0x415, 25
   * entries.
   */
  public static final int ksad_reward_actionbar_live_shop = 0x7f0b03fd;

  public static final int ksad_reward_actionbar_origin_live_base = 0x7f0b03fe;

  public static final int ksad_reward_apk_info_card = 0x7f0b03ff;

  public static final int ksad_reward_apk_info_card_native = 0x7f0b0400;

  public static final int ksad_reward_apk_info_card_tag_item = 0x7f0b0401;

  public static final int ksad_reward_apk_info_card_tag_white_item = 0x7f0b0402;

  public static final int ksad_reward_coupon_dialog = 0x7f0b0403;

  public static final int ksad_reward_detail_top_toolbar = 0x7f0b0404;

  public static final int ksad_reward_end_top_toolbar = 0x7f0b0405;

  public static final int ksad_reward_jinniu_dialog = 0x7f0b0406;

  public static final int ksad_reward_jinniu_end = 0x7f0b0407;

  public static final int ksad_reward_live_end_page = 0x7f0b0408;

  public static final int ksad_reward_live_end_page_landscape = 0x7f0b0409;

  public static final int ksad_reward_order_card = 0x7f0b040a;

  public static final int ksad_reward_order_card_coupon = 0x7f0b040b;

  public static final int ksad_reward_order_dialog = 0x7f0b040c;

  public static final int ksad_reward_order_end_dialog = 0x7f0b040d;

  public static final int ksad_reward_order_jinniu = 0x7f0b040e;

  public static final int ksad_reward_playend_native = 0x7f0b040f;

  public static final int ksad_reward_task_dialog_dash = 0x7f0b0410;

  public static final int ksad_reward_task_launch_app_dialog = 0x7f0b0411;

  /**
   * checked is 0x412 and unchecked is 0x413, because 'c' comes before 'u' after "step_item_".
   */
  public static final int ksad_reward_task_step_item_checked = 0x7f0b0412;

  public static final int ksad_reward_task_step_item_unchecked = 0x7f0b0413;

  public static final int ksad_reward_time_close_dialog = 0x7f0b0414;

  public static final int ksad_reward_video_area = 0x7f0b0415;

  public static final int ksad_seconed_confirm_dialog_layout = 0x7f0b0416;

  public static final int ksad_shake_center = 0x7f0b0417;

  public static final int ksad_shake_tips_title = 0x7f0b0418;

  public static final int ksad_skip_view = 0x7f0b0419;

  public static final int ksad_splash_action_native = 0x7f0b041a;

  public static final int ksad_splash_bottom_view = 0x7f0b041b;

  public static final int ksad_splash_end_card_area = 0x7f0b041c;

  public static final int ksad_splash_end_card_area_land = 0x7f0b041d;

  public static final int ksad_splash_end_card_native = 0x7f0b041e;

  public static final int ksad_splash_rotate_layout = 0x7f0b041f;

  public static final int ksad_splash_screen_layout = 0x7f0b0420;

  public static final int ksad_splash_shake_layout = 0x7f0b0421;

  /**
   * ksad_splash_slidelayout (0x422) comes before ksad_split_land_page (0x423) because "spla" sorts
   * before "spli".
   */
  public static final int ksad_splash_slidelayout = 0x7f0b0422;

  public static final int ksad_split_land_page = 0x7f0b0423;

  public static final int ksad_split_mini_video = 0x7f0b0424;

  public static final int ksad_tk_page = 0x7f0b0425;

  public static final int ksad_toast_corner = 0x7f0b0426;

  /**
   * ksad_video_action_bar_ names (0x427, 0x428) precede ksad_video_actionbar_ names (0x429 onward)
   * because '_' is lower than 'b' after "action".
   */
  public static final int ksad_video_action_bar_landscape_layout = 0x7f0b0427;

  public static final int ksad_video_action_bar_portrait_layout = 0x7f0b0428;

  public static final int ksad_video_actionbar_app_landscape = 0x7f0b0429;

  public static final int ksad_video_actionbar_app_portrait = 0x7f0b042a;

  public static final int ksad_video_actionbar_h5 = 0x7f0b042b;

  public static final int ksad_video_close_dialog = 0x7f0b042c;

  public static final int ksad_video_close_extend_dialog = 0x7f0b042d;

  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7f0b042e;

  public static final int ksad_video_tf_bar_app_landscape = 0x7f0b042f;

  public static final int ksad_video_tf_bar_app_portrait_horizontal = 0x7f0b0430;

  public static final int ksad_video_tf_bar_app_portrait_vertical = 0x7f0b0431;

  public static final int ksad_video_tf_bar_h5_landscape = 0x7f0b0432;

  public static final int ksad_video_tf_bar_h5_portrait_horizontal = 0x7f0b0433;

  public static final int ksad_video_tf_bar_h5_portrait_vertical = 0x7f0b0434;

  /**
   * The four tf_view variants take 0x435–0x438, ordered landscape before portrait, then horizontal
   * before vertical within each.
   */
  public static final int ksad_video_tf_view_landscape_horizontal = 0x7f0b0435;

  public static final int ksad_video_tf_view_landscape_vertical = 0x7f0b0436;

  public static final int ksad_video_tf_view_portrait_horizontal = 0x7f0b0437;

  public static final int ksad_video_tf_view_portrait_vertical = 0x7f0b0438;

  /**
   * tk_dialog (0x439) follows every tf_ name because 'f' comes before 'k'.
   */
  public static final int ksad_video_tk_dialog_layout = 0x7f0b0439;

  /**
   * This is the last ksad_ entry, at 0x43a (index 1082).
   */
  public static final int ksad_web_exit_intercept_content_layout = 0x7f0b043a;

  /**
   * layout_fotter_loadmore (0x43b, index 1083) is spelled as declared and sorts before ld_ because
   * 'a' comes before 'd' after the 'l'.
   */
  public static final int layout_fotter_loadmore = 0x7f0b043b;

  /**
   * The three ld_ entries take 0x43c–0x43e.
   */
  public static final int ld_activity_frag_page = 0x7f0b043c;

  public static final int ld_activity_main2 = 0x7f0b043d;

  public static final int ld_frag_me_new = 0x7f0b043e;

  public static final int live_init_progress_dialog = 0x7f0b043f;

  public static final int login_dialog_layout_privacy_tips = 0x7f0b0440;

  public static final int main_tab_item = 0x7f0b0441;

  /**
   * The mtrl_ snackbar pair, at 0x442 and 0x443, follows the same base-then-_include order as the
   * design_ pair but has separate values.
   */
  public static final int mtrl_layout_snackbar = 0x7f0b0442;

  public static final int mtrl_layout_snackbar_include = 0x7f0b0443;

  /**
   * The notification_ group covers 0x444–0x449, six entries. notification_action_tombstone sits
   * between notification_action and the notification_template_ names.
   */
  public static final int notification_action = 0x7f0b0444;

  public static final int notification_action_tombstone = 0x7f0b0445;

  public static final int notification_template_custom_big = 0x7f0b0446;

  public static final int notification_template_icon_group = 0x7f0b0447;

  public static final int notification_template_part_chronometer = 0x7f0b0448;

  public static final int notification_template_part_time = 0x7f0b0449;

  /**
   * The pay_ group spans 0x44a–0x463, 26 entries.
   */
  public static final int pay_dialog_acquire_red_package_count_down = 0x7f0b044a;

  public static final int pay_dialog_acquire_red_package_success = 0x7f0b044b;

  public static final int pay_dialog_layout_common_tips = 0x7f0b044c;

  /**
   * guest_login_success_tip (0x44d) precedes guest_login_tip (0x44e) because 's' comes before 't'.
   */
  public static final int pay_dialog_layout_guest_login_success_tip = 0x7f0b044d;

  public static final int pay_dialog_layout_guest_login_tip = 0x7f0b044e;

  public static final int pay_dialog_layout_register_success_tip = 0x7f0b044f;

  public static final int pay_dialog_layout_vip_select_pay_way = 0x7f0b0450;

  public static final int pay_dialog_permission_tips_view = 0x7f0b0451;

  public static final int pay_dialog_re_pay_back_dialog = 0x7f0b0452;

  public static final int pay_dialog_sale_dialog = 0x7f0b0453;

  public static final int pay_dialog_vip_open_dialog = 0x7f0b0454;

  public static final int pay_item_history_order = 0x7f0b0455;

  public static final int pay_item_layout_vip_function = 0x7f0b0456;

  public static final int pay_item_layout_vip_user_comment = 0x7f0b0457;

  public static final int pay_item_open_dialog_quanyi = 0x7f0b0458;

  public static final int pay_item_vip_open_super = 0x7f0b0459;

  public static final int pay_item_vip_price = 0x7f0b045a;

  public static final int pay_layout_guide_pay = 0x7f0b045b;

  public static final int pay_layout_login_page = 0x7f0b045c;

  /**
   * pay_layout_pay (0x45d) precedes pay_layout_pay_history (0x45e) under the prefix rule.
   */
  public static final int pay_layout_pay = 0x7f0b045d;

  public static final int pay_layout_pay_history = 0x7f0b045e;

  public static final int pay_view_open_btn = 0x7f0b045f;

  public static final int pay_view_price_guide_item = 0x7f0b0460;

  public static final int pay_view_price_item = 0x7f0b0461;

  public static final int pay_view_price_item_dialog = 0x7f0b0462;

  public static final int pay_view_red_package_view = 0x7f0b0463;

  /**
   * The three select_dialog_ entries take 0x464–0x466, ordered item, multichoice, singlechoice.
   */
  public static final int select_dialog_item_material = 0x7f0b0464;

  public static final int select_dialog_multichoice_material = 0x7f0b0465;

  public static final int select_dialog_singlechoice_material = 0x7f0b0466;

  public static final int sprint_dialog_layout_request_loading = 0x7f0b0467;

  public static final int srl_classics_footer = 0x7f0b0468;

  public static final int support_simple_spinner_dropdown_item = 0x7f0b0469;

  /**
   * tt_appdownloader_ (0x46a) precedes the ttdownloader_ names because '_' is lower than 'd' after
   * "tt". The ttdownloader_ names then take 0x46b–0x46f.
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0b046a;

  public static final int ttdownloader_activity_app_detail_info = 0x7f0b046b;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0b046c;

  public static final int ttdownloader_dialog_appinfo = 0x7f0b046d;

  public static final int ttdownloader_dialog_select_operation = 0x7f0b046e;

  public static final int ttdownloader_item_permission = 0x7f0b046f;

  /**
   * The view_ group spans 0x470–0x47e, 15 entries.
   */
  public static final int view_common_title_bar = 0x7f0b0470;

  public static final int view_icon_set = 0x7f0b0471;

  public static final int view_layout_vip_guide_btn = 0x7f0b0472;

  public static final int view_layout_vip_order_btn = 0x7f0b0473;

  public static final int view_layout_voice_list_title = 0x7f0b0474;

  /**
   * The _width variant at 0x475 follows voice_list_title at 0x474 under the prefix rule.
   */
  public static final int view_layout_voice_list_title_width = 0x7f0b0475;

  public static final int view_module_back_ground = 0x7f0b0476;

  public static final int view_module_text_color = 0x7f0b0477;

  public static final int view_module_text_set = 0x7f0b0478;

  public static final int view_module_time_set = 0x7f0b0479;

  public static final int view_wall_paper_set = 0x7f0b047a;

  public static final int view_widget_alpha_view = 0x7f0b047b;

  public static final int view_widget_match_style = 0x7f0b047c;

  public static final int view_widget_photo_view = 0x7f0b047d;

  public static final int view_widget_right_delete = 0x7f0b047e;

  /**
   * The voice_ group covers 0x47f–0x485, seven entries.
   */
  public static final int voice_activity_layout_web = 0x7f0b047f;

  public static final int voice_dialog_layout_privacy_remind = 0x7f0b0480;

  public static final int voice_dialog_layout_privacy_tips = 0x7f0b0481;

  public static final int voice_dialog_layout_request_loading = 0x7f0b0482;

  public static final int voice_layout_native_ad_view_sample = 0x7f0b0483;

  public static final int voice_webview_loading = 0x7f0b0484;

  public static final int voice_webview_network_good = 0x7f0b0485;

  /**
   * The x_recycler_view_ pair closes the list at 0x486 and 0x487.
   */
  public static final int x_recycler_view_item = 0x7f0b0486;

  /**
   * This is the final and highest value, 0x7f0b0487, which is 2131427328 + 1159 = 2131428487.
   * Index 1159 confirms the 1160 consecutive IDs from 0x7f0b0000.
   */
  public static final int x_recycler_view_load_more = 0x7f0b0487;
}
