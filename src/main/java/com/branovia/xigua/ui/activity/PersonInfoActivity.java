/*
 * Shows one user's profile screen and drives the greeting, chat, video, gift and paid-reward
 * actions started from it. onCreate binds the views, builds empty adapters and the banner, then
 * loads the profile whose id came in the launching intent. The network callback passes the result
 * to fillInfo, which stores rid, nickname, img and nextId for the action handlers and refills the
 * banner, photos and tag lists. One onClick serves both the layout's buttons and the views inside
 * three lazily created, reused bottom popups. The reward path runs in order: amount popup, then
 * payment-type popup, then pay.
 */
package com.branovia.xigua.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.branovia.xigua.MyApp;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.ChatGreeting;
import com.branovia.xigua.bean.MessageEvent;
import com.branovia.xigua.bean.PersonInfo;
import com.branovia.xigua.callback.JsonCallback;
import com.branovia.xigua.chatui.ChatActivity;
import com.branovia.xigua.pay.PayService;
import com.branovia.xigua.pay.ShopInfo;
import com.branovia.xigua.ui.adapter.PersonPhotoAdapter;
import com.branovia.xigua.ui.adapter.TagAdapter;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.ui.widget.BottomPopupWindow;
import com.branovia.xigua.ui.widget.VipHintController;
import com.branovia.xigua.util.IntentUtils;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 详细资料
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag for the LogUtils calls below.
     */
    String TAG = PersonInfoActivity.class.getSimpleName();
    @Bind(R.id.find_banner)
    BGABanner findBanner;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_terms)
    TextView tvTerms;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.tv_status)
    TextView tvStatus;//状态
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rcl_info)
    RecyclerView rclInfo;
    @Bind(R.id.rcl_sphoto)
    RecyclerView rclSphoto;
    @Bind(R.id.rl_info)
    RelativeLayout rlInfo;
    @Bind(R.id.rcl_like)
    RecyclerView rclLike;
    @Bind(R.id.tv_req)
    TextView tvReq;
    @Bind(R.id.tv_online)
    TextView tvOnline;//在线时间
    @Bind(R.id.tv_contact)
    TextView tvContact;//联系方式
    @Bind(R.id.rl_photo_hint)
    RelativeLayout rlPhotoHint;

    /**
     * Backing lists for the tag adapters. setLabels replaces both with fixed-size lists from
     * Arrays.asList, so nothing can be added to them afterwards.
     */
    private List<String> labels;
    private List<String> hobbies;
    /**
     * Empty list given to photoAdapter at start. setPhotos later hands the adapter the server's
     * list instead, so this list is not the one shown after loading.
     */
    private List<PersonInfo.DataBean.ImgsBean> photos;
    /**
     * Each popup is null until first opened and then kept for reuse. Its content view is inflated
     * only once, at the same time as the popup.
     */
    private BottomPopupWindow rewardDialog;
    private BottomPopupWindow payDialog;
    private BottomPopupWindow giftDialog;
    private VipHintController vipHint;
    private PersonPhotoAdapter photoAdapter;//照片集适配器
    private TagAdapter labelAdapter, likeAdapter;
    /**
     * Rebuilt on each showRewardDialog call. Positions 0-4 line up with goldOptions, which
     * updateGoldSelection and fillGoldEdit rely on.
     */
    private List<Button> goldButtons;
    private List<ImageView> giftImageViews;//礼物选中图 list
    private View rewardView;//打赏视图
    private View payView;//支付选择视图
    private View giftView;//礼物视图
    /**
     * The same strings are written into goldEdit and compared with typed text. A preset therefore
     * shows as selected only when typed exactly: "5.20" selects it, "5.2" does not.
     */
    private String[] goldOptions = new String[]{"2.00", "5.20", "13.14", "20.20", "52.00"};//金币选择选项
    /**
     * Set by the rl_one to rl_four cases in onClick and read by updateGiftSelection and the
     * tv_give case.
     */
    private int giftIndex;//礼物索引（0-3）
    private EditText goldEdit;// 金币编辑框
    /**
     * Set from the intent in onCreate and overwritten by fillInfo on every successful load. The
     * greeting, chat and event reload all use whatever value it holds at that moment.
     */
    private String rid;//用户 id
    private String img;
    private String nickname;
    private ImageView wechatSelectIcon, aliSelectIcon;//支付方式选择图片

    private final int PAY_TYPE_ALI = 1;//支付宝支付方式
    private final int PAY_TYPE_WECHAT = 2;//微信支付方式
    /**
     * Being a field, it keeps the last choice across popup openings. With the ll_wechat row hidden
     * in showPayDialog, only the ll_ali case can set it from the screen.
     */
    private int payType = PAY_TYPE_ALI;//默认支付方式为支付宝
    /**
     * Trimmed text of goldEdit, captured when btn_reward is tapped. pay passes it on unchanged,
     * and it is not checked to be a number in this class.
     */
    private String rewardAmount;//打赏金额
    /**
     * Taken from each loaded profile. ll_next and iv_like pass it to loadPersonInfo to move on.
     */
    private String nextId;
    private String productName = "打赏";//商品名称
    private List<PersonInfo.DataBean.HeadImgsBean> headImgs;

    /**
     * Must run after ButterKnife.bind, since it uses the bound RecyclerViews and banner. It gives
     * each list an empty adapter and the banner the empty headImgs, so the screen can render
     * before the first load returns.
     */
    private void initViews() {
        photos = new ArrayList<>();
        photoAdapter = new PersonPhotoAdapter(R.layout.item_per_photo, photos);
        rclSphoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclSphoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new PersonInfoItemClickListener(this));

        headImgs = new ArrayList<>();
        setupBanner();
        labels = new ArrayList<>();
        labelAdapter = new TagAdapter(R.layout.item_label, labels);
        rclInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclInfo.setAdapter(labelAdapter);

        hobbies = new ArrayList<>();
        likeAdapter = new TagAdapter(R.layout.item_label, labels);
        rclLike.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclLike.setAdapter(likeAdapter);
    }

    /**
     * Maps the ImgsBean list to picImg paths in the same order. It then opens the Album gallery at
     * index with selection turned off, started with request code 555.
     */
    void openGallery(int index, List<PersonInfo.DataBean.ImgsBean> imgs) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            paths.add(imgs.get(i).picImg);
        }
        Album.gallery(this)
                .toolBarColor(getResources().getColor(R.color.colorAccent))
                .statusBarColor(getResources().getColor(R.color.colorAccent))
                .navigationBarColor(getResources().getColor(R.color.colorAccent))
                .checkedList(paths)
                .currentPosition(index)
                .checkFunction(false)
                .start(555);
    }

    /**
     * The id goes under the "userId" extra, which onCreate reads back as the first profile to
     * load.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("userId", id);
        context.startActivity(intent);
    }

    /**
     * Runs on every successful load, including loads for nextId, so it overwrites the identity
     * fields read by onClick's chat, video and greeting cases. Address is province and city joined
     * with no separator, and age gets the 岁 suffix: 23 becomes "23岁".
     */
    void fillInfo(PersonInfo.DataBean info) {
        nextId = info.nextId;
        nickname = info.nickname;
        rid = info.rid;
        img = info.img;
        tvAddress.setText(info.province + info.city);
        tvName.setText(info.nickname);
        tvStatus.setText(info.status);
        tvAge.setText(info.age + "岁");
        tvTerms.setText(info.requied);
        tvOnline.setText(info.onLine);
        tvReq.setText(info.question);
        tvContact.setText(info.mobile);
        // headImgs must be replaced before setupBanner runs, because setupBanner hands the current
        // field to the banner. In the reverse order the banner would keep the previous user's head
        // images.
        headImgs = info.headImgs;
        // Only the exact string "1" selects the boy1 icon; every other value falls back to girl1.
        if (info.sex.equals("1")) {
            ivSex.setImageResource(R.drawable.boy1);
        } else {
            ivSex.setImageResource(R.drawable.girl1);
        }
        setupBanner();
        setPhotos(info.imgs);
        setLabels(info.labels, info.hobby);
    }

    /**
     * 执行支付宝支付
     *
     */
    private void doAliPay(ShopInfo info) {
        // Hands the order to PayService with a callback object built on this activity. The payment
        // result is handled in that callback, not in this method.
        PayService.getInstance().aliPay(PersonInfoActivity.this, info, new PersonInfoPayCallback(this));
    }

    /**
     * 加载用户详细资料
     * @param userId 用户 id
     */
    private void loadPersonInfo(String userId) {
        // The photo hint is hidden at the start of every load, so switching profiles clears it.
        rlPhotoHint.setVisibility(View.GONE);
        // Tagged with the activity so that onDestroy's cancelTag call can cancel a load still in
        // flight.
        OkGo.get("http://203.0.113.10/api/robot/grd")
                .tag(this)
                .params("rid", userId)
                .execute(new JsonCallback<PersonInfo>() {
                    @Override
                    public void onSuccess(PersonInfo personInfo, Call call, Response response) {
                        // A null body ends the callback with no message and leaves the screen as
                        // it was.
                        if (personInfo == null) {
                            return;
                        }
                        // The status arrives as a string and is parsed here. 1 fills the screen,
                        // 403 is ignored with no message, and any other code shows the failure
                        // toast.
                        int status = Integer.parseInt(personInfo.status);
                        if (status == 1) {//加载成功
                            PersonInfo.DataBean data = personInfo.data;
                            fillInfo(data);
                        } else if (status != 403) {//加载失败
                            ToastUtils.showToast(PersonInfoActivity.this, "加载失败");
                        }
                    }
                });
    }

    /**
     * 设置并展示标签
     *
     * @param label 自己的标签
     * @param like  自己的爱好
     */
    private void setLabels(String label, String like) {
        // Splits on single spaces, so "阳光 开朗" gives two tags, while two spaces in a row produce an
        // empty tag between them. Each result is handed to its adapter with setNewData and logged.
        labels = Arrays.asList(label.split(" "));
        labelAdapter.setNewData(labels);
        LogUtils.error(TAG, labels.toString());
        hobbies = Arrays.asList(like.split(" "));
        likeAdapter.setNewData(hobbies);
        LogUtils.error(TAG, hobbies.toString());
    }

    /**
     * 设置并展示个人靓照
     */
    private void setPhotos(List<PersonInfo.DataBean.ImgsBean> list) {
        photoAdapter.setNewData(list);
    }

    /**
     * 显示非 VIP 提示框
     */
    final void showVipHint() {
        // The controller is created on first use only; later calls reuse the same instance and
        // just show it.
        if (vipHint == null) {
            vipHint = new VipHintController(this);
        }
        vipHint.show();
    }

    /**
     * 不同金额处理（2.00、5.20、13.14、20.20、52.00）
     */
    final void updateGoldSelection(int index) {
        // Walks all five buttons and marks only the one at index as selected and pink, leaving the
        // rest gray. An index outside 0-4, such as the 5 passed from the text watcher, matches no
        // button and so clears every selection. goldButtons must already be filled by
        // showRewardDialog.
        for (int i = 0; i < 5; i++) {
            if (index == i) {
                goldButtons.get(i).setSelected(true);
                goldButtons.get(i).setTextColor(getResources().getColor(R.color.pink_sure));
            } else {
                goldButtons.get(i).setSelected(false);
                goldButtons.get(i).setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * 横幅 Banner 设置
     */
    private void setupBanner() {
        // Each page's model is cast to HeadImgsBean, so the list given to setData must hold only
        // those. The image is loaded by xUtils into the page view using the app-wide image
        // options.
        findBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                PersonInfo.DataBean.HeadImgsBean feedImageSource = (PersonInfo.DataBean.HeadImgsBean) model;
                x.image().bind((ImageView) view, feedImageSource.picImg, MyApp.getInstance().xUtilsImageOptions);
            }
        });
        findBanner.setData(headImgs, null);
        // fillInfo calls setupBanner again after each load, which replaces the adapter, data,
        // delegate and page listener with fresh ones.
        findBanner.setDelegate(new PersonInfoBannerDelegate(this));
        findBanner.setOnPageChangeListener(new PersonInfoPageChangeListener(this));
    }

    /**
     * 填充编辑框的金额
     */
    private void fillGoldEdit(int index) {
        // Writes the preset for index into goldEdit and moves the cursor to its end: index 2
        // writes "13.14" and puts the cursor at 5. setText also fires the watcher added in
        // showRewardDialog, which selects the same button. An index outside 0-4 changes nothing.
        for (int i = 0; i < 5; i++) {
            if (index == i) {
                goldEdit.setText(goldOptions[i]);
                goldEdit.setSelection(goldOptions[i].length());
            }
        }
    }


    @Override
    @OnClick({R.id.iv_back, R.id.btn_topay, R.id.btn_pay_cancel,
            R.id.iv_like, R.id.ll_chat, R.id.ll_gift, R.id.ll_next, R.id.ll_video,
            R.id.iv_say, R.id.iv_reward})
    public void onClick(View view) {
        // Handles two sources. One is the views named in the annotation. The other is the popup
        // children (tv_sure, rl_one to rl_four, tv_give, the gold buttons, btn_reward, ll_wechat,
        // ll_ali), which the show methods hook to this activity with setOnClickListener.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_sure:
                LogUtils.info(TAG, "tv_sure");
                // Closes the payment-type popup first, then starts payment with the amount and
                // type chosen earlier.
                payDialog.dismiss();
                pay();
                break;
            case R.id.btn_topay:// 购买VIP
                IntentUtils.startActivity(PersonInfoActivity.this, PayVipActivity.class);
                break;
            case R.id.btn_pay_cancel:// 关闭购买VIP界面
                rlPhotoHint.setVisibility(View.GONE);
                break;
            case R.id.iv_like:// 打招呼
                // The greeting is posted to the current rid before the next profile is requested.
                // The load is asynchronous and rid only changes when its response reaches
                // fillInfo, so the greeting goes to the user now on screen.
                sendChatRequest();
                loadPersonInfo(nextId);
                MobclickAgent.onEventValue(PersonInfoActivity.this, "momoyue_dazhaohu", new HashMap<String, String>(), 0);
                break;
            case R.id.ll_chat:// 聊天
                MobclickAgent.onEventValue(PersonInfoActivity.this, "momoyue_liaotian", new HashMap<String, String>(), 0);
                ChatActivity.start(PersonInfoActivity.this, rid, nickname);
                break;
            case R.id.ll_gift:// 礼物
                // VIP status is read from the app singleton on each tap, so a status change takes
                // effect without reopening the screen.
                if (MyApp.getInstance().isVip()) {// VIP 用户
                    // 重置礼物选中位置
                    giftIndex = 0;
                    showGiftDialog();
                } else {
                    showVipHint();
                }
                break;
            case R.id.ll_next://切换下一个资料
                loadPersonInfo(nextId);
                break;
            case R.id.ll_video:// 视频
                MobclickAgent.onEventValue(PersonInfoActivity.this, "momoyue_shiping", new HashMap<String, String>(), 0);
                ShinpinActivity.startCallWithUser(img, nickname, 0, this);
                break;
            case R.id.iv_say:// 打招呼
                MobclickAgent.onEventValue(PersonInfoActivity.this, "momoyue_dazhaohu", new HashMap<String, String>(), 0);
                sendChatRequest();
                break;
            case R.id.iv_reward:// 打赏
                showRewardDialog();
                break;
            case R.id.rl_one:
                // Each gift tile sets giftIndex to its position 0-3 and redraws the check marks.
                // updateGiftSelection needs giftImageViews, which showGiftDialog fills before
                // these tiles can be tapped.
                giftIndex = 0;
                updateGiftSelection();
                break;
            case R.id.rl_two:
                giftIndex = 1;
                updateGiftSelection();
                break;
            case R.id.rl_three:
                giftIndex = 2;
                updateGiftSelection();
                break;
            case R.id.rl_four:
                giftIndex = 3;
                updateGiftSelection();
                break;
            case R.id.tv_give:
                // Records the chosen gift index with the event as a string, "2" for the third
                // tile. It then shows the confirmation toast and closes the gift popup.
                Map<String, String> gift = new HashMap<>();
                gift.put("giftIndex", String.valueOf(giftIndex));
                MobclickAgent.onEventValue(PersonInfoActivity.this, "momoyue_dashang_dashangliwu", gift, 0);
                ToastUtils.showToast(PersonInfoActivity.this, "礼物已赠送给对方");
                giftDialog.dismiss();
                break;
            case R.id.btn_gold_1://金币选择1-5
                // Filling the box already makes the watcher select this button; the explicit call
                // then sets the same index again.
                fillGoldEdit(0);
                updateGoldSelection(0);
                break;
            case R.id.btn_gold_2:
                fillGoldEdit(1);
                updateGoldSelection(1);
                break;
            case R.id.btn_gold_3:
                fillGoldEdit(2);
                updateGoldSelection(2);
                break;
            case R.id.btn_gold_4:
                fillGoldEdit(3);
                updateGoldSelection(3);
                break;
            case R.id.btn_gold_5:
                fillGoldEdit(4);
                updateGoldSelection(4);
                break;
            case R.id.btn_reward:
                // The amount is read here, before the popup closes, because pay reads rewardAmount
                // later. The payment-type popup opens next.
                rewardAmount = goldEdit.getText().toString().trim();
                rewardDialog.dismiss();
                showPayDialog();
                break;
            case R.id.ll_wechat:// 选择微信支付
                // Swaps the two check icons and records the type. The icons are the ones found in
                // the latest showPayDialog call.
                wechatSelectIcon.setImageResource(R.drawable.select);
                aliSelectIcon.setImageResource(R.drawable.un_select);
                LogUtils.info(TAG, "iv_wechat_sel");
                payType = PAY_TYPE_WECHAT;
                break;
            case R.id.ll_ali:// 选择支付宝支付
                aliSelectIcon.setImageResource(R.drawable.select);
                wechatSelectIcon.setImageResource(R.drawable.un_select);
                payType = PAY_TYPE_ALI;
                break;
            default:
                break;
        }
    }

    /**
     * The popup and its inflated view are created once. Every call then looks up the buttons
     * again, makes this activity their click listener, adds a text watcher, shows the popup at the
     * bottom centre and preselects the first amount.
     */
    private void showRewardDialog() {
        if (rewardDialog == null) {
            rewardDialog = new BottomPopupWindow(this);
            LayoutInflater layoutInflater = LayoutInflater.from(PersonInfoActivity.this);
            rewardView = layoutInflater.inflate(R.layout.reward, null);
        }
        // Rebuilt from rewardView in btn_gold_1 to btn_gold_5 order, so position i matches
        // goldOptions[i].
        goldButtons = new ArrayList<>();
        Button btnGold1 = (Button) rewardView.findViewById(R.id.btn_gold_1);
        Button btnGold2 = (Button) rewardView.findViewById(R.id.btn_gold_2);
        Button btnGold3 = (Button) rewardView.findViewById(R.id.btn_gold_3);
        Button btnGold4 = (Button) rewardView.findViewById(R.id.btn_gold_4);
        Button btnGold5 = (Button) rewardView.findViewById(R.id.btn_gold_5);
        Button btnReward = (Button) rewardView.findViewById(R.id.btn_reward);
        goldEdit = (EditText) rewardView.findViewById(R.id.edt_gold);
        goldButtons.add(btnGold1);
        goldButtons.add(btnGold2);
        goldButtons.add(btnGold3);
        goldButtons.add(btnGold4);
        goldButtons.add(btnGold5);
        btnGold1.setOnClickListener(this);
        btnGold2.setOnClickListener(this);
        btnGold3.setOnClickListener(this);
        btnGold4.setOnClickListener(this);
        btnGold5.setOnClickListener(this);
        btnReward.setOnClickListener(this);
        goldEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the buttons in step with typed text: an exact preset match selects that
                // button ("20.20" selects index 3). Any other text, or an empty box, passes 5,
                // which deselects all five.
                if (s.length() > 0) {// 文本变化后更新选项选择
                    boolean has = false;
                    for (int i = 0; i < 5; i++) {
                        if (goldOptions[i].equals(s.toString())) {
                            has = true;
                            updateGoldSelection(i);
                        }
                    }
                    if (!has) {
                        updateGoldSelection(5);
                    }
                } else {// 文本清空后取消选项选择
                    updateGoldSelection(5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rewardDialog.setContentView(rewardView);
        rewardDialog.showAtLocation(getLayoutInflater().inflate(R.layout.activity_person_info, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        rewardDialog.setBackgroundDrawable(new ColorDrawable(0x00000000));
        rewardDialog.setOutsideTouchable(false);
        rewardDialog.setFocusable(true);
        // Selecting and filling index 0 after showing makes each opening start from the first
        // preset, "2.00".
        updateGoldSelection(0);
        fillGoldEdit(0);
    }

    /**
     * Shows only the check image at giftIndex among the four and hides the rest. giftIndex must be
     * 0-3 for any image to show, and giftImageViews must hold four entries.
     */
    private void updateGiftSelection() {
        for (int i = 0; i < 4; i++) {
            if (giftIndex == i) {
                giftImageViews.get(i).setVisibility(View.VISIBLE);
            } else {
                giftImageViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the popup and the gift layout once. On every call it re-finds the four tiles, their
     * check images and the give button, routes their clicks to onClick and shows the popup at the
     * bottom centre.
     */
    private void showGiftDialog() {
        if (giftDialog == null) {
            giftDialog = new BottomPopupWindow(this);
            LayoutInflater layoutInflater = LayoutInflater.from(PersonInfoActivity.this);
            giftView = layoutInflater.inflate(R.layout.gift, null);
        }
        // Rebuilt each call; the entries are added below in tile order one to four, so position i
        // matches the onClick case that sets giftIndex to i.
        giftImageViews = new ArrayList<>();
        ImageView iv_gift_one = (ImageView) giftView.findViewById(R.id.iv_gift_one);
        ImageView iv_gift_two = (ImageView) giftView.findViewById(R.id.iv_gift_two);
        ImageView iv_gift_three = (ImageView) giftView.findViewById(R.id.iv_gift_three);
        ImageView iv_gift_four = (ImageView) giftView.findViewById(R.id.iv_gift_four);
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

        //选中的状态
        giftImageViews.add(iv_gift_one);
        giftImageViews.add(iv_gift_two);
        giftImageViews.add(iv_gift_three);
        giftImageViews.add(iv_gift_four);

        giftDialog.setContentView(giftView);
        giftDialog.showAtLocation(getLayoutInflater().inflate(R.layout.activity_person_info, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        giftDialog.setBackgroundDrawable(new ColorDrawable(0x00000000));
        giftDialog.setOutsideTouchable(false);
        giftDialog.setFocusable(true);
    }

    /**
     * Creates the payment-type popup once. On each call it re-finds the icons, hides the ll_wechat
     * row, routes both rows and tv_sure to onClick, and shows the popup at the bottom. The icons
     * are not reset here, so they keep their look from the last choice, as payType keeps its
     * value.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            payDialog = new BottomPopupWindow(this);
            LayoutInflater layoutInflater = LayoutInflater.from(PersonInfoActivity.this);
            payView = layoutInflater.inflate(R.layout.select_pay, null);
        }
        aliSelectIcon = (ImageView) payView.findViewById(R.id.iv_ali_sel);
        wechatSelectIcon = (ImageView) payView.findViewById(R.id.iv_wechat_sel);
        LinearLayout llAli = (LinearLayout) payView.findViewById(R.id.ll_ali);
        LinearLayout llWechat = (LinearLayout) payView.findViewById(R.id.ll_wechat);
        TextView tvSure = (TextView) payView.findViewById(R.id.tv_sure);
        llWechat.setVisibility(View.GONE);//隐藏微信支付方式
        llAli.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        payDialog.setContentView(payView);
        payDialog.showAtLocation(getLayoutInflater().inflate(R.layout.activity_person_info, null),
                Gravity.BOTTOM, 0, 0);
        payDialog.setBackgroundDrawable(new ColorDrawable(0x00000000));
        payDialog.setOutsideTouchable(false);
        payDialog.setFocusable(true);
    }

    /**
     * Builds the order from productName and the amount captured at btn_reward, logs it, then
     * branches on payType, where PAY_TYPE_ALI goes to doAliPay.
     */
    private void pay() {
        ShopInfo info = new ShopInfo(productName,
                "1",
                rewardAmount,
                2);
        LogUtils.error(TAG, info.toString());
        switch (payType) {
            case PAY_TYPE_ALI:// 支付宝支付
                doAliPay(info);
                break;
            case PAY_TYPE_WECHAT:// 微信支付

                break;
        }
    }

    /**
     * 发送搭讪词
     */
    private void sendChatRequest() {
        // Posts a fixed greeting text to the user in rid as it stands at the time of the call.
        // This request carries no tag. The reply's status picks the toast: 1 for sent, 2 for
        // greeting oneself, 3 for already sent. Other values and a null body show nothing.
        OkGo.post("http://203.0.113.10/api/user/chat")
                .params("rid", rid)
                .params("content", "哈喽，能认识下吗？")
                .execute(new JsonCallback<ChatGreeting>() {
                    @Override
                    public void onSuccess(ChatGreeting chatGreeting, Call call, Response response) {
                        if (chatGreeting == null) {
                            return;
                        }
                        if (chatGreeting.status == 1) {
                            ToastUtils.showToast(PersonInfoActivity.this, "已成功发送");
                        } else if (chatGreeting.status == 2) {
                            ToastUtils.showToast(PersonInfoActivity.this, "不能搭讪自己");
                        } else if (chatGreeting.status == 3) {
                            ToastUtils.showToast(PersonInfoActivity.this, "已经发送过");
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set and bound before initViews uses the bound views.
        // initViews must also build the adapters before any load callback can reach fillInfo. The
        // EventBus registration here is paired with the unregister call in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleBarVisible(false);
        initViews();
        // rid starts as the intent's id, so actions tapped before the first load returns, and the
        // event reload, already have a target.
        rid = getIntent().getStringExtra("userId");
        loadPersonInfo(rid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, which are the profile loads, then drops the
        // EventBus registration made in onCreate.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 1006) {
            loadPersonInfo(rid);
        }
    }
}
