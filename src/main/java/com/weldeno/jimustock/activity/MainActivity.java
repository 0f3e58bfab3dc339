/*
 * Runs the main three-page screen: a view pager with its tab indicator, a head icon that opens the
 * account screen, and a search icon. The head icon loads in stages. refreshHeadIcon sends request
 * 1308 for the server's icon time. onSuccess compares that time with the stored "updateTime" and
 * either decodes the cached bytes in "usericon.txt" or sends request 1309 to download the picture,
 * which is then cached with its time. onResume rebuilds the activity when the stored style
 * changes, applies login changes and links held since onNewIntent, and starts a first-run overlay.
 * onActivityResult handles that overlay's result and the gesture-pattern result.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.CommonCacheManager;
import com.weldeno.commonlib.utils.CookieUtility;
import com.weldeno.commonlib.utils.EaseUtils;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.MainViewPagerIndicatorV2;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.fragment.AssetsFragment;
import com.weldeno.jimustock.fragment.AttentionFragment;
import com.weldeno.jimustock.fragment.DynamicFragment;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import group.pals.android.lib.ui.lockpattern.LockPatternActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity implements JMSNetworkCallBack {

    @Bind(R.id.main2_viewpager)
    ViewPager viewPager;

    @Bind(R.id.main2_indecator)
    MainViewPagerIndicatorV2 indicatorV2;

    private FragmentPagerAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so onResume can compare it with the stored value later. setTheme has to
        // run before setContentView, or the inflated views would not pick up the chosen theme.
        whiteStyle = SPUtility.getBoolean2SP(this, "isWhiteStyle");
        if (whiteStyle) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.main_layout);
        // The bound fields are null until this runs after setContentView, so setupViewPager and
        // refreshHeadIcon must come after it.
        ButterKnife.bind(this);
        // Needed for onEventMainThread(User) to be called, and matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        // initState has to run before refreshHeadIcon, because it creates the accountNetWork that
        // the icon requests use.
        initState();
        setupViewPager();
        refreshHeadIcon();
        openActionIntent();
    }

    /**
     * onResume sets all three flags to true when the stored "isRed" value no longer matches
     * useColorState.
     */
    public boolean isChangeColor_dync;

    public boolean isChangeColor_atte;
    public boolean isChangeColor_assets;
    /**
     * Static, so it is shared across instances: set true in initState and onNewIntent, and set
     * false when a double back press exits.
     */
    public static boolean isOncreate;

    private boolean whiteStyle;

    private void initState() {
        useColorState = SPUtility.getBoolean2SP(this, "isRed");
        accountNetWork = new AccountNetWork(getApplicationContext());
        isOncreate = true;

    }

    private void openActionIntent() {
        // A normal launch carries no data URI, so only a launch with a URI is forwarded, and the
        // URI is passed unchanged to APPAcitonActivity.
        if (getIntent() != null && getIntent().getData() != null) {
            Intent i = new Intent(this, APPAcitonActivity.class);
            i.setData(getIntent().getData());
            startActivity(i);
        }
    }

    private void setupViewPager() {
        // Titles pair with fragments by position: 0 dynamic, 1 attention, 2 assets. Other methods
        // rely on this order, since index 2 is cast to AssetsFragment and setShowIndex(2) or (1)
        // targets these pages.
        titles = Arrays.asList(getResources().getStringArray(R.array.main_titles));
        fragments.add(new DynamicFragment());
        fragments.add(new AttentionFragment());
        fragments.add(new AssetsFragment());

        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // With a limit of 3 and only three pages, every page stays within the limit, so no
        // fragment's view is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);

        indicatorV2.setTabNum(3);
        indicatorV2.initView();
        // The pager opens on page 1, and highLightTextView(1) keeps the tab highlight matching
        // that start page.
        indicatorV2.setViewPager(viewPager, 1);
        indicatorV2.setTabItemTitles(titles);
        indicatorV2.highLightTextView(1);
    }

    /**
     * The index must be between 0 and fragments.size()-1, so with three pages an index of 3 or -1
     * is dropped. A valid index is posted inside a MainSetPageRunnable to run 350 ms later.
     */
    public void setShowIndex(int index) {
        if (viewPager != null && index >= 0 && index < fragments.size()) {
            mHandler.postDelayed(new MainSetPageRunnable(this, index), 350);
        }
    }

    public int getShowIndex() {
        // Returns -1 until the pager is bound, so a caller comparing with 2 gets false before
        // binding.
        int cur = viewPager != null ? viewPager.getCurrentItem() : -1;
        return cur;
    }

    public boolean useColorState;

    @Override
    protected void onResume() {
        super.onResume();
        // A mismatch means the style was changed on another screen. Starting a new MainActivity
        // and finishing this one lets onCreate apply the new theme.
        if (whiteStyle != SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.search_in, R.anim.search_out);
        }

        // loginStateChange is a static app flag. Clearing it here makes the head icon refresh run
        // once for each change.
        if (JimuStockApp.loginStateChange) {
            JimuStockApp.loginStateChange = false;
            // refreshIcon
            refreshHeadIcon();

            // Both branches do the same with pendingDataUri: show page 2 if a link arrived through
            // onNewIntent, then clear it. Only the login branch refreshes the icon.
            if (pendingDataUri != null) {
                setShowIndex(2);
                pendingDataUri = null;
            }

        } else {
            if (pendingDataUri != null) {
                setShowIndex(2);
            }
            pendingDataUri = null;
        }

        // When the color preference has changed, each page flag is raised and the new value
        // stored, so the next resume does not raise them again.
        if (useColorState != SPUtility.getBoolean2SP(this,
                "isRed")) {

            isChangeColor_dync = true;
            isChangeColor_atte = true;
            isChangeColor_assets = true;
            useColorState = SPUtility.getBoolean2SP(this,
                    "isRed");
        }

        // FIRST_IN defaults to false. The first resume stores true and starts the overlay with
        // request 22, and later resumes skip it. onActivityResult handles the result.
        boolean first = com.weldeno.commonlib.utils.SPUtility
                .getBoolean2SP(this, "FIRST_IN", false);
        if (!first) {
            com.weldeno.commonlib.utils.SPUtility.add2SP(this,
                    "FIRST_IN", true, false);
            startActivityForResult(new Intent(this,
                    MengcengActivity.class), 22);
        }
    }

    @OnClick(R.id.main2_searchicon)
    void toSearch() {
        Intent intent = new Intent(this, SearchStockActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
    }

    @OnClick(R.id.main2_headicon)
    void toLoginOrAccount() {
        Intent intent = new Intent(this, AccountActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
        // After opening the account screen, this tells the assets page where the user went. With a
        // stored username it sets setIs2Account(true), but only while page 2 is showing. With no
        // username it sets setIs2Login(true) on any page. The size check makes index 2 safe to
        // read before the cast.
        if (!TextUtils.isEmpty(SPUtility.getString2SP(this,
                "username"))) {
            if (fragments.size() == 3 && fragments.get(2) != null
                    && getShowIndex() == 2) {
                ((AssetsFragment) fragments.get(2))
                        .setIs2Account(true);
            }
        } else {
            if (fragments.size() == 3 && fragments.get(2) != null) {
                ((AssetsFragment) fragments.get(2))
                        .setIs2Login(true);
            }

        }
    }

    @Bind(R.id.main2_headicon)
    ImageView iv_head;

    /**
     * A stored username starts the network path through request 1308. Without one, the default
     * drawable is shown and no request is sent.
     */
    private void refreshHeadIcon() {
        if (!TextUtils.isEmpty(SPUtility.getString2SP(this,
                "username"))) {
            requestIconUpdateTime();
        } else {
            iv_head.setImageResource(R.drawable.icon_head);
        }
    }

    private AccountNetWork accountNetWork;

    private void requestIconUpdateTime() {
        // Concatenating with "" turns the cookie value into a String, so a null value is sent as
        // the text "null".
        accountNetWork.getIconupdatetime(1308,
                CookieUtility.getInstance().getValue(this, "juhs")
                        + "", this);
    }

    private void downloadHeadIcon() {
        accountNetWork.downloadIcon(1309,
                CookieUtility.getInstance().getValue(this, "juhs")
                        + "", this);
    }

    /**
     * Holds the time from request 1308 so that a successful 1309 download can store it with the
     * picture.
     */
    private String iconUpdateTime;

    @Override
    public void onSuccess(int requestCode, Object o) {
        // Same time as stored: use the cached bytes, and download only if they are missing or
        // won't decode. New time: download, and store the time with the picture.
        if (requestCode == 1308) {
            iconUpdateTime = (String) o;

            String localUpdateTime = SPUtility.getString2SP(this,
                    "updateTime");
            if (localUpdateTime.equals(iconUpdateTime)) {
                CacheByteSerializable bs = (CacheByteSerializable) StockCacheManager
                        .readObject(this, "usericon.txt");
                if (bs != null && bs.data != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bs.data, 0,
                            bs.data.length);
                    if (bitmap != null) {
                        iv_head.setImageBitmap(ViewUtil.toRoundCorner(bitmap,
                                1.0f));
                    } else
                        downloadHeadIcon();
                } else {
                    downloadHeadIcon();
                }
            } else {
                downloadHeadIcon();
            }
        } else if (requestCode == 1309) {
            // On a successful download the picture is cached three ways: its bytes tagged with the
            // time in "usericon.txt", the time in "updateTime", and a png named from userName. The
            // next 1308 reply with the same time then matches and uses the cached bytes.
            Bitmap bitmap = (Bitmap) o;
            if (bitmap != null) {
                iv_head.setImageBitmap(ViewUtil.toRoundCorner(bitmap, 1.0f));
                // cache
                CacheByteSerializable bs = new CacheByteSerializable();
                bs.tag = iconUpdateTime;
                bs.data = ViewUtil.Bitmap2Bytes(bitmap);
                StockCacheManager.saveObject(this, bs,
                        "usericon.txt");
                SPUtility.add2SP(this, "updateTime",
                        iconUpdateTime);

                CommonCacheManager.getInstance().saveBitmap(this,
                        bitmap, userName + ".png");

            }

        }
    }

    @Override
    public void Failure(int requestCode, Object o) {
        // If either icon request fails, the cached picture is used without checking its time.
        // Failures with any other request code go to showError.
        if (requestCode == 1308) {
            loadCachedHeadIcon();
        } else if (requestCode == 1309) {
            loadCachedHeadIcon();
        } else
            showError(o);
    }

    /**
     * Three outcomes: bytes that decode are shown rounded, while bytes that fail to decode or a
     * missing cache both give the default drawable.
     */
    private void loadCachedHeadIcon() {
        CacheByteSerializable bs = (CacheByteSerializable) StockCacheManager
                .readObject(this, "usericon.txt");
        if (bs != null && bs.data != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bs.data, 0,
                    bs.data.length);

            if (bitmap != null) {
                iv_head.setImageBitmap(ViewUtil.toRoundCorner(bitmap, 1.0f));
            } else {
                iv_head.setImageResource(R.drawable.icon_head);
            }
        } else {
            iv_head.setImageResource(R.drawable.icon_head);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a first press at t=0 stores 0 and shows
        // the toast. A second press at 1500 gives 1500 < 2000, so the app exits. A press at 2500
        // would show the toast again and store 2500. Because lastBackPressTime starts at 0, the
        // first press always shows the toast.
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime < 2 * 1000) {
            // Cleared before finishing, then the logout and the analytics kill-process hooks run
            // after super.onBackPressed.
            isOncreate = false;
            super.onBackPressed();
            EaseUtils.logoutHuanxin();
            MobclickAgent.onKillProcess(this);

        } else {
            lastBackPressTime = now;
            ToastUtils.showShortToastInCenter(getString(R.string.exit_toast), mContext);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Runs for any result code once the first-run overlay returns. It moves the pager and
            // the tab highlight to page 0, then opens the second overlay.
            case 22:
                viewPager.setCurrentItem(0);
                indicatorV2.highLightTextView(0);
                Intent intent = new Intent(MainActivity.this, MengcengActivity2.class);
                startActivity(intent);
                break;
            case 1201:
                switch (resultCode) {
                    case RESULT_OK:
                        // The pattern characters are joined with commas, and the trailing comma is
                        // trimmed before saving. For example, '1','5','9' becomes "1,5,9," and
                        // then "1,5,9". An empty pattern saves "".
                        char[] pattern = data
                                .getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
                        List<String> ids = new ArrayList<>();
                        String id = "";
                        for (int i = 0; i < pattern.length; i++) {
                            ids.add(String.valueOf(pattern[i]));
                            id += String.valueOf(pattern[i]) + ",";
                        }
                        com.weldeno.commonlib.utils.SPUtility.saveGesture(this, id.endsWith(",") ? id.substring(0, id.length() - 1) : id);
                        // After the gesture is saved, the activity reports RESULT_OK and both
                        // application flags are cleared.
                        setResult(RESULT_OK);
                        application.setFlag(false);
                        application.setFlag2(false);
                        break;
                    case RESULT_CANCELED:
                        // If pattern creation is cancelled, a MainClearUserThread is started for
                        // this activity.
                        new MainClearUserThread(this).start();
                        break;
                }
                break;
        }
    }

    private Uri pendingDataUri;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pendingDataUri = intent.getData(); // 在onResume里面再来处理

        // Set true again here because a new intent reaches an existing instance without another
        // onCreate.
        isOncreate = true;

    }

    /**
     * Opens the lock-pattern screen in create mode with request 1201, so its result arrives in
     * onActivityResult case 1201. realName is the stored username with a space in front.
     */
    public void showModifyGestureActivity() {
        Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN,
                null, this, LockPatternActivity.class);
        intent.putExtra("userName2", userName);
        intent.putExtra("realName", " "
                + com.weldeno.commonlib.utils.SPUtility.getString2SP(this, "username")
        );

        startActivityForResult(intent, 1201);

    }

    /**
     * EventBus calls this on the main thread for each posted User, and it switches to page 1 after
     * the usual 350 ms delay.
     */
    public void onEventMainThread(User user) {
        setShowIndex(1);
    }
}
