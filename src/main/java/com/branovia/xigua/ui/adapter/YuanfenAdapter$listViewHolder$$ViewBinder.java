/*
 * Binds YuanfenAdapter.listViewHolder's nine view fields to their ids under the row view and nulls
 * them all on unbind.
 */
package com.branovia.xigua.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.xigua.R;

public class YuanfenAdapter$listViewHolder$$ViewBinder<T extends com.branovia.xigua.ui.adapter.YuanfenAdapter.listViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawee_view, "field 'draweeView'");
    target.draweeView = finder.castView(view, R.id.drawee_view, "field 'draweeView'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_nianlin, "field 'tvNianlin'");
    target.tvNianlin = finder.castView(view, R.id.tv_nianlin, "field 'tvNianlin'");
    view = finder.findRequiredView(source, R.id.tv_zaixian, "field 'tvZaixian'");
    target.tvZaixian = finder.castView(view, R.id.tv_zaixian, "field 'tvZaixian'");
    view = finder.findRequiredView(source, R.id.iv_zaixian, "field 'ivZaixian'");
    target.ivZaixian = finder.castView(view, R.id.iv_zaixian, "field 'ivZaixian'");
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang'");
    target.ivShoucang = finder.castView(view, R.id.iv_shoucang, "field 'ivShoucang'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_zhtai, "field 'tvZhtai'");
    target.tvZhtai = finder.castView(view, R.id.tv_zhtai, "field 'tvZhtai'");
    // ll_yh and iv_shoucang are the two views the holder makes clickable right after binding, so
    // both must resolve here first.
    view = finder.findRequiredView(source, R.id.ll_yh, "field 'llYh'");
    target.llYh = finder.castView(view, R.id.ll_yh, "field 'llYh'");
  }

  @Override
  public void unbind(T target) {
    target.draweeView = null;
    target.ivSex = null;
    target.tvNianlin = null;
    target.tvZaixian = null;
    target.ivZaixian = null;
    target.ivShoucang = null;
    target.tvName = null;
    target.tvZhtai = null;
    target.llYh = null;
  }
}
