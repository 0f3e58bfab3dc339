/*
 * Caches Serializable objects at two levels: an in-memory LruCache inside a lazily created
 * singleton, and files in the app's private internal storage that saveObject writes and readObject
 * reads back. getFromCache tries memory under one key, then falls back to the file named by a
 * second key. It does not copy the file result into memory. Separate helpers delete a file by path
 * and write a Bitmap as PNG under FileDataConstant.DIR_IMAGE.
 */
package com.weldeno.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.weldeno.commonlib.constant.FileDataConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CommonCacheManager {
	
	private static CommonCacheManager instance;
	/**
	 * A tenth of the heap limit, truncated to int: a 268435456-byte limit gives 26843545. How
	 * entries count against it is decided by CacheLruCache.
	 */
	private final int maxMemoryCacheSize= (int)(Runtime.getRuntime().maxMemory()/10);
	
	private LruCache memoryCache= new CacheLruCache(this, maxMemoryCacheSize);
	
	public static CommonCacheManager getInstance(){
		// Created on the first call and reused afterwards, so all callers share one memory cache.
		if(instance==null){
			instance = new CommonCacheManager();
		}
		
		return instance;
	}
	public void addToMemoryCache(String key ,Serializable value){
		memoryCache.put(key, value);
	}
	public Serializable getFromMemoryCache(String key){
		Serializable cacheObject = (Serializable) memoryCache.get(key);
		return cacheObject;
	}
	
	public Serializable getFromCache(Context context,String key,String cacheKey){
		Serializable cacheObject = (Serializable) memoryCache.get(key);
		// On a memory miss this returns whatever readObject gives, which is null when the file is
		// absent or unreadable.
		if(cacheObject==null){
			cacheObject = readObject(context,cacheKey);
		}
		return cacheObject;
	}
	/**
	 * 从内部存储读取序列化对象，失败时返回 null
	 * @param context
	 * @param file
	 * @return
	 */
	public static Serializable readObject(Context context,String file){
        FileInputStream in = null;
        ObjectInputStream objIn=null;
        Serializable object = null;
        // A missing file silently yields null. Other failures are printed and also yield null.
        try{
            in = context.openFileInput(file);
            objIn = new ObjectInputStream(in);
            object = (Serializable) objIn.readObject();
        }catch(FileNotFoundException e){
        }catch(Exception e){
            e.printStackTrace();
        }finally{
        	// If opening failed, a stream is still null here. The resulting exception is swallowed
        	// so that both closes are still attempted.
        	try {
				objIn.close();
			} catch (Exception e2) {
			}
        	try {
				in.close();
			} catch (Exception e2) {
			}
        }
        return object;
    }
	
	public static boolean saveObject(Context context,Serializable ser,String file){
        FileOutputStream out = null;
        ObjectOutputStream objOut = null;
        boolean flag=false;
        try{
            // MODE_PRIVATE replaces any existing file with that name. true is returned only after
            // the object has been written and flushed.
            out = context.openFileOutput(file, Context.MODE_PRIVATE);
            objOut = new ObjectOutputStream(out);
            objOut.writeObject(ser);
            objOut.flush();
            flag=true;
        }catch(Exception e){
            e.printStackTrace();
            flag=false;
        }finally{
        	try {
        		objOut.close();
			} catch (Exception e2) {
			}
        	try {
        		out.close();
			} catch (Exception e2) {
			}
        }
        return flag;
    }
	/**
	 * 删除缓存文件
	 * @param path
	 */
	public void deleteExernalFile(String path){
		try {
			File f = new File(path);
			if(f.isFile()&&f.exists()){
				f.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void saveBitmap(Context context,Bitmap b,String file){
		File f = new File(FileDataConstant.DIR_IMAGE,file);
		// An existing image with the same name is removed first. PNG is lossless, so the quality
		// argument of 90 has no effect.
		if(f.exists()  ){
			f.delete();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(f);
			b.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}

	}
}
