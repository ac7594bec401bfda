/*
 * Shows a two-column grid of ranges, either age or height depending on the type extra, and hands
 * the picked range back to the caller. initData builds the list and adapter once from onCreate.
 * Each item tap in onItemClick stores the text of the tapped entry in the field for the current
 * type and moves the adapter's highlight. The cancel icon then packs that stored value into a
 * result intent and finishes. For age and height the first entry is stored up front, so closing
 * without a tap returns it.
 */
package com.branovia.xigua.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.xigua.R;
import com.branovia.xigua.ui.adapter.JuzhudiAdapter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class JuzhudiActivity extends Activity implements JuzhudiAdapter.OnItemClickListener {


    private String TAG = JuzhudiActivity.class.getSimpleName();
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.title)
    TextView title;
    private GridLayoutManager layoutManager;
    private JuzhudiAdapter adapter;
    private List items;
    private int type;
    private String districtValue;
    private String ageValue;
    private String heightValue;
    /**
     * Type codes compared with the type extra; onClick also sends the type back as the result
     * code.
     */
    private int TYPE_AGE = 1003;
    private int TYPE_DISTRICT = 102;
    private int TYPE_HEIGHT = 1005;

    private void initData() {
        // A missing extra gives 0, which matches neither age nor district and so falls through to
        // the height list.
        type = getIntent().getIntExtra("type", 0);
        layoutManager = new GridLayoutManager(mRecyclerview.getContext(), 2);
        mRecyclerview.setLayoutManager(layoutManager);
        items = new ArrayList();
        adapter = new JuzhudiAdapter(items, this);
        // The highlight starts on position 0, matching the first entry stored in ageValue or
        // heightValue below.
        adapter.setSelectedPosition(0);
        adapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(adapter);
        if (type == TYPE_AGE) {
            title.setText("年龄选择");
            items.add("不限");
            items.add("18-24");
            items.add("25-30");
            items.add("31-35");
            items.add("36-40");
            items.add("41-45");
            items.add("46岁以上");
            ageValue = items.get(0) + "";
        } else if (type != TYPE_DISTRICT) {
            title.setText("身高选择");
            items.add("不限");
            items.add("150以下");
            items.add("150-155");
            items.add("156-160");
            items.add("161-165");
            items.add("166-170");
            items.add("171-175");
            items.add("176以上");
            heightValue = items.get(0) + "";
        }
        // Needed because the entries were added after setAdapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            // Only taps reported under the item's ll_l1 id count; position indexes items, so for
            // age, position 2 stores 25-30.
            case R.id.ll_l1:
                if (type == TYPE_AGE) {
                    ageValue = items.get(position) + "";
                } else if (type == TYPE_DISTRICT) {
                    districtValue = items.get(position) + "";
                } else {
                    heightValue = items.get(position) + "";
                }
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_cancel)
    public void onClick() {
        if (type == TYPE_AGE) {
            Intent intent = new Intent(this, SousuActivity.class);
            intent.putExtra("nl", ageValue);
            // The type becomes the result code so the caller can tell which picker answered; each
            // type uses its own extra key: nl, JZD or sg.
            setResult(type, intent);
        } else if (type == TYPE_DISTRICT) {
            Intent intent = new Intent(this, Guide3Activity.class);
            intent.putExtra("JZD", districtValue);
            setResult(type, intent);
        } else {
            Intent intent = new Intent(this, SousuActivity.class);
            intent.putExtra("sg", heightValue);
            setResult(type, intent);
        }
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difang);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any OkGo requests tagged with this class's simple name.
        OkGo.getInstance().cancelTag(TAG);
    }
}
