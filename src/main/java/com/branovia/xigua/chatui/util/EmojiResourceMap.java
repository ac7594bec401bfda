/*
 * Holds the fixed table from bracketed emoji names to drawable ids, filled once when the class
 * loads.
 */
package com.branovia.xigua.chatui.util;

import com.branovia.xigua.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情名到图片的对应，按表情面板里的顺序排列。
 */
public class EmojiResourceMap {

    /**
     * LinkedHashMap keeps insertion order, which sets the panel order; keys include the brackets
     * because GifTextView's pattern and the panel's delete step look them up whole.
     */
    public static final Map<String, Integer> resourceIds = new LinkedHashMap<>();

    static {
        // Twenty entries, exactly one panel page of 20 emojis plus the delete cell.
        resourceIds.put("[微笑]", R.drawable.emoji_01);
        resourceIds.put("[撇嘴]", R.drawable.emoji_02);
        resourceIds.put("[色]", R.drawable.emoji_03);
        resourceIds.put("[发呆]", R.drawable.emoji_04);
        resourceIds.put("[得意]", R.drawable.emoji_05);
        resourceIds.put("[流泪]", R.drawable.emoji_06);
        resourceIds.put("[害羞]", R.drawable.emoji_07);
        resourceIds.put("[闭嘴]", R.drawable.emoji_08);
        resourceIds.put("[睡]", R.drawable.emoji_09);
        resourceIds.put("[大哭]", R.drawable.emoji_10);
        resourceIds.put("[尴尬]", R.drawable.emoji_11);
        resourceIds.put("[发怒]", R.drawable.emoji_12);
        resourceIds.put("[调皮]", R.drawable.emoji_13);
        resourceIds.put("[呲牙]", R.drawable.emoji_14);
        resourceIds.put("[惊讶]", R.drawable.emoji_15);
        resourceIds.put("[难过]", R.drawable.emoji_16);
        resourceIds.put("[酷]", R.drawable.emoji_17);
        resourceIds.put("[冷汗]", R.drawable.emoji_18);
        resourceIds.put("[抓狂]", R.drawable.emoji_19);
        resourceIds.put("[吐]", R.drawable.emoji_20);
    }
}
