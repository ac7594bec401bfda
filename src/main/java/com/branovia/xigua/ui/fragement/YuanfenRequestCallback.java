/*
 * Receives list pages for YuanfenFragement, from cache or network, and merges them into its
 * dataList. A cached body is applied only until cacheLoaded is set, and network bodies always go
 * through handleListResponse. Both success and error clear loading and stop the swipe spinner. An
 * error also steps page back so the failed page is requested again on the next scroll to the end.
 */
package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.bean.YuanfenBean;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

class YuanfenRequestCallback extends StringCallback {
  final YuanfenFragement fragment;

  YuanfenRequestCallback(YuanfenFragement yuanfenfragment) {
    super();
    fragment = yuanfenfragment;
  }

  // cached data is shown only the first time
  public void handleCacheSuccess(String json, Call call) {
    super.onCacheSuccess(json, call);
    if (!fragment.cacheLoaded) {
      // A cached body has no network Response, so null is passed.
      handleListResponse(json, call, null);
      fragment.cacheLoaded = true;
    }
  }

  public void handleListResponse(String json, Call call, Response response) {
    LogUtils.info(fragment.logTag, "s------1");
    LogUtils.info(fragment.logTag, "s------" + json);
    // This also runs for the cached body, so loading is already clear before the network body
    // arrives.
    fragment.loading = false;
    YuanfenBean yuanfenbean = new Gson().fromJson(json, YuanfenBean.class);
    LogUtils.info(fragment.logTag, "data=" + yuanfenbean.getData() + "msg=" + yuanfenbean.getMsg());
    if (yuanfenbean.getStatus() == 1) {
      // Page 1 replaces the rows; a later page is appended after the rows already held.
      if (fragment.page == 1)
        fragment.dataList.clear();
      fragment.dataList.addAll(yuanfenbean.getData());
      if (fragment.dataList.size() == 0)
        ToastUtils.showToast(fragment.getActivity(), "\u6CA1\u6709\u7528\u6237\u6570\u636E");
      // Example for the append branch: 40 rows held and 20 arrive, so size becomes 60 and
      // positions 40 to 59 are reported inserted.
      if (fragment.page == 1)
        fragment.adapter.notifyDataSetChanged();
      else
        fragment.adapter.notifyItemRangeInserted(fragment.dataList.size() - yuanfenbean.getData().size(), yuanfenbean.getData().size());
    } else
    if (yuanfenbean.getStatus() == -1)
      ToastUtils.showToast(fragment.getActivity(), yuanfenbean.getMsg());
    // mSwipeLayout is null after ButterKnife.unbind, so a reply arriving after onDestroyView skips
    // the spinner.
    if (fragment.mSwipeLayout != null)
      fragment.mSwipeLayout.setRefreshing(false);
  }

  @Override
  public void onCacheSuccess(String json, Call call) {
    handleCacheSuccess(json, call);
  }

  @Override
  public void onError(Call call, Response response, Exception exception) {
    super.onError(call, response, exception);
    fragment.loading = false;
    // Example: a failure while fetching page 4 returns page to 3, so the next scroll to the end
    // asks for page 4 again. Page 1 is never lowered.
    if (fragment.page > 1)
      fragment.page--;
    if (fragment.mSwipeLayout != null)
      fragment.mSwipeLayout.setRefreshing(false);
    ToastUtils.showToast(fragment.getActivity(), "\u7F51\u7EDC\u6709\u95EE\u9898\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF01");
  }

  @Override
  public void onSuccess(String json, Call call, Response response) {
    handleListResponse(json, call, response);
  }
}
