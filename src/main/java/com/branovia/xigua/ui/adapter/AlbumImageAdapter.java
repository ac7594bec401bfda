/*
 * Shows Album items as plain photos with no selection marker: each bind loads the album's img into
 * iv_photo through Glide, showing photo_pla until the load finishes and cross-fading the result
 * in.
 */
package com.branovia.xigua.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.Album;

import java.util.List;

public class AlbumImageAdapter extends BaseQuickAdapter<Album>{

    public AlbumImageAdapter(int layoutResId, List<Album> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Album item) {
        ImageView view = holder.getView(R.id.iv_photo);
        Glide.with(mContext)
                .load(item.img)
                .placeholder(R.drawable.photo_pla)
                .crossFade()
                .into(view);
    }
}
