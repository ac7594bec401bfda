/*
 * Covers buying VIP from the 我的 tab, how a paid or unpaid answer changes VIP state and an open
 * profile, and the withdraw screen's VIP gate. Helpers open MainActivity on its fifth tab, find
 * views in MineFragement, and drive the pay screen through a plan, 支付, the Alipay row and 确定 until
 * a toast appears. PayTask.setPaidForTest is switched on around a single payment and switched off
 * in finally, so the remaining tests see the unpaid answer.
 */
package com.branovia.xigua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.branovia.xigua.ui.activity.PayVipActivity;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.branovia.xigua.ui.activity.SetInfoActivity;
import com.branovia.xigua.ui.activity.TixianActivity;
import com.branovia.xigua.ui.fragement.MineFragement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying VIP, withdrawing, the VIP hint. */
public class VipMoneyTest extends AppTestCase {

    /** The main screen with its 我的 tab chosen. */
    static MainActivity mine() {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(4).select();
        settle();
        return main;
    }

    /** A view of the 我的 tab. */
    static View mineView(MainActivity main, int id) {
        // Scans the attached fragments for MineFragement and throws AssertionError when none is
        // found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragement) return f.getView().findViewById(id);
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Opens 我的 on the main screen, clicks the given row and starts what it asks for. */
    static <T extends Activity> T fromMine(int id) {
        MainActivity main = mine();
        click(mineView(main, id));
        return next(main);
    }

    /** Chooses the plan, then 支付, the pay choice and 确定; waits for the pay answer's toast. */
    static void pay(PayVipActivity vip, int plan) {
        // Clears earlier toasts so the wait below stops on this payment's toast and not on an
        // older one.
        ShadowToast.reset();
        click(vip, plan);
        click(vip, R.id.btn_pay);
        PopupWindow popup = shadowOf(MyApp.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.ll_ali));
        click(popup.getContentView().findViewById(R.id.tv_sure));
        assertFalse(popup.isShowing());
        // Advances in steps of 10, at most 200 times, until a toast has been shown.
        for (int i = 0; i < 200 && toast() == null; i++) advance(10);
    }

    @Test
    public void buyingVipShowsThreePlansAndAnUnpaidAnswerLeavesTheUserWithoutVip() {
        signedIn("13800000101", false);
        PayVipActivity vip = fromMine(R.id.ll_pay_vip);
        assertEquals("1个月会员", ((TextView) vip.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("68元", ((TextView) vip.findViewById(R.id.tv_price_2)).getText().toString());
        assertEquals("最划算，立省162元", ((TextView) vip.findViewById(R.id.tv_hint_three)).getText().toString());
        pay(vip, R.id.ll_three);
        // The chosen plan is selected and the first plan is not.
        assertTrue(vip.findViewById(R.id.ll_three).isSelected());
        assertFalse(vip.findViewById(R.id.ll_one).isSelected());
        assertEquals("用户中途取消", toast());
        assertFalse(MyApp.getInstance().isVip());
        // An unpaid answer leaves the pay screen open.
        assertFalse(vip.isFinishing());
    }

    @Test
    public void onlyAPaidAnswerMakesTheUserVipAndRefreshesTheOpenProfile() {
        signedIn("13800000102", false);
        // Opens the profile directly with the "userId" extra, so it stays open behind the pay
        // screen.
        Intent intent = new Intent(MyApp.getInstance(), PersonInfoActivity.class).putExtra("userId", "1007");
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        settle();
        ((cn.bingoogolapple.bgabanner.BGABanner) profile.findViewById(R.id.find_banner)).setCurrentItem(3);
        settle();
        View hint = profile.findViewById(R.id.rl_photo_hint);
        // A non-VIP user sees the photo hint at the fourth banner picture.
        assertEquals(View.VISIBLE, hint.getVisibility());
        click(profile, R.id.btn_topay);
        PayVipActivity vip = next(profile);
        // The finally block turns the paid answer off even if pay throws, keeping other tests
        // unpaid.
        PayTask.setPaidForTest(true);
        try {
            pay(vip, R.id.ll_one);
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertEquals("充值成功", toast());
        assertTrue(MyApp.getInstance().isVip());
        assertTrue(vip.isFinishing());
        // The profile that is still open hides its hint once the user becomes VIP.
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void withdrawingGivesTheAnswerToAVipAndTheVipHintToOthers() {
        signedIn("13800000103", false);
        SetInfoActivity info = fromMine(R.id.ll_mine_material);
        click(info, R.id.rl_tixian);
        TixianActivity tixian = next(info);
        // The first amount is selected by default; picking the third moves the selection, and
        // typing an amount selects the field and clears the preset.
        assertTrue(tixian.findViewById(R.id.tv_one).isSelected());
        click(tixian, R.id.tv_three);
        assertTrue(tixian.findViewById(R.id.tv_three).isSelected());
        click(tixian, R.id.edt_gold);
        type(tixian, R.id.edt_gold, "88");
        assertFalse(tixian.findViewById(R.id.tv_three).isSelected());
        assertTrue(tixian.findViewById(R.id.edt_gold).isSelected());

        // A non-VIP user gets the VIP hint: 取消 closes it without starting anything, and 确定 opens
        // the pay screen.
        click(tixian, R.id.btn_sure);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        click(hint.findViewById(R.id.tv_cancel));
        assertFalse(hint.isShowing());
        assertNull(shadowOf(tixian).getNextStartedActivity());
        click(tixian, R.id.btn_sure);
        hint = ShadowDialog.getLatestDialog();
        click(hint.findViewById(R.id.tv_sure));
        assertFalse(hint.isShowing());
        assertEquals(PayVipActivity.class, next(tixian).getClass());

        // Signs in a VIP user on the same open screen; the withdraw answer is now a toast, and the
        // unchanged dialog count shows that no hint was shown.
        signedIn("13800000104", true);
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(tixian, R.id.btn_sure);
        assertEquals("条件不满足，再接再厉~", toast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
