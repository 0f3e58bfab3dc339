/*
 * Lists TradersModel brokers, one row each, with the name and the commission text when it is
 * present. Two constructor flags set the row's trailing control. With showOpenButton the row shows
 * an open button whose clicks go to a TradersClickListener built with this adapter and the row's
 * broker. Otherwise it shows an arrow image whose drawable depends on lightStyle. openWithYJB
 * starts an external app through a custom URI scheme with channel, skin and callback extras, and
 * opens a web page in a browser if that start throws.
 */
package com.weldeno.tradesdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.model.TradersModel;

import java.util.ArrayList;

public class SelectBrokerAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TradersModel> brokers;
    /**
     * Both flags are fixed at construction and read on every getView call.
     */
    boolean showOpenButton,lightStyle;

    public SelectBrokerAdapter(Context context,ArrayList<TradersModel> brokers,boolean showBottom,boolean lightStyle) {
		this.context = context;
		this.brokers = brokers;
		this.showOpenButton = showBottom;
		this.lightStyle = lightStyle;
		if (brokers == null)
			this.brokers = new ArrayList<>();
	}
    
	@Override
	public int getCount() {
		return brokers.size();
	}

	@Override
	public Object getItem(int position) {
		return brokers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.trade_selectbroker_item, null);
			holder = new Holder();
			holder.nameView = (TextView) convertView.findViewById(R.id.brokeritem_name);
			holder.openView = (ImageView) convertView.findViewById(R.id.brokeritem_open);
			holder.iconView = (ImageView) convertView.findViewById(R.id.brokeritem_icon);
			holder.subView = (TextView) convertView.findViewById(R.id.brokeritem_sub);
			holder.intoView = (ImageView) convertView.findViewById(R.id.brokeritem_into);
			holder.expectView = (TextView) convertView.findViewById(R.id.brokeritem_expect);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		TradersModel drop = brokers.get(position);
		holder.nameView.setText(drop.name);
		// The commission line is hidden when commission is null or empty, and is shown with the
		// trade_yjwfzy prefix otherwise. Both branches set visibility because a recycled row may
		// carry either state.
		if (TextUtils.isEmpty(drop.commission)) {
			holder.subView.setVisibility(View.GONE);
		} else {
			holder.subView.setVisibility(View.VISIBLE);
			holder.subView.setText(context.getString(R.string.trade_yjwfzy)+drop.commission);
		}
		if (showOpenButton) {
			holder.openView.setVisibility(View.VISIBLE);
			holder.intoView.setVisibility(View.GONE);
			// A new listener is set on every bind, so a recycled row's button always refers to the
			// broker it now shows.
			holder.openView.setOnClickListener(new TradersClickListener(SelectBrokerAdapter.this,drop));
		}else{
			holder.openView.setVisibility(View.GONE);
			holder.intoView.setVisibility(View.VISIBLE);
			if (lightStyle)
				holder.intoView.setImageResource(R.drawable.into_whitestyle);
			else
				holder.intoView.setImageResource(R.drawable.into_blackstyle);
		}
		return convertView;
	}

	public void openWithYJB(TradersModel drop){
    	try {    
    		// The skin flag is sent as a string, so skinType 1 becomes the extra "1".
    		int skinType = 1;
			Intent intent = new Intent();    		
    	    intent.setData(Uri.parse("cn.com.gjzq.yjb.kh.forothers://"));    
    	    intent.putExtra("PreFix", "XAA"); //渠道标准： 操作系统：对应简拼 ，app: 渠道_app
    	    //换肤信息: 0:默认，1：换肤；
    	    intent.putExtra("SkinType", skinType+"");
    	    //返回Scheme
    	    intent.putExtra("CallBackScheme", "com.example.stockapp"); //跳转回App1的Scheme
    	    intent.putExtra("CallPlatForm", "android"); //平台信息 android/ios
    	    context.startActivity(intent);
        } catch (Exception e) {    
    	    Intent intent = new Intent(Intent.ACTION_VIEW);    
    	    intent.setData(Uri.parse("http://www.yongjinbao.com.cn/mobile/"));    
    	    context.startActivity(intent);
        }
    }
	
	public class Holder{
		TextView nameView;
		ImageView openView;
		ImageView iconView;
		TextView subView;
		ImageView intoView;
		TextView expectView;
	}
	
	

}
