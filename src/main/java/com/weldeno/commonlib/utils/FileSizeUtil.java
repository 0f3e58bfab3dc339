/*
 * Measures a file, or a whole directory tree, in bytes and turns the total into a chosen or
 * automatic unit. Directories are summed recursively through getFileSize. A missing file is
 * created and counts as 0. If measuring throws, the error is logged and the size stays 0. Units
 * step by 1024, so KB is 1024 bytes, MB is 1048576 and GB is 1073741824.
 */
package com.weldeno.commonlib.utils;

import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 获取文件大小
 */
public class FileSizeUtil {
    /** 获取文件大小单位B*/
    public static final int SIZETYPE_B = 1;

    /** 获取文件大小单位KB*/
    public static final int SIZETYPE_KB = 2;

    /** 获取文件大小单位MB*/
    public static final int SIZETYPE_MB = 3;

    /** 获取文件大小单位GB*/
    public static final int SIZETYPE_GB = 4;


    /**
     * 获取指定文件大小(单位转换)
     * @param filePath 文件路径
     * @param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB
     * @return double值的大小
     */
    public static double getFileOrFilesSize(String filePath, int sizeType){
        File file=new File(filePath);
        long blockSize=0;
        try {
            if(file.isDirectory()){
                blockSize = getDirectorySize(file);
            }else{
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
        // For example, 1536 bytes with SIZETYPE_KB gives 1.5. Any sizeType other than 1 to 4 gives
        // 0.
        return getSizeInUnit(blockSize,sizeType);
    }

    /**
     * 自动计算文件大小(单位自动选择B、KB、MB、GB)
     * @param filePath 文件路径
     * @return 带单位的大小字符串
     */
    public static String getAutoFileOrFilesSize(String filePath){
        File file=new File(filePath);
        long blockSize=0;
        try {
            if(file.isDirectory()){
                blockSize = getDirectorySize(file);
            }else{
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
        // Unlike getFileOrFilesSize, this returns text with the unit chosen by magnitude, such as
        // "1.50KB".
        return formatAutoSize(blockSize);
    }

    /**
     * 获取指定文件大小,文件不存在时创建该文件
     * @return
     * @throws Exception
     */
    public static long getFileSize(File file) throws Exception{
        long size = 0;
        // Asking for the size of a path that does not exist creates an empty file there and
        // returns 0.
        if (file.exists()){
            size = file.length();
        }else{
            file.createNewFile();
            Log.e("获取文件大小","文件不存在!");
        }
        return size;
    }

    /**
     * 获取指定路径文件大小
     * @param f
     * @return
     * @throws Exception
     */
    public static long getFileSize(String f) throws Exception{
        File flist = new File(f);
        return getFileSize(flist);
    }

    /**
     * 获取指定文件夹大小
     * @param f
     * @return
     * @throws Exception
     */
    private static long getDirectorySize(File f) throws Exception{
        long size = 0;
        File flist[] = f.listFiles();
        // Adds file lengths at every depth; each subdirectory is walked by a recursive call.
        for (int i = 0; i < flist.length; i++){
            if (flist[i].isDirectory()){
                size = size + getDirectorySize(flist[i]);
            }else{
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     * @param fileS
     * @return
     */
    private static String formatAutoSize(long fileS){
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is handled on its own because the "#.00" pattern would print it as ".00".
        if (fileS == 0){
            fileSizeString = "0B";
        }else if (fileS < 1024){
            fileSizeString = df.format((double) fileS) + "B";
        }else if (fileS < 1048576){
            // For example, 1536 bytes is 1.5 KB, which the pattern writes as 1.50KB. This
            // formatter uses the default locale, so the decimal mark can differ by device.
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        }else if (fileS < 1073741824){
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        }else{
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小,指定转换的类型
     * @param fileS
     * @param sizeType
     * @return
     */
    private static double getSizeInUnit(long fileS,int sizeType){
        // Locale.US fixes the decimal mark as a dot, so Double.valueOf can read the formatted text
        // back on any device. Formatting first rounds the value to two decimals.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong=Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong=Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong=Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong=Double.valueOf(df.format((double) fileS / 1073741824));
                break;
            default:
                break;
        }
        return fileSizeLong;
    }
}
