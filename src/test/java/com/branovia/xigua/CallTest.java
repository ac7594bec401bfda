/*
 * Drives the video call screen and the group call screen with signed-in users, checking their
 * texts, timed changes and which screen comes next. Each call screen is started from a bare host
 * activity, so next() builds exactly the activity the app asked for, with its extras. Timers run
 * on main-looper time through advance(), so the checked moments (2, 3 and 8 seconds) do not depend
 * on wall time. Where the app may reach one of several outcomes, the asserts accept each allowed
 * one.
 */
package com.branovia.xigua;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.branovia.xigua.ui.activity.PayVipActivity;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.branovia.xigua.ui.activity.QunLiaoActivity;
import com.branovia.xigua.ui.activity.ShinpinActivity;
import com.branovia.xigua.util.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.branovia.xigua.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video call screen and the group call. */
public class CallTest extends AppTestCase {

    /**
     * An empty Activity that only serves as the caller; its recorded start intent is what next()
     * turns into the real screen.
     */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Starts the call screen through its static entry with the given type; these tests use 1 for
     * an incoming video invitation and 2 for the group-call answer.
     */
    static ShinpinActivity incoming(int type) {
        Activity host = host();
        ShinpinActivity.startCallWithType(type, host);
        return next(host);
    }

    /**
     * Opens the group call through the app's own intent helper, so the intent matches the one the
     * chat list starts.
     */
    static QunLiaoActivity groupCall() {
        Activity host = host();
        IntentUtils.startActivity(host, QunLiaoActivity.class);
        return next(host);
    }

    @Test
    public void anIncomingCallShowsTheServersCallerAndHangsUp() {
        // A non-VIP user; hanging up does not depend on VIP status.
        signedIn("13900000031", false);
        ShinpinActivity s = incoming(1);
        assertEquals("阿杰邀请你视频聊天", text(s, R.id.tv_name));
        assertEquals("立刻接听", text(s, R.id.tv_dz));
        assertEquals(View.VISIBLE, s.findViewById(R.id.iv_jieting).getVisibility());
        // picture() keeps settling until the image loader sets a drawable, so a null here means
        // the caller's picture never arrived.
        assertNotNull(picture((ImageView) s.findViewById(R.id.iv_spTu)));
        // Hanging up shows the cancelling state at once; the toast and finish come only after the
        // delayed step, hence advance(2000) before checking them.
        click(s, R.id.iv_guduan);
        assertEquals("正在取消", text(s, R.id.tv_dz));
        advance(2000);
        assertEquals("已经挂断", toast());
        assertTrue(s.isFinishing());
    }

    @Test
    public void aNonVipAnsweringIsSentToPayVip() {
        signedIn("13900000032", false);
        ShinpinActivity s = incoming(2);
        assertEquals("阿杰接受你的群聊邀请", text(s, R.id.tv_name));
        // A non-VIP who answers still sees the connecting state first; 2 seconds later the app
        // refuses with the VIP toast, opens PayVipActivity and finishes the call screen.
        click(s, R.id.iv_jieting);
        assertEquals("正在接通", text(s, R.id.tv_dz));
        advance(2000);
        assertEquals("VIP才有通话权限，请先成为Vip", toast());
        assertEquals(PayVipActivity.class, next(s).getClass());
        assertTrue(s.isFinishing());
    }

    @Test
    public void anOutgoingCallFromTheProfileShowsTheUserAndTimesOutAfterEightSeconds() {
        signedIn("13900000033", true);
        // A VIP opening user 1001's profile from ProfileTest; the video button there starts the
        // outgoing call screen.
        PersonInfoActivity p = ProfileTest.profile("1001");
        click(p, R.id.ll_video);
        ShinpinActivity s = next(p);
        assertEquals("正在邀请\u201C小雨\u201D聊天", text(s, R.id.tv_name));
        assertEquals("等待对方响应", text(s, R.id.tv_dz));
        // Outgoing calls hide the answer button and show the callee's head instead.
        assertEquals(View.GONE, s.findViewById(R.id.iv_jieting).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.iv_head).getVisibility());
        // At 7 seconds the screen still waits; one more second crosses the 8-second limit, and the
        // failure text is then one of three.
        advance(7000);
        assertEquals("等待对方响应", text(s, R.id.tv_dz));
        advance(1000);
        assertTrue(Arrays.asList("当前信号差", "对方已拒接", "对方无应答").contains(text(s, R.id.tv_dz)));
        // Three seconds after the timeout the call ends with the hang-up toast, and a VIP is sent
        // to no other screen.
        advance(3000);
        assertEquals("已经挂断", toast());
        assertTrue(s.isFinishing());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void anOutgoingCallOfANonVipEndsAtPayVip() {
        signedIn("13900000034", false);
        Activity host = host();
        // Starts an outgoing call straight from the host, without a profile screen in between.
        ShinpinActivity.startCallWithUser("", "晓婷", 0, host);
        ShinpinActivity s = next(host);
        // At 8 seconds a non-VIP gets the callee-answered toast while the screen stays open; only
        // 3 seconds later does PayVipActivity replace it.
        advance(8000);
        assertEquals("对方已经接听，请稍后！", toast());
        assertFalse(s.isFinishing());
        advance(3000);
        assertEquals(PayVipActivity.class, next(s).getClass());
        assertTrue(s.isFinishing());
    }

    @Test
    public void aGroupCallShowsSixAvatarsThenTheCallScreenOrNoAnswer() {
        signedIn("13900000035", false);
        QunLiaoActivity q = groupCall();
        // All six avatar slots must be visible right after launch, before any timer runs.
        for (int id : new int[]{R.id.iv_tu1, R.id.iv_tu2, R.id.iv_tu3, R.id.iv_tu4, R.id.iv_tu5, R.id.iv_tu6}) {
            assertEquals(View.VISIBLE, q.findViewById(id).getVisibility());
        }
        // At 2.5 seconds nothing has started; by 3 seconds a non-VIP is handed the call screen
        // with type 2 and the group screen has finished.
        advance(2500);
        assertNull(shadowOf(q).getNextStartedActivity());
        advance(500);
        ShinpinActivity s = next(q);
        assertEquals(2, s.getIntent().getIntExtra("type", -1));
        assertTrue(q.isFinishing());

        // As a VIP the group screen also finishes after 3 seconds, but it may start a screen or
        // toast that nobody answered, so both pass.
        signedIn("13900000035", true);
        q = groupCall();
        advance(3000);
        assertTrue(q.isFinishing());
        assertTrue(shadowOf(q).getNextStartedActivity() != null || "当前无用户应答".equals(toast()));
    }

    @Test
    public void cancellingTheGroupCallHangsUp() {
        signedIn("13900000036", false);
        QunLiaoActivity q = groupCall();
        // Cancelling shows the cancelling text; after 3 seconds the screen has finished and has
        // started nothing.
        click(q, R.id.tv_stop);
        assertEquals("正在取消群聊", text(q, R.id.tv_tishi));
        advance(3000);
        assertTrue(q.isFinishing());
        assertNull(shadowOf(q).getNextStartedActivity());
    }

    @Test
    public void leavingACallScreenEarlyStartsNothingLater() {
        signedIn("13900000037", false);
        // Destroys the group screen before its 3-second timer fires; advancing past that moment
        // must start no screen from the destroyed activity.
        ActivityController<QunLiaoActivity> group = Robolectric.buildActivity(QunLiaoActivity.class).setup();
        group.pause().stop().destroy();
        advance(3000);
        assertNull(shadowOf(group.get()).getNextStartedActivity());

        // A call screen created without intent extras and finished at once must keep its default
        // title after everything pending has run.
        ActivityController<ShinpinActivity> call = Robolectric.buildActivity(ShinpinActivity.class).create();
        call.get().finish();
        call.destroy();
        settle();
        assertEquals("视频聊天", text(call.get(), R.id.tv_name));
    }
}
