package com.branovia.xigua.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branovia.xigua.R;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;

class AlbumItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AlbumActivity activity;

    AlbumItemClickListener(AlbumActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(activity.inEditMode){
            activity.albumList.get(position).iselect=!activity.albumList.get(position).iselect;
            activity.albumAdapter.notifyDataSetChanged();
        }else{
            ArrayList<String> tempImages = new ArrayList<>();
            for (int i = 0; i < activity.albumList.size(); i++) {
                tempImages.add(activity.albumList.get(i).img);
            }
            Album.gallery(activity).toolBarColor(activity.getResources().getColor(R.color.colorAccent))
                    .statusBarColor(activity.getResources().getColor(R.color.colorAccent))
                    .navigationBarColor(activity.getResources().getColor(R.color.colorAccent))
                    .checkedList(tempImages)
                    .currentPosition(position)
                    .checkFunction(false).start(555);

        }
    }
}
