/*
 * Compares dotted version strings numerically, one segment at a time, so 1.10 ranks above 1.9.
 */
package com.weldeno.commonlib.utils;

/**
 * 比较两个版本
 *
 * ret = 0: v1 == v2
 * ret < 0: v1 <  v2
 * ret > 0: v1 >  v2
 */
public class VersionCompareTool {
    public static int compare(String v1, String v2){
        int ret = 0;
        if(v1 == null || v1.length() == 0 || v2 == null || v2.length() == 0){
            throw new IllegalArgumentException("Invalid parameter!");
        }
        int pos1 = 0, pos2 = 0;
        while (pos1 < v1.length() && pos2 < v2.length()){
            int[] value1 = getValue(v1, pos1);
            int[] value2 = getValue(v2, pos2);
            if(value1[0] < value2[0]){
                ret = -1;
                return ret;
            }else if(value1[0] > value2[0]){
                ret = 1;
                return ret;
            }
            // Steps past the dot; after the last segment this lands one past the length, hence the
            // clamps below.
            pos1 = value1[1] + 1;
            pos2 = value2[1] + 1;
        }
        if(pos1 > v1.length()){
            pos1 = v1.length();
        }
        if(pos2 > v2.length()){
            pos2 = v2.length();
        }
        // With equal common segments the one with segments left is larger, so 1.2 < 1.2.0.
        if (pos1 != v1.length() || pos2 != v2.length()){
            ret = pos1 < v1.length() ? 1 : -1;
        }

        return ret;
    }

    /**
     * Parses the segment from pos1 to the next dot or the end, returning its value and the stop
     * index; an empty or non-digit segment, as in 1..2, throws NumberFormatException.
     */
    public static int[] getValue(String v1, int pos1){
        int[] ret = new int[2];
        StringBuilder sb = new StringBuilder();
        int index = pos1;
        while(index < v1.length() && v1.charAt(index) != '.'){
            sb.append(v1.charAt(index));
            index++;
        }
        ret[0] = Integer.parseInt(sb.toString());
        ret[1] = index;
        return ret;
    }
}
