/*
 * Publishes fixed tables of int ids as public static final arrays, alongside int constants that
 * give the offset of an entry inside some of those arrays. Nothing here computes anything: the one
 * static initializer fills every field once, in the order written, when the class is first
 * initialized, and readers then index the arrays directly. A position constant is only meaningful
 * against the array named in its prefix, because the same id often sits at different offsets in
 * different arrays. The fields are blank finals set in a static block, so other classes read their
 * values at run time rather than copying them in when compiled.
 */
package resources;

/**
 * Attribute id arrays, each followed by the positions of its entries.
 */
public abstract class StyleableIds {
   /**
    * Twenty-nine ids with no position constants, so any reader must index it with literal offsets.
    * Five of the six ids in attrs005 also occur here, but at other offsets: 2130969398 is element
    * 13 here and element 3 in attrs005, which is why an offset must never be carried from one
    * array to another.
    */
   public static final int[] attrs001;
   /**
    * Single-element array: only offset 0 is valid, and offset 1 or higher throws
    * ArrayIndexOutOfBoundsException. attrs003, attrs025, attrs047, attrs106, attrs125, attrs126,
    * attrs128 and attrs142 have the same one-entry shape without a paired Index0 constant.
    */
   public static final int[] attrs002;
   public static final int[] attrs003;
   /**
    * Zero-length array: a loop over it runs no iterations, and any indexed read throws
    * ArrayIndexOutOfBoundsException. attrs014 is also empty, yet the two are separate objects
    * because each new int[0] allocates afresh, so comparing them with == yields false; compare
    * lengths or contents instead.
    */
   public static final int[] attrs004;
   public static final int[] attrs005;
   public static final int[] attrs006;
   public static final int[] attrs007;
   /**
    * Holds the same six ids, in the same order, as attrs124. They are still two distinct arrays,
    * so a write to an element of one is not seen through the other.
    */
   public static final int[] attrs008;
   public static final int[] attrs009;
   /**
    * Begins with 16843161, which is also the whole of attrs125 and the second entry of attrs009;
    * offset 0 here and offset 1 in attrs009 name the same id.
    */
   public static final int[] attrs010;
   /**
    * Nine ids, each reachable through the attrs011IndexN constants declared next, which together
    * cover offsets 0 through 8 with none skipped.
    */
   public static final int[] attrs011;
   /**
    * Each constant equals the number in its own suffix. For example, attrs011[attrs011Index4]
    * reads attrs011[4], which is 2130969091, and attrs011Index8 addresses the last entry,
    * 2130969966.
    */
   public static final int attrs011Index0;
   public static final int attrs011Index1;
   public static final int attrs011Index2;
   public static final int attrs011Index3;
   public static final int attrs011Index4;
   public static final int attrs011Index5;
   public static final int attrs011Index6;
   public static final int attrs011Index7;
   public static final int attrs011Index8;
   public static final int[] attrs012;
   /**
    * Three ids, all named by the constants below; attrs013[attrs013Index2] is 2130969569, the last
    * valid offset.
    */
   public static final int[] attrs013;
   public static final int attrs013Index0;
   public static final int attrs013Index1;
   public static final int attrs013Index2;
   public static final int[] attrs014;
   public static final int[] attrs015;
   public static final int[] attrs016;
   /**
    * 16842804 opens this array and also attrs018, attrs030, attrs087, attrs114, attrs115, attrs134
    * and attrs136, so in each of those it sits at offset 0.
    */
   public static final int[] attrs017;
   public static final int[] attrs018;
   /**
    * Well over a hundred ids and no position constants, so code reading a particular entry relies
    * on a literal offset, and that offset shifts whenever an id is inserted or removed earlier in
    * the list.
    */
   public static final int[] attrs019;
   /**
    * Twenty-seven ids, with every offset from 0 to 26 named below. The first eighteen ids rise in
    * small steps, from 2130968646 up to 2130968684, and the rest jump higher.
    */
   public static final int[] attrs020;
   /**
    * Example: attrs020Index18 is 18, and attrs020[18] is 2130969414, the first value after the
    * closely spaced run that fills offsets 0 to 17.
    */
   public static final int attrs020Index0;
   public static final int attrs020Index1;
   public static final int attrs020Index2;
   public static final int attrs020Index3;
   public static final int attrs020Index4;
   public static final int attrs020Index5;
   public static final int attrs020Index6;
   public static final int attrs020Index7;
   public static final int attrs020Index8;
   public static final int attrs020Index9;
   public static final int attrs020Index10;
   public static final int attrs020Index11;
   public static final int attrs020Index12;
   public static final int attrs020Index13;
   public static final int attrs020Index14;
   public static final int attrs020Index15;
   public static final int attrs020Index16;
   public static final int attrs020Index17;
   public static final int attrs020Index18;
   public static final int attrs020Index19;
   public static final int attrs020Index20;
   public static final int attrs020Index21;
   public static final int attrs020Index22;
   public static final int attrs020Index23;
   public static final int attrs020Index24;
   public static final int attrs020Index25;
   public static final int attrs020Index26;
   public static final int[] attrs021;
   /**
    * No constants here or in attrs021. 2130969061 reappears at offset 2 of this array; it is one
    * of many arrays that include it.
    */
   public static final int[] attrs022;
   /**
    * Five ids, but constants only for offsets 0 to 2. The entries at offsets 3 and 4, 2130969873
    * and 2130969881, are reached only by literal index.
    */
   public static final int[] attrs023;
   public static final int attrs023Index0;
   public static final int attrs023Index1;
   public static final int attrs023Index2;
   /**
    * Twenty-four ids. The constants that follow cover offsets 0 to 21 and 23, while offset 22,
    * which holds 2130969881, has no name.
    */
   public static final int[] attrs024;
   public static final int attrs024Index0;
   public static final int attrs024Index1;
   public static final int attrs024Index2;
   public static final int attrs024Index3;
   public static final int attrs024Index4;
   public static final int attrs024Index5;
   public static final int attrs024Index6;
   public static final int attrs024Index7;
   public static final int attrs024Index8;
   public static final int attrs024Index9;
   public static final int attrs024Index10;
   public static final int attrs024Index11;
   public static final int attrs024Index12;
   public static final int attrs024Index13;
   public static final int attrs024Index14;
   public static final int attrs024Index15;
   public static final int attrs024Index16;
   public static final int attrs024Index17;
   public static final int attrs024Index18;
   public static final int attrs024Index19;
   public static final int attrs024Index20;
   public static final int attrs024Index21;
   /**
    * Offset 23 is the final slot of this 24-entry array, so attrs024[attrs024Index23] yields
    * 2130969905; any larger offset falls outside the array.
    */
   public static final int attrs024Index23;
   public static final int[] attrs025;
   public static final int[] attrs026;
   /**
    * Thirteen ids with a single named offset: attrs027Index3 selects 2130968743, the fourth entry.
    */
   public static final int[] attrs027;
   public static final int attrs027Index3;
   /**
    * Eleven consecutive ids, 2130968750 through 2130968760, with only offset 0 named, so
    * attrs028[attrs028Index0] gives 2130968750.
    */
   public static final int[] attrs028;
   public static final int attrs028Index0;
   public static final int[] attrs029;
   /**
    * Forty-two ids. The constants below name every offset except 2, which holds 16842904, and 38,
    * which holds 2130969881, so those two entries are read only by literal index.
    */
   public static final int[] attrs030;
   public static final int attrs030Index0;
   public static final int attrs030Index1;
   public static final int attrs030Index3;
   public static final int attrs030Index4;
   public static final int attrs030Index5;
   public static final int attrs030Index6;
   public static final int attrs030Index7;
   public static final int attrs030Index8;
   public static final int attrs030Index9;
   public static final int attrs030Index10;
   public static final int attrs030Index11;
   public static final int attrs030Index12;
   public static final int attrs030Index13;
   public static final int attrs030Index14;
   public static final int attrs030Index15;
   public static final int attrs030Index16;
   public static final int attrs030Index17;
   public static final int attrs030Index18;
   public static final int attrs030Index19;
   public static final int attrs030Index20;
   public static final int attrs030Index21;
   public static final int attrs030Index22;
   public static final int attrs030Index23;
   public static final int attrs030Index24;
   public static final int attrs030Index25;
   public static final int attrs030Index26;
   public static final int attrs030Index27;
   public static final int attrs030Index28;
   public static final int attrs030Index29;
   public static final int attrs030Index30;
   public static final int attrs030Index31;
   public static final int attrs030Index32;
   public static final int attrs030Index33;
   public static final int attrs030Index34;
   public static final int attrs030Index35;
   public static final int attrs030Index36;
   public static final int attrs030Index37;
   public static final int attrs030Index39;
   public static final int attrs030Index40;
   /**
    * Offset 41 is the last of the 42 slots; attrs030[41] is 2130970086.
    */
   public static final int attrs030Index41;
   public static final int[] attrs031;
   public static final int[] attrs032;
   public static final int[] attrs033;
   public static final int attrs033Index0;
   public static final int attrs033Index1;
   /**
    * Three named offsets. The middle id, 2130969649, is also the sole entry of attrs108, where
    * attrs108Index0 reaches it, so the same id is offset 1 here and offset 0 there.
    */
   public static final int[] attrs034;
   public static final int attrs034Index0;
   public static final int attrs034Index1;
   public static final int attrs034Index2;
   /**
    * Twenty-four ids with every offset from 0 to 23 named; for example, attrs035Index13 selects
    * 2130969182.
    */
   public static final int[] attrs035;
   public static final int attrs035Index0;
   public static final int attrs035Index1;
   public static final int attrs035Index2;
   public static final int attrs035Index3;
   public static final int attrs035Index4;
   public static final int attrs035Index5;
   public static final int attrs035Index6;
   public static final int attrs035Index7;
   public static final int attrs035Index8;
   public static final int attrs035Index9;
   public static final int attrs035Index10;
   public static final int attrs035Index11;
   public static final int attrs035Index12;
   public static final int attrs035Index13;
   public static final int attrs035Index14;
   public static final int attrs035Index15;
   public static final int attrs035Index16;
   public static final int attrs035Index17;
   public static final int attrs035Index18;
   public static final int attrs035Index19;
   public static final int attrs035Index20;
   public static final int attrs035Index21;
   public static final int attrs035Index22;
   public static final int attrs035Index23;
   public static final int[] attrs036;
   public static final int attrs036Index0;
   public static final int attrs036Index1;
   public static final int[] attrs037;
   public static final int[] attrs038;
   /**
    * attrs039, attrs040, attrs042 and attrs067 are long lists without constants that share a large
    * run of ids between 2130969503 and 2130969558. The run starts at different offsets: 2130969503
    * is offset 55 here but offset 16 in attrs067. A literal offset valid for one of these arrays
    * therefore does not carry over to another.
    */
   public static final int[] attrs039;
   public static final int[] attrs040;
   public static final int[] attrs041;
   public static final int[] attrs042;
   public static final int[] attrs043;
   public static final int[] attrs044;
   public static final int[] attrs045;
   public static final int[] attrs046;
   public static final int[] attrs047;
   public static final int[] attrs048;
   public static final int[] attrs049;
   /**
    * Two ids, both named. attrs051 holds only the first of them, 2130968689, so attrs049Index0 and
    * attrs051Index0 select the same id, while attrs049Index1 has no counterpart in the one-entry
    * attrs051.
    */
   public static final int attrs049Index0;
   public static final int attrs049Index1;
   public static final int[] attrs050;
   public static final int[] attrs051;
   public static final int attrs051Index0;
   public static final int[] attrs052;
   public static final int[] attrs053;
   public static final int[] attrs054;
   public static final int[] attrs055;
   public static final int attrs055Index0;
   public static final int attrs055Index1;
   public static final int attrs055Index2;
   /**
    * attrs056 and attrs057 both hold 16842961, at offset 2 in attrs056 and offset 1 in attrs057,
    * because attrs057 has no 16842960 before it. Neither array has position constants.
    */
   public static final int[] attrs056;
   public static final int[] attrs057;
   public static final int[] attrs058;
   public static final int[] attrs059;
   public static final int[] attrs060;
   public static final int[] attrs061;
   public static final int[] attrs062;
   /**
    * attrs063 and attrs065 open with the same sixteen ids and then differ in their last five.
    * attrs063 ends with 2130970215 through 2130970219, and attrs065 ends with 2130970214 through
    * 2130970218, so the shared ids end up at different offsets in the two tails.
    */
   public static final int[] attrs063;
   public static final int[] attrs064;
   public static final int[] attrs065;
   public static final int[] attrs066;
   public static final int[] attrs067;
   public static final int[] attrs068;
   public static final int[] attrs069;
   public static final int[] attrs070;
   public static final int[] attrs071;
   public static final int[] attrs072;
   public static final int[] attrs073;
   /**
    * Seven ids with each offset from 0 to 6 named; attrs074[attrs074Index6] is 2130969921.
    */
   public static final int[] attrs074;
   public static final int attrs074Index0;
   public static final int attrs074Index1;
   public static final int attrs074Index2;
   public static final int attrs074Index3;
   public static final int attrs074Index4;
   public static final int attrs074Index5;
   public static final int attrs074Index6;
   /**
    * Twenty-two ids. Constants name offsets 0 to 16 and 19 to 21, leaving offsets 17 and 18
    * (2130969873 and 2130969881) unnamed. Its entries at offsets 1 to 4 equal attrs078 offsets 0
    * to 3, shifted by one: 16843192 is attrs075Index2 but attrs078Index1.
    */
   public static final int[] attrs075;
   public static final int attrs075Index0;
   public static final int attrs075Index1;
   public static final int attrs075Index2;
   public static final int attrs075Index3;
   public static final int attrs075Index4;
   public static final int attrs075Index5;
   public static final int attrs075Index6;
   public static final int attrs075Index7;
   public static final int attrs075Index8;
   public static final int attrs075Index9;
   public static final int attrs075Index10;
   public static final int attrs075Index11;
   public static final int attrs075Index12;
   public static final int attrs075Index13;
   public static final int attrs075Index14;
   public static final int attrs075Index15;
   public static final int attrs075Index16;
   /**
    * attrs075[19] is 2130969968. Together with Index20 and Index21, this constant names the last
    * three slots of the 22-entry array.
    */
   public static final int attrs075Index19;
   public static final int attrs075Index20;
   public static final int attrs075Index21;
   public static final int[] attrs076;
   public static final int attrs076Index0;
   public static final int attrs076Index1;
   public static final int attrs076Index2;
   public static final int attrs076Index3;
   /**
    * Eleven ids. The constants name offsets 1 to 5 and 7 to 10, and skip offset 0 (16843277) and
    * offset 6 (2130969753).
    */
   public static final int[] attrs077;
   public static final int attrs077Index1;
   public static final int attrs077Index2;
   public static final int attrs077Index3;
   public static final int attrs077Index4;
   public static final int attrs077Index5;
   public static final int attrs077Index7;
   public static final int attrs077Index8;
   public static final int attrs077Index9;
   public static final int attrs077Index10;
   public static final int[] attrs078;
   public static final int attrs078Index0;
   public static final int attrs078Index1;
   public static final int attrs078Index2;
   public static final int attrs078Index3;
   public static final int attrs078Index4;
   public static final int attrs078Index5;
   public static final int attrs078Index6;
   public static final int attrs078Index7;
   public static final int attrs078Index8;
   public static final int attrs078Index9;
   /**
    * Thirteen ids. Offsets 0 to 7, 11 and 12 are named, while offsets 8 to 10 (2130969873,
    * 2130969881 and 2130969959) are not.
    */
   public static final int[] attrs079;
   public static final int attrs079Index0;
   public static final int attrs079Index1;
   public static final int attrs079Index2;
   public static final int attrs079Index3;
   public static final int attrs079Index4;
   public static final int attrs079Index5;
   public static final int attrs079Index6;
   public static final int attrs079Index7;
   public static final int attrs079Index11;
   public static final int attrs079Index12;
   /**
    * Eleven ids, with every offset but 5 named. The unnamed entry, 2130968739, is attrs083Index0
    * in attrs083. The last entry here, 2130970196 at attrs080Index10, is attrs083Index1 there and
    * the sole entry of attrs128.
    */
   public static final int[] attrs080;
   public static final int attrs080Index0;
   public static final int attrs080Index1;
   public static final int attrs080Index2;
   public static final int attrs080Index3;
   public static final int attrs080Index4;
   public static final int attrs080Index6;
   public static final int attrs080Index7;
   public static final int attrs080Index8;
   public static final int attrs080Index9;
   public static final int attrs080Index10;
   public static final int[] attrs081;
   public static final int[] attrs082;
   public static final int[] attrs083;
   public static final int attrs083Index0;
   public static final int attrs083Index1;
   /**
    * Just the pair 2130969873 and 2130969881, both named. The same pair recurs back to back inside
    * many of the larger arrays, at offsets that vary from array to array.
    */
   public static final int[] attrs084;
   public static final int attrs084Index0;
   public static final int attrs084Index1;
   public static final int[] attrs085;
   /**
    * attrs086 and attrs087 differ only in their first id. 16844159 and 2130969575 sit at offsets 1
    * and 2 in both, so the Index1 and Index2 constants of either array read the same ids, while
    * the two Index0 constants read 16843958 and 16842804.
    */
   public static final int[] attrs086;
   public static final int attrs086Index0;
   public static final int attrs086Index1;
   public static final int attrs086Index2;
   public static final int[] attrs087;
   public static final int attrs087Index0;
   public static final int attrs087Index1;
   public static final int attrs087Index2;
   public static final int[] attrs088;
   public static final int[] attrs089;
   public static final int attrs089Index0;
   public static final int attrs089Index1;
   public static final int attrs089Index2;
   public static final int attrs089Index3;
   public static final int attrs089Index4;
   public static final int[] attrs090;
   /**
    * Twenty-three ids and no constants. Its first ids overlap attrs090 but interleave differently:
    * for example, 16843156 is offset 2 in attrs090 and offset 4 here.
    */
   public static final int[] attrs091;
   public static final int[] attrs092;
   public static final int[] attrs093;
   public static final int[] attrs094;
   public static final int[] attrs095;
   public static final int[] attrs096;
   public static final int[] attrs097;
   public static final int[] attrs098;
   public static final int[] attrs099;
   public static final int attrs099Index0;
   public static final int attrs099Index1;
   public static final int attrs099Index2;
   public static final int attrs099Index3;
   public static final int attrs099Index4;
   /**
    * Sixteen ids with all offsets from 0 to 15 named. 2130969061 sits at attrs100Index2 here but
    * at attrs011Index3 in attrs011.
    */
   public static final int[] attrs100;
   public static final int attrs100Index0;
   public static final int attrs100Index1;
   public static final int attrs100Index2;
   public static final int attrs100Index3;
   public static final int attrs100Index4;
   public static final int attrs100Index5;
   public static final int attrs100Index6;
   public static final int attrs100Index7;
   public static final int attrs100Index8;
   public static final int attrs100Index9;
   public static final int attrs100Index10;
   public static final int attrs100Index11;
   public static final int attrs100Index12;
   public static final int attrs100Index13;
   public static final int attrs100Index14;
   public static final int attrs100Index15;
   public static final int[] attrs101;
   /**
    * Thirty-six ids. The named offsets are 1 to 28 and 31 to 35, so offset 0 (16842931), 29
    * (2130969873) and 30 (2130969881) have no constant.
    */
   public static final int[] attrs102;
   public static final int attrs102Index1;
   public static final int attrs102Index2;
   public static final int attrs102Index3;
   public static final int attrs102Index4;
   public static final int attrs102Index5;
   public static final int attrs102Index6;
   public static final int attrs102Index7;
   public static final int attrs102Index8;
   public static final int attrs102Index9;
   public static final int attrs102Index10;
   public static final int attrs102Index11;
   public static final int attrs102Index12;
   public static final int attrs102Index13;
   public static final int attrs102Index14;
   public static final int attrs102Index15;
   public static final int attrs102Index16;
   public static final int attrs102Index17;
   public static final int attrs102Index18;
   public static final int attrs102Index19;
   public static final int attrs102Index20;
   public static final int attrs102Index21;
   public static final int attrs102Index22;
   public static final int attrs102Index23;
   public static final int attrs102Index24;
   public static final int attrs102Index25;
   public static final int attrs102Index26;
   public static final int attrs102Index27;
   public static final int attrs102Index28;
   public static final int attrs102Index31;
   public static final int attrs102Index32;
   public static final int attrs102Index33;
   public static final int attrs102Index34;
   /**
    * Last slot: attrs102[35] is 2130970145.
    */
   public static final int attrs102Index35;
   public static final int[] attrs103;
   public static final int[] attrs104;
   public static final int[] attrs105;
   public static final int[] attrs106;
   public static final int[] attrs107;
   public static final int[] attrs108;
   public static final int attrs108Index0;
   public static final int[] attrs109;
   public static final int[] attrs110;
   /**
    * Twelve ids and one named offset: attrs111Index0 picks 16842948.
    */
   public static final int[] attrs111;
   public static final int attrs111Index0;
   public static final int[] attrs112;
   public static final int attrs112Index0;
   public static final int[] attrs113;
   public static final int attrs113Index0;
   public static final int[] attrs114;
   public static final int[] attrs115;
   /**
    * Ten ids running from 2130968975 to 2130968985 with 2130968980 skipped. From offset 5 on, the
    * offset is one less than the value minus 2130968975, so attrs116Index5 selects 2130968981.
    */
   public static final int[] attrs116;
   public static final int attrs116Index0;
   public static final int attrs116Index1;
   public static final int attrs116Index2;
   public static final int attrs116Index3;
   public static final int attrs116Index4;
   public static final int attrs116Index5;
   public static final int attrs116Index6;
   public static final int attrs116Index7;
   public static final int attrs116Index8;
   public static final int attrs116Index9;
   public static final int[] attrs117;
   /**
    * Eight ids, with constants naming offsets 2 to 6 only. Its first three ids match the first
    * three of attrs024 in the same order, so attrs118Index2 and attrs024Index2 both select
    * 16843840.
    */
   public static final int[] attrs118;
   public static final int attrs118Index2;
   public static final int attrs118Index3;
   public static final int attrs118Index4;
   public static final int attrs118Index5;
   public static final int attrs118Index6;
   public static final int[] attrs119;
   public static final int[] attrs120;
   /**
    * Ten ids, all named. Here the 2130969873 and 2130969881 pair sits at attrs121Index8 and
    * attrs121Index9.
    */
   public static final int[] attrs121;
   public static final int attrs121Index0;
   public static final int attrs121Index1;
   public static final int attrs121Index2;
   public static final int attrs121Index3;
   public static final int attrs121Index4;
   public static final int attrs121Index5;
   public static final int attrs121Index6;
   public static final int attrs121Index7;
   public static final int attrs121Index8;
   public static final int attrs121Index9;
   public static final int[] attrs122;
   public static final int[] attrs123;
   public static final int[] attrs124;
   public static final int[] attrs125;
   public static final int[] attrs126;
   public static final int[] attrs127;
   public static final int[] attrs128;
   public static final int[] attrs129;
   public static final int attrs129Index0;
   public static final int attrs129Index1;
   public static final int attrs129Index2;
   /**
    * Twenty-seven ids, all named, running from 2130969989 to 2130970017 with 2130970011 and
    * 2130970014 skipped. The skips shift later offsets, so attrs130Index22 selects 2130970012 and
    * attrs130Index26 selects 2130970017.
    */
   public static final int[] attrs130;
   public static final int attrs130Index0;
   public static final int attrs130Index1;
   public static final int attrs130Index2;
   public static final int attrs130Index3;
   public static final int attrs130Index4;
   public static final int attrs130Index5;
   public static final int attrs130Index6;
   public static final int attrs130Index7;
   public static final int attrs130Index8;
   public static final int attrs130Index9;
   public static final int attrs130Index10;
   public static final int attrs130Index11;
   public static final int attrs130Index12;
   public static final int attrs130Index13;
   public static final int attrs130Index14;
   public static final int attrs130Index15;
   public static final int attrs130Index16;
   public static final int attrs130Index17;
   public static final int attrs130Index18;
   public static final int attrs130Index19;
   public static final int attrs130Index20;
   public static final int attrs130Index21;
   public static final int attrs130Index22;
   public static final int attrs130Index23;
   public static final int attrs130Index24;
   public static final int attrs130Index25;
   public static final int attrs130Index26;
   /**
    * Sixteen ids. Constants name offsets 0 to 10, 12 and 14, leaving 11 (16844165), 13
    * (2130969174) and 15 (2130970079) unnamed.
    */
   public static final int[] attrs131;
   public static final int attrs131Index0;
   public static final int attrs131Index1;
   public static final int attrs131Index2;
   public static final int attrs131Index3;
   public static final int attrs131Index4;
   public static final int attrs131Index5;
   public static final int attrs131Index6;
   public static final int attrs131Index7;
   public static final int attrs131Index8;
   public static final int attrs131Index9;
   public static final int attrs131Index10;
   public static final int attrs131Index12;
   /**
    * attrs131[14] is 2130970023, the second-to-last entry.
    */
   public static final int attrs131Index14;
   public static final int[] attrs132;
   public static final int attrs132Index0;
   /**
    * Seventy-four ids, the longest array that has position constants. Offsets 0 to 61 and 64 to 73
    * are named, while 62 and 63, which hold 2130969873 and 2130969881, are not.
    */
   public static final int[] attrs133;
   public static final int attrs133Index0;
   public static final int attrs133Index1;
   public static final int attrs133Index2;
   public static final int attrs133Index3;
   public static final int attrs133Index4;
   public static final int attrs133Index5;
   public static final int attrs133Index6;
   public static final int attrs133Index7;
   public static final int attrs133Index8;
   public static final int attrs133Index9;
   public static final int attrs133Index10;
   public static final int attrs133Index11;
   public static final int attrs133Index12;
   public static final int attrs133Index13;
   public static final int attrs133Index14;
   public static final int attrs133Index15;
   public static final int attrs133Index16;
   public static final int attrs133Index17;
   public static final int attrs133Index18;
   public static final int attrs133Index19;
   public static final int attrs133Index20;
   public static final int attrs133Index21;
   public static final int attrs133Index22;
   public static final int attrs133Index23;
   public static final int attrs133Index24;
   public static final int attrs133Index25;
   public static final int attrs133Index26;
   public static final int attrs133Index27;
   public static final int attrs133Index28;
   public static final int attrs133Index29;
   public static final int attrs133Index30;
   public static final int attrs133Index31;
   public static final int attrs133Index32;
   public static final int attrs133Index33;
   public static final int attrs133Index34;
   public static final int attrs133Index35;
   public static final int attrs133Index36;
   public static final int attrs133Index37;
   public static final int attrs133Index38;
   public static final int attrs133Index39;
   public static final int attrs133Index40;
   public static final int attrs133Index41;
   public static final int attrs133Index42;
   public static final int attrs133Index43;
   public static final int attrs133Index44;
   public static final int attrs133Index45;
   public static final int attrs133Index46;
   public static final int attrs133Index47;
   public static final int attrs133Index48;
   public static final int attrs133Index49;
   public static final int attrs133Index50;
   public static final int attrs133Index51;
   public static final int attrs133Index52;
   public static final int attrs133Index53;
   public static final int attrs133Index54;
   public static final int attrs133Index55;
   public static final int attrs133Index56;
   public static final int attrs133Index57;
   public static final int attrs133Index58;
   public static final int attrs133Index59;
   public static final int attrs133Index60;
   public static final int attrs133Index61;
   /**
    * The numbering resumes at 64 after the unnamed pair; attrs133[64] is 2130969949.
    */
   public static final int attrs133Index64;
   public static final int attrs133Index65;
   public static final int attrs133Index66;
   public static final int attrs133Index67;
   public static final int attrs133Index68;
   public static final int attrs133Index69;
   public static final int attrs133Index70;
   public static final int attrs133Index71;
   public static final int attrs133Index72;
   public static final int attrs133Index73;
   public static final int[] attrs134;
   public static final int attrs134Index0;
   public static final int attrs134Index1;
   public static final int attrs134Index2;
   /**
    * Thirty ids and no constants. It shares 2130968957 through 2130968962 with attrs001; those ids
    * are offsets 3 to 8 there, but here they start at offset 5.
    */
   public static final int[] attrs135;
   public static final int[] attrs136;
   /**
    * Twelve ids, all also present in attrs062. For offsets 0 to 10 each id sits one slot later in
    * attrs062, because attrs062 starts with 16843551; the final id, 2130970164, is offset 11 here
    * and offset 16 there.
    */
   public static final int[] attrs137;
   public static final int[] attrs138;
   public static final int[] attrs139;
   public static final int[] attrs140;
   public static final int[] attrs141;
   public static final int[] attrs142;
   public static final int[] attrs143;

   static {
      // Runs once, when the class is first initialized, and assigns the fields in the order
      // written. Java requires each blank final above to be assigned exactly once in this block,
      // so a newly declared field without an assignment here, or a second assignment to an
      // existing one, stops compilation.
      attrs001 = new int[]{2130968657, 2130968664, 2130968665, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961,
              2130968962, 2130969003, 2130969027, 2130969028, 2130969061, 2130969398, 2130969406, 2130969412,
              2130969413, 2130969417, 2130969436, 2130969460, 2130969595, 2130969748, 2130969808, 2130969816,
              2130969817, 2130969976, 2130969980, 2130970120, 2130970135};
      // Each array expression here allocates a fresh array. Final fixes only the field's
      // reference, so the elements remain writable, and any write would be seen by every reader of
      // the field for as long as the class is loaded.
      attrs002 = new int[]{16842931};
      attrs003 = new int[]{16843071};
      attrs004 = new int[0];
      attrs005 = new int[]{2130968657, 2130968664, 2130968851, 2130969398, 2130969980, 2130970135};
      attrs006 = new int[]{2130969090, 2130969443};
      attrs007 = new int[]{16842994, 2130968732, 2130968735, 2130969584, 2130969585, 2130969743, 2130969914, 2130969922};
      attrs008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      attrs009 = new int[]{16842960, 16843161};
      attrs010 = new int[]{16843161, 16843849, 16843850, 16843851};
      attrs011 = new int[]{16842964, 16843919, 16844096, 2130969061, 2130969091, 2130969571, 2130969572, 2130969573,
              2130969966};
      // Position constants are literals written beside their array, not derived from it. Inserting
      // or removing an id in attrs011 shifts its later entries without changing these values, so
      // they must be renumbered by hand to keep pointing at the same ids.
      attrs011Index0 = 0;
      attrs011Index1 = 1;
      attrs011Index2 = 2;
      attrs011Index3 = 3;
      attrs011Index4 = 4;
      attrs011Index5 = 5;
      attrs011Index6 = 6;
      attrs011Index7 = 7;
      attrs011Index8 = 8;
      attrs012 = new int[]{2130969957, 2130969958, 2130969962, 2130969963};
      attrs013 = new int[]{2130969567, 2130969568, 2130969569};
      attrs013Index0 = 0;
      attrs013Index1 = 1;
      attrs013Index2 = 2;
      attrs014 = new int[0];
      attrs015 = new int[]{16843033, 2130969945, 2130970117, 2130970118};
      attrs016 = new int[]{16843074, 2130970111, 2130970112, 2130970113};
      attrs017 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      attrs018 = new int[]{16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969040, 2130969041,
              2130969042, 2130969043, 2130969045, 2130969046, 2130969047, 2130969048, 2130969065, 2130969129,
              2130969165, 2130969174, 2130969488, 2130969575, 2130970023, 2130970079};
      attrs019 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
              2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
              2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
              2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
              2130968610, 2130968611, 2130968617, 2130968620, 2130968621, 2130968622, 2130968623, 2130968648,
              2130968705, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968737, 2130968738,
              2130968769, 2130968780, 2130968865, 2130968866, 2130968868, 2130968870, 2130968871, 2130968872,
              2130968874, 2130968901, 2130968903, 2130968925, 2130968972, 2130969023, 2130969024, 2130969025,
              2130969030, 2130969035, 2130969053, 2130969054, 2130969057, 2130969058, 2130969059, 2130969412,
              2130969430, 2130969580, 2130969581, 2130969582, 2130969583, 2130969586, 2130969587, 2130969588,
              2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969779, 2130969780,
              2130969781, 2130969807, 2130969809, 2130969824, 2130969827, 2130969828, 2130969829, 2130969858,
              2130969861, 2130969862, 2130969863, 2130969933, 2130969934, 2130969987, 2130970047, 2130970049,
              2130970050, 2130970051, 2130970053, 2130970054, 2130970055, 2130970056, 2130970067, 2130970068,
              2130970138, 2130970139, 2130970141, 2130970142, 2130970200, 2130970220, 2130970221, 2130970222,
              2130970223, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228, 2130970229};
      // The ids in this list ascend from first to last. Adding one in sorted order moves every
      // later entry up one slot, and each attrs020IndexN constant for those slots must move with
      // it.
      attrs020 = new int[]{2130968646, 2130968658, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674,
              2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
              2130968683, 2130968684, 2130969414, 2130969415, 2130969487, 2130969671, 2130969676, 2130969755,
              2130969757, 2130970198, 2130970199};
      attrs020Index0 = 0;
      attrs020Index1 = 1;
      attrs020Index2 = 2;
      attrs020Index3 = 3;
      attrs020Index4 = 4;
      attrs020Index5 = 5;
      attrs020Index6 = 6;
      attrs020Index7 = 7;
      attrs020Index8 = 8;
      attrs020Index9 = 9;
      attrs020Index10 = 10;
      attrs020Index11 = 11;
      attrs020Index12 = 12;
      attrs020Index13 = 13;
      attrs020Index14 = 14;
      attrs020Index15 = 15;
      attrs020Index16 = 16;
      attrs020Index17 = 17;
      attrs020Index18 = 18;
      attrs020Index19 = 19;
      attrs020Index20 = 20;
      attrs020Index21 = 21;
      attrs020Index22 = 22;
      attrs020Index23 = 23;
      attrs020Index24 = 24;
      attrs020Index25 = 25;
      attrs020Index26 = 26;
      attrs021 = new int[]{16843065, 2130969403, 2130969437, 2130969442, 2130969687, 2130969906, 2130969908, 2130970151,
              2130970154, 2130970161};
      attrs022 = new int[]{2130968619, 2130968666, 2130969061, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
              2130969114, 2130969115, 2130969407, 2130969682, 2130969747, 2130969770, 2130969772, 2130969773,
              2130969839};
      attrs023 = new int[]{16843072, 2130968947, 2130969454, 2130969873, 2130969881};
      attrs023Index0 = 0;
      attrs023Index1 = 1;
      attrs023Index2 = 2;
      attrs024 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968691, 2130968692, 2130968693, 2130968694,
              2130968695, 2130968697, 2130968698, 2130968699, 2130968700, 2130969390, 2130969618, 2130969619,
              2130969620, 2130969770, 2130969772, 2130969773, 2130969777, 2130969873, 2130969881, 2130969905};
      attrs024Index0 = 0;
      attrs024Index1 = 1;
      attrs024Index2 = 2;
      attrs024Index3 = 3;
      attrs024Index4 = 4;
      attrs024Index5 = 5;
      attrs024Index6 = 6;
      attrs024Index7 = 7;
      attrs024Index8 = 8;
      attrs024Index9 = 9;
      attrs024Index10 = 10;
      attrs024Index11 = 11;
      attrs024Index12 = 12;
      attrs024Index13 = 13;
      attrs024Index14 = 14;
      attrs024Index15 = 15;
      attrs024Index16 = 16;
      attrs024Index17 = 17;
      attrs024Index18 = 18;
      attrs024Index19 = 19;
      attrs024Index20 = 20;
      attrs024Index21 = 21;
      attrs024Index23 = 23;
      attrs025 = new int[]{2130968625};
      attrs026 = new int[]{2130969823, 2130969904};
      attrs027 = new int[]{16843071, 16843072, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748,
              2130968963, 2130968964, 2130968966, 2130968967, 2130968969};
      attrs027Index3 = 3;
      attrs028 = new int[]{2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757,
              2130968758, 2130968759, 2130968760};
      attrs028Index0 = 0;
      attrs029 = new int[]{16843016, 2130968766, 2130968767, 2130968768};
      attrs030 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772, 2130968773,
              2130968777, 2130968778, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787,
              2130968788, 2130968789, 2130968790, 2130968791, 2130968796, 2130968797, 2130968798, 2130968800,
              2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130969077,
              2130969404, 2130969418, 2130969422, 2130969842, 2130969873, 2130969881, 2130969911, 2130970069,
              2130970086};
      attrs030Index0 = 0;
      attrs030Index1 = 1;
      attrs030Index3 = 3;
      attrs030Index4 = 4;
      attrs030Index5 = 5;
      attrs030Index6 = 6;
      attrs030Index7 = 7;
      attrs030Index8 = 8;
      attrs030Index9 = 9;
      attrs030Index10 = 10;
      attrs030Index11 = 11;
      attrs030Index12 = 12;
      attrs030Index13 = 13;
      attrs030Index14 = 14;
      attrs030Index15 = 15;
      attrs030Index16 = 16;
      attrs030Index17 = 17;
      attrs030Index18 = 18;
      attrs030Index19 = 19;
      attrs030Index20 = 20;
      attrs030Index21 = 21;
      attrs030Index22 = 22;
      attrs030Index23 = 23;
      attrs030Index24 = 24;
      attrs030Index25 = 25;
      attrs030Index26 = 26;
      attrs030Index27 = 27;
      attrs030Index28 = 28;
      attrs030Index29 = 29;
      attrs030Index30 = 30;
      attrs030Index31 = 31;
      attrs030Index32 = 32;
      attrs030Index33 = 33;
      attrs030Index34 = 34;
      attrs030Index35 = 35;
      attrs030Index36 = 36;
      attrs030Index37 = 37;
      attrs030Index39 = 39;
      attrs030Index40 = 40;
      attrs030Index41 = 41;
      attrs031 = new int[]{2130968771, 2130968792, 2130968793, 2130968794, 2130969866, 2130969923, 2130969924};
      attrs032 = new int[]{2130969438, 2130969440, 2130969441};
      attrs033 = new int[]{2130968840, 2130968843};
      attrs033Index0 = 0;
      attrs033Index1 = 1;
      attrs034 = new int[]{2130968841, 2130969649, 2130969867};
      attrs034Index0 = 0;
      attrs034Index1 = 1;
      attrs034Index2 = 2;
      attrs035 = new int[]{2130968856, 2130968857, 2130968858, 2130968970, 2130969093, 2130969094, 2130969095, 2130969096,
              2130969097, 2130969098, 2130969099, 2130969100, 2130969108, 2130969182, 2130969675, 2130969852,
              2130969854, 2130969967, 2130970120, 2130970122, 2130970123, 2130970131, 2130970134, 2130970137};
      attrs035Index0 = 0;
      attrs035Index1 = 1;
      attrs035Index2 = 2;
      attrs035Index3 = 3;
      attrs035Index4 = 4;
      attrs035Index5 = 5;
      attrs035Index6 = 6;
      attrs035Index7 = 7;
      attrs035Index8 = 8;
      attrs035Index9 = 9;
      attrs035Index10 = 10;
      attrs035Index11 = 11;
      attrs035Index12 = 12;
      attrs035Index13 = 13;
      attrs035Index14 = 14;
      attrs035Index15 = 15;
      attrs035Index16 = 16;
      attrs035Index17 = 17;
      attrs035Index18 = 18;
      attrs035Index19 = 19;
      attrs035Index20 = 20;
      attrs035Index21 = 21;
      attrs035Index22 = 22;
      attrs035Index23 = 23;
      attrs036 = new int[]{2130969498, 2130969499};
      attrs036Index0 = 0;
      attrs036Index1 = 1;
      attrs037 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969483};
      attrs038 = new int[]{16843015, 2130968729, 2130968739, 2130968740};
      attrs039 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
              16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
              16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633,
              2130968686, 2130968687, 2130968688, 2130968765, 2130968952, 2130968953, 2130969039, 2130969145,
              2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
              2130969154, 2130969155, 2130969156, 2130969157, 2130969159, 2130969160, 2130969161, 2130969162,
              2130969163, 2130969394, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508,
              2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516,
              2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524,
              2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532,
              2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540,
              2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548,
              2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
              2130969558, 2130969562, 2130969570, 2130969737, 2130969738, 2130969787, 2130969794, 2130969800,
              2130969818, 2130969819, 2130969820, 2130970164, 2130970166, 2130970168, 2130970205};
      attrs040 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
              16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
              16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968686, 2130968687, 2130968688,
              2130968765, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968949, 2130968952,
              2130968953, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
              2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969159, 2130969160,
              2130969161, 2130969162, 2130969163, 2130969394, 2130969492, 2130969503, 2130969504, 2130969505,
              2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513,
              2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521,
              2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
              2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537,
              2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545,
              2130969546, 2130969547, 2130969548, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
              2130969555, 2130969556, 2130969557, 2130969558, 2130969562, 2130969563, 2130969570};
      attrs041 = new int[]{2130968955, 2130969799};
      attrs042 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
              16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
              16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
              2130968630, 2130968633, 2130968686, 2130968687, 2130968688, 2130968765, 2130968948, 2130968952,
              2130968953, 2130969021, 2130969039, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
              2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
              2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969394, 2130969503, 2130969504,
              2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512,
              2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
              2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
              2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537,
              2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969545, 2130969546,
              2130969547, 2130969548, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
              2130969556, 2130969557, 2130969558, 2130969562, 2130969570, 2130969737, 2130969738, 2130969787,
              2130969794, 2130969800, 2130969820, 2130970166, 2130970168};
      attrs043 = new int[]{2130969482, 2130969965};
      attrs044 = new int[]{16842931, 2130969495, 2130969496, 2130969497, 2130969549, 2130969560, 2130969561};
      attrs045 = new int[]{2130968645, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969004,
              2130969005, 2130969006, 2130969684};
      attrs046 = new int[]{2130968641, 2130968643, 2130968685, 2130968864, 2130969044, 2130969388, 2130969932, 2130970092};
      attrs047 = new int[]{2130969061};
      attrs048 = new int[]{2130968854, 2130969061, 2130969101, 2130969102, 2130969404, 2130969911, 2130969915};
      attrs049 = new int[]{2130968689, 2130968690};
      attrs049Index0 = 0;
      attrs049Index1 = 1;
      attrs050 = new int[]{16842766, 2130968666, 2130968667, 2130968704, 2130969061, 2130969077, 2130969116, 2130969117,
              2130969404, 2130969416, 2130969674, 2130969814, 2130969842, 2130969873, 2130969881, 2130969911,
              2130970193};
      attrs051 = new int[]{2130968689};
      attrs051Index0 = 0;
      attrs052 = new int[]{2130969471, 2130969577};
      attrs053 = new int[]{2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172};
      attrs054 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969164, 2130969173, 2130969174, 2130969175,
              2130970173};
      attrs055 = new int[]{16843017, 16843264, 2130969184};
      attrs055Index0 = 0;
      attrs055Index1 = 1;
      attrs055Index2 = 2;
      attrs056 = new int[]{16842755, 16842960, 16842961};
      attrs057 = new int[]{16842755, 16842961};
      attrs058 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
              16844049, 16844050, 16844051};
      attrs059 = new int[]{16843173, 16844052};
      attrs060 = new int[]{2130968628, 2130968701, 2130968723, 2130968971, 2130968992, 2130969431, 2130969432, 2130969433,
              2130969434, 2130969768, 2130969844, 2130969845, 2130969849, 2130970213};
      attrs061 = new int[]{2130969618, 2130969619, 2130969620, 2130969770, 2130969772, 2130969773, 2130969775, 2130969777};
      attrs062 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
              16843560, 16843770, 16843840, 2130968996, 2130969185, 2130969737, 2130969739, 2130970164, 2130970166,
              2130970168};
      attrs063 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
              16843840, 2130968996, 2130969185, 2130969737, 2130969739, 2130970166, 2130970168, 2130970215,
              2130970216, 2130970217, 2130970218, 2130970219};
      attrs064 = new int[]{2130968996, 2130969039, 2130969185, 2130969480, 2130969739, 2130969787, 2130969789, 2130969790,
              2130969791, 2130969792, 2130969925, 2130970166};
      attrs065 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
              16843840, 2130968996, 2130969185, 2130969737, 2130969739, 2130970166, 2130970168, 2130970214,
              2130970215, 2130970216, 2130970217, 2130970218};
      attrs066 = new int[]{2130969185, 2130969739, 2130969740, 2130969741, 2130969759, 2130969761, 2130969762, 2130970170,
              2130970171, 2130970172, 2130970202, 2130970203, 2130970204};
      attrs067 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
              2130968686, 2130968687, 2130968688, 2130968765, 2130968952, 2130968953, 2130969394, 2130969503,
              2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511,
              2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519,
              2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527,
              2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535,
              2130969536, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
              2130969545, 2130969546, 2130969547, 2130969548, 2130969550, 2130969551, 2130969552, 2130969553,
              2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969562, 2130969570, 2130969672,
              2130969678, 2130969686, 2130969690};
      attrs068 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969028, 2130969033, 2130969680, 2130969909};
      attrs069 = new int[]{16842931, 16842996, 16842997, 16843137};
      attrs070 = new int[]{2130969435, 2130969439, 2130970160};
      attrs071 = new int[]{16843436, 16843437};
      attrs072 = new int[]{2130968659, 2130968660, 2130968661, 2130968662, 2130968666};
      attrs073 = new int[]{2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626};
      attrs074 = new int[]{16843296, 16843916, 2130969052, 2130969918, 2130969919, 2130969920, 2130969921};
      attrs074Index0 = 0;
      attrs074Index1 = 1;
      attrs074Index2 = 2;
      attrs074Index3 = 3;
      attrs074Index4 = 4;
      attrs074Index5 = 5;
      attrs074Index6 = 6;
      attrs075 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968980,
              2130969061, 2130969417, 2130969419, 2130969420, 2130969421, 2130969423, 2130969424, 2130969842,
              2130969873, 2130969881, 2130969968, 2130969969, 2130970136};
      attrs075Index0 = 0;
      attrs075Index1 = 1;
      attrs075Index2 = 2;
      attrs075Index3 = 3;
      attrs075Index4 = 4;
      attrs075Index5 = 5;
      attrs075Index6 = 6;
      attrs075Index7 = 7;
      attrs075Index8 = 8;
      attrs075Index9 = 9;
      attrs075Index10 = 10;
      attrs075Index11 = 11;
      attrs075Index12 = 12;
      attrs075Index13 = 13;
      attrs075Index14 = 14;
      attrs075Index15 = 15;
      attrs075Index16 = 16;
      attrs075Index19 = 19;
      attrs075Index20 = 20;
      attrs075Index21 = 21;
      attrs076 = new int[]{16842766, 2130968770, 2130969866, 2130969924};
      attrs076Index0 = 0;
      attrs076Index1 = 1;
      attrs076Index2 = 2;
      attrs076Index3 = 3;
      attrs077 = new int[]{16843277, 2130968666, 2130969009, 2130969010, 2130969011, 2130969012, 2130969753, 2130969826,
              2130970230, 2130970231, 2130970232};
      attrs077Index1 = 1;
      attrs077Index2 = 2;
      attrs077Index3 = 3;
      attrs077Index4 = 4;
      attrs077Index5 = 5;
      attrs077Index7 = 7;
      attrs077Index8 = 8;
      attrs077Index9 = 9;
      attrs077Index10 = 10;
      attrs078 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969452, 2130969464, 2130969465, 2130969472,
              2130969473, 2130969478};
      attrs078Index0 = 0;
      attrs078Index1 = 1;
      attrs078Index2 = 2;
      attrs078Index3 = 3;
      attrs078Index4 = 4;
      attrs078Index5 = 5;
      attrs078Index6 = 6;
      attrs078Index7 = 7;
      attrs078Index8 = 8;
      attrs078Index9 = 9;
      attrs079 = new int[]{16843237, 2130968745, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130969842,
              2130969873, 2130969881, 2130969959, 2130969968, 2130969969};
      attrs079Index0 = 0;
      attrs079Index1 = 1;
      attrs079Index2 = 2;
      attrs079Index3 = 3;
      attrs079Index4 = 4;
      attrs079Index5 = 5;
      attrs079Index6 = 6;
      attrs079Index7 = 7;
      attrs079Index11 = 11;
      attrs079Index12 = 12;
      attrs080 = new int[]{16843015, 2130968729, 2130968731, 2130968733, 2130968734, 2130968739, 2130968761, 2130968779,
              2130969079, 2130969086, 2130970196};
      attrs080Index0 = 0;
      attrs080Index1 = 1;
      attrs080Index2 = 2;
      attrs080Index3 = 3;
      attrs080Index4 = 4;
      attrs080Index6 = 6;
      attrs080Index7 = 7;
      attrs080Index8 = 8;
      attrs080Index9 = 9;
      attrs080Index10 = 10;
      attrs081 = new int[]{2130969960, 2130969961};
      attrs082 = new int[]{2130969029, 2130969031, 2130969032, 2130969034, 2130969489};
      attrs083 = new int[]{2130968739, 2130970196};
      attrs083Index0 = 0;
      attrs083Index1 = 1;
      attrs084 = new int[]{2130969873, 2130969881};
      attrs084Index0 = 0;
      attrs084Index1 = 1;
      attrs085 = new int[]{2130970096, 2130970097, 2130970098, 2130970099, 2130970155, 2130970156, 2130970157};
      attrs086 = new int[]{16843958, 16844159, 2130969575};
      attrs086Index0 = 0;
      attrs086Index1 = 1;
      attrs086Index2 = 2;
      attrs087 = new int[]{16842804, 16844159, 2130969575};
      attrs087Index0 = 0;
      attrs087Index1 = 1;
      attrs087Index2 = 2;
      attrs088 = new int[]{2130968666, 2130968842, 2130969481};
      attrs089 = new int[]{2130969596, 2130969598, 2130969747, 2130969977, 2130970121};
      attrs089Index0 = 0;
      attrs089Index1 = 1;
      attrs089Index2 = 2;
      attrs089Index3 = 3;
      attrs089Index4 = 4;
      attrs090 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      attrs091 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
              16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968956,
              2130969423, 2130969424, 2130969756, 2130969907, 2130970144};
      attrs092 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969813, 2130969970};
      attrs093 = new int[]{2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696};
      attrs094 = new int[]{2130968630, 2130968633, 2130969039, 2130969736, 2130969738, 2130969787, 2130969818, 2130969819,
              2130969820, 2130970166};
      attrs095 = new int[]{2130969760, 2130969763};
      attrs096 = new int[]{2130968636, 2130968993, 2130969492, 2130969697, 2130969737, 2130969912};
      attrs097 = new int[]{2130969013, 2130969493};
      attrs098 = new int[]{2130970020, 2130970021, 2130970022};
      attrs099 = new int[]{16843093, 16843097, 16843173, 2130969617, 2130969873};
      attrs099Index0 = 0;
      attrs099Index1 = 1;
      attrs099Index2 = 2;
      attrs099Index3 = 3;
      attrs099Index4 = 4;
      attrs100 = new int[]{2130968615, 2130968666, 2130969061, 2130969450, 2130969451, 2130969456, 2130969457, 2130969461,
              2130969462, 2130969463, 2130969475, 2130969476, 2130969477, 2130969478, 2130969486, 2130969681};
      attrs100Index0 = 0;
      attrs100Index1 = 1;
      attrs100Index2 = 2;
      attrs100Index3 = 3;
      attrs100Index4 = 4;
      attrs100Index5 = 5;
      attrs100Index6 = 6;
      attrs100Index7 = 7;
      attrs100Index8 = 8;
      attrs100Index9 = 9;
      attrs100Index10 = 10;
      attrs100Index11 = 11;
      attrs100Index12 = 12;
      attrs100Index13 = 13;
      attrs100Index14 = 14;
      attrs100Index15 = 15;
      attrs101 = new int[]{2130969397, 2130969459, 2130969683, 2130969770, 2130969775, 2130969777, 2130969873, 2130969881};
      // To check an offset by hand, count from zero across the lines: each line of this list holds
      // eight ids. On the fourth line, offsets 24 to 31, attrs102Index28 reads 2130969681 and
      // attrs102Index31 reads 2130969971, with the two unnamed ids in between.
      attrs102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968707, 2130969031, 2130969032, 2130969050,
              2130969061, 2130969397, 2130969451, 2130969453, 2130969455, 2130969456, 2130969457, 2130969458,
              2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470,
              2130969474, 2130969476, 2130969478, 2130969479, 2130969681, 2130969873, 2130969881, 2130969971,
              2130969972, 2130969973, 2130969974, 2130970145};
      attrs102Index1 = 1;
      attrs102Index2 = 2;
      attrs102Index3 = 3;
      attrs102Index4 = 4;
      attrs102Index5 = 5;
      attrs102Index6 = 6;
      attrs102Index7 = 7;
      attrs102Index8 = 8;
      attrs102Index9 = 9;
      attrs102Index10 = 10;
      attrs102Index11 = 11;
      attrs102Index12 = 12;
      attrs102Index13 = 13;
      attrs102Index14 = 14;
      attrs102Index15 = 15;
      attrs102Index16 = 16;
      attrs102Index17 = 17;
      attrs102Index18 = 18;
      attrs102Index19 = 19;
      attrs102Index20 = 20;
      attrs102Index21 = 21;
      attrs102Index22 = 22;
      attrs102Index23 = 23;
      attrs102Index24 = 24;
      attrs102Index25 = 25;
      attrs102Index26 = 26;
      attrs102Index27 = 27;
      attrs102Index28 = 28;
      attrs102Index31 = 31;
      attrs102Index32 = 32;
      attrs102Index33 = 33;
      attrs102Index34 = 34;
      attrs102Index35 = 35;
      attrs103 = new int[]{2130968838, 2130970018};
      attrs104 = new int[]{2130968647, 2130969036, 2130969037, 2130969038, 2130969574, 2130969668, 2130969677, 2130969742,
              2130969751, 2130969765, 2130969843, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944,
              2130970147, 2130970148, 2130970149};
      attrs105 = new int[]{16843126, 16843465, 2130969767};
      attrs106 = new int[]{2130969956};
      attrs107 = new int[]{16842972, 16843551, 2130969537, 2130969737, 2130970205};
      attrs108 = new int[]{2130969649};
      attrs108Index0 = 0;
      attrs109 = new int[]{2130969688, 2130970197};
      attrs110 = new int[]{2130969769, 2130969776};
      attrs111 = new int[]{16842948, 16842987, 16842993, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
              2130969494, 2130969841, 2130969931, 2130969946};
      attrs111Index0 = 0;
      attrs112 = new int[]{2130969444};
      attrs112Index0 = 0;
      attrs113 = new int[]{2130968696};
      attrs113Index0 = 0;
      attrs114 = new int[]{16842804, 16843087, 16843088, 2130968666, 2130969014, 2130969017, 2130969061, 2130969183,
              2130969405, 2130969747, 2130969968, 2130969969, 2130970119};
      attrs115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632,
              2130968649, 2130968656, 2130968666, 2130968844, 2130968946, 2130969016, 2130969392, 2130969397,
              2130969405, 2130969425, 2130969491, 2130969821, 2130969822, 2130969855, 2130969856, 2130969857,
              2130969975, 2130969984, 2130970195, 2130970206};
      attrs116 = new int[]{2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968981, 2130968982, 2130968983,
              2130968984, 2130968985};
      attrs116Index0 = 0;
      attrs116Index1 = 1;
      attrs116Index2 = 2;
      attrs116Index3 = 3;
      attrs116Index4 = 4;
      attrs116Index5 = 5;
      attrs116Index6 = 6;
      attrs116Index7 = 7;
      attrs116Index8 = 8;
      attrs116Index9 = 9;
      attrs117 = new int[]{2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130969873,
              2130969881, 2130969968, 2130969969};
      attrs118 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968691, 2130968974, 2130969873, 2130969881};
      attrs118Index2 = 2;
      attrs118Index3 = 3;
      attrs118Index4 = 4;
      attrs118Index5 = 5;
      attrs118Index6 = 6;
      attrs119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969395, 2130969396, 2130969484, 2130969485,
              2130969689, 2130970093, 2130970094, 2130970095, 2130970100, 2130970101, 2130970102, 2130970106,
              2130970107, 2130970108, 2130970109, 2130970110, 2130970114, 2130970115, 2130970116, 2130970151,
              2130970152, 2130970153, 2130970158, 2130970159, 2130970160};
      attrs120 = new int[]{2130969927, 2130969928, 2130969929};
      attrs121 = new int[]{16843039, 2130968613, 2130968634, 2130968663, 2130968666, 2130968667, 2130969061, 2130969669,
              2130969873, 2130969881};
      attrs121Index0 = 0;
      attrs121Index1 = 1;
      attrs121Index2 = 2;
      attrs121Index3 = 3;
      attrs121Index4 = 4;
      attrs121Index5 = 5;
      attrs121Index6 = 6;
      attrs121Index7 = 7;
      attrs121Index8 = 8;
      attrs121Index9 = 9;
      attrs122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969808};
      attrs123 = new int[]{16842960, 2130968954};
      attrs124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      attrs125 = new int[]{16843161};
      attrs126 = new int[]{2130969018};
      attrs127 = new int[]{16843044, 16843045, 16843074, 2130969913, 2130969939, 2130969985, 2130969986, 2130969988,
              2130970103, 2130970104, 2130970105, 2130970150, 2130970162, 2130970163};
      attrs128 = new int[]{2130970196};
      attrs129 = new int[]{16842754, 16842994, 16843087};
      attrs129Index0 = 0;
      attrs129Index1 = 1;
      attrs129Index2 = 2;
      attrs130 = new int[]{2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996,
              2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004,
              2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970012, 2130970013,
              2130970015, 2130970016, 2130970017};
      attrs130Index0 = 0;
      attrs130Index1 = 1;
      attrs130Index2 = 2;
      attrs130Index3 = 3;
      attrs130Index4 = 4;
      attrs130Index5 = 5;
      attrs130Index6 = 6;
      attrs130Index7 = 7;
      attrs130Index8 = 8;
      attrs130Index9 = 9;
      attrs130Index10 = 10;
      attrs130Index11 = 11;
      attrs130Index12 = 12;
      attrs130Index13 = 13;
      attrs130Index14 = 14;
      attrs130Index15 = 15;
      attrs130Index16 = 16;
      attrs130Index17 = 17;
      attrs130Index18 = 18;
      attrs130Index19 = 19;
      attrs130Index20 = 20;
      attrs130Index21 = 21;
      attrs130Index22 = 22;
      attrs130Index23 = 23;
      attrs130Index24 = 24;
      attrs130Index25 = 25;
      attrs130Index26 = 26;
      // The first six ids step from 16842901 to 16842907 but skip 16842905, so attrs131Index3
      // reads 16842904 and attrs131Index4 reads 16842906.
      attrs131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
              16843108, 16843692, 16844165, 2130969165, 2130969174, 2130970023, 2130970079};
      attrs131Index0 = 0;
      attrs131Index1 = 1;
      attrs131Index2 = 2;
      attrs131Index3 = 3;
      attrs131Index4 = 4;
      attrs131Index5 = 5;
      attrs131Index6 = 6;
      attrs131Index7 = 7;
      attrs131Index8 = 8;
      attrs131Index9 = 9;
      attrs131Index10 = 10;
      attrs131Index12 = 12;
      attrs131Index14 = 14;
      attrs132 = new int[]{2130970074};
      attrs132Index0 = 0;
      // The first line holds offsets 0 to 8, and each full line after it holds eight more. So
      // 2130969949, the last id on the eighth line, is offset 64, matching attrs133Index64.
      attrs133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968712, 2130968713,
              2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721,
              2130968722, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968994,
              2130968995, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
              2130969074, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087,
              2130969088, 2130969092, 2130969399, 2130969400, 2130969401, 2130969402, 2130969408, 2130969409,
              2130969410, 2130969411, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969796,
              2130969797, 2130969798, 2130969810, 2130969811, 2130969812, 2130969873, 2130969881, 2130969949,
              2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969981, 2130969982,
              2130969983};
      attrs133Index0 = 0;
      attrs133Index1 = 1;
      attrs133Index2 = 2;
      attrs133Index3 = 3;
      attrs133Index4 = 4;
      attrs133Index5 = 5;
      attrs133Index6 = 6;
      attrs133Index7 = 7;
      attrs133Index8 = 8;
      attrs133Index9 = 9;
      attrs133Index10 = 10;
      attrs133Index11 = 11;
      attrs133Index12 = 12;
      attrs133Index13 = 13;
      attrs133Index14 = 14;
      attrs133Index15 = 15;
      attrs133Index16 = 16;
      attrs133Index17 = 17;
      attrs133Index18 = 18;
      attrs133Index19 = 19;
      attrs133Index20 = 20;
      attrs133Index21 = 21;
      attrs133Index22 = 22;
      attrs133Index23 = 23;
      attrs133Index24 = 24;
      attrs133Index25 = 25;
      attrs133Index26 = 26;
      attrs133Index27 = 27;
      attrs133Index28 = 28;
      attrs133Index29 = 29;
      attrs133Index30 = 30;
      attrs133Index31 = 31;
      attrs133Index32 = 32;
      attrs133Index33 = 33;
      attrs133Index34 = 34;
      attrs133Index35 = 35;
      attrs133Index36 = 36;
      attrs133Index37 = 37;
      attrs133Index38 = 38;
      attrs133Index39 = 39;
      attrs133Index40 = 40;
      attrs133Index41 = 41;
      attrs133Index42 = 42;
      attrs133Index43 = 43;
      attrs133Index44 = 44;
      attrs133Index45 = 45;
      attrs133Index46 = 46;
      attrs133Index47 = 47;
      attrs133Index48 = 48;
      attrs133Index49 = 49;
      attrs133Index50 = 50;
      attrs133Index51 = 51;
      attrs133Index52 = 52;
      attrs133Index53 = 53;
      attrs133Index54 = 54;
      attrs133Index55 = 55;
      attrs133Index56 = 56;
      attrs133Index57 = 57;
      attrs133Index58 = 58;
      attrs133Index59 = 59;
      attrs133Index60 = 60;
      attrs133Index61 = 61;
      attrs133Index64 = 64;
      attrs133Index65 = 65;
      attrs133Index66 = 66;
      attrs133Index67 = 67;
      attrs133Index68 = 68;
      attrs133Index69 = 69;
      attrs133Index70 = 70;
      attrs133Index71 = 71;
      attrs133Index72 = 72;
      attrs133Index73 = 73;
      attrs134 = new int[]{16842804, 2130969075, 2130969076};
      attrs134Index0 = 0;
      attrs134Index1 = 1;
      attrs134Index2 = 2;
      attrs135 = new int[]{16842927, 16843072, 2130968730, 2130968852, 2130968853, 2130968957, 2130968958, 2130968959,
              2130968960, 2130968961, 2130968962, 2130969595, 2130969597, 2130969670, 2130969681, 2130969745,
              2130969746, 2130969808, 2130969976, 2130969978, 2130969979, 2130970120, 2130970124, 2130970125,
              2130970126, 2130970127, 2130970128, 2130970129, 2130970132, 2130970133};
      attrs136 = new int[]{16842804, 16842901, 16842902, 16842903, 16842904, 16842927, 16842965, 16842998, 16843039,
              16843071, 16843072, 16843087, 16843117, 16843118, 16843121, 16843287, 16843288, 16843666, 16843667,
              16843692, 2130968639, 2130968640, 2130968642, 2130968644, 2130968658, 2130968666, 2130968741,
              2130968980, 2130969026, 2130969616, 2130969910, 2130970024};
      attrs137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
              16843770, 16843840, 2130970164};
      attrs138 = new int[]{16842960, 2130968655, 2130968950, 2130968951, 2130969055, 2130969493, 2130969734, 2130969787,
              2130969947, 2130970165, 2130970167};
      attrs139 = new int[]{2130968954, 2130969835, 2130969836, 2130969837, 2130969838};
      attrs140 = new int[]{16842752, 16842970, 2130969771, 2130969774, 2130970091};
      attrs141 = new int[]{16842964, 2130968666, 2130968667};
      attrs142 = new int[]{16842948};
      // Last assignment in the block; once it completes, every field above holds its final value.
      // This array shares 16842994 with attrs007, where it is offset 0, and with attrs129, where
      // it is offset 1, the same offset it has here.
      attrs143 = new int[]{16842960, 16842994, 16842995};
   }
}
