/*
 * Loads questions for Guide4Activity. On status 1 the reply's data is added to the activity's
 * questions list, and showQuestion is called if that list is non-empty. Status -1 toasts the
 * server message, and a network failure shows a fixed error toast.
 */
package com.branovia.xigua.ui.activity;

import com.branovia.xigua.bean.WenTiBean;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

class Guide4QuestionCallback extends StringCallback {
  final Guide4Activity activity;

  Guide4QuestionCallback(Guide4Activity activity) {
    this.activity = activity;
  }

  public void handleQuestionsResult(String result, Call call, Response response) {
    LogUtils.info(this.activity.TAG, "s------1");
    LogUtils.info(this.activity.TAG, "s------" + result);
    Gson parser = new Gson();
    WenTiBean bean = parser.fromJson(result, WenTiBean.class);
    if(bean.getStatus() == 1) {
      // addAll appends to what the list already holds, so the size check below also counts earlier
      // entries. An empty reply into an empty list skips showQuestion.
      this.activity.questions.addAll(bean.getData());
      if(this.activity.questions.size() > 0) {
        this.activity.showQuestion();
      }
    } else if(bean.getStatus() == -1) {
      ToastUtils.showToast(this.activity, bean.getMsg());
    }
  }

  public void onError(Call call, Response response, Exception e) {
    super.onError(call, response, e);
    ToastUtils.showToast(this.activity, "网络有问题，请稍后重试！");
  }

  public void onSuccess(String result, Call call, Response response) {
    this.handleQuestionsResult(result, call, response);
  }
}
