/*
 * Tests the main screen's tabs against the test server: the paged profile grid on tab 0, the swipe
 * cards on tab 1, the discovery list on tab 2, the chat and notice lists on tab 3 and the user's
 * own page on tab 4, plus the search filter and its region wheels. openMain signs in, launches
 * MainActivity and selects a tab, and show() returns that tab's fragment view by its index in the
 * fragment manager. Gestures go in as real touch events through drag() and pull(). network() swaps
 * the app's OkHttp client for one with an extra interceptor, to fail or hold requests, and puts
 * the old one back on close.
 */
package com.branovia.xigua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branovia.xigua.bean.PersonInfo;
import com.branovia.xigua.chatui.ChatActivity;
import com.branovia.xigua.ui.activity.AlbumActivity;
import com.branovia.xigua.ui.activity.DiquActivity;
import com.branovia.xigua.ui.activity.PayVipActivity;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.branovia.xigua.ui.activity.QunLiaoActivity;
import com.branovia.xigua.ui.activity.RequireActivity;
import com.branovia.xigua.ui.activity.SeendiActivity;
import com.branovia.xigua.ui.activity.SetInfoActivity;
import com.branovia.xigua.ui.activity.SettingActivity;
import com.branovia.xigua.ui.activity.SousuActivity;
import com.branovia.xigua.ui.fragement.LiaoTianFragement;
import com.branovia.xigua.ui.fragement.MineFragement;
import com.branovia.xigua.util.PrefsUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's five tabs, the search filter and its region wheels. */
public class MainTabsTest extends AppTestCase {
    /**
     * Every test here signs in this one number; server.reset() before each test keeps their server
     * data apart.
     */
    private static final String MOBILE = "13900000001";
    /**
     * Set by openMain or by the test itself; show() reads it, and started() is passed it.
     */
    private MainActivity main;

    /**
     * Signing in comes before launch, so the screen loads with the user and isRead already stored.
     */
    private View openMain(boolean vip, int tab) {
        signedIn(MOBILE, vip);
        main = launch(MainActivity.class);
        return show(tab);
    }

    /** The user taps the tab; its fragment's view. */
    private View show(int tab) {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(tab).select();
        // Gives the tab's fragment time to attach and load; the view is then taken by the tab's
        // index, so this relies on the fragments sitting in the manager in tab order.
        advance(100);
        return main.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /**
     * Fragments nested in a tab, such as the chat and notice lists inside tab 3, by their order in
     * the child manager.
     */
    private static Fragment child(Fragment parent, int index) {
        return parent.getChildFragmentManager().getFragments().get(index);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerview);
    }

    /**
     * Scrolls first so the holder gets bound; a position never laid out would give a null holder
     * here.
     */
    private static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        advance(50);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down, ten evenly spaced moves 30 ms apart and an up at 330 ms; from y 300 to 20, for
     * example, each move steps 28 px. advance(3000) then lets flings, animations and any request
     * the gesture started finish.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x1, y1, 0));
        advance(3000);
    }

    /** The user pulls the list down from its top. */
    private static void pull(View root) throws Exception {
        // Scrolls to the top first, since a refresh layout only starts on a downward drag when its
        // list cannot scroll further up.
        list(root).scrollToPosition(0);
        advance(50);
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeLayout);
        drag(swipe, 100, 20, 100, 400);
        // The 380 px downward drag from near the top must have started a refresh.
        assertTrue(swipe.isRefreshing());
        // Robolectric draws no frames, so the host ends the spinner's view animation itself
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The spinner is whichever child is not the RecyclerView.
        end.invoke(swipe.getChildAt(0) instanceof RecyclerView ? swipe.getChildAt(1) : swipe.getChildAt(0));
        settle();
        // After settling, the reload must have ended the spinner, which shows the refresh request
        // completed.
        assertFalse(swipe.isRefreshing());
    }

    /**
     * The class of the next intent the activity recorded, or null; each call takes that intent
     * away, so later checks only see newer ones.
     */
    private Class<?> started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intentClass(intent);
    }

    /**
     * Returns any class, and an unknown name fails the test with an AssertionError.
     */
    private static Class<?> intentClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The child activity finished: its result goes back to the one that asked for it. */
    private static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        settle();
    }

    /**
     * The server's chat list as raw JSON; tests look for "rid" substrings in it to see who was
     * greeted.
     */
    private static String chats() {
        return call("user/getChatList");
    }

    /** The app's HTTP client sends each request through the given step first, until closed. */
    private static AutoCloseable network(Interceptor step) {
        // Builds a new client from the current one plus the extra interceptor; closing puts the
        // old client back, so it must be closed or later requests keep the step.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(step).build());
        return () -> OkGo.getInstance().setOkHttpClient(client);
    }

    /**
     * The toast text the app shows when a request fails; the offline loops stop as soon as it
     * appears.
     */
    private static final String NETWORK_ERROR = "网络有问题，请稍后重试！";

    @Test
    public void yuanfenGridAppendsTheNextPageAtTheEndAndRefreshReloadsTheFirst() throws Exception {
        // The first page holds ten profiles, and with no filter stored the age header reads
        // unrestricted.
        View yuanfen = openMain(false, 0);
        RecyclerView grid = list(yuanfen);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("小雨", text(row(grid, 0), R.id.tv_name));
        assertEquals("年龄：不限", text(yuanfen, R.id.tv_nianlin));
        // While every request throws, drags to the end until the failure toast shows (ten tries at
        // most); the failed page must not be appended, so ten items remain.
        try (AutoCloseable offline = network(chain -> {
            throw new IOException("offline");
        })) {
            for (int i = 0; i < 10 && !NETWORK_ERROR.equals(toast()); i++) drag(grid, 100, 300, 100, 20);
        }
        assertEquals(10, grid.getAdapter().getItemCount());
        // Back online, dragging to the end again asks for the same page, giving twenty; rows 1 and
        // 11 show page two follows page one.
        for (int i = 0; i < 10 && grid.getAdapter().getItemCount() == 10; i++) drag(grid, 100, 300, 100, 20);
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("晓婷", text(row(grid, 1), R.id.tv_name));
        assertEquals("文博", text(row(grid, 11), R.id.tv_name));
        // Pull-to-refresh loads page one again, replacing the twenty with ten.
        pull(yuanfen);
        assertEquals(10, grid.getAdapter().getItemCount());
    }

    @Test
    public void filterPicksAreStoredAndYuanfenAsksTheServerForOnlyThoseProfiles() {
        View yuanfen = openMain(false, 0);
        // Sets age, height and place in the filter: age and height open the same picker, where a
        // row is tapped and the picker closed, and each result reaches the filter through
        // returnTo.
        click(yuanfen.findViewById(R.id.iv_sousuo));
        SousuActivity sousu = next(main);
        click(sousu, R.id.tv_age);
        Activity juzhudi = next(sousu);
        click(row(list(juzhudi.getWindow().getDecorView()), 2).findViewById(R.id.ll_l1));
        click(juzhudi, R.id.iv_cancel);
        returnTo(sousu, juzhudi);
        click(sousu, R.id.tv_shengao);
        juzhudi = next(sousu);
        click(row(list(juzhudi.getWindow().getDecorView()), 1).findViewById(R.id.ll_l1));
        click(juzhudi, R.id.iv_cancel);
        returnTo(sousu, juzhudi);
        click(sousu, R.id.tv_didian);
        DiquActivity diqu = next(sousu);
        ((WheelView) diqu.findViewById(R.id.id_province)).setCurrentItem(2);
        // Confirms province index 2 with its first city.
        click(diqu, R.id.btn_confirm);
        returnTo(sousu, diqu);
        View picks = sousu.getWindow().getDecorView();
        assertEquals("25-30 广州市 150以下", text(picks, R.id.tv_age) + " " + text(picks, R.id.tv_didian) + " "
                + text(picks, R.id.tv_shengao));

        // Done stores the three picks in preferences under age, toLive and shengao, and the grid
        // header then shows age and place.
        click(sousu, R.id.tv_wancheng);
        returnTo(main, sousu);
        assertEquals("25-30|广州市|150以下", PrefsUtils.getString("age", "") + "|"
                + PrefsUtils.getString("toLive", "") + "|" + PrefsUtils.getString("shengao", ""));
        assertEquals("年龄：25-30", text(yuanfen, R.id.tv_nianlin));
        assertEquals("居住地：广州市", text(yuanfen, R.id.tv_didian));
        // Confirming on the grid asks the server with those picks, which match a single profile.
        click(yuanfen.findViewById(R.id.tv_queding));
        RecyclerView grid = list(yuanfen);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("思思", text(row(grid, 0), R.id.tv_name));
    }

    @Test
    public void regionWheelsRefillCityAndDistrictWhenTheProvinceTurns() {
        // Opened without signing in, since only the wheels' data is tested.
        SousuActivity sousu = launch(SousuActivity.class);
        click(sousu, R.id.tv_didian);
        DiquActivity diqu = next(sousu);
        WheelView province = diqu.findViewById(R.id.id_province), city = diqu.findViewById(R.id.id_city),
                district = diqu.findViewById(R.id.id_district);
        // Initially there are eight provinces, and province 0 has one city with four districts.
        assertEquals("北京市 8 [北京市] [东城区, 西城区, 朝阳区, 海淀区]", province.getViewAdapter().getItemText(0) + " "
                + province.getViewAdapter().getItemsCount() + " " + items(city) + " " + items(district));
        // Turning the province refills city and district from the new province's first city, while
        // turning the city refills only the districts.
        province.setCurrentItem(2);
        assertEquals("[广州市, 深圳市] [越秀区, 天河区, 海珠区]", items(city) + " " + items(district));
        city.setCurrentItem(1);
        assertEquals("[福田区, 南山区]", items(district));
        // Moving to province 3 also resets the city wheel to index 0.
        province.setCurrentItem(3);
        assertEquals("[杭州市, 宁波市] 0 [上城区, 西湖区]", items(city) + " " + city.getCurrentItem() + " " + items(district));
        // Confirm toasts the full pick and the filter shows the city, but this step alone writes
        // no place into preferences.
        province.setCurrentItem(2);
        city.setCurrentItem(1);
        click(diqu, R.id.btn_confirm);
        assertEquals("当前选中:广东省,深圳市,福田区", toast());
        returnTo(sousu, diqu);
        assertEquals("深圳市", text(sousu.getWindow().getDecorView(), R.id.tv_didian));
        assertEquals("不限", PrefsUtils.getString("toLive", "不限"));
    }

    /**
     * Every item of the wheel, formatted like a list so one assert covers the whole wheel.
     */
    private static String items(WheelView wheel) {
        String[] out = new String[wheel.getViewAdapter().getItemsCount()];
        for (int i = 0; i < out.length; i++) out[i] = String.valueOf(wheel.getViewAdapter().getItemText(i));
        return Arrays.toString(out);
    }

    @Test
    public void theHeartGreetsOneProfileOnceThenToastsAlreadyGreeted() {
        // The heart on the second profile greets user 1002 only, with one of the greeting array's
        // entries after its first.
        RecyclerView grid = list(openMain(false, 0));
        ImageView heart = row(grid, 1).findViewById(R.id.iv_shoucang);
        click(heart);
        assertEquals("发送成功", toast());
        assertTrue(chats().contains("\"rid\":\"1002\""));
        assertFalse(chats().contains("\"rid\":\"1001\""));
        String sent = call("user/getChatDetail?rid=1002");
        String[] greetings = main.getResources().getStringArray(R.array.select_zhaohu_items);
        assertTrue(Arrays.stream(greetings).skip(1).anyMatch(g -> sent.contains("\"content\":\"" + g + "\"")));
        // The row is looked up again because the rebound view shows the greeted drawable; a second
        // tap only toasts, and the chat detail stays the same.
        heart = row(grid, 1).findViewById(R.id.iv_shoucang);
        assertEquals(R.drawable.greet_sb_on, shadowOf(heart.getDrawable()).getCreatedFromResId());
        click(heart);
        assertEquals("已经打过招呼", toast());
        assertEquals(sent, call("user/getChatDetail?rid=1002"));
    }

    @Test
    public void greetAllSendsToTheProfilesInView() {
        View yuanfen = openMain(false, 0);
        RecyclerView grid = list(yuanfen);
        // Position of the last laid-out row; greet-all covers positions 0 to last, so if last is 5
        // it greets six users, 1001 to 1006, and none of the twelve beyond.
        int last = grid.getChildLayoutPosition(grid.getChildAt(grid.getChildCount() - 1));
        click(yuanfen.findViewById(R.id.iv_dazhaohu));
        assertEquals("已向" + (last + 1) + "人打招呼", toast());
        String chats = chats();
        for (int i = 0; i < 12; i++) assertEquals(i <= last, chats.contains("\"rid\":\"" + (1001 + i) + "\""));
    }

    /**
     * A robot's profile as the server returns it; nextId names the card that follows it.
     */
    private static PersonInfo.DataBean robot(String rid) {
        return new Gson().fromJson(call("robot/grd?rid=" + rid), PersonInfo.class).data;
    }

    @Test
    public void xinDongCardsShowTheirRobotSwipeLikeGreetsDetailsOpenAndMoreLoadNearTheEnd() {
        View root = openMain(false, 1);
        ViewGroup panel = root.findViewById(R.id.image_slide_panel);
        View card = panel.getChildAt(0);
        // The details button reveals the top card's rid through the started intent, and the card's
        // name, age and city must match that robot.
        click(root.findViewById(R.id.iv_xq));
        PersonInfo.DataBean first = robot(shadowOf(main).getNextStartedActivity().getStringExtra("userId"));
        assertEquals(first.nickname + " " + first.age + " " + first.city, text(card, R.id.card_user_name) + " "
                + text(card, R.id.tv_age) + " " + text(card, R.id.tv_didian));
        assertTrue(card.findViewById(R.id.card_bottom_layout).getHeight() > 0);
        // Follows nextId from the first card to get the order of the next ten cards.
        String[] rids = new String[11];
        rids[0] = first.rid;
        for (int i = 1; i < rids.length; i++) rids[i] = robot(rids[i - 1]).nextId;

        // A rightward drag of 150 px likes the top card, which greets it; unlike then skips the
        // next card without greeting, and like greets the third.
        drag(panel, 100, 100, 250, 110);
        assertEquals("发送成功", toast());
        assertTrue(chats().contains("\"rid\":\"" + rids[0] + "\""));
        click(root.findViewById(R.id.iv_unlike));
        advance(1000);
        click(root.findViewById(R.id.iv_like));
        advance(1000);
        assertFalse(chats().contains("\"rid\":\"" + rids[1] + "\""));
        assertTrue(chats().contains("\"rid\":\"" + rids[2] + "\""));
        // Details now point at the fourth card; seven more unlikes pass cards 3 to 9, so the like
        // greets the eleventh, which means more cards were loaded before the deck ran out.
        click(root.findViewById(R.id.iv_xq));
        assertEquals(rids[3], shadowOf(main).getNextStartedActivity().getStringExtra("userId"));
        for (int i = 3; i < 10; i++) {
            click(root.findViewById(R.id.iv_unlike));
            advance(1000);
        }
        click(root.findViewById(R.id.iv_like));
        advance(1000);
        assertTrue(chats().contains("\"rid\":\"" + rids[10] + "\""));
    }

    @Test
    public void faXianGreetsOpensRefreshesLoadsMoreAndListsTheStoredPlace() throws Exception {
        View faXian = openMain(false, 2);
        RecyclerView rv = list(faXian);
        // The first greet sends; a second on the same row toasts that more needs VIP; after a
        // refresh the row reports it was already greeted.
        assertEquals(10, rv.getAdapter().getItemCount());
        click(row(rv, 0).findViewById(R.id.tv_dazh));
        assertEquals("发送成功", toast());
        assertTrue(chats().contains("\"rid\":\"1001\""));
        click(row(rv, 0).findViewById(R.id.tv_dazh));
        assertEquals("已经发送过，开通VIP可继续聊天", toast());
        pull(faXian);
        click(row(rv, 0).findViewById(R.id.tv_dazh));
        assertEquals("已经打过招呼", toast());
        // Tapping a row's message area opens that user's profile with its id.
        click(row(rv, 1).findViewById(R.id.ll_messsage));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class, intentClass(detail));
        assertEquals("1002", detail.getStringExtra("userId"));
        // Drags to the end until page two is appended; rows 10 and 11 are its first two entries.
        for (int i = 0; i < 10 && rv.getAdapter().getItemCount() == 10; i++) drag(rv, 100, 300, 100, 20);
        assertEquals("志强 文博", text(row(rv, 10), R.id.tv_name) + " " + text(row(rv, 11), R.id.tv_name));
        // With a place stored, the refresh asks the server for that place and gets three profiles.
        PrefsUtils.saveString("toLive", "北京市");
        pull(faXian);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("小雨 玉兰 文博", text(row(rv, 0), R.id.tv_name) + " " + text(row(rv, 1), R.id.tv_name)
                + " " + text(row(rv, 2), R.id.tv_name));
    }

    @Test
    public void liaoTianListsChatsUnderTheHeaderAndNotificationsRefreshAgain() throws Exception {
        // One chat with 1002 is seeded before launch, so the list shows a fixed header row plus
        // that chat.
        signedIn(MOBILE, false);
        call("user/chat?rid=1002&content=hi");
        main = launch(MainActivity.class);
        show(3);
        Fragment liaoTian = main.getSupportFragmentManager().getFragments().get(3);
        assertTrue(liaoTian instanceof LiaoTianFragement);
        RecyclerView chats = list(child(liaoTian, 0).getView());
        assertEquals(2, chats.getAdapter().getItemCount());
        assertEquals("美女主播在线，邀你视频聊天", text(row(chats, 0), R.id.tv_T2));
        assertEquals("晓婷", text(row(chats, 1), R.id.tv_name));
        click(row(chats, 1).findViewById(R.id.ll_messsage));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class, intentClass(chat));
        assertEquals("1002", chat.getStringExtra("rid"));
        // The header's image opens the group call.
        click(row(chats, 0).findViewById(R.id.iv_tu));
        assertEquals(QunLiaoActivity.class, started(main));

        ((TabLayout) liaoTian.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        // The inner tab 1 shows notices: row 0 the same header, row 1 a welcome text; two pulls in
        // a row must both complete.
        advance(100);
        View tongzhi = child(liaoTian, 1).getView();
        RecyclerView notices = list(tongzhi);
        assertEquals("欢迎来到西瓜交友，请文明聊天，谨防诈骗。", text(row(notices, 1), R.id.tv_xiaoxi));
        assertEquals("美女主播在线，邀你视频聊天", text(row(notices, 0), R.id.tv_T2));
        pull(tongzhi);
        pull(tongzhi);
        click(row(notices, 0).findViewById(R.id.iv_tu));
        assertEquals(QunLiaoActivity.class, started(main));
    }

    @Test
    public void chatListLoadsAPageThatFailedWhenScrolledToTheEndAgain() throws Exception {
        signedIn(MOBILE, false);
        // Twelve chats seeded: the first page shows the header plus ten; an end-drag while offline
        // only toasts, and back online the same page is asked again, adding two to reach 13.
        for (int rid = 1001; rid <= 1012; rid++) call("user/chat?content=hi&rid=" + rid);
        main = launch(MainActivity.class);
        show(3);
        RecyclerView chats = list(child(main.getSupportFragmentManager().getFragments().get(3), 0).getView());
        assertEquals(11, chats.getAdapter().getItemCount());
        try (AutoCloseable offline = network(chain -> {
            throw new IOException("offline");
        })) {
            for (int i = 0; i < 10 && !NETWORK_ERROR.equals(toast()); i++) drag(chats, 100, 300, 100, 20);
        }
        for (int i = 0; i < 10 && chats.getAdapter().getItemCount() == 11; i++) drag(chats, 100, 300, 100, 20);
        assertEquals(13, chats.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheMainScreenWhileEveryTabLoadsCrashesNothing() throws Exception {
        signedIn(MOBILE, false);
        // Holds every request until the screen is destroyed, then lets them all answer; the test
        // only needs no crash and the user still stored.
        CountDownLatch answers = new CountDownLatch(1);
        try (AutoCloseable held = network(chain -> {
            try {
                answers.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        })) {
            ActivityController<MainActivity> leaving = Robolectric.buildActivity(MainActivity.class).setup();
            // Selects tabs 1 to 4 so each starts its load, idling only the looper between taps,
            // since settle() would wait on the held calls.
            for (int tab = 1; tab < 5; tab++) {
                ((TabLayout) leaving.get().findViewById(R.id.main_tabs)).getTabAt(tab).select();
                shadowOf(Looper.getMainLooper()).idle();
            }
            leaving.pause().stop().destroy();
            answers.countDown();
            settle();
        }
        assertEquals(MOBILE, MyApp.getInstance().getUserInfo().mobile);
    }

    @Test
    public void mineShowsTheUserAndAlbumAndOpensItsScreens() throws IOException {
        signedIn(MOBILE, false);
        // Uploads one picture through the app's client so the album has one entry.
        RequestBody picture = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url("http://203.0.113.10/api/user/addImg")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "a.png", picture).build()).build()).execute().close();
        View mine = openMain(false, 4);
        assertTrue(main.getSupportFragmentManager().getFragments().get(4) instanceof MineFragement);
        // Name and age come from signedIn's registration, and a non-VIP has no badge.
        assertEquals("tester 25岁", text(mine, R.id.tv_name) + " " + text(mine, R.id.tv_age));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_see_one).getVisibility());
        RecyclerView album = mine.findViewById(R.id.rcl_album);
        assertEquals(1, album.getAdapter().getItemCount());
        assertTrue(row(album, 0).findViewById(R.id.iv_photo) instanceof ImageView);
        // Each entry must start its own screen; started() takes the intent away, so each check
        // sees only its own.
        int[] ids = {R.id.ll_pay_vip, R.id.ll_mine_material, R.id.ll_require, R.id.ll_mine_setting, R.id.rl_album};
        Class<?>[] screens = {PayVipActivity.class, SetInfoActivity.class, RequireActivity.class,
                SettingActivity.class, AlbumActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(mine.findViewById(ids[i]));
            assertEquals(screens[i], started(main));
        }
        // For a non-VIP the eye entry starts nothing and shows a dialog, whose confirm goes to
        // PayVipActivity.
        click(mine.findViewById(R.id.rl_eye));
        assertNull(started(main));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        click(hint.findViewById(R.id.tv_sure));
        assertEquals(PayVipActivity.class, started(main));

        // With VIP set on the server and a fresh launch, the badge shows and the eye opens
        // SeendiActivity.
        server.setVip(MOBILE, true);
        main = launch(MainActivity.class);
        mine = show(4);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_vip).getVisibility());
        click(mine.findViewById(R.id.rl_eye));
        assertEquals(SeendiActivity.class, started(main));
    }
}
