/*
 * Lists a person's photos from PersonInfo's nested image entries, loading each entry's picImg into
 * iv_sphoto with Glide and the photo_pla placeholder; unlike the album adapters it makes no
 * crossFade call of its own.
 */
package com.branovia.xigua.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.PersonInfo;

import java.util.List;

public class PersonPhotoAdapter extends BaseQuickAdapter<PersonInfo.DataBean.ImgsBean> {

    public PersonPhotoAdapter(int layoutResId, List<PersonInfo.DataBean.ImgsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonInfo.DataBean.ImgsBean imgsBean) {
        ImageView view = holder.getView(R.id.iv_sphoto);
        Glide.with(mContext)
                .load(imgsBean.picImg)
                .placeholder(R.drawable.photo_pla)
                .into(view);
    }
}
