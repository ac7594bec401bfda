/*
 * Walks the sign-up guide. Guide1 opens Guide2 with "sex" 1 or 2. Guide2 checks a phone number: a
 * new number opens Guide3 carrying "sex" and "numbe", a registered one logs straight in to Guide4,
 * and a guest gets a generated number. Guide3 registers a name and age, and Guide4 asks three
 * questions before opening MainActivity. Results are checked on the started intents, on the
 * server's records through call, and on the "isRead" preference.
 */
package com.branovia.xigua;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.branovia.xigua.bean.BasefBean;
import com.branovia.xigua.bean.UpdataInfo;
import com.branovia.xigua.bean.User;
import com.branovia.xigua.ui.activity.Guide1Activity;
import com.branovia.xigua.ui.activity.Guide2Activity;
import com.branovia.xigua.ui.activity.Guide3Activity;
import com.branovia.xigua.ui.activity.Guide4Activity;
import com.branovia.xigua.ui.activity.JuzhudiActivity;
import com.branovia.xigua.util.PrefsUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide from the gender choice through sign-in, sign-up and the intro questions. */
public class SignUpTest extends AppTestCase {

    /**
     * Points the intent at the given class, runs the activity through setup, then settles so
     * pending work finishes before the test asserts.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(MyApp.getInstance(), type)).setup().get();
        settle();
        return activity;
    }

    private static Guide2Activity guide2(int sex) {
        return start(Guide2Activity.class, new Intent().putExtra("sex", sex));
    }

    private static User serverUser() {
        // Parses the user/get reply as UpdataInfo and returns its data, the user record the checks
        // compare against.
        return new Gson().fromJson(call("user/get"), UpdataInfo.class).data;
    }

    private static String nextClass(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees a later start;
        // null means nothing was started since the last read.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void genderOpensPhoneSignInWithTheSex() {
        Guide1Activity guide1 = launch(Guide1Activity.class);
        click(guide1, R.id.ll_nan);
        Intent man = shadowOf(guide1).getNextStartedActivity();
        assertEquals(Guide2Activity.class.getName(), man.getComponent().getClassName());
        // ll_nan sends sex 1 and ll_nv sends 2; the default 0 would fail if the extra were
        // missing.
        assertEquals(1, man.getIntExtra("sex", 0));
        click(guide1, R.id.ll_nv);
        assertEquals(2, shadowOf(guide1).getNextStartedActivity().getIntExtra("sex", 0));
    }

    @Test
    public void phoneSignInChecksTheNumber() {
        Guide2Activity guide2 = guide2(2);
        // A number the screen refuses toasts and starts nothing.
        type(guide2, R.id.et_shouji, "12345678901");
        click(guide2, R.id.tv_next);
        assertEquals("请输入正确手机号码", toast());
        assertNull(nextClass(guide2));

        // An unregistered number opens Guide3 with the sex and the number under the key "numbe".
        type(guide2, R.id.et_shouji, "13900000001");
        click(guide2, R.id.tv_next);
        Intent profile = shadowOf(guide2).getNextStartedActivity();
        assertEquals(Guide3Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getIntExtra("sex", 0));
        assertEquals("13900000001", profile.getStringExtra("numbe"));

        // Registers 13800000009 first so that Guide2 treats it as known: it logs in, opens Guide4,
        // finishes, and sets "isRead".
        call("user/reg?sex=2&age=25&system=0&alias=t&nickname=known&mobile=13800000009");
        type(guide2, R.id.et_shouji, "13800000009");
        click(guide2, R.id.tv_next);
        assertEquals(Guide4Activity.class.getName(), nextClass(guide2));
        assertTrue(guide2.isFinishing());
        assertEquals("13800000009", serverUser().mobile);
        assertTrue(PrefsUtils.getBoolean("isRead", false));
    }

    @Test
    public void aRefusedLoginLeavesEitherGuideOpen() throws Exception {
        Activity[] guides = {guide2(1), start(Guide3Activity.class, new Intent().putExtra("numbe", "13900000005"))};
        for (Activity guide : guides) {
            // Derives each guide's callback class by replacing "Activity" in its name, e.g.
            // ui.activity.Guide2Activity becomes ui.activity.Guide2LoginCallback; the lowercase
            // package segment is not matched.
            Constructor<?> reply = Class.forName(guide.getClass().getName().replace("Activity", "LoginCallback"))
                    .getDeclaredConstructor(guide.getClass());
            // Made accessible so the constructor can be called even if it is not public.
            reply.setAccessible(true);
            StringCallback callback = (StringCallback) reply.newInstance(guide);
            // Feeds the callback the lg reply for a number that was never registered, with null
            // call and response; the guide has to stay open.
            callback.onSuccess(call("user/lg?mobile=13900000005"), null, null);
            assertFalse(guide.isFinishing());
        }
    }

    @Test
    public void guestGetsAGeneratedNumberRegisteredAndLoggedIn() {
        Guide1Activity guide1 = launch(Guide1Activity.class);
        click(guide1, R.id.ll_nan);
        Guide2Activity guide2 = next(guide1);
        click(guide2, R.id.tv_youke);
        assertEquals(Guide4Activity.class.getName(), nextClass(guide2));
        User user = serverUser();
        // A guest's number is 111 followed by eight digits, and the guest takes the sex chosen in
        // Guide1.
        assertTrue(user.mobile, user.mobile.matches("111\\d{8}"));
        assertEquals("1", user.sex);
        // user/check answers "1" for this registered number, unlike the "0" seen for a number that
        // never registered.
        assertEquals("1", new Gson().fromJson(call("user/check?mobile=" + user.mobile),
                BasefBean.class).data);
    }

    @Test
    public void profileSignUpRegistersAndLogsIn() {
        Guide3Activity guide3 = start(Guide3Activity.class,
                new Intent().putExtra("sex", 2).putExtra("numbe", "13900000002"));
        type(guide3, R.id.et_name, "小雨");
        type(guide3, R.id.et_age, "23");
        click(guide3, R.id.tv_next);
        assertEquals(Guide4Activity.class.getName(), nextClass(guide3));
        User user = serverUser();
        assertEquals("13900000002", user.mobile);
        assertEquals("小雨", user.nickname);
        assertEquals("23", user.age);
        assertEquals("2", user.sex);
    }

    @Test
    public void profileSignUpRefusesABadAgeOrAnEmptyNickname() {
        Guide3Activity guide3 = start(Guide3Activity.class,
                new Intent().putExtra("sex", 1).putExtra("numbe", "13900000003"));
        type(guide3, R.id.et_name, "阿明");
        // Each of "0", empty and "ab" is refused with the age message; the age is passed as the
        // assert message to show which one failed.
        for (String age : new String[] {"0", "", "ab"}) {
            type(guide3, R.id.et_age, age);
            click(guide3, R.id.tv_next);
            assertEquals(age, "请输入正确年龄", toast());
        }
        // An empty nickname is refused even with a valid age, and user/check still answers "0", so
        // no account was made.
        type(guide3, R.id.et_name, "");
        type(guide3, R.id.et_age, "30");
        click(guide3, R.id.tv_next);
        assertEquals("请输入昵称", toast());
        assertNull(nextClass(guide3));
        assertEquals("0", new Gson().fromJson(call("user/check?mobile=13900000003"),
                BasefBean.class).data);
    }

    @Test
    public void residenceOpensThePlaceChoice() {
        Guide3Activity guide3 = start(Guide3Activity.class,
                new Intent().putExtra("sex", 1).putExtra("numbe", "13900000004"));
        click(guide3, R.id.tv_didian);
        // peekNextStartedActivityForResult leaves the intent in place, so next can still start the
        // place screen.
        assertEquals(102, shadowOf(guide3).peekNextStartedActivityForResult().requestCode);
        JuzhudiActivity place = next(guide3);
        assertEquals("居住地", ((TextView) place.findViewById(R.id.title)).getText().toString());
        click(place, R.id.iv_cancel);
        assertTrue(place.isFinishing());
    }

    @Test
    public void introQuestionsAnswerThroughToTheMainScreen() {
        Guide4Activity guide4 = launch(Guide4Activity.class);
        TextView question = guide4.findViewById(R.id.tv_wt);
        RecyclerView answers = guide4.findViewById(R.id.recyclerview);
        for (int i = 0; i < 3; i++) {
            String shown = question.getText().toString();
            assertFalse(shown.isEmpty());
            assertTrue(answers.getAdapter().getItemCount() >= 2);
            assertTrue(((TextView) guide4.findViewById(R.id.tv_laiyuan)).getText().toString().startsWith("来自"));
            // measure(0, 0) with unspecified specs, then layout, so the holder at position 0
            // exists to click.
            answers.measure(0, 0);
            answers.layout(0, 0, 480, 800);
            click(answers.findViewHolderForAdapterPosition(0).itemView);
            // The first two answers toast and change the question without leaving; the third opens
            // MainActivity.
            if (i < 2) {
                assertEquals("回答下一题", toast());
                assertNotEquals(shown, question.getText().toString());
                assertNull(nextClass(guide4));
            }
        }
        assertEquals(MainActivity.class.getName(), nextClass(guide4));
        assertTrue(PrefsUtils.getBoolean("isRead", false));
    }

    @Test
    public void skipOpensTheMainScreen() {
        Guide4Activity guide4 = launch(Guide4Activity.class);
        // The preference is false beforehand, so the later true comes from the skip.
        assertFalse(PrefsUtils.getBoolean("isRead", false));
        click(guide4, R.id.tv_tg);
        assertEquals(MainActivity.class.getName(), nextClass(guide4));
        assertTrue(guide4.isFinishing());
        assertTrue(PrefsUtils.getBoolean("isRead", false));
    }
}
