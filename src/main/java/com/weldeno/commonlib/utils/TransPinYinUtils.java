/*
 * Expands a string into every spelling formed by choosing one toneless lowercase pinyin reading
 * per Chinese character, with other characters kept as they are. getPinYin walks the characters
 * and builds the cross product of readings; getOnly removes duplicate readings per character and
 * duplicate spellings at the end. All calls share one statically configured output format.
 */
package com.weldeno.commonlib.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 *
 * <p>这是一个汉字转拼音的工具，它使用到JAVA的pinyin4j这个第三方jar包。
 * <p><font color='red'>注：拿到的是汉字的全拼(此全拼的读音是没有音标的，这个注意，声明下)</font>。这里返回的是所有可能的读音的排列组合(以String[]形式)
 *
 */
public class TransPinYinUtils {
    /**设置拼音输出格式*/
    private final static HanyuPinyinOutputFormat pinYinFormat = new HanyuPinyinOutputFormat();
    static{
        /**全部小写*/
        pinYinFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        /**不带音调*/
        pinYinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        /**用v来表示 ü*/
        pinYinFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
    }
    /** 得到汉字所有的排列组合读音*/
    public static String[] getPinYin(String input){
        // null gives null; an empty string gives an empty array.
        if(input == null){
            return null;
        }
        char[] inputChar = input.toCharArray();
        String[] output = new String[]{};
        /**循环遍历每一个要转换的字*/
        for(int i=0;i<inputChar.length;i++){
            try{
                // pinyin4j returns null for characters with no Chinese reading, leading to the
                // else branch; an exception skips the character.
                String[] res = getOnly(PinyinHelper.toHanyuPinyinStringArray(inputChar[i], pinYinFormat));
                if(res != null && res.length > 0){
                    if(i == 0){
                        /**如果是第一次就直接赋值*/
                        output = res;
                        continue;
                    }
                    int len1 = res.length;
                    int len2 = output.length;
                    // E.g. two earlier spellings and three readings give 6 entries, grouped by the
                    // new reading.
                    String[]temp = new String[len1*len2];
                    int q = 0;
                    for(int j=0;j<len1;j++){
                        for(int h=0;h<len2;h++){
                            temp[q] = output[h]+res[j];
                            q++;
                        }
                    }
                    output = temp;
                }else{
                    // A leading non-Chinese character starts from one empty string; it is then
                    // appended to every spelling.
                    if(output.length == 0){
                        output = new String[]{""};
                    }
                    for(int n=0;n<output.length;n++){
                        output[n] = output[n] + inputChar[i];
                    }
                }
            }catch (Exception e) {
            }
        }
        // Results come back in HashMap iteration order, not input order.
        output = getOnly(output);
        return output;
    }

    /**去除数组中重复的读音*/
    public static String[] getOnly(String[] csv){
        // Zero or one entry is returned as the same array, not lowercased.
        if(csv == null || csv.length <= 1){
            return csv;
        }
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        for(int i=0;i<csv.length;i++){
            map.put(csv[i].toLowerCase(), 1);
        }
        String[] newCsv = new String[map.size()];
        int count = 0;
        Iterator<String> iterator = map.keySet().iterator();
        while(iterator.hasNext()){
            newCsv[count] = iterator.next();
            count++;
        }
        return newCsv;
    }

    /**首字母大写*/
    public static String getFirstUpcase(String input){
        // Only the first character changes, e.g. zhong becomes Zhong; null, empty or already
        // capitalised input is returned as is.
        if(!TextUtils.isEmpty(input) && !Character.isUpperCase(input.charAt(0))){
            return  Character.toUpperCase(input.charAt(0))+input.substring(1);
        }
        return input;
    }

}
