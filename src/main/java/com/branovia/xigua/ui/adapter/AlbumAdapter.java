/*
 * Binds each Album to a grid cell. Glide loads the album's img into iv_photo. The adapter-wide
 * selectable flag shows or hides the iv_select marker on every row, and the album's own iselect
 * flag picks the marker's image.
 */
package com.branovia.xigua.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.Album;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<Album> {


    /**
     * Shared by all rows; false hides the marker whatever each album's iselect holds.
     */
    private boolean selectable = false;

    public AlbumAdapter(int layoutResId, List<Album> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Album album) {
        ImageView view = holder.getView(R.id.iv_photo);
        Glide.with(mContext)
                .load(album.img)
                .placeholder(R.drawable.photo_pla)
                .crossFade()
                .into(view);
        if(selectable){
            holder.setVisible(R.id.iv_select,true);
        }else {
            holder.setVisible(R.id.iv_select,false);
        }
        // The marker image is set even while hidden, so it is already correct when selectable
        // turns on.
        if(album.iselect){
            holder.setImageResource(R.id.iv_select,R.drawable.select);
        }else {
            holder.setImageResource(R.id.iv_select,R.drawable.un_select);
        }

    }

    /**
     * Only later binds read the new value; rows already on screen change once the owner notifies
     * the adapter.
     */
    public void setSelectable(boolean selectable){
        this.selectable = selectable;
    }
}
