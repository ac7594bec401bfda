/*
 * Robolectric tests drive the account screens through their views, dialogs, permission grants and
 * faked activity results. Each test signs in with its own phone number, opens a screen from the
 * mine tab or builds it directly, then checks both the shown UI and what the server returns. The
 * helper started launches the activity most recently requested and keeps its controller for
 * lifecycle steps. The helper row lays out a list so that its view holders exist, and pick answers
 * a gallery request with real PNG files.
 */
package com.branovia.xigua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.branovia.xigua.bean.UpdataInfo;
import com.branovia.xigua.bean.User;
import com.branovia.xigua.ui.activity.AboutActivity;
import com.branovia.xigua.ui.activity.AlbumActivity;
import com.branovia.xigua.ui.activity.FeedbackActivity;
import com.branovia.xigua.ui.activity.HelpActivity;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.branovia.xigua.ui.activity.RequireActivity;
import com.branovia.xigua.ui.activity.SeendiActivity;
import com.branovia.xigua.ui.activity.SetInfoActivity;
import com.branovia.xigua.ui.activity.SettingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.album.GalleryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static com.branovia.xigua.VipMoneyTest.fromMine;
import static com.branovia.xigua.VipMoneyTest.mine;
import static com.branovia.xigua.VipMoneyTest.mineView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Album, profile editing, requirements, visitors, settings, feedback, help, about. */
public class AccountTest extends AppTestCase {

    /**
     * Parses the user/get response as UpdataInfo and returns its data, so assertions read what the
     * server stored rather than the app's copy.
     */
    private static User serverUser() {
        return new Gson().fromJson(call("user/get"), UpdataInfo.class).data;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts what the activity asked for, keeping its controller. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> started(Activity from) throws Exception {
        // This consumes the recorded start, so a later call sees only newer requests.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, and the intent is passed along so its
        // extras reach the new activity; setup runs it through create, start and resume. The cast
        // relies on the caller's T matching that class.
        ActivityController<T> controller = (ActivityController<T>) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        settle();
        return controller;
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so without an exact 1080 by 1920
        // measure and layout, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        // This counts the adapter's data list, so it applies only to lists backed by a
        // BaseQuickAdapter.
        return ((BaseQuickAdapter<?>) list.getAdapter()).getData().size();
    }

    /** Answers the gallery pick the activity asked for with small PNG files of the cache dir. */
    private static void pick(Activity activity, int files) throws IOException {
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The activity must have asked with ACTION_GET_CONTENT, or the pick fails here.
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent data = new Intent();
        for (int i = 0; i < files; i++) {
            // Each pick is a real 4 by 4 PNG in the cache dir, named pick0.png, pick1.png and so
            // on, so code that decodes the returned uri finds a valid image.
            File png = new File(activity.getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(png));
            // The first file creates the ClipData with an image/png type, and later files are
            // appended to it.
            if (data.getClipData() == null) data.setClipData(new ClipData("p", new String[]{"image/png"}, item));
            else data.getClipData().addItem(item);
        }
        // A single pick is returned as the intent's data uri with no clip, while two files give
        // two clip items and no data; zero files gives an empty intent.
        if (files == 1) data.setData(data.getClipData().getItemAt(0).getUri()).setClipData(null);
        // receiveResult delivers the result to the activity under the request code of the matching
        // request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    @Test
    public void albumUploadsPicksDeletesTheSelectedAndMineShowsTheChange() throws Exception {
        signedIn("13800000201", false);
        MainActivity main = mine();
        RecyclerView minePhotos = (RecyclerView) mineView(main, R.id.rcl_album);
        // A fresh account has no photos on the mine tab.
        assertEquals(0, count(minePhotos));
        click(mineView(main, R.id.rl_album));
        ActivityController<AlbumActivity> controller = started(main);
        AlbumActivity album = controller.get();
        RecyclerView photos = album.findViewById(R.id.rcl_album);
        assertEquals(0, count(photos));

        click(album, R.id.tv_add);
        pick(album, 2);
        // A dialog shows right after the pick and is gone once pending work has run, by which
        // point both photos are listed and the server holds a second image, uiid 2.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, count(photos));
        assertTrue(call("user/getAllImg").contains("\"uiid\":\"2\""));

        click(row(photos, 1));
        Intent gallery = shadowOf(album).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Clicking row 1 opens the gallery at position 1 with both image paths.
        assertEquals(1, gallery.getIntExtra("album.currentPosition", -1));
        assertEquals(2, gallery.getStringArrayListExtra("album.images").size());

        click(album, R.id.tv_edit);
        // Edit mode relabels the add button 删除; selecting row 0 shows its check mark, and pressing
        // the button deletes only the selected photo: uiid 1 is gone and uiid 2 stays.
        assertEquals("删除", text(album, R.id.tv_add));
        click(row(photos, 0));
        assertEquals(View.VISIBLE, row(photos, 0).findViewById(R.id.iv_select).getVisibility());
        click(album, R.id.tv_add);
        assertEquals(1, count(photos));
        String left = call("user/getAllImg");
        assertFalse(left.contains("\"uiid\":\"1\""));
        assertTrue(left.contains("\"uiid\":\"2\""));

        click(album, R.id.iv_back);
        assertTrue(album.isFinishing());
        // The album must be destroyed before the mine list shows the single remaining photo.
        controller.pause().stop().destroy();
        settle();
        assertEquals(1, count(minePhotos));
    }

    @Test
    public void editingInfoSavesNameAgeAndPickedAvatarAndMineShowsThem() throws IOException {
        signedIn("13800000202", false);
        MainActivity main = mine();
        click(mineView(main, R.id.ll_mine_material));
        SetInfoActivity info = next(main);
        assertEquals("tester", text(info, R.id.edt_name));
        type(info, R.id.edt_name, "小明");

        click(info, R.id.rl_age);
        AlertDialog ages = ShadowAlertDialog.getLatestAlertDialog();
        // The age dialog's view holds the NumberPicker as its child at index 1.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) shadowOf(ages).getView()).getChildAt(1);
        String[] shown = wheel.getDisplayedValues();
        assertEquals("18", shown[0]);
        assertEquals("60", shown[shown.length - 1]);
        assertEquals("25", shown[wheel.getValue()]);
        // The picker's value indexes the displayed strings, which start at 18, so value 12 shows
        // 18 + 12 = 30.
        wheel.setValue(12);
        click(ages.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("30", text(info, R.id.tv_age));

        click(info, R.id.iv_head_pic);
        // Item 1 is the camera choice; the recorded start is discarded so the next read sees only
        // what follows the permission grant.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(info).getNextStartedActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        shadowOf(MyApp.getInstance()).grantPermissions(asked.requestedPermissions);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(info).getNextStartedActivity().getAction());
        click(info, R.id.iv_head_pic);
        // Item 0 takes the gallery path, answered with one picked file.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pick(info, 1);
        assertNotNull(picture((ImageView) info.findViewById(R.id.iv_head_pic)));

        click(info, R.id.tv_save);
        assertTrue(info.isFinishing());
        User saved = serverUser();
        assertEquals("小明", saved.nickname);
        assertEquals("30", saved.age);
        // The picked PNG is uploaded and saved as up1.png; the mine tab then shows the new name,
        // and the age with 岁 appended.
        assertTrue(saved.img, saved.img.endsWith("/img/up1.png"));
        assertEquals("小明", ((TextView) mineView(main, R.id.tv_name)).getText().toString());
        assertEquals("30岁", ((TextView) mineView(main, R.id.tv_age)).getText().toString());
    }

    @Test
    public void aCameraPictureOutlivesRecreationAndAnEmptyAgeStillOpensThePicker() {
        User user = signedIn("13800000209", false);
        // An empty age is stored, to check that the picker still opens.
        user.age = "";
        MyApp.getInstance().setUser(user);
        ActivityController<SetInfoActivity> controller = Robolectric.buildActivity(SetInfoActivity.class).setup();
        SetInfoActivity info = controller.get();
        click(info, R.id.iv_head_pic);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(info).getNextStartedActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        shadowOf(MyApp.getInstance()).grantPermissions(asked.requestedPermissions);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        Intent capture = shadowOf(info).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG bytes are registered for the capture's EXTRA_OUTPUT uri, so reading that uri
        // yields an image.
        shadowOf(info.getContentResolver()).registerInputStream(
                capture.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(png.toByteArray()));
        // The result arrives only after recreation, so the new instance must still know the
        // capture uri; the saved avatar ending in .jpg at the end of the test proves it did.
        info = controller.recreate().get();
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);

        click(info, R.id.rl_age);
        AlertDialog ages = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = (NumberPicker) ((ViewGroup) shadowOf(ages).getView()).getChildAt(1);
        // With no age set, the picker starts at its first value, 18.
        assertEquals("18", wheel.getDisplayedValues()[wheel.getValue()]);
        click(ages.getButton(DialogInterface.BUTTON_POSITIVE));
        click(info, R.id.tv_save);
        User saved = serverUser();
        assertTrue(saved.img, saved.img.endsWith("/img/up1.jpg"));
    }

    @Test
    public void requirementsCountCharactersAndOverTwoHundredAreNotSaved() {
        signedIn("13800000203", false);
        RequireActivity require = fromMine(R.id.ll_require);
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 201; i++) longText.append('字');
        type(require, R.id.edt_require_content, longText.toString());
        // The counter counts characters: 201 copies of 字 show as 201.
        assertEquals("201", text(require, R.id.tv_require_num));
        click(require, R.id.tv_save);
        // Over 200 characters, save only shows a toast: the screen stays open and the server's
        // requirement stays empty.
        assertEquals("超过字数限制，请重新编辑哦~", toast());
        assertFalse(require.isFinishing());
        assertEquals("", serverUser().required);

        type(require, R.id.edt_require_content, longText.substring(1));
        // Exactly 200 characters are accepted, saved and close the screen.
        assertEquals("200", text(require, R.id.tv_require_num));
        click(require, R.id.tv_save);
        assertTrue(require.isFinishing());
        assertEquals(longText.substring(1), serverUser().required);
    }

    @Test
    public void visitorsListTheViewersAndARowOpensTheProfile() {
        signedIn("13800000204", true);
        SeendiActivity seen = fromMine(R.id.rl_eye);
        RecyclerView list = seen.findViewById(R.id.recyclerview);
        // The adapter lists three visitors, and the second one is 浩然.
        assertEquals(3, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("浩然", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        click(second.findViewById(R.id.ll_messsage));
        PersonInfoActivity profile = next(seen);
        // Clicking that row's message area opens the profile with that visitor's userId as a
        // string extra.
        assertEquals("1008", profile.getIntent().getStringExtra("userId"));
        assertEquals("浩然", text(profile, R.id.tv_name));
    }

    @Test
    public void settingsOpenHelpFeedbackAboutAndCheckForUpdates() {
        signedIn("13800000205", false);
        SettingActivity setting = fromMine(R.id.ll_mine_setting);
        click(setting, R.id.rl_update);
        // An update check against an up-to-date version only shows a toast.
        assertEquals("当前版本为最新版本", toast());

        click(setting, R.id.rl_help);
        HelpActivity help = next(setting);
        click(help, R.id.iv_back);
        assertTrue(help.isFinishing());
        click(setting, R.id.rl_about);
        AboutActivity about = next(setting);
        click(about, R.id.iv_back);
        assertTrue(about.isFinishing());

        click(setting, R.id.rl_feedback);
        FeedbackActivity feedback = next(setting);
        TextView counter = feedback.findViewById(R.id.tv_feed_num);
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 201; i++) longText.append('a');
        type(feedback, R.id.edt_feed_content, longText.toString());
        assertEquals("201", counter.getText().toString());
        // Over the limit, the counter turns opaque red and submit is refused with a toast.
        assertEquals(0xffff0000, counter.getCurrentTextColor());
        click(feedback, R.id.tv_submit);
        assertEquals("超过字数限制，请重新编辑哦~", toast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.edt_feed_content, "很好用");
        assertEquals("3", counter.getText().toString());
        // Back under the limit, at 3 characters, the counter returns to the black_title color.
        assertEquals(feedback.getResources().getColor(R.color.black_title), counter.getCurrentTextColor());
        click(feedback, R.id.tv_submit);
        assertEquals("感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
        // The server recorded exactly one feedback entry for this account.
        assertEquals(Arrays.asList("很好用"), server.feedback("13800000205"));
        // Reopening feedback and pressing back finishes the screen without submitting.
        click(setting, R.id.rl_feedback);
        feedback = next(setting);
        click(feedback, R.id.iv_back);
        assertTrue(feedback.isFinishing());
    }
}
