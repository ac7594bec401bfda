/*
 * Shows the user's album images in a three-column grid and lets them add or delete images on the
 * server. A GET to getAllImg starts loading as the grid is built. The tv_edit button toggles an
 * edit mode that turns the add button into a delete button: in edit mode it removes the selected
 * items from the list and posts their uiids to deleteImg, otherwise it opens the TakePhoto picker,
 * and the picked files are posted to addImg behind a loading dialog. TakePhoto's permission flow
 * runs through invoke and onRequestPermissionsResult, and when albumChanged is set, onDestroy
 * broadcasts the album list over EventBus.
 */
package com.branovia.xigua.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.Album;
import com.branovia.xigua.bean.MessageEvent;
import com.branovia.xigua.ui.adapter.AlbumAdapter;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.ui.widget.CustomDialog;
import com.branovia.xigua.util.LogUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlbumActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.rcl_album)
    RecyclerView rclAlbum;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    List<Album> albumList;
    CustomDialog loadingDialog;
    AlbumAdapter albumAdapter;
    /**
     * Decides both what tv_add does and whether the adapter lets items be selected.
     */
    boolean inEditMode = false;
    String TAG = AlbumActivity.class.getSimpleName();
    private TakePhoto takePhoto;
    /**
     * Held between invoke returning WAIT and the permission result arriving, so the pending pick
     * can be resumed.
     */
    private InvokeParam invokeParam;
    private List<File> selectedFiles;
    /**
     * Set in the delete path of onClick; onDestroy posts the event only while it is true.
     */
    boolean albumChanged = false;

    @OnClick({R.id.iv_back, R.id.tv_edit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_edit:
                // Flipping the flag and redrawing the whole adapter makes every item show or hide
                // its selection state at once.
                inEditMode = !inEditMode;
                albumAdapter.setSelectable(inEditMode);
                albumAdapter.notifyDataSetChanged();
                if (inEditMode) {
                    tvEdit.setText("完成");
                    // In edit mode tv_add reads as delete in a pink colour; leaving edit mode
                    // restores the add label and black colour.
                    tvAdd.setText("删除");
                    tvAdd.setTextColor(getResources().getColor(R.color.pink_sure));
                } else {
                    tvEdit.setText("编辑");
                    tvAdd.setText("添加");
                    tvAdd.setTextColor(getResources().getColor(R.color.black_title));
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        // Selection is read from each Album's iselect flag, set while the adapter is selectable.
        if (inEditMode) {
            List<String> uiids = new ArrayList<>();
            // walk backwards so removing items does not shift the indices still to visit
            for (int i = albumList.size() - 1; i > -1; i--) {
                if (albumList.get(i).iselect) {
                    uiids.add(albumList.get(i).uiid);
                    albumList.remove(i);
                }
            }
            // The uiids are sent in removal order, which is reverse list order, because the loop
            // runs backwards.
            deleteImages(uiids);
            albumAdapter.notifyDataSetChanged();
            albumChanged = true;
        } else {
            // Options are set on the lazily created TakePhoto before the picker opens, allowing up
            // to nine images.
            configureTakePhoto();
            getTakePhoto();
            takePhoto.onPickMultiple(9);
        }
    }

    private void deleteImages(List<String> uiids) {
        // Strips the brackets from List.toString, so [a1, b2] becomes "a1, b2" and an empty list
        // becomes an empty string, sent as one comma-separated value.
        String joinedUiids = uiids.toString().substring(1, uiids.toString().length() - 1);
        LogUtils.error(TAG, "uiids[]=" + joinedUiids);
        OkGo.post("http://203.0.113.1/api/user/deleteImg")
                .params("uiids[]", joinedUiids, new boolean[0])
                .execute(new AlbumLogCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        // The binding must happen first, since setupRecyclerView uses rclAlbum.
        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        if (albumChanged) {
            // Event 1005 carries the adapter's current data. It is posted only if images were
            // deleted or added during this visit.
            EventBus.getDefault().post(new MessageEvent<List>(1005, albumAdapter.getData()));
        }
        super.onDestroy();
    }

    private void setupRecyclerView() {
        // The GET is started before albumList and the adapter exist; its result goes to
        // AlbumLoadCallback.
        loadImages();
        albumList = new ArrayList<>();
        // albumList is the list handed to the adapter, and onClick removes deleted items from this
        // same list.
        albumAdapter = new AlbumAdapter(R.layout.item_ablum, albumList);
        int orientation = GridLayoutManager.VERTICAL;
        boolean reverseLayout = false;
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AlbumActivity.this, 3, orientation, reverseLayout);
        rclAlbum.setLayoutManager(gridLayoutManager);
        rclAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    private void loadImages() {
         OkGo.get("http://203.0.113.1/api/user/getAllImg")
                .execute(new AlbumLoadCallback(this));
    }

    private void uploadImages() {
        LogUtils.info(TAG,"selectList.size()"+selectedFiles.size());
        buildLoadingDialog();
        // The dialog is not cancelable, so the user cannot dismiss it while the upload runs.
        loadingDialog.show();
        OkGo.post("http://203.0.113.1/api/user/addImg").addFileParams("file", selectedFiles).execute(new AlbumMoreCallback(this));
    }

    private void buildLoadingDialog() {
        loadingDialog = new CustomDialog.Builder(this)
                .setCancelable(false)
                .setLayout(R.layout.dialog_loading)
                .setHeightDimen(R.dimen.dialog_loginerror_height)
                .setWidthDimen(R.dimen.dialog_loginerror_width)
                .create();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam saved by invoke lets the library resume the pick that was waiting for
        // permission.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // takePhoto may still be null when a result comes back, for example after recreation, so
        // it is obtained through getTakePhoto first.
        getTakePhoto();
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto();
        // TakePhoto must save its own state so a result arriving after recreation can be matched.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void configureTakePhoto() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Asks the library to correct image orientation on the picked images.
        builder.setCorrectImage(true);
        getTakePhoto().setTakePhotoOptions(builder.create());
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler bound to this activity,
            // so the activity serves as both result listener and permission InvokeListener; later
            // calls reuse the same instance.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        LogUtils.info(TAG, "takeSuccess：" + result.getImages());
        // A fresh list per result, so files from an earlier pick are never uploaded again.
        selectedFiles = new ArrayList<>();
        for (int i = 0; i < result.getImages().size(); i++) {
            // Uses each image's original path, the file as picked, for the upload.
            File file = new File(result.getImages().get(i).getOriginalPath());
            selectedFiles.add(file);
        }
        uploadImages();
    }


    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.info(TAG, "takeFail：" + msg);
    }


    @Override
    public void takeCancel() {
        LogUtils.info(TAG, "takeCancel：");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered; for other results the call proceeds or stops without a
        // later callback here.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
