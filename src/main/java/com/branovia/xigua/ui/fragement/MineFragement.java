/*
 * Shows the profile page for the user object held by MyApp: avatar, name, age, status, sex and VIP
 * icons, a horizontal album strip, up to three viewer avatars and entries to other screens.
 * onCreateView binds the views and registers with EventBus. onActivityCreated then builds the
 * album list and adapter, and loadData starts two HTTP requests whose callbacks receive this
 * fragment. Updates arrive as MessageEvents on the main thread: code 1004 redraws the profile from
 * MyApp and code 1005 replaces the album data. onDestroyView unregisters and unbinds, so events
 * stop reaching views that no longer exist.
 */
package com.branovia.xigua.ui.fragement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branovia.xigua.MyApp;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.Album;
import com.branovia.xigua.bean.MessageEvent;
import com.branovia.xigua.bean.User;
import com.branovia.xigua.ui.activity.AlbumActivity;
import com.branovia.xigua.ui.activity.PayVipActivity;
import com.branovia.xigua.ui.activity.RequireActivity;
import com.branovia.xigua.ui.activity.SeendiActivity;
import com.branovia.xigua.ui.activity.SetInfoActivity;
import com.branovia.xigua.ui.activity.SettingActivity;
import com.branovia.xigua.ui.adapter.AlbumImageAdapter;
import com.branovia.xigua.ui.base.BaseLazyFragment;
import com.branovia.xigua.ui.widget.CircleCropTransformation;
import com.branovia.xigua.ui.widget.VipHintController;
import com.branovia.xigua.util.IntentUtils;
import com.branovia.xigua.util.LogUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragement extends BaseLazyFragment {
    private View rootView;

    String tag = MineFragement.class.getSimpleName();

    @Bind(R.id.iv_head_pic)
    ImageView ivHeadPic;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.iv_vip)
    ImageView ivVip;

    @Bind(R.id.iv_sex)
    ImageView ivSex;

    @Bind(R.id.tv_age)
    TextView tvAge;

    @Bind(R.id.tv_status)
    TextView tvStatus;

    @Bind(R.id.rcl_album)
    RecyclerView rclAlbum;

    AlbumImageAdapter adapter;

    @Bind(R.id.iv_see_three)
    ImageView ivSeeThree;

    @Bind(R.id.iv_see_two)
    ImageView ivSeeTwo;

    @Bind(R.id.iv_see_one)
    ImageView ivSeeOne;
    /**
     * albums is the same list object handed to the adapter in initViews; seeImageViews holds the
     * three viewer slots in the order One, Two, Three, matching viewer indexes 0 to 2.
     */
    private List<Album> albums;
    private List<ImageView> seeImageViews;

    /**
     * The two requests run asynchronously and independently, so either response may arrive first.
     */
    @Override
    public void loadData() {
        loadUserInfo();
        loadAlbum();
    }

    private void loadAlbum() {

        OkGo.get("http://203.0.113.10/api/user/getImgLimit")
                .execute(new MineAlbumCallback(MineFragement.this));

    }

    private void loadUserInfo() {
        OkGo.get("http://203.0.113.10/api/user/get")
                .execute(new MineUserInfoCallback(MineFragement.this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Runs from onActivityCreated, after ButterKnife has filled the view fields in onCreateView;
     * run any earlier, it would store null slots and fail on rclAlbum.
     */
    private void initViews() {
        seeImageViews = new ArrayList<>();
        seeImageViews.add(ivSeeOne);
        seeImageViews.add(ivSeeTwo);
        seeImageViews.add(ivSeeThree);

        albums = new ArrayList<>();
        adapter = new AlbumImageAdapter(R.layout.item_mine_ablum, albums);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rclAlbum.setLayoutManager(linearLayoutManager);
        rclAlbum.setAdapter(adapter);
    }

    /**
     * Reads the user from MyApp on every call, so it may only run once that user, its sex field
     * and its views list are non-null; onResume treats a null user as not yet loaded.
     */
    final void showUserInfo() {
        //显示用户信息
         User user = MyApp.getInstance().getUserInfo();

        Glide.with(getContext())
                .load(user.img)
                .transform(new CircleCropTransformation(getContext()))
                .into(ivHeadPic);

        LogUtils.error(tag, "user.img =" + user.img);

        tvName.setText(user.nickname);
        // The age gets the 岁 suffix by string concatenation, so 25 becomes "25岁".
        tvAge.setText(user.age + "岁");
        tvStatus.setText(user.status);

        // Only the exact string "2" picks the girl3 icon; every other value shows boy1.
        if (user.sex.equals("2")) {
            ivSex.setImageResource(R.drawable.girl3);
        } else {
            ivSex.setImageResource(R.drawable.boy1);
        }

        // GONE rather than INVISIBLE lets the neighbouring views close the gap when the user is
        // not VIP.
        if (MyApp.getInstance().isVip()) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }

        final List<User.ViewsBean> viewers = user.views;
        LogUtils.error(tag, "sees.size()" + viewers.size());
        // Always walks all three slots so that avatars from an earlier call are hidden. With two
        // viewers, slots One and Two load viewers 0 and 1 and slot Three is set GONE; viewers
        // beyond the third are ignored.
        for (int i = 0; i < 3; i++) {
            if (i < viewers.size()) {
                seeImageViews.get(i).setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(viewers.get(i).img)
                        .transform(new CircleCropTransformation(getContext()))
                        .placeholder(R.drawable.photo_pla)
                        .into(seeImageViews.get(i));
            } else {
                seeImageViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared handler for the clickable views wired in bind. Ids without a case in the switch fall
     * through with no action.
     */
    @OnClick({R.id.iv_head_pic, R.id.rl_album, R.id.ll_pay_vip, R.id.ll_mine_material, R.id.ll_require, R.id.rl_eye, R.id.ll_mine_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_vip:
                IntentUtils.startActivity(getContext(), PayVipActivity.class);
                break;
            case R.id.ll_mine_material:
                IntentUtils.startActivity(getContext(), SetInfoActivity.class);
                break;
            case R.id.ll_require:
                IntentUtils.startActivity(getContext(), RequireActivity.class);
                break;
            // The viewer screen opens only for VIP users; for anyone else a VipHintController is
            // created on the host activity and shown.
            case R.id.rl_eye:
                if (MyApp.getInstance().isVip()) {
                    IntentUtils.startActivity(getActivity(), SeendiActivity.class);
                } else {
                    VipHintController vipHintController = new VipHintController(getActivity());
                    vipHintController.show();
                }
                break;
            case R.id.ll_mine_setting:
                IntentUtils.startActivity(getContext(), SettingActivity.class);
                break;
            case R.id.rl_album:
                IntentUtils.startActivity(getContext(), AlbumActivity.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);

        ButterKnife.bind(this, rootView);
        // Registration here is paired with unregister in onDestroyView rather than onDestroy, so
        // events only arrive while the view hierarchy exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * MAIN thread mode is needed because both handled codes update views; a null event or any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(MessageEvent messageEvent) {
        if (messageEvent != null && messageEvent.getCode() == 1004) {
            showUserInfo();
        }else if (messageEvent != null && messageEvent.getCode() == 1005) {
            // The event data must be a non-null List<Album>. setNewData runs in both branches, and
            // only an empty list also installs the empty_img layout inside rclAlbum.
            List<Album> newAlbums = (List<Album>) messageEvent.getData();
            if (newAlbums.size() > 0) {
                adapter.setNewData(newAlbums);
            } else {
                adapter.setNewData(newAlbums);
                adapter.setEmptyView(R.layout.empty_img, rclAlbum);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Refetches user info whenever the fragment resumes without a user in MyApp; the album is
        // not reloaded here.
        super.onResume();
        if (MyApp.getInstance().getUserInfo() == null) {
            loadUserInfo();
        }
    }
}
