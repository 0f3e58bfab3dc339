/*
 * Application object holding process-wide state: the logged-in User and its accounts, the image
 * loader and its display options, the list of open activities, and the two flags BaseActivity
 * reads to decide when the gesture lock appears. onCreate stores the context, prepares the SD-card
 * folder, configures ImageLoader and only then publishes the instance for getIns. Display options
 * are built lazily once, under the class lock, and shared by every caller. Secure preferences are
 * created on first use.
 */
package com.weldeno.commonlib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.weldeno.commonlib.constant.FileDataConstant;
import com.weldeno.commonlib.model.ComStockDetailInfo;
import com.weldeno.commonlib.model.USAccountStatusModel;
import com.weldeno.commonlib.model.UpdateInfo;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.FileUtility;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.L;
import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公用application
 */
public class ComApplication extends MultiDexApplication{
    /**user实体*/
    public static User user;
    /**app上下文对象*/
    private static Context appContext;
    /**SD卡图片加载选项,不缓存*/
    private static DisplayImageOptions loaderOptionsSDCard;
    /**图片加载器*/
    private static ImageLoader imageLoader;
    /**圆角图片加载选项 RGB565*/
    private static DisplayImageOptions loaderOptionsAvd;
    /**SD卡图片加载选项,内存缓存*/
    private static DisplayImageOptions optionsSDImg;
    /**此次排序状态*/
    public static int sortFlag = 0;
    /**上一次的操作时间*/
    private Date lastOperationTime;
    /** 软件是否在前台 */
    private boolean front;
    /** 存储Activity用 */
    public List<Activity> activities = new ArrayList<Activity>();
    /**详情传递给股评*/
    private ComStockDetailInfo currStockInfo;
    /**
     * Set at the end of onCreate; getIns returns null before that.
     */
    private static ComApplication instance;
    /**
     * BaseActivity raises it on pause or destroy for a logged-in user and clears it after a
     * gesture is passed, created or the user is logged out; onResume shows the lock only while it
     * is true.
     */
    public boolean flag = true; // true,第一次启动app,其他为false
    /**
     * Set by a cancelled gesture check; makes the next onResume show the lock regardless of
     * AuthUtility.needGesture, and cleared by a correct gesture.
     */
    private boolean flag2 = false; // true 不检查相隔超秒数
    /**更新的json数据*/
    private static UpdateInfo updateInfo;
    /**安全数据 偏好*/
    private SecurePreferences securePreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // getLoaderOptionsAvd converts its corner radius from dp with this static context.
        appContext = getApplicationContext();
        // 初始化文件保存用路径
        FileUtility.createProjectSdcardFile();
        // imgLoader初始化
        initImageLoader(getApplicationContext());
        instance = this;
    }

    /**
     * 初始化ImageLoader
     * @param context 上下文对象
     */
    protected void initImageLoader(Context context) {
        L.disableLogging();
        // Five loader threads at priority 7, a 2*1024*1024 = 2,097,152-byte memory LRU cache and a
        // 50*1024*1024 = 52,428,800-byte disk cache under external storage; images are held in
        // memory at most 640x640 and in one size per URI, disk files are named by MD5, and the
        // newest task runs first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPoolSize(5).threadPriority(7)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .diskCache(createDiskCache( new File( Environment
                        .getExternalStorageDirectory()
                        + FileDataConstant.DIR_LOADER),
                        50 * 1024 * 1024l))
                .memoryCacheExtraOptions(640, 640)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();

        // ImageLoader is a process-wide singleton, so an earlier configuration is destroyed before
        // the new one is applied.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(config);

    }

    /**
     * Disk cache limited to maxSize bytes; null lets ImageLoader use its default cache.
     */
    private static DiskCache createDiskCache(File cacheDir, long maxSize) {
        try {
            return new LruDiskCache(cacheDir, new Md5FileNameGenerator(), maxSize);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 获取单例对象
     * @return ComApplication 当前上下文对象
     */
    public static ComApplication getIns() {
        return instance;
    }

    /**
     * Returns the shared ImageLoader singleton, cached in a static field on the first call.
     */
    public static synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        return imageLoader;
    }

    /**
     * 获取SD卡图片加载用选项
     * @return 选项
     */
    public static synchronized DisplayImageOptions getLoaderOptionsSDCard() {
        // Built once: RGB_565 decoding, no memory or disk caching, EXIF orientation honoured.
        if (loaderOptionsSDCard == null) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            loaderOptionsSDCard = builder.bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(false).cacheOnDisk(false)
                    .considerExifParams(true)
                    .build();
        }
        return loaderOptionsSDCard;
    }

    /**
     * 获取头像加载用选项
     * @return 选项
     */
    public static synchronized DisplayImageOptions getLoaderOptionsAvd(int defaultResId) {
        // Only the first call's defaultResId is kept: later calls return the cached options, so
        // getLoaderOptionsAvd(b) after getLoaderOptionsAvd(a) still shows a as the loading, empty
        // and failure image; corners are rounded by 6dp.
        if (null == loaderOptionsAvd) {
            loaderOptionsAvd = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .showImageOnLoading(defaultResId) // 加载中默认资源
                    .showImageForEmptyUri(defaultResId) // url为空默认资源
                    .showImageOnFail(defaultResId) // 加载失败默认资源
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .displayer(new RoundedBitmapDisplayer(DeviceUtil.dip2px(6f, appContext)))
                    .build();
        }

        return loaderOptionsAvd;
    }

    /**
     * 获取SD卡图片加载用选项
     * @return 选项
     */
    public static synchronized DisplayImageOptions getOptionsSDImg() {
        if (null == optionsSDImg) {
            // cacheInMemory is set twice and the later call wins, so memory caching ends up on.
            optionsSDImg = new DisplayImageOptions.Builder().cacheInMemory(false)
                    .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
                    .resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return optionsSDImg;
    }

    public Date getLastOperationTime() {
        return lastOperationTime;
    }

    public void setLastOperationTime(Date lastOperationTime) {
        this.lastOperationTime = lastOperationTime;
    }

    /**
     * 获得用户资料第一个key
     * @return key
     */
    public static String getFirstAccountId() {
        // null when there is no user or no account; otherwise the first account's id as a string,
        // where a null id becomes "null" through concatenation.
        if (null == user || user.accountList == null || user.accountList.size() <= 0) {
            return null;
        } else {
            return "" + user.accountList.get(0).UsAccountId;
        }
    }
    /**
     * 获得用户资料第一个Address
     * @return 地址
     */
    public static String getFirstAccountAddress() {
        if (null == user || user.accountList == null || user.accountList.size() <= 0) {
            return null;
        } else {
            return "" + user.accountList.get(0).PinYinAddress;
        }
    }

    /**
     * 设置用户资料第一个key,不存在时添加
     * @param value 账户id
     */
    public static void setFirstAccountId(String value) {
        // Ignored for an empty value or no user; the new entry has status 0 and is added only when
        // no account with that id exists.
        if (!TextUtils.isEmpty(value) && null != user) {
            USAccountStatusModel uSAccountStatusModel = new USAccountStatusModel();
            uSAccountStatusModel.UsAccountId = value;
            uSAccountStatusModel.AccountStatus = 0;
            if (user.accountList != null && user.accountList.size() == 0) {
                user.accountList.add(uSAccountStatusModel);
            } else if (user.accountList == null) {
                List<USAccountStatusModel> list = new ArrayList<USAccountStatusModel>();
                list.add(uSAccountStatusModel);
                user.accountList = list;
            } else {
                int index = -1;
                for (int i = 0, j = user.accountList.size(); i < j; i++) {
                    if (value.equals(user.accountList.get(i).UsAccountId)) {
                        index = i;
                    }
                }
                // 没找到内容添加
                if (index == -1) {
                    user.accountList.add(uSAccountStatusModel);
                }
            }
        }
    }

    /**
     * 获得用户第一个账户的状态,没有账户时返回-1
     * @return 状态
     */
    public static int getFirstAccountStatus() {
        // -1 marks that there is no account.
        if (null == user || user.accountList == null || user.accountList.size() <= 0) {
            return -1;
        } else {
            return user.accountList.get(0).AccountStatus;
        }
    }

    public ComStockDetailInfo getCurrStockInfo() {
        return currStockInfo;
    }

    public void setCurrStockInfo(ComStockDetailInfo currStockInfo) {
        this.currStockInfo = currStockInfo;
    }

    /** 存储Activity */
    public void addActivity(Activity activity) {
        // Each activity is kept once even if registered twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    // 移除Activity
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    // 关闭activity
    public void finishActivities() {
        // BaseActivity.finish does not touch this list and removes itself only later in onDestroy,
        // so the loop is not disturbed; the list is cleared right after.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public List<Activity> getList() {
        return activities;
    }

    /**
     * Replaces the list object itself; later add and remove calls work on the new list.
     */
    public void setList(List<Activity> activities) {
        this.activities = activities;
    }

    public boolean isFront() {
        return front;
    }

    public void setIsFront(boolean isFront) {
        this.front = isFront;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag2() {
        return flag2;
    }

    public void setFlag2(boolean flag2) {
        this.flag2 = flag2;
    }

    public static UpdateInfo getUpdateInfo() {
        return updateInfo;
    }


    public static void setUpdateInfo(UpdateInfo updateInfo) {
        ComApplication.updateInfo = updateInfo;
    }

    public SharedPreferences getSharedPreferences() {
        // Created on the first call and reused; library logging is switched off right after
        // creation.
        if (securePreferences == null) {
            securePreferences = new SecurePreferences(this, "", "m_prefs.xml");
            SecurePreferences.setLoggingEnabled(false);
        }
        return securePreferences;
    }
}
