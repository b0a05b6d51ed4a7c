/*
 * Maps numeric kinship codes to Chinese family titles for display. Codes 1–19 either pick a
 * two-title pair through getTitle, where an elder/younger flag splits siblings and paternal
 * uncles, or give one combined label through getSingleTitle. Both methods use the same numbering.
 * Title strings put a line break between characters so that each character sits on its own line,
 * and getGenerationSeqToNum supplies an ordinal prefix in the same layout.
 */
package com.telvorix.mymemoir.utils;

import android.util.Pair;

/**
 * 功能描述: 亲属称谓
 */
public class GenerationTitleUtil {
    /**
     * Ordinal characters for one through ten, with index 0 holding one. Each ends in a line break
     * to match the stacked titles.
     */
    private static final String[] CN_NUM = {"大\n", "二\n", "三\n", "四\n", "五\n", "六\n", "七\n", "八\n", "九\n", "十\n"};

    /**
     * Private, so the class is used only through its static members.
     */
    private GenerationTitleUtil() {

    }
    /**
     * In every pair, the first title is the relative and the second is that relative's partner.
     * The pairs are kept as shared constants.
     */
    public static final Pair<String,String> gf_f =new Pair<>("爷\n爷","奶\n奶") ;//爷爷 奶奶
    public static final Pair<String,String> gf_m =new Pair<>("外\n公","外\n婆") ;//外公 外婆
    public static final Pair<String,String> father_mother =new Pair<>("父\n亲","母\n亲") ;//父亲 母亲
    public static final Pair<String,String> uncle_f_above =new Pair<>("伯","伯\n母") ;//伯父 伯母
    public static final Pair<String,String> uncle_f_under =new Pair<>("叔","婶") ;//叔父 婶母
    public static final Pair<String,String> aunt_f =new Pair<>("姑","姑\n父") ;//姑妈 姑父
    public static final Pair<String,String> uncle_m =new Pair<>("舅\n舅","舅\n妈") ;//舅舅 舅妈
    public static final Pair<String,String> aunt_m =new Pair<>("姨","姨\n丈") ;//姨妈 姨丈
    public static final Pair<String,String> brother_above =new Pair<>("哥","嫂") ;//哥哥 嫂嫂
    public static final Pair<String,String> brother_under =new Pair<>("弟","弟\n媳") ;//弟弟 弟媳
    public static final Pair<String,String> sister_above =new Pair<>("姐","姐\n夫") ;//姐姐 姐夫
    public static final Pair<String,String> sister_under =new Pair<>("妹","妹\n夫") ;//妹妹 妹夫
    public static final Pair<String,String> children_f =new Pair<>("儿\n子","儿\n媳") ;//儿子 儿媳
    public static final Pair<String,String> children_m =new Pair<>("女\n儿","女\n婿") ;//女儿 女婿
    public static final Pair<String,String> grand_children_f_f =new Pair<>("孙\n子","孙\n媳\n妇") ;//孙子 孙媳妇
    public static final Pair<String,String> grand_children_f_m =new Pair<>("孙\n女","孙\n女\n婿") ;//孙女 孙女婿
    public static final Pair<String,String> grand_children_m_f =new Pair<>("外\n孙","外\n孙\n媳\n妇") ;//外孙 外孙媳妇
    public static final Pair<String,String> grand_children_m_m =new Pair<>("外\n孙\n女","外\n孙\n女\n婿") ;//外孙女 外孙女婿
    public static final Pair<String,String> great_grand_children_f_f =new Pair<>("曾\n孙\n子","曾\n孙\n媳\n妇") ;//曾孙子 曾孙媳妇
    public static final Pair<String,String> great_grand_children_f_m =new Pair<>("曾\n孙\n女","曾\n孙\n女\n婿") ;//曾孙女 曾孙女婿
    public static final Pair<String,String> great_grand_children_m_f =new Pair<>("曾\n外\n孙","曾\n外\n孙\n媳\n妇") ;//曾外孙 曾外孙媳妇
    public static final Pair<String,String> great_grand_children_m_m =new Pair<>("曾\n外\n孙\n女","曾\n外\n孙\n女\n婿") ;

    /**
     * Indexing is one-based: 1 gives "大\n" and 10 gives "十\n". Any index above 10 gives an empty
     * string, while 0 or a negative index reaches CN_NUM[index - 1] and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getGenerationSeqToNum(int index) {
        if (index > CN_NUM.length) {
            return "";
        }
        return CN_NUM[index - 1];
    }

    /**
     * isInFront matters only for codes 4, 5 and 12, where it chooses the elder or the younger
     * title. The shared constant itself is returned, and an unknown code gets a fresh pair of
     * empty strings.
     */
    public static Pair<String, String> getTitle(int seq, boolean isInFront) {
        switch (seq){
            case 1: return gf_f;
            case 2: return gf_m;
            case 3: return father_mother;
            case 4: if (isInFront){
                return brother_above;
            } else {
                return brother_under;
            }
            case 5: if (isInFront){
                return sister_above;
            } else {
                return sister_under;
            }
            case 6: return children_f;
            case 7: return children_m;
            case 8: return grand_children_f_f;
            case 9: return grand_children_f_m;
            case 10: return great_grand_children_f_f;
            case 11: return great_grand_children_f_m;
            case 12: if (isInFront){
                return uncle_f_above;
            } else {
                return uncle_f_under;
            }
            case 13: return aunt_f;
            case 14: return uncle_m;
            case 15: return aunt_m;
            case 16: return grand_children_m_f;
            case 17: return grand_children_m_m;
            case 18: return great_grand_children_m_f;
            case 19: return great_grand_children_m_m;
        }
        return new Pair<>("", "");
    }

    /**
     * Uses the same codes as getTitle but returns one label without line breaks and without the
     * elder/younger split, so code 4 gives one label for both elder and younger brothers. Unknown
     * codes give an empty string.
     */
    public static String getSingleTitle(int seq) {
        switch (seq){
            case 1: return "爷爷/奶奶";
            case 2: return "外公/外婆";
            case 3: return "父母";
            case 4: return "兄弟";
            case 5: return "姐妹";
            case 6: return "儿子";
            case 7: return "女儿";
            case 8: return "孙子";
            case 9: return "孙女";
            case 10: return "曾孙";
            case 11: return "曾孙女";
            case 12: return "叔伯";
            case 13: return "姑姑";
            case 14: return "舅舅";
            case 15: return "姨妈";
            case 16: return "外孙";
            case 17: return "外孙女";
            case 18: return "曾外孙";
            case 19: return "曾外孙女";
        }
        return "";
    }
}
