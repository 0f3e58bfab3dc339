/*
 * Connects AttentionFragment to its inflated layout. bind looks up each required view by id, casts
 * it into the matching fragment field, and attaches click listeners that call the fragment's
 * handlers. unbind clears the same eight fields so the fragment keeps no view references after
 * teardown.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldeno.jimustock.R;

public class AttentionFragment$$ViewBinder<T extends AttentionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves each id against source, the root view passed to ButterKnife.bind in
   * onCreateView. findRequiredView fails with the quoted field description when an id is absent,
   * so every one of these views must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.attentionv2_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.attentionv2_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.attentionv2_buttonFloat, "field 'buttonFloat' and method 'buttonFloatOnclick'");
    target.buttonFloat = finder.castView(view, R.id.attentionv2_buttonFloat, "field 'buttonFloat'");
    // DebouncingOnClickListener drops a second click delivered before the first has been handled,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view to ImageView because buttonFloatOnclick takes the
        // button as its parameter, while the other handlers take no argument.
        target.buttonFloatOnclick(
          finder.<ImageView>castParam(p0, "doClick", 0, "buttonFloatOnclick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.attentionv2_addportfolio, "field 'emptyAdd' and method 'addPortfolio'");
    target.emptyAdd = finder.castView(view, R.id.attentionv2_addportfolio, "field 'emptyAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addPortfolio();
      }
    });
    view = finder.findRequiredView(source, R.id.attentionv2_bottomlogo, "field 'attentionv2_bottomlogo'");
    target.attentionv2_bottomlogo = finder.castView(view, R.id.attentionv2_bottomlogo, "field 'attentionv2_bottomlogo'");
    view = finder.findRequiredView(source, R.id.attentionv2_more, "field 'image_more' and method 'moreClick'");
    target.image_more = finder.castView(view, R.id.attentionv2_more, "field 'image_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.attentionv2_buttonSell, "field 'image_sell' and method 'fastSell'");
    target.image_sell = finder.castView(view, R.id.attentionv2_buttonSell, "field 'image_sell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fastSell();
      }
    });
    view = finder.findRequiredView(source, R.id.attentionv2_buttonBuyin, "field 'image_buyin' and method 'fastBuyIn'");
    target.image_buyin = finder.castView(view, R.id.attentionv2_buttonBuyin, "field 'image_buyin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fastBuyIn();
      }
    });
    view = finder.findRequiredView(source, R.id.attentionv2_refreshlayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.attentionv2_refreshlayout, "field 'refreshLayout'");
  }

  /**
   * Nulls every view field set in bind. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.buttonFloat = null;
    target.emptyAdd = null;
    target.attentionv2_bottomlogo = null;
    target.image_more = null;
    target.image_sell = null;
    target.image_buyin = null;
    target.refreshLayout = null;
  }
}
