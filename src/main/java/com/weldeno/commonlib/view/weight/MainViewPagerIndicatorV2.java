/*
 * Draws a ViewPager tab row with a filled bar under the current tab, like
 * JimustockViewPagerIndicator. Here the slot width can come from a plain integer
 * android:layout_width instead of the screen, and the bar height has no cap. initView must run
 * before drawing because it creates the paint. onSizeChanged then builds the bar path, and scroll
 * moves the bar and scrolls the row. The white-style preference read in the constructors picks
 * every colour.
 */
package com.weldeno.commonlib.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.utils.DensityUtil;
import com.weldeno.commonlib.utils.SPUtility;

import java.util.List;

public class MainViewPagerIndicatorV2 extends LinearLayout {

  private Paint paint;
  private Path path;
  /**
   * This initializer runs right after super() and before layoutWidth is parsed, so it always uses
   * the display width. For example, 1080 gives 360 * 0.6 = 216.
   */
  private final int maxUnderlineWidth = (int) (getScreenWidth() / 3 * 0.6f);
  private int underlineWidth;
  private int underlineHeight;
  /**
   * The standard Android XML namespace, used to read the raw layout_width value.
   */
  final String androidNamespace  = "http://schemas.android.com/apk/res/android";
  private int layoutWidth ;
  /**
   * Shared by all instances. setTabNum writes it, and it only affects later construction and
   * initView's fallback.
   */
  private static int defaultTabNum = 4;
  private int visibleTabCount = defaultTabNum;
  private float scrollOffset;
  private int startOffset;
  private List<String> titles;
  private Context context;
  private Boolean whiteStyle;
  private AttributeSet attrs;

  public MainViewPagerIndicatorV2(Context context) {
    this(context, null);
    this.context = context;
    whiteStyle = SPUtility.getBoolean2SP(context, "isWhiteStyle");
    updateTextColors();
  }

  public MainViewPagerIndicatorV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    try {
      // Only a value that parses as an integer is kept. A non-numeric value, or null attrs from
      // the one-argument constructor, throws, is swallowed and leaves layoutWidth at 0, so the
      // display width is used.
      layoutWidth = Integer.parseInt(attrs.getAttributeValue(androidNamespace, "layout_width"));
    }catch (Exception e){

    }
    this.context = context;
    this.attrs = attrs;
    whiteStyle = SPUtility.getBoolean2SP(context, "isWhiteStyle");
    updateTextColors();
  }

  public void initView() {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
    // Only a negative item_count falls back to defaultTabNum. The paint created below must exist
    // before dispatchDraw runs.
    visibleTabCount = a.getInt(R.styleable.ViewPagerIndicator_item_count, defaultTabNum);
    if (visibleTabCount < 0) {
      visibleTabCount = defaultTabNum;
    }
    a.recycle();
    paint = new Paint();
    paint.setAntiAlias(true);
    if (whiteStyle) {
      paint.setColor(getResources().getColor(R.color.C4));

    } else {
      paint.setColor(getResources().getColor(R.color.C1));
    }
    paint.setStyle(Paint.Style.FILL);
    paint.setPathEffect(new CornerPathEffect(3));
  }

  /**
   * 设置tab的个数
   */
  public void setTabNum(int tabNum) {
    this.defaultTabNum = tabNum;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    canvas.save();
    // The origin sits at the bottom edge plus one pixel, shifted by the scroll position and
    // startOffset. The bar is drawn under the children.
    canvas.translate(scrollOffset + startOffset, getHeight() + 1);

    canvas.drawPath(path, paint);
    canvas.restore();
    super.dispatchDraw(canvas);

  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Slot width is w / visibleTabCount using integer division, then 60% of it, capped at
    // maxUnderlineWidth. For example, 600 with 3 tabs gives 200 * 0.6 = 120, and startOffset = 100
    // - 60 = 40.
    underlineWidth = (int) (w / visibleTabCount * 0.6f);
    underlineWidth = Math.min(maxUnderlineWidth, underlineWidth);
    buildUnderlinePath();
    startOffset = getWidth() / visibleTabCount / 2 - underlineWidth / 2;
  }

  public void setVisibleTabCount(int count) {
    this.visibleTabCount = count;
  }

  /**
   * 设置标题
   */
  public void setTabItemTitles(List<String> titles) {
    // A null or empty list leaves the existing tabs and listeners untouched.
    if (titles != null && titles.size() > 0) {
      this.removeAllViews();
      this.titles = titles;
      for (String title : this.titles) {
        this.addView(createTitleView(title));
      }
      setItemClickEvent();
    }
  }
  PageChangeListener pageChangeListener;

  public void setOnPageChangeListener(PageChangeListener listener){
    this.pageChangeListener = listener;
  }

  public interface PageChangeListener{

    void onPageSelected(int position);

    void onPageScrolled(int i, float v, int i1);

    void onPageScrollStateChanged(int i);
  }

  public ViewPager mViewPager;
  public void setViewPager(ViewPager viewPager ,int pos){
    this.mViewPager = viewPager;
    // This becomes the pager's only page listener, replacing any earlier one.
    this.mViewPager.setOnPageChangeListener(new MainViewPagerIndicatorV2PageListener(this));
    this.mViewPager.setCurrentItem(pos);
    highLightTextView(pos);
  }
  /**
   * Sets the highlight colour on tab pos only. Other tabs keep their colour, and an out-of-range
   * pos does nothing.
   */
  public void highLightTextView(int pos){
    View childAt = getChildAt(pos);
    if (childAt instanceof TextView){

      if (whiteStyle) {
        ((TextView) childAt).setTextColor(getResources().getColor(R.color.C4));
      } else {
        ((TextView) childAt).setTextColor(getResources().getColor(R.color.C1));
      }
    }
  }

  /**
   * Puts every TextView child back to the unselected colour for the current style.
   */
  final void updateTextColors() {
    for (int i = 0; i < getChildCount(); i++) {
      View childAt = getChildAt(i);
      if (childAt instanceof TextView){
        if (whiteStyle) {
          ((TextView) childAt).setTextColor(getResources().getColor(R.color.C6));
        } else {
          ((TextView) childAt).setTextColor(getResources().getColor(R.color.C3));
        }
      }
    }
  }

  /**
   * 设置点击事件
   */
  public void setItemClickEvent() {
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View view = getChildAt(i);
      // Each listener holds its child's index, so children added later need this called again.
      view.setOnClickListener(new MainViewPagerIndicatorV2ClickListener(this,i));
    }
  }

  public int getScreenWidth() {
    // A positive parsed layout_width replaces the display width in every slot calculation,
    // including title widths and scroll steps.
    if (layoutWidth > 0){
      return layoutWidth;
    }else {
      WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
      DisplayMetrics outMetrics = new DisplayMetrics();
      wm.getDefaultDisplay().getMetrics(outMetrics);
      return outMetrics.widthPixels;
    }

  }

  /**
   * 创建标题视图
   */
  private TextView createTitleView(String text) {
    TextView tv = new TextView(getContext());
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    // Titles take one slot of getScreenWidth / visibleTabCount, matching the underline.
    lp.width = getScreenWidth() / visibleTabCount;
    tv.setGravity(Gravity.CENTER);
    if (whiteStyle){
      tv.setTextColor(getResources().getColor(R.color.C6));
    }else {
      tv.setTextColor(getResources().getColor(R.color.C3));
    }

    tv.setText(text);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    tv.setLayoutParams(lp);
    return tv;
  }

  private void buildUnderlinePath() {
    path = new Path();
    // No upper cap applies here. For example, width 120 gives 120 / 5 = 24, then 24 / √2 = 16,
    // then 16 / 3 = 5; width 216 would give 10.
    underlineHeight = (int) ((underlineWidth / 5) / Math.sqrt(2));
    underlineHeight /= 3;

    path.moveTo(0, 0);
    path.lineTo(underlineWidth, 0);
    path.lineTo(underlineWidth, (-underlineHeight));
    path.lineTo(0, (-underlineHeight));
    path.close();
  }

  public void scroll(int position, float offset) {
    // Bar position uses the view's real width. The scrollTo steps below use getScreenWidth, which
    // may be layoutWidth.
    scrollOffset = getWidth() / visibleTabCount * (position + offset);
    int screenWidth = getScreenWidth() / visibleTabCount;
    // For example, with layoutWidth 600, 3 visible and 5 tabs, the slot is 200. Position 1
    // qualifies because 1 >= 1 and 1 < 3, so offset 0.25 scrolls to 0 * 200 + 50 = 50. Offset 0
    // never scrolls.
    if (offset > 0 && position >= (visibleTabCount - 2) && getChildCount() > visibleTabCount) {
      if (position < (getChildCount() - 2)) {
        if (visibleTabCount != 1)

        {
          this.scrollTo(
              (position - (visibleTabCount - 2)) * screenWidth + (int) (screenWidth * offset), 0);
        } else // 为1时的特殊处理
        {
          // With one visible tab the general formula would use (position + 1) slots, so this
          // branch uses position directly.
          this.scrollTo(position * screenWidth + (int) (screenWidth * offset), 0);
        }
      }
    }
    invalidate();
  }

  @Override
  protected void onFinishInflate() {
    Log.e("TAG", "onFinishInflate");
    super.onFinishInflate();
    int cCount = getChildCount();
    if (cCount == 0) {
      return;
    }
    for (int i = 0; i < cCount; i++) {
      View view = getChildAt(i);
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();

      // Zero weight stops layout weights from overriding the fixed slot width. The cast assumes
      // LinearLayout params, which children of this layout have.
      lp.weight = 0;

      lp.width = getScreenWidth() / visibleTabCount;

      view.setLayoutParams(lp);
    }
    setItemClickEvent();
  }

}
