/*
 * Builds the emoji panel as a ViewPager of GridView pages, cutting the emoji names from
 * EmojiResourceMap, in map order, into pages of twenty. Every page uses this fragment as its click
 * listener, and a tap edits the host activity's input field directly rather than through an event.
 */
package com.branovia.xigua.chatui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.branovia.xigua.R;
import com.branovia.xigua.chatui.adapter.EmojiGridAdapter;
import com.branovia.xigua.chatui.adapter.EmojiPagerAdapter;
import com.branovia.xigua.chatui.util.EmojiResourceMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：每页 3 行 7 列，前 20 格是表情，最后一格是删除。
 * 点表情把表情名插入聊天输入框（R.id.edit_text），点删除删掉光标前的一个表情名或一个字。
 */
public class ChatEmotionFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    /**
     * 7 × 3 = 21 cells, one of them kept for delete, so 20 emojis per page.
     */
    private static final int EMOJI_PER_PAGE = COLUMNS * ROWS - 1;

    private ViewPager emojiPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each cell is a seventh of the screen width; a 1080 px wide screen gives 154 px cells.
        int itemSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        List<String> names = new ArrayList<>(EmojiResourceMap.resourceIds.keySet());
        List<GridView> pages = new ArrayList<>();
        // With the current 20 names this makes one page (0–19); 45 names would give pages 0–19,
        // 20–39 and 40–44.
        for (int start = 0; start < names.size(); start += EMOJI_PER_PAGE) {
            int end = Math.min(start + EMOJI_PER_PAGE, names.size());
            pages.add(createPage(names.subList(start, end), itemSize));
        }
        emojiPager = new ViewPager(getActivity());
        emojiPager.setBackgroundColor(Color.WHITE);
        emojiPager.setAdapter(new EmojiPagerAdapter(pages));
        return emojiPager;
    }

    private GridView createPage(List<String> names, int itemSize) {
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(android.R.color.transparent);
        gridView.setAdapter(new EmojiGridAdapter(getActivity(), names, itemSize));
        gridView.setOnItemClickListener(this);
        return gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looked up in the host activity on every click, so the activity layout must contain an
        // EditText with this id.
        EditText editText = (EditText) getActivity().findViewById(R.id.edit_text);
        EmojiGridAdapter adapter = (EmojiGridAdapter) parent.getAdapter();
        Editable text = editText.getText();
        // getSelectionStart is -1 when the field has no selection, so it is clamped to 0 and the
        // insert goes at the start.
        int cursor = Math.max(editText.getSelectionStart(), 0);
        // The grid adapter's last position is taken as the delete cell, so it must report one more
        // item than the names it shows.
        if (position == adapter.getCount() - 1) {
            deleteBefore(text, cursor);
        } else {
            text.insert(cursor, adapter.getEmojiName(position));
        }
    }

    /**
     * 光标前是完整的表情名就整个删掉，否则删一个字。
     */
    private void deleteBefore(Editable text, int cursor) {
        if (cursor == 0) {
            return;
        }
        // For "hi[微笑]" with the cursor at 6, the text ends with "]", the last "[" is at 2 and
        // "[微笑]" is a known name, so 2–6 is removed; for "[abc]" only the "]" goes.
        String before = text.subSequence(0, cursor).toString();
        if (before.endsWith("]")) {
            int start = before.lastIndexOf('[');
            if (start >= 0 && EmojiResourceMap.resourceIds.containsKey(before.substring(start))) {
                text.delete(start, cursor);
                return;
            }
        }
        text.delete(cursor - 1, cursor);
    }
}
