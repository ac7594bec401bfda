/*
 * Exercises the chat screen: paged history, sending with emoji codes, the emoji panel, answer
 * options, the avatar and the video entry. Messages are seeded through call() so the server holds
 * them before the screen opens, and messages() reads the adapter's data list directly. row() and
 * layout() give views a fixed phone-sized area and run pending work, so view holders exist for
 * findViewHolderForAdapterPosition; Robolectric lays nothing out on its own, and those rows would
 * come back null. find() walks a view tree for the first view of a given type, optionally with
 * given text.
 */
package com.branovia.xigua;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.branovia.xigua.chatui.ChatActivity;
import com.branovia.xigua.chatui.enity.Message;
import com.branovia.xigua.chatui.enity.MessageInfo;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.branovia.xigua.ui.activity.ShinpinActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat screen. */
public class ChatTest extends AppTestCase {

    /**
     * Starts the chat through its static entry from a bare host, so the rid and name extras are
     * exactly those the app sends.
     */
    static ChatActivity chat(String rid, String name) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.start(host, rid, name);
        return next(host);
    }

    /** Lets all run, then lays the view out on a phone-sized area, as a frame would. */
    static void layout(View v) {
        // settle() first so queued adapter changes are applied; the exact 1080×1920 specs then
        // force the list to bind rows that fit the area.
        settle();
        v.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    static List<MessageInfo> messages(ChatActivity c) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<MessageInfo>)
                ((RecyclerView) c.findViewById(R.id.rcl_content)).getAdapter()).getData();
    }

    /**
     * Lays out, scrolls so the position gets bound, and lays out again; bringing row 0 into view
     * is also what the history test uses to ask for older messages.
     */
    static View row(ChatActivity c, int position) {
        RecyclerView rv = c.findViewById(R.id.rcl_content);
        layout(rv);
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search; a non-null text only works with TextView types, because a matching view
     * is cast to TextView before its text is compared.
     */
    static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void historyComesInPagesOfTenAndOlderOnesOnPull() {
        signedIn("13900000021", true);
        // Seeds twelve messages; the first page holds ten, with the newest, m12, last.
        for (int i = 1; i <= 12; i++) call("user/chat?rid=1001&content=m" + i);
        ChatActivity c = chat("1001", "小雨");
        List<MessageInfo> shown = messages(c);
        assertEquals(10, shown.size());
        assertEquals("m12", shown.get(9).content);
        // Bringing row 0 into view loads the older page: the list grows from 10 to 14 with m1 on
        // top, and doing it again leaves 14 once nothing older is left.
        row(c, 0);
        settle();
        assertEquals(14, shown.size());
        assertEquals("m1", shown.get(0).content);
        row(c, 0);
        settle();
        assertEquals(14, shown.size());
    }

    @Test
    public void sendingAddsTheMessageAndARefusalShowsTheVipHint() {
        signedIn("13900000022", false);
        ChatActivity c = chat("1002", "晓婷");
        assertEquals(0, messages(c).size());
        // Text with an emoji code is kept as typed, the input is cleared, the server stores it,
        // and the row shows the code as one ImageSpan.
        type(c, R.id.edit_text, "你好[微笑]");
        click(c, R.id.emotion_send);
        assertEquals(1, messages(c).size());
        assertEquals("你好[微笑]", messages(c).get(0).content);
        assertEquals("", ((TextView) c.findViewById(R.id.edit_text)).getText().toString());
        assertTrue(call("user/getChatDetail?rid=1002").contains("你好[微笑]"));
        Spanned shown = (Spanned) ((TextView) row(c, 0).findViewById(R.id.tv_content)).getText();
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);

        // The second send is refused for this non-VIP: the list stays at one message and
        // ProfileTest.vipHint checks the hint.
        type(c, R.id.edit_text, "在吗");
        click(c, R.id.emotion_send);
        assertEquals(1, messages(c).size());
        ProfileTest.vipHint();
    }

    @Test
    public void emojiPanelTypesAndDeletesAnOptionAnswersAndTheAvatarOpensTheProfile() {
        signedIn("13900000023", false);
        // One seeded message; the opened chat then holds three entries, the third carrying answer
        // options.
        call("user/chat?rid=1001&content=hi");
        ChatActivity c = chat("1001", "小雨");
        click(c, R.id.emotion_button);
        View panel = c.findViewById(R.id.emotion_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel's GridView has no size and no items until the whole window is laid out.
        layout(c.getWindow().getDecorView());
        GridView grid = (GridView) find(panel, GridView.class, null);
        TextView edit = c.findViewById(R.id.edit_text);
        // Item 0 inserts its emoji code; the last item deletes, and a single tap removes the whole
        // code, not one character.
        grid.performItemClick(null, 0, 0);
        assertEquals("[微笑]", edit.getText().toString());
        grid.performItemClick(null, grid.getCount() - 1, 0);
        assertEquals("", edit.getText().toString());

        List<MessageInfo> shown = messages(c);
        assertEquals(3, shown.size());
        // Picking option 1 appends the answer as a fourth message and sets the option message's
        // status to 2, on screen and for every type-2 message on the server.
        RecyclerView options = row(c, 2).findViewById(R.id.rcl_ques);
        layout(options);
        click(options.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(4, shown.size());
        assertEquals("出去玩", shown.get(3).content);
        assertEquals("2", shown.get(2).status);
        for (MessageInfo m : new Gson().fromJson(call("user/getChatDetail?rid=1001"), Message.class).data) {
            if (m.type == 2) assertEquals("2", m.status);
        }

        // Row 1's left avatar opens the sender's profile with its user id and name.
        click(row(c, 1).findViewById(R.id.iv_head_left));
        PersonInfoActivity p = next(c);
        assertEquals("1001", p.getIntent().getStringExtra("userId"));
        assertEquals("小雨", ProfileTest.text(p, R.id.tv_name));
    }

    @Test
    public void videoFromTheChatAsksANonVipForVipAndCallsForAVip() {
        signedIn("13900000024", false);
        ChatActivity c = chat("1001", "小雨");
        // The plus button opens the extra panel; its video entry is found by its text, since it
        // has no id used here.
        click(c, R.id.emotion_add);
        layout(c.getWindow().getDecorView());
        click(find(c.findViewById(R.id.emotion_layout), TextView.class, "视频通话"));
        // As a non-VIP only the hint appears and nothing starts; after signing in again as VIP the
        // same entry starts the call screen with type 0.
        ProfileTest.vipHint();
        assertNull(shadowOf(c).getNextStartedActivity());

        signedIn("13900000024", true);
        click(find(c.findViewById(R.id.emotion_layout), TextView.class, "视频通话"));
        ShinpinActivity call = next(c);
        assertEquals(0, call.getIntent().getIntExtra("type", -1));
        assertEquals("正在邀请\u201C小雨\u201D聊天", ProfileTest.text(call, R.id.tv_name));
    }
}
