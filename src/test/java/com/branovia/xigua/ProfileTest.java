/*
 * Drives the profile screen under Robolectric: loading a profile by id, the next, like and greet
 * buttons, the photo and VIP hints a non-VIP user sees, and the gallery a VIP user reaches. It
 * also covers the gift popups on the profile and in the chat, and the reward popup with its pay
 * choice. Static helpers open a profile from a bare host activity and read texts, list sizes, the
 * latest popup and the latest dialog. The assertions rest on the server's fixed data for user
 * 1001: its name, four banner pictures, four photos, three info rows and two likes.
 */
package com.branovia.xigua;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branovia.xigua.chatui.ChatActivity;
import com.branovia.xigua.ui.activity.PayVipActivity;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.yanzhenjie.album.GalleryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import cn.bingoogolapple.bgabanner.BGABanner;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, its photos, gifts and the reward. */
public class ProfileTest extends AppTestCase {

    /**
     * A plain activity is built as the host so PersonInfoActivity.start has a running activity to
     * launch from; next then returns the profile it started.
     */
    static PersonInfoActivity profile(String rid) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonInfoActivity.start(host, rid);
        return next(host);
    }

    static String text(Activity a, int id) {
        // Casts the view found by id, so an id that is not a TextView throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    static PopupWindow popup() {
        // The latest popup shown on the application, or null when none has been shown; the non-VIP
        // gift test relies on that null.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View inPopup(int id) {
        // Always searches the most recent popup, so once a second popup opens (the pay choice
        // after the reward) ids resolve in that one.
        return popup().getContentView().findViewById(id);
    }

    /** The VIP hint dialog is showing; returns it. */
    static Dialog vipHint() {
        // The confirm button's text "确定" tells this dialog apart from other dialogs that may have
        // been shown.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("确定", ((TextView) d.findViewById(R.id.tv_sure)).getText().toString());
        return d;
    }

    static View photo(PersonInfoActivity p, int i) {
        RecyclerView rv = p.findViewById(R.id.rcl_sphoto);
        // Without measure and layout the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null; the 4000 px width gives room for item i
        // to be laid out.
        rv.measure(makeMeasureSpec(4000, EXACTLY), makeMeasureSpec(300, EXACTLY));
        rv.layout(0, 0, 4000, 300);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void profileFillsAndNextLikeAndGreetAnswerAsTheServerSays() {
        // The uid is kept so the own-profile case can open it later.
        String self = signedIn("13900000015", false).uid;
        PersonInfoActivity p = profile("1001");
        assertEquals("小雨", text(p, R.id.tv_name));
        BGABanner banner = p.findViewById(R.id.find_banner);
        assertEquals(4, banner.getItemCount());
        assertNotNull(picture((ImageView) banner.getViewPager().getChildAt(0)));
        assertEquals(4, count(p, R.id.rcl_sphoto));
        assertEquals(3, count(p, R.id.rcl_info));
        assertEquals(2, count(p, R.id.rcl_like));
        // ll_next moves from 小雨 to 晓婷; the like then sends a greeting and moves on again to 思思.
        click(p, R.id.ll_next);
        assertEquals("晓婷", text(p, R.id.tv_name));
        click(p, R.id.iv_like);
        assertEquals("已成功发送", toast());
        assertEquals("思思", text(p, R.id.tv_name));
        // The like's greeting appears in the chat detail for rid 1002, the liked profile.
        assertTrue(call("user/getChatDetail?rid=1002").contains("哈喽，能认识下吗？"));
        click(p, R.id.iv_say);
        assertEquals("已成功发送", toast());
        // A second greeting to the same profile is refused with "已经发送过".
        click(p, R.id.iv_say);
        assertEquals("已经发送过", toast());

        // Opening one's own profile toasts "加载失败", and greeting oneself is refused.
        PersonInfoActivity own = profile(self);
        assertEquals("加载失败", toast());
        click(own, R.id.iv_say);
        assertEquals("不能搭讪自己", toast());
    }

    @Test
    public void nonVipSeesThePhotoHintPastTheThirdBannerPictureAndTheVipHintOnPhotos() {
        signedIn("13900000016", false);
        PersonInfoActivity p = profile("1001");
        BGABanner banner = p.findViewById(R.id.find_banner);
        View hint = p.findViewById(R.id.rl_photo_hint);
        // Item 2 (the third picture) keeps the hint hidden and item 3 (the fourth) shows it for a
        // non-VIP user.
        banner.setCurrentItem(2);
        assertEquals(View.GONE, hint.getVisibility());
        banner.setCurrentItem(3);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // btn_topay opens PayVipActivity and btn_pay_cancel hides the hint again.
        click(p, R.id.btn_topay);
        assertEquals(PayVipActivity.class, next(p).getClass());
        click(p, R.id.btn_pay_cancel);
        assertEquals(View.GONE, hint.getVisibility());

        // A non-VIP user's tap on a photo shows the VIP hint and starts no activity.
        click(photo(p, 0));
        vipHint();
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void aVipsPhotoOpensTheGalleryAtThatPicture() {
        signedIn("13900000017", true);
        PersonInfoActivity p = profile("1001");
        ((BGABanner) p.findViewById(R.id.find_banner)).setCurrentItem(3);
        assertEquals(View.GONE, p.findViewById(R.id.rl_photo_hint).getVisibility());
        // The photo at position 2 opens the gallery at position 2, with all four pictures passed
        // under "album.images".
        click(photo(p, 2));
        GalleryActivity gallery = next(p);
        assertEquals(2, gallery.getCurrentPosition());
        assertEquals(4, gallery.getIntent().getStringArrayListExtra("album.images").size());
    }

    @Test
    public void aVipChoosesAndGivesAGiftOnTheProfile() {
        signedIn("13900000018", true);
        PersonInfoActivity p = profile("1001");
        click(p, R.id.ll_gift);
        // Choosing the third gift shows only its check mark; the first gift's mark stays gone.
        click(inPopup(R.id.rl_three));
        assertEquals(View.VISIBLE, inPopup(R.id.iv_gift_three).getVisibility());
        assertEquals(View.GONE, inPopup(R.id.iv_gift_one).getVisibility());
        click(inPopup(R.id.tv_give));
        assertEquals("礼物已赠送给对方", toast());
        assertFalse(popup().isShowing());
    }

    @Test
    public void aNonVipSeesTheVipHintForTheProfilesGiftButGivesOneInTheChat() {
        signedIn("13900000019", false);
        PersonInfoActivity p = profile("1001");
        click(p, R.id.ll_gift);
        // For a non-VIP user no gift popup opens; the VIP hint's 确定 leads to the pay screen
        // instead.
        assertNull(popup());
        click(vipHint().findViewById(R.id.tv_sure));
        assertEquals(PayVipActivity.class, next(p).getClass());

        // The chat's gift button opens the popup even for a non-VIP user.
        click(p, R.id.ll_chat);
        ChatActivity chat = next(p);
        assertEquals("小雨", text(chat, R.id.tv_chat_name));
        click(chat, R.id.iv_gift);
        click(inPopup(R.id.rl_four));
        assertEquals(View.VISIBLE, inPopup(R.id.iv_gift_four).getVisibility());
        assertEquals(View.GONE, inPopup(R.id.iv_gift_three).getVisibility());
        click(inPopup(R.id.tv_give));
        assertEquals("礼物已赠送给对方", toast());
        assertFalse(popup().isShowing());
    }

    @Test
    public void aRewardTakesAPresetOrTypedAmountThenThePayChoiceAndShowsAlipaysUnpaidAnswer() {
        signedIn("13900000020", false);
        PersonInfoActivity p = profile("1001");
        click(p, R.id.iv_reward);
        TextView amount = (TextView) inPopup(R.id.edt_gold);
        // Starts at 2.00; preset 3 writes 13.14 and is marked selected, and typing 8.88 by hand
        // clears that selection.
        assertEquals("2.00", amount.getText().toString());
        click(inPopup(R.id.btn_gold_3));
        assertEquals("13.14", amount.getText().toString());
        assertTrue(inPopup(R.id.btn_gold_3).isSelected());
        amount.setText("8.88");
        assertFalse(inPopup(R.id.btn_gold_3).isSelected());
        // btn_reward opens the pay choice popup, which hides the WeChat row.
        click(inPopup(R.id.btn_reward));
        View sure = inPopup(R.id.tv_sure);
        assertTrue(popup().isShowing());
        assertEquals(View.GONE, inPopup(R.id.ll_wechat).getVisibility());
        click(sure);
        // The pay answer arrives asynchronously, so this settles up to 100 times until the cancel
        // toast shows.
        for (int i = 0; i < 100 && !"用户中途取消".equals(toast()); i++) settle();
        assertEquals("用户中途取消", toast());
        assertFalse(popup().isShowing());
        // The unpaid answer leaves the user's vip field at "0".
        assertEquals("0", MyApp.getInstance().getUserInfo().vip);
    }
}
