/*
 * Shows a one-to-one chat screen. It reads the other party's id and name from the start Intent,
 * pages earlier messages in from the server into a RecyclerView, and posts a new message whenever
 * an EventBus event asks for one. onCreate fixes the order: layout, bus registration, view
 * binding, the emotion and function panels, the message list, then the first history request,
 * because initData and loadHistory need the bound views and the adapter. Pulling the list up past
 * its top reaches loadMore through ChatUpFetchListener, which advances page and reuses
 * loadHistory. HistoryCallback and SendMessageCallback write into messageAdapter directly, and a
 * bottom popup lets the user pick one of four gifts.
 */
package com.branovia.xigua.chatui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.MessageEvent;
import com.branovia.xigua.chatui.adapter.ChatMessageAdapter;
import com.branovia.xigua.chatui.adapter.FragmentTabAdapter;
import com.branovia.xigua.chatui.enity.MessageInfo;
import com.branovia.xigua.chatui.fragment.ChatEmotionFragment;
import com.branovia.xigua.chatui.fragment.ChatFunctionFragment;
import com.branovia.xigua.chatui.util.KeyboardWatcher;
import com.branovia.xigua.chatui.widget.ChatInputPanel;
import com.branovia.xigua.chatui.widget.NoScrollViewPager;
import com.branovia.xigua.chatui.widget.StateButton;
import com.branovia.xigua.ui.activity.PersonInfoActivity;
import com.branovia.xigua.ui.activity.ShinpinActivity;
import com.branovia.xigua.ui.widget.BottomPopupWindow;
import com.branovia.xigua.ui.widget.VipHintController;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag passed to LogUtils from onEventReceived.
     */
    private String tag = ChatActivity.class.getSimpleName();
    /**
     * Package-private so ItemChildClickListener can open the other party's profile; it is also
     * sent as "rid" in both the history and send requests.
     */
    String targetId;
    @Bind(R.id.emotion_button)
    ImageView emotionButton;
    @Bind(R.id.emotion_add)
    ImageView emotionAdd;
    @Bind(R.id.emotion_send)
    StateButton emotionSend;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @Bind(R.id.rcl_content)
    RecyclerView rclContent;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.tv_chat_name)
    TextView tvChatName;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.iv_gift)
    ImageView ivGift;
    @Bind(R.id.rl_chat_dialog)
    RelativeLayout rlChatDialog;
    private ChatInputPanel inputPanel;
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment emotionFragment;
    private ChatFunctionFragment functionFragment;
    private FragmentTabAdapter panelAdapter;
    /**
     * Handed to messageAdapter when it is created; SendMessageCallback reads its size to scroll
     * after an append.
     */
    List<MessageInfo> messages;
    ChatMessageAdapter messageAdapter;
    /**
     * History page number sent with each request. The first call from onCreate sends 1, each
     * pull-up sends 2, 3 and so on, and HistoryCallback inserts each returned page above the rows
     * already shown.
     */
    private int page = 1;
    private String targetName;
    private String avatarUrl;
    private BottomPopupWindow giftPopup;
    private View giftView;
    /**
     * Index 0 to 3 of the chosen gift, set by onClick from the tapped row and read by
     * updateGiftSelection.
     */
    private int selectedGift;
    /**
     * Marker images of the four gift rows, in order one to four; rebuilt on every showGiftDialog
     * call.
     */
    private List<ImageView> giftIcons;


    /**
     * Asks for the current page of the conversation with targetId. tag(this) lets onDestroy cancel
     * the call, and HistoryCallback both fills the list and clears the adapter's fetching flag
     * when the call ends.
     */
    private void loadHistory() {
        OkGo.get("http://203.0.113.10/api/user/getChatDetail").tag(this)
                .params("rid", targetId, new boolean[0])
                .params("page", page, new boolean[0])
                .execute(new HistoryCallback(this));
    }

    /**
     * Entry point for other screens; the "rid" and "rname" extras are what initData reads back, so
     * the keys here and there must match.
     */
    public static void start(Context context, String targetId, String targetName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("rid", targetId);
        intent.putExtra("rname", targetName);
        context.startActivity(intent);
    }

    /**
     * Posts one message with its urcid and content. The message joins the list only in
     * SendMessageCallback, after the server answers status "1", so a failed send leaves the list
     * unchanged.
     */
    private void sendMessage(MessageInfo messageInfo) {
        OkGo.post("http://203.0.113.10/api/user/chat")
                .params("urcid", messageInfo.urcid, new boolean[0])
                .params("rid", targetId, new boolean[0])
                .params("content", messageInfo.content, new boolean[0])
                .execute(new SendMessageCallback(this, messageInfo));
    }

    /**
     * Uses the bound views, so it has to run after ButterKnife.bind.
     */
    private void initData() {
        targetId = getIntent().getStringExtra("rid");
        targetName = getIntent().getStringExtra("rname");
        tvChatName.setText(targetName);
        // avatarUrl comes from MyApp's user info and is later passed to ShinpinActivity when a
        // call is started.
        avatarUrl = MyApp.getInstance().getUserInfo().img;
        messages = new ArrayList<>();
        messageAdapter = new ChatMessageAdapter(messages);
        rclContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclContent.setAdapter(messageAdapter);
        rclContent.scrollToPosition(messages.size() - 1);
        messageAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        // Up-fetch lets the adapter call ChatUpFetchListener when the list is pulled to its top;
        // HistoryCallback turns it off once a page comes back short.
        messageAdapter.setUpFetchEnable(true);
        messageAdapter.setUpFetchListener(new ChatUpFetchListener(this));
    }

    /**
     * Marks the adapter as fetching first, so it does not ask again while this request runs;
     * HistoryCallback clears the flag in onAfter. After the first load, page goes from 1 to 2
     * before the request is built.
     */
    final void loadMore() {
        messageAdapter.setUpFetching(true);
        page++;
        loadHistory();
    }

    /**
     * Builds the two-page pager, with the emotion page at index 0 and the function page at index
     * 1. It then builds ChatInputPanel from the pager, the content area, the edit text and the
     * three buttons, and attaches KeyboardWatcher to the same edit text.
     */
    private void initPanels() {
        fragments = new ArrayList<>();
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        functionFragment = new ChatFunctionFragment();
        fragments.add(functionFragment);
        panelAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(panelAdapter);
        viewpager.setCurrentItem(0);
        inputPanel = ChatInputPanel.with(this)
                .setEmotionView(emotionLayout)
                .bindToViewPager(viewpager)
                .bindToContent(rlContent)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .build();
        KeyboardWatcher.getInstance(this).attachToEditText(editText);
    }

    /**
     * Shared handler for clicks on this screen: the back, gift, sure and cancel views arrive
     * through the binder's listeners, while the four gift rows and the give button arrive from the
     * popup, which showGiftDialog wires to this activity directly. Each gift row stores its
     * 0-based index and refreshes the markers, so tapping rl_three sets selectedGift to 2.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_gift, R.id.tv_sure, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_gift:
                showGiftDialog();
                break;
            case R.id.rl_one:
                selectedGift = 0;
                updateGiftSelection();
                break;
            case R.id.rl_two:
                selectedGift = 1;
                updateGiftSelection();
                break;
            case R.id.rl_three:
                selectedGift = 2;
                updateGiftSelection();
                break;
            case R.id.rl_four:
                selectedGift = 3;
                updateGiftSelection();
                break;
            // Shows a toast and closes the popup; selectedGift is not read here.
            case R.id.tv_give:
                ToastUtils.showToast(this, "礼物已赠送给对方");
                giftPopup.dismiss();
                break;
        }
    }

    /**
     * Shows the chosen gift's marker and hides the other three. giftIcons must hold four entries,
     * and it does here because the rows that lead to this call exist only in the popup that
     * showGiftDialog fills.
     */
    private void updateGiftSelection() {
        for (int i = 0; i < 4; i++) {
            if (selectedGift == i) {
                giftIcons.get(i).setVisibility(View.VISIBLE);
            } else {
                giftIcons.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The popup and its inflated view are created once and reused, but the lookups, listeners and
     * giftIcons are redone on every call, so giftIcons is rebuilt from the same four markers each
     * time.
     */
    private void showGiftDialog() {
        if (giftPopup == null) {
            giftPopup = new BottomPopupWindow(this);
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // Inflated without a parent because it becomes the popup's content view.
            giftView = layoutInflater.inflate(R.layout.gift, null);
        }
        giftIcons = new ArrayList<>();
        ImageView ivOne = (ImageView) giftView.findViewById(R.id.iv_gift_one);
        ImageView ivTwo = (ImageView) giftView.findViewById(R.id.iv_gift_two);
        ImageView ivThree = (ImageView) giftView.findViewById(R.id.iv_gift_three);
        ImageView ivFour = (ImageView) giftView.findViewById(R.id.iv_gift_four);
        RelativeLayout rlOne = (RelativeLayout) giftView.findViewById(R.id.rl_one);
        RelativeLayout rlTwo = (RelativeLayout) giftView.findViewById(R.id.rl_two);
        RelativeLayout rlThree = (RelativeLayout) giftView.findViewById(R.id.rl_three);
        RelativeLayout rlFour = (RelativeLayout) giftView.findViewById(R.id.rl_four);
        TextView tvGive = (TextView) giftView.findViewById(R.id.tv_give);
        tvGive.setOnClickListener(this);
        rlOne.setOnClickListener(this);
        rlTwo.setOnClickListener(this);
        rlThree.setOnClickListener(this);
        rlFour.setOnClickListener(this);
        giftIcons.add(ivOne);
        giftIcons.add(ivTwo);
        giftIcons.add(ivThree);
        giftIcons.add(ivFour);
        giftPopup.setContentView(giftView);
        // rlContent only supplies the window to show in; Gravity.BOTTOM with zero offsets places
        // the popup at the bottom edge.
        giftPopup.showAtLocation(rlContent, Gravity.BOTTOM, 0, 0);
        giftPopup.setBackgroundDrawable(new ColorDrawable(0));
        giftPopup.setOutsideTouchable(false);
        giftPopup.setFocusable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so turning the device does not recreate the activity and rerun the
        // history load.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_chat);
        // Paired with unregister in onDestroy; without that pairing the bus would keep a reference
        // to this activity and go on delivering events to it after it closes.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initPanels();
        initData();
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any history request still tagged with this activity, so HistoryCallback does not
        // update a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    // This method will be called when a MessageEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(MessageEvent event) {
        // Code 1001 carries a MessageInfo to send. Codes 1002 and 1003 both start a call through
        // ShinpinActivity for VIP users and show the VIP hint to everyone else. A null event or
        // any other code is ignored.
        if (event != null && event.getCode() == 1001) {
            sendMessage((MessageInfo) event.getData());
            LogUtils.error(tag, "i = 1");
        } else if (event != null && event.getCode() == 1002) {
            if (MyApp.getInstance().isVip()) {
                ShinpinActivity.startCallWithUser(avatarUrl, targetName, 0, this);
            } else {
                new VipHintController(this).show();
            }
        } else if (event != null && event.getCode() == 1003) {
            if (MyApp.getInstance().isVip()) {
                ShinpinActivity.startCallWithUser(avatarUrl, targetName, 0, this);
            } else {
                new VipHintController(this).show();
            }
        }
    }
}
