/*
 * Feeds a sectioned stock list in which each GeneralStockModel row is drawn as a new-share
 * subscription entry, as a Type 2 row with an issue price, or as a regular quote with percent
 * change. A new group starts wherever Type or UpDown differs from the previous row. getView draws
 * a clickable header above the first row of each group and labels it from Type and UpDown. The
 * pinned-header callbacks use isGroupEnd and the row's Type to drive the list's floating header.
 * Neutral colors come from the isWhiteStyle preference at construction, and rise/fall colors come
 * from the isRed preference through initColor.
 */
package com.weldeno.jimustock.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.commonlib.model.TradingStatusEnum;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.PlateRankingActivity;
import com.weldeno.jimustock.activity.StockRankingActivity;
import com.weldeno.jimustock.model.NewSymbol;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;

import java.math.BigDecimal;
import java.util.List;

public class JMSCustomAdapter extends BaseAdapter implements View.OnClickListener, JMSPageListView.PinnedHeaderAdapter {

    /**
     * Backing rows, held by reference as passed in. The list may be null, which getCount and
     * getItem treat as empty.
     */
    private List<GeneralStockModel> items;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * When false, getView hides every row header. The pinned-header callbacks do not read this
     * flag.
     */
    private boolean showHeader = true;
    /**
     * normalColor and flatColor are fixed in the constructor. upColor and downColor stay 0 until
     * initColor runs while binding a quote row.
     */
    private int normalColor;
    private int upColor;
    private int downColor;
    private int flatColor;
    private static final String TAG = JMSCustomAdapter.class.getSimpleName();

    public JMSCustomAdapter(BaseActivity activity, List<GeneralStockModel> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
        // White style uses C4/C6 for neutral and flat text, otherwise C1/C3. Nothing in this class
        // reassigns them later, so a style change needs a new adapter.
        if (SPUtility.getBoolean2SP(activity, "isWhiteStyle")) {
            this.normalColor = activity.getResources().getColor(R.color.C4);
            this.flatColor = activity.getResources().getColor(R.color.C6);

        } else {
            this.normalColor = activity.getResources().getColor(R.color.C1);
            this.flatColor = activity.getResources().getColor(R.color.C3);
        }

    }

    /**
     * Replaces the list and redraws. Passing null is allowed and shows no rows.
     */
    public void setData(List<GeneralStockModel> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag and does not call notifyDataSetChanged, so rows already on screen keep
     * their header state until they are bound again.
     */
    public void setShowHeader(boolean show) {
        this.showHeader = show;
    }

    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Returns null past the end instead of throwing, which lets isGroupEnd probe position + 1 on
     * the last row. Only the upper bound is checked; the callers in this class reject negative
     * positions before calling.
     */
    public Object getItem(int position) {
        if (this.items != null) {
            if (position < this.getCount()) {
                return this.items.get(position);
            } else {
                return null;
            }
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 0 for an empty list or a negative position, 2 when the row is the last of its Type
     * run (isGroupEnd), and 1 otherwise. Example: with Types [1, 1, 4], position 0 gives 1,
     * position 1 gives 2, and position 2 gives 1 because no row follows it.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (getCount() == 0 || position < 0) {
            return 0;
        }

        if (this.isGroupEnd(position)) {
            return 2;
        }
        return 1;
    }

    /**
     * Sets the floating header's title from the row at position. Type 1 picks the US up or down
     * string and Type 4 the China up or down string, depending on whether UpDown is "up". Any
     * other Type leaves the previous title in place, and a null Type returns without touching the
     * header.
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        GeneralStockModel item = (GeneralStockModel) getItem(position);
        Integer type = item.Type;
        if (type == null) {
            return;
        }
        TextView lSectionTitle = (TextView) header.findViewById(R.id.title);
        if (type == 1) {
            if (item.UpDown.equals("up")) {
                lSectionTitle.setText(this.activity.getResources().getString(R.string.us_up_list));
            } else {
                lSectionTitle.setText(this.activity.getResources().getString(R.string.us_down_list));
            }
        } else if (type == 4) {
            if (item.UpDown.equals("up")) {
                lSectionTitle.setText(this.activity.getResources().getString(R.string.china_up_list));
            } else {
                lSectionTitle.setText(this.activity.getResources().getString(R.string.china_down_list));
            }
        }

    }

    /**
     * Caches a row's subviews so findViewById runs only when a row is first inflated. It is stored
     * as the row view's tag and read back for recycled rows.
     */
    private class ListItemHolder {
        RelativeLayout header;// 头部
        TextView title;
        TextView content;/* 股票名称; */
        TextView contentHold;/* 股票代码 */

        ImageView typeIcon;// 类型，美股，港股，中概股

        TextView price;// 股价
        TextView risingRate;// 涨跌幅度
        TextView currentPrice;// 现价:涨跌：
        TextView updown;// 点位
        TextView stop;//停牌标记
    }


    /**
     * Binds one row in three steps: reuse or inflate the view, fill it through the first matching
     * of four branches, then show a group header only if showHeader is on and the row starts a
     * group.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder = null;
        GeneralStockModel item = (GeneralStockModel) this.getItem(position);

        if (convertView == null) {
            // With a null root, the top-level layout_ attributes of listview_item are not applied.
            convertView = this.inflater.inflate(R.layout.listview_item, null);
            holder = new ListItemHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.header = (RelativeLayout) convertView.findViewById(R.id.header);
            holder.content = (TextView) convertView.findViewById(R.id.content);

            holder.contentHold = (TextView) convertView.findViewById(R.id.content_hold);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_type);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.risingRate = (TextView) convertView.findViewById(R.id.tv_rising_rate);
            holder.currentPrice = (TextView) convertView.findViewById(R.id.tv_current_price);
            holder.updown = (TextView) convertView.findViewById(R.id.tv_updown);
            holder.stop = (TextView) convertView.findViewById(R.id.tv_stop);
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        // A recycled view keeps the visibility left by its previous row, so it is reset here for
        // every row. Type 0 rows hide the symbol line and the market icon, and the later branches
        // may hide the icon again.
        if (item.Type == 0) {
            holder.contentHold.setVisibility(View.GONE);
            holder.typeIcon.setVisibility(View.GONE);
        } else {
            holder.contentHold.setVisibility(View.VISIBLE);
            holder.typeIcon.setVisibility(View.VISIBLE);
        }
        // Branch 1: NewSymbol rows show the subscription price and subscription date in place of a
        // quote.
        if (getItem(position) instanceof NewSymbol) {
            NewSymbol newSymbol = (NewSymbol) getItem(position);
            //股票中文名称
            holder.content.setText(TextUtils.isEmpty(newSymbol.ChineseName) ? newSymbol.Name
                    : newSymbol.ChineseName);
            //申购价格
            if (TextUtils.isEmpty(newSymbol.ApplyPrice)) {
                // A missing apply price shows a dash.
                holder.price.setText("--");
            } else {
                holder.price.setText("¥"
                        + BigDecimalUtility.ToDecimal2(newSymbol.ApplyPrice));
            }
            //申购时间
            holder.risingRate.setVisibility(View.VISIBLE);
            // Strings containing AM or PM are parsed by fromEnglish2ymd. All other strings, empty
            // or null included, are passed to fomat2Day.
            if (!TextUtils.isEmpty(newSymbol.StrApplyDate)
                    && (newSymbol.StrApplyDate.contains("AM") || newSymbol.StrApplyDate.contains("PM"))) {
                holder.risingRate.setText(DateUtils.fromEnglish2ymd(newSymbol.StrApplyDate));
            } else {
                holder.risingRate.setText(DateUtils.fomat2Day(newSymbol.StrApplyDate));
            }
            //股票代码
            holder.contentHold.setText(newSymbol.Symbol);
            // Column captions come from reply_price and reply_time for this kind of row.
            holder.currentPrice.setText(this.activity.getResources().getString(R.string.reply_price));
            holder.updown.setText(this.activity.getResources().getString(R.string.reply_time));

            holder.price.setTextColor(normalColor);
            holder.risingRate.setTextColor(normalColor);
            // The icon and the stop marker are hidden whatever the earlier Type check chose.
            holder.typeIcon.setVisibility(View.GONE);
            holder.stop.setVisibility(View.GONE);
        } else if ("new_symbol".equals(((GeneralStockModel) getItem(position)).UpDown)) {
            GeneralStockModel stock = (GeneralStockModel) getItem(position);
            //股票中文名称
            holder.content.setText(TextUtils.isEmpty(stock.ChineseName) ? stock.Name
                    : stock.ChineseName);
            //申购价格
            if (TextUtils.isEmpty(stock.ApplyPrice)) {
                holder.price.setText("--");
            } else {
                holder.price.setText("¥"
                        + BigDecimalUtility.ToDecimal2(stock.ApplyPrice));
            }
            //申购时间
            holder.risingRate.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(stock.StrApplyDate)
                    && (stock.StrApplyDate.contains("AM") || stock.StrApplyDate.contains("PM"))) {
                holder.risingRate.setText(DateUtils.fromEnglish2ymd(stock.StrApplyDate));
            } else {
                holder.risingRate.setText(DateUtils.fomat2Day(stock.StrApplyDate));
            }
            //股票代码
            holder.contentHold.setText(stock.Symbol);
            holder.currentPrice.setText(this.activity.getResources().getString(R.string.reply_price));
            holder.updown.setText(this.activity.getResources().getString(R.string.reply_time));
            holder.price.setTextColor(normalColor);
            holder.risingRate.setTextColor(normalColor);
            holder.typeIcon.setVisibility(View.GONE);
            holder.stop.setVisibility(View.GONE);
        } else if (((GeneralStockModel) getItem(position)).Type == 2 && ((GeneralStockModel) this.getItem(position)).IssPrice != null) {
            GeneralStockModel stock = (GeneralStockModel) getItem(position);
            // upColor starts at 0. While it is still 0 or below, the rise/fall colors are loaded
            // from the isRed preference.
            if (upColor <= 0) {
                initColor(SPUtility.getBoolean2SP(activity, "isRed"));
            }
            //股票中文名称
            holder.content.setText(stock.ChineseName);
            //当前价格
            holder.price.setText("¥"
                    + BigDecimalUtility.ToDecimal2(stock.Last));
            //发行价格
            holder.risingRate.setVisibility(View.VISIBLE);
            holder.risingRate.setText("¥"
                    + BigDecimalUtility.ToDecimal2(new BigDecimal(stock.IssPrice)));
            //股票代码
            holder.contentHold.setText(stock.Symbol);
            //当前价格
            holder.currentPrice.setText(this.activity.getResources().getString(R.string.now_price));
            holder.updown.setText(this.activity.getResources().getString(R.string.detail_fxj));
            // Price color follows the sign of ChangeFromPreviousClose. A nonzero change gets the
            // up or down color via BigDecimalUtility.isChangeUp, and a zero or null change uses
            // flatColor. The issue-price column always stays normalColor.
            BigDecimal change = stock.ChangeFromPreviousClose != null ? stock.ChangeFromPreviousClose
                    : null;
            if (change != null && change.compareTo(new BigDecimal(0)) != 0) {
                if (BigDecimalUtility.isChangeUp(change)) {
                    holder.price.setTextColor(this.upColor);
                } else {
                    holder.price.setTextColor(this.downColor);
                }
            } else {
                holder.price.setTextColor(flatColor);
            }
            holder.risingRate.setTextColor(normalColor);
            holder.typeIcon.setVisibility(View.GONE);
            holder.stop.setVisibility(View.GONE);
        } else {
            // Branch 4: ordinary quote rows.
            if (this.upColor <= 0) {
                initColor(SPUtility.getBoolean2SP(activity, "isRed"));
            }

            GeneralStockModel stock = (GeneralStockModel) this.getItem(position);

            // The name falls back from ChineseName to Name to Symbol, skipping each value that is
            // empty.
            if (TextUtils.isEmpty(stock.ChineseName)) {
                if (TextUtils.isEmpty(stock.Name)) {
                    holder.content.setText(stock.Symbol);
                } else {
                    holder.content.setText(stock.Name);
                }
            } else {
                holder.content.setText(stock.ChineseName);
            }

            // The percent change sets both the text and the color of the price and change columns.
            // A zero value gets a "+" prefix and flatColor. A rise per CommonUtility.isChangeUp
            // gets "+" and upColor. Any other value gets no prefix and downColor.
            if (stock.PercentChangeFromPreviousClose != null) {
                StringBuffer buffer = new StringBuffer();
                if (stock.PercentChangeFromPreviousClose.compareTo(new BigDecimal(0)) == 0) {
                    buffer.append("+");
                    buffer.append(BigDecimalUtility.ToDecimal2(stock.PercentChangeFromPreviousClose));
                    buffer.append("%");
                    holder.price.setTextColor(this.flatColor);
                    holder.risingRate.setTextColor(this.flatColor);

                } else if (CommonUtility.isChangeUp(stock.PercentChangeFromPreviousClose)) {
                    buffer.append("+");
                    buffer.append(BigDecimalUtility.ToDecimal2(stock.PercentChangeFromPreviousClose));
                    buffer.append("%");
                    holder.price.setTextColor(this.upColor);
                    holder.risingRate.setTextColor(this.upColor);
                } else {
                    buffer.append(BigDecimalUtility.ToDecimal2(stock.PercentChangeFromPreviousClose));
                    buffer.append("%");
                    holder.price.setTextColor(this.downColor);
                    holder.risingRate.setTextColor(this.downColor);
                }
                holder.risingRate.setText(buffer.toString());
            }

            // Statuses HL and HS swap the change column for the stop marker. Every other status,
            // or null, shows the change column and hides the marker.
            if (stock.TradingStatus != null && (TradingStatusEnum.HL == stock.TradingStatus || TradingStatusEnum.HS == stock.TradingStatus)) {
                holder.risingRate.setVisibility(View.GONE);
                holder.stop.setVisibility(View.VISIBLE);
            } else {
                holder.risingRate.setVisibility(View.VISIBLE);
                holder.stop.setVisibility(View.GONE);
            }

            // The currency picks both the symbol and the formatter. USD uses "$" and HKD uses
            // "HK$", both with ToDecimal3, while any other currency uses "¥" with ToDecimal2. A
            // missing Last shows "--" for USD and HKD but an empty string otherwise.
            if ("USD".equals(stock.Currency)) {
                if (stock.Last != null) {
                    holder.price.setText("$" + BigDecimalUtility.ToDecimal3(stock.Last));
                } else {
                    holder.price.setText("--");
                }
            } else if ("HKD".equals(stock.Currency)) {
                if (stock.Last != null) {
                    holder.price.setText("HK$" + BigDecimalUtility.ToDecimal3(stock.Last));
                } else {
                    holder.price.setText("--");
                }
            } else {
                if (stock.Last != null) {
                    holder.price.setText("¥" + BigDecimalUtility.ToDecimal2(stock.Last));
                } else {
                    holder.price.setText("");
                }
            }
            holder.contentHold.setText(stock.Symbol);
            holder.currentPrice.setText(this.activity.getResources().getString(R.string.now_price));
            holder.updown.setText(this.activity.getResources().getString(R.string.attention_persent));

            // StockType 1 and 3 set the US and HK icons but leave visibility as the earlier Type
            // check set it. StockType 2 and any other value hide the icon.
            switch (stock.StockType) {
                case 1:
                    holder.typeIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_type_us));
                    break;
                case 2:
                    holder.typeIcon.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.typeIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_hk));
                    break;
                default:
                    holder.typeIcon.setVisibility(View.GONE);
                    break;
            }
        }
        // A header shows only above the first row of a group. The label is stored as the header's
        // tag because onClick reads it back and forwards it as STOCK_SYMBOL_TITLE, and it also
        // decides the visible title below.
        if (this.showHeader) {
            if (this.isGroupStart(position)) {
                GeneralStockModel stock = (GeneralStockModel) getItem(position);
                String type = stock.UpDown;
                // The label is chosen from Type and UpDown, and UpDown must be non-null here
                // because equals is called on it. For Types 1, 3 and 4, any UpDown other than "up"
                // counts as the fall list. Type 0 rows and "leading" rows under Type 2 also blank
                // the price caption.
                switch (stock.Type) {
                    case 0://沪深热门板块
                        if (type.equals("plate")) {
                            holder.header.setTag("热门板块");
                            holder.currentPrice.setText("");
                        } else if (type.equals("leading")) {
                            holder.header.setTag("领涨板块");
                            holder.currentPrice.setText("");

                        }
                        break;
                    case 1://美股
                        if (type.equals("up")) {
                            holder.header.setTag("知名美股涨幅榜");
                        } else {
                            holder.header.setTag("知名美股跌幅榜");
                        }
                        break;
                    case 2://中国A股
                        if (type.equals("up")) {
                            holder.header.setTag("沪深涨幅榜");
                        } else if (type.equals("down")) {
                            holder.header.setTag("沪深跌幅榜");
                        } else if (type.equals("leading")) {
                            holder.header.setTag("领涨板块");
                            holder.currentPrice.setText("");
                        } else if (type.equals("new_symbol_market")) {
                            holder.header.setTag("新股行情");

                        } else if (type.equals("new_symbol")) {
                            holder.header.setTag("新股申购");
                        }
                        break;
                    case 3://港股
                        if (type.equals("up")) {
                            holder.header.setTag("港股涨幅榜");
                        } else {
                            holder.header.setTag("港股跌幅榜");
                        }
                        break;
                    case 4://中概股
                        if (type.equals("up")) {
                            holder.header.setTag("中概股涨幅榜");
                        } else {
                            holder.header.setTag("中概股跌幅榜");
                        }
                        break;
                    case 5://沪深港通
                        if (type.equals("new_symbol")) {
                            holder.header.setTag("新股申购");
                        } else if (type.equals("up")) {
                            holder.header.setTag("沪港通涨幅榜");
                        } else {
                            holder.header.setTag("沪港通跌幅榜");
                        }
                        break;
                    default:
                        holder.header.setTag("--");
                        break;
                }
                // 触发分组item点击事件
                holder.header.setOnClickListener(this);
                //同步顶部bar
                if (("" + holder.header.getTag()).contains(activity.getResources().getString(R.string.up_list)) && !("" + holder.header.getTag()).contains(activity.getResources().getString(R.string.Concept_stocks))) {
                    // Reached when the label contains the up_list text but not the Concept_stocks
                    // text: the title is cut down to the plain up_list text. The next branch does
                    // the same for down_list, and any other label is shown as it is. ("" + tag)
                    // turns a missing tag into "null".
                    holder.title.setText(this.activity.getResources().getString(R.string.up_list));
                } else if (("" + holder.header.getTag()).contains(activity.getResources().getString(R.string.down_list)) && !("" + holder.header.getTag()).contains(activity.getResources().getString(R.string.Concept_stocks))) {
                    holder.title.setText(this.activity.getResources().getString(R.string.down_list));
                } else {
                    holder.title.setText("" + holder.header.getTag());
                }
                //同步顶部bar
                if (("" + holder.header.getTag()).contains(activity.getResources().getString(R.string.down_list)) && ("" + holder.header.getTag()).contains(activity.getResources().getString(R.string.Usa_stocks))) {
                    // A second pass overrides the title for labels that contain the Usa_stocks
                    // text, choosing the US-specific up or down string regardless of what the
                    // first pass chose.
                    holder.title.setText(this.activity.getResources().getString(R.string.us_down_list));
                } else if (("" + holder.header.getTag()).contains(activity.getResources().getString(R.string.up_list)) && ("" + holder.header.getTag()).contains(activity.getResources().getString(R.string.Usa_stocks))) {
                    holder.title.setText(this.activity.getResources().getString(R.string.us_up_list));
                }

                holder.header.setVisibility(View.VISIBLE);
            } else {
                // Rows that do not start a group, and every row when showHeader is off, hide the
                // header. This clears anything a recycled view may still show.
                holder.header.setVisibility(View.GONE);
            }
        } else {
            holder.header.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Handles taps on a group header, which arrives as v. The header's tag is the group label, and
     * its title plus three captions found inside it become extras for a ranking screen.
     * activity.hasListclick is set before starting the screen and is only ever set here, so taps
     * are ignored while it stays true. The led_up_list and hot_list titles open
     * PlateRankingActivity; any other title opens StockRankingActivity with the same extras.
     */
    @Override
    public void onClick(View v) {
        String type = (String) v.getTag();
        TextView titlename = (TextView) v.findViewById(R.id.title);
        if (!activity.hasListclick) {
            activity.hasListclick = true;//控制不能多次打开
            if (titlename.getText().equals(this.activity.getResources().getString(R.string.led_up_list))
                    || titlename.getText().equals(this.activity.getResources().getString(R.string.hot_list))) {
                Intent intent = new Intent(this.activity, PlateRankingActivity.class);
                intent.putExtra("STOCK_SYMBOL_TITLE", type);
                intent.putExtra("list_title1", ((TextView) v.findViewById(R.id.tv_stockname)).getText());
                intent.putExtra("list_title2", ((TextView) v.findViewById(R.id.tv_current_price)).getText());
                intent.putExtra("list_title3", ((TextView) v.findViewById(R.id.tv_updown)).getText());
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(this.activity, StockRankingActivity.class);
                intent.putExtra("STOCK_SYMBOL_TITLE", type);
                intent.putExtra("list_title1", ((TextView) v.findViewById(R.id.tv_stockname)).getText());
                intent.putExtra("list_title2", ((TextView) v.findViewById(R.id.tv_current_price)).getText());
                intent.putExtra("list_title3", ((TextView) v.findViewById(R.id.tv_updown)).getText());
                activity.startActivity(intent);
            }
        }

    }

    /**
     * 当前item的group是否开始
     *
     * @param position
     * @return
     */
    private boolean isGroupStart(int position) {
        // Position 0 always starts a group. Elsewhere, a group starts where Type or UpDown differs
        // from the previous row, and null rows or null Types count as no start. Example: rows
        // (1,up), (1,up), (1,down), (4,up) start groups at positions 0, 2 and 3.
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        GeneralStockModel currentStock = (GeneralStockModel) this.getItem(position);
        GeneralStockModel preStock = (GeneralStockModel) this.getItem(position - 1);
        if (currentStock == null || preStock == null) {
            return false;
        }
        Integer type = currentStock.Type;
        Integer preType = preStock.Type;

        if (preType == null || type == null) {
            return false;
        }
        if (!type.equals(preType)) {
            return true;
        } else {
            if (!currentStock.UpDown.equals(preStock.UpDown)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 当前item的group是否结束
     *
     * @param position
     * @return
     */
    private boolean isGroupEnd(int position) {
        // Compares only Type with the next row, while isGroupStart also splits on UpDown. With the
        // rows above, position 2 is an end but position 1 is not. The last row returns false
        // because getItem returns null past the end.
        GeneralStockModel currentStock = (GeneralStockModel) this.getItem(position);
        GeneralStockModel nextStock = (GeneralStockModel) this.getItem(position + 1);
        if (currentStock == null || nextStock == null) {
            return false;
        }
        Integer currentType = currentStock.Type;
        Integer nextType = nextStock.Type;

        if (currentType == null || nextType == null) {
            return false;
        }
        return !currentType.equals(nextType);
    }

    //初始化涨跌的给色
    public void initColor(boolean isRed) {
        // Public so callers can switch the rise/fall colors. It does not refresh the rows by
        // itself.
        if (isRed) { //如果是红涨的。蓝跌。
            upColor = this.activity.getResources().getColor(R.color.C9);
            downColor = this.activity.getResources().getColor(R.color.C8);
        } else { //否则红跌，蓝涨
            upColor = this.activity.getResources().getColor(R.color.C8);
            downColor = this.activity.getResources().getColor(R.color.C9);
        }
    }
}
