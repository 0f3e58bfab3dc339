/*
 * Copies each required view out of the fragment's inflated layout into the matching field of a
 * DetailsAttentionFragment, hooks four of those views up to click listeners, and clears the same
 * fields again on unbind. bind looks up every view by resource id through the ButterKnife Finder.
 * It casts each view to the field's declared type and stores it on the target, so every one of
 * these ids must exist in the layout passed as source. unbind sets each field that bind assigned
 * back to null, so the target holds no view references between unbind and the next bind. The
 * fragment calls ButterKnife.bind(this, view) right after inflating its layout, which is what
 * reaches this binder.
 */
package com.weldeno.jimustock.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.commonlib.view.CombinationText;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.view.weight.JMStockChartPagerIndicator;
import com.weldeno.commonlib.view.weight.JimustockViewPagerIndicator;
import com.weldeno.jimustock.view.weight.ScrollViewContainer;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * Generic over T so the same binder serves DetailsAttentionFragment and any subclass of it. It
 * writes the fragment's package-private fields directly, which is why it has to sit in the
 * fragment's own package.
 */
public class DetailsAttentionFragment$$ViewBinder<T extends DetailsAttentionFragment>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Every lookup goes through findRequiredView, which in ButterKnife throws an
	 * IllegalStateException quoting the description string when the id is absent from source. A
	 * missing view therefore fails here rather than later as a null field, and castView reports a
	 * view of the wrong type with the same description.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.indicator = finder.castView(
				finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), 
				R.id.indicator,
				"field 'indicator'");
		target.tv_last_price = finder.castView(
				finder.findRequiredView(source, R.id.tv_last_price,
						"field 'tv_last_price'"), R.id.tv_last_price,
				"field 'tv_last_price'");
		target.tv_last_defaut = finder.castView(
				finder.findRequiredView(source, R.id.tv_last_defaut,
						"field 'tv_last_defaut'"), R.id.tv_last_defaut,
				"field 'tv_last_defaut'");
		target.tv_dao = finder.castView(finder.findRequiredView(source,
				R.id.tv_dao, "field 'tv_dao'"), R.id.tv_dao, "field 'tv_dao'");

		// For the four clickable views the raw View is kept in a local so that the same instance
		// is both cast into the field and given its listener. The description names the field
		// together with the fragment method the view is wired to, here txt_TimeClick.
		View timeView = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time' and method 'txt_TimeClick'");
		target.txt_time = finder.castView(timeView, R.id.txt_time, "field 'txt_time'");
		// Each listener is built from this binder and the target, and is attached only after the
		// field has been assigned.
		timeView.setOnClickListener(new DetailsTimeClickListener(this,target));

		target.tv_change_from_open = finder.castView(
				finder.findRequiredView(source, R.id.tv_change_from_open,
						"field 'tv_change_from_open'"),
				R.id.tv_change_from_open, "field 'tv_change_from_open'");

		target.topView = finder.castView(
				finder.findRequiredView(source, R.id.topView,
						"field 'topView'"), R.id.topView, "field 'topView'");

		// Field name and id differ here: jimustockViewPagerIndicator is read from
		// individual_share_indicator, so renaming either side means keeping the binding and the
		// layout in step.
		target.jimustockViewPagerIndicator = finder.castView(
				finder.findRequiredView(source, R.id.individual_share_indicator,
						"field 'jimustockViewPagerIndicator'"), R.id.individual_share_indicator,
				"field 'jimustockViewPagerIndicator'");
		target.individual_share_vp = finder.castView(
				finder.findRequiredView(source, R.id.individual_share_vp,
						"field 'individual_share_vp'"),
				R.id.individual_share_vp, "field 'individual_share_vp'");

		target.scrollViewContainer = finder.castView(
				finder.findRequiredView(source, R.id.scrollViewContainer,
						"field 'scrollViewContainer'"),
				R.id.scrollViewContainer, "field 'scrollViewContainer'");

		target.pull_layout = finder.castView(
				finder.findRequiredView(source, R.id.pull_layout,
						"field 'pull_layout'"), R.id.pull_layout,
				"field 'pull_layout'");

		target.tv_open = finder.castView(
				finder.findRequiredView(source, R.id.tv_open, "field 'tv_open'"),
				R.id.tv_open, "field 'tv_open'");
		target.tv_pre_close = finder.castView(
				finder.findRequiredView(source, R.id.tv_pre_close,
						"field 'tv_pre_close'"), R.id.tv_pre_close,
				"field 'tv_pre_close'");
		target.tv_high = finder.castView(
				finder.findRequiredView(source, R.id.tv_high, "field 'tv_high'"),
				R.id.tv_high, "field 'tv_high'");
		target.tv_low = finder.castView(
				finder.findRequiredView(source, R.id.tv_low, "field 'tv_low'"),
				R.id.tv_low, "field 'tv_low'");
		target.tv_exchange_rate = finder.castView(finder.findRequiredView(
				source, R.id.tv_exchange_rate, "field 'tv_exchange_rate'"),
				R.id.tv_exchange_rate, "field 'tv_exchange_rate'");
		target.tv_52weekhigh = finder.castView(
				finder.findRequiredView(source, R.id.tv_52weekhigh,
						"field 'tv_52weekhigh'"), R.id.tv_52weekhigh,
				"field 'tv_52weekhigh'");
		target.tv_52weeklow = finder.castView(
				finder.findRequiredView(source, R.id.tv_52weeklow,
						"field 'tv_52weeklow'"), R.id.tv_52weeklow,
				"field 'tv_52weeklow'");
		target.tv_market_value1 = finder.castView(finder.findRequiredView(
				source, R.id.tv_market_value1, "field 'tv_market_value1'"),
				R.id.tv_market_value1, "field 'tv_market_value1'");
		target.tv_market_title = finder.castView(finder.findRequiredView(
				source, R.id.tv_market_title, "field 'tv_market_title'"),
				R.id.tv_market_title, "field 'tv_market_title'");
		target.tv_trading_volume = finder.castView(finder.findRequiredView(
				source, R.id.tv_trading_volume, "field 'tv_trading_volume'"),
				R.id.tv_trading_volume, "field 'tv_trading_volume'");
		target.tv_market_profit = finder.castView(finder.findRequiredView(
				source, R.id.tv_market_profit, "field 'tv_market_profit'"),
				R.id.tv_market_profit, "field 'tv_market_profit'");
		target.tv_ltgb = finder.castView(
				finder.findRequiredView(source, R.id.tv_ltgb, "field 'tv_ltgb'"),
				R.id.tv_ltgb, "field 'tv_ltgb'");
		target.details_more = finder.castView(finder.findRequiredView(source,
				R.id.details_more, "field 'details_more'"), R.id.details_more,
				"field 'details_more'");

		target.layout_trade = finder.castView(
				finder.findRequiredView(source, R.id.layout_trade,
						"field 'layout_trade'"), R.id.layout_trade,
				"field 'layout_trade'");

		View buyView = finder.findRequiredView(source,
				R.id.btn_buyin, "field 'btn_buyin' and method 'toBuyin'");
		target.btn_buyin = finder.castView(buyView, R.id.btn_buyin,
				"field 'btn_buyin'");
		buyView.setOnClickListener(new DetailsBuyClickListener(this,target));

		View sellView = finder.findRequiredView(source,
				R.id.btn_sell, "field 'btn_sell' and method 'toSell'");
		target.btn_sell = finder.castView(sellView, R.id.btn_sell,
				"field 'btn_sell'");
		sellView.setOnClickListener(new DetailsSellClickListener(this,target));

		target.details_oneposition = finder.castView(finder.findRequiredView(
				source, R.id.details_oneposition, "field 'details_oneposition'"),
				R.id.details_oneposition, "field 'details_oneposition'");
		// The position fields take their ids from the oneposition_ group rather than from their
		// own names, e.g. tv_market is read from oneposition_last and tv_num from
		// oneposition_canuse. The description string always carries the field name, so an error
		// message points at the field and not the id.
		target.tv_market = finder.castView(
				finder.findRequiredView(source, R.id.oneposition_last,
						"field 'tv_market'"), R.id.oneposition_last,
				"field 'tv_market'");
		target.tv_num = finder.castView(finder.findRequiredView(source,
				R.id.oneposition_canuse, "field 'tv_num'"),
				R.id.oneposition_canuse, "field 'tv_num'");
		target.tv_dayMoney = finder
				.castView(finder.findRequiredView(source,
								R.id.oneposition_day_money,
								"field 'tv_dayMoney'"),
						R.id.oneposition_day_money, "field 'tv_dayMoney'");
		target.tv_dayPercent = finder.castView(finder.findRequiredView(source,
				R.id.oneposition_day_persent, "field 'tv_dayPercent'"),
				R.id.oneposition_day_persent, "field 'tv_dayPercent'");
		target.tv_costPrice = finder.castView(finder.findRequiredView(source,
				R.id.oneposition_costprice, "field 'tv_costPrice'"),
				R.id.oneposition_costprice, "field 'tv_costPrice'");
		target.tv_totalMoney = finder.castView(finder.findRequiredView(source,
				R.id.oneposition_total_money, "field 'tv_totalMoney'"),
				R.id.oneposition_total_money, "field 'tv_totalMoney'");
		target.txt_zsz = finder.castView(
				finder.findRequiredView(source, R.id.txt_zsz,
						"field 'txt_zsz'"), R.id.txt_zsz, "field 'txt_zsz'");
		target.txt_ccykl = finder.castView(
				finder.findRequiredView(source, R.id.txt_ccykl,
						"field 'txt_ccykl'"), R.id.txt_ccykl, "field 'txt_ccykl'");
		
		// Last of the four clickable views; like txt_time, btn_buyin and btn_sell, its description
		// names the handler method, toMarkeyData, next to the field.
		View marketDataView = finder.findRequiredView(source, R.id.tv_market_data,
				"field 'tv_market_data' and method 'toMarkeyData'");
		target.tv_market_data = finder.castView(marketDataView,
				R.id.tv_market_data, "field 'tv_market_data'");
		marketDataView.setOnClickListener(new DetailsMarketDataClickListener(this,target));
	}

	@Override
	public void unbind(T target) {
		// Clears all 37 fields in the order bind set them. Any access to a bound view between this
		// call and the next bind meets null.
		target.indicator = null;
		target.tv_last_price = null;
		target.tv_last_defaut = null;
		target.tv_dao = null;
		target.txt_time = null;
		target.tv_change_from_open = null;
		target.topView = null;
		target.jimustockViewPagerIndicator = null;
		target.individual_share_vp = null;
		target.scrollViewContainer = null;
		target.pull_layout = null;
		target.tv_open = null;
		target.tv_pre_close = null;
		target.tv_high = null;
		target.tv_low = null;
		target.tv_exchange_rate = null;
		target.tv_52weekhigh = null;
		target.tv_52weeklow = null;
		target.tv_market_value1 = null;
		target.tv_market_title = null;
		target.tv_trading_volume = null;
		target.tv_market_profit = null;
		target.tv_ltgb = null;
		target.details_more = null;
		target.layout_trade = null;
		target.btn_buyin = null;
		target.btn_sell = null;
		target.details_oneposition = null;
		target.tv_market = null;
		target.tv_num = null;
		target.tv_dayMoney = null;
		target.tv_dayPercent = null;
		target.tv_costPrice = null;
		target.tv_totalMoney = null;
		target.txt_zsz = null;
		target.txt_ccykl = null;
		target.tv_market_data = null;
	}

}
