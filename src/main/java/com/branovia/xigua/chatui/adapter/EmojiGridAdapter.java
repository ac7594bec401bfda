/*
 * Supplies the cells of one emoji grid page: one square ImageView per emoji name, with its image
 * looked up in EmojiResourceMap, followed by a final delete-button cell.
 */
package com.branovia.xigua.chatui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.branovia.xigua.R;
import com.branovia.xigua.chatui.util.EmojiResourceMap;

import java.util.List;

/**
 * 表情GridView数据适配器
 */
public class EmojiGridAdapter extends BaseAdapter {

    private Context context;
    private List<String> names;
    /**
     * Side length in pixels of each square cell, used for both the layout size and the padding.
     */
    private int itemSize;

    public EmojiGridAdapter(Context context, List<String> names, int itemSize) {
        this.context = context;
        this.names = names;
        this.itemSize = itemSize;
    }

    public String getEmojiName(int position) {
        return names.get(position);
    }

    // one extra cell at the end for the delete button
    @Override
    public int getCount() {
        return names.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getEmojiName(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // An eighth of the cell is padded on every side; for itemSize 96 that is 12 pixels each
        // way, leaving a 72-pixel image area.
        imageView.setPadding(itemSize / 8, itemSize / 8, itemSize / 8, itemSize / 8);
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        // With three names getCount is 4, so position 3 is the delete cell and positions 0 to 2
        // map to names.
        if(position == getCount() - 1){
            imageView.setImageResource(R.drawable.compose_emotion_delete);
        }else{
            String name = names.get(position);
            imageView.setImageResource(EmojiResourceMap.resourceIds.get(name));
        }
        return imageView;
    }
}
