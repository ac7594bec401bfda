/*
 * Binds a list of YuanfenBean.DataBean entries to card views for a card-style view that asks it
 * for a layout id, an item count and a bound view per position. bindView keeps a CardViewHolder in
 * each view's tag, so the lookups by id happen once per view and later binds only set the image
 * and the texts. Observers registered here get onChanged when notifyDataChanged runs after the
 * list has changed.
 */
package com.branovia.xigua.ui.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branovia.xigua.R;
import com.branovia.xigua.bean.YuanfenBean;

import java.util.List;

public class CardAdapter {

    /**
     * Stored by reference from the constructor; getCount and bindView read it on every call, so
     * edits to the list show up once notifyDataChanged is called.
     */
    private  List<YuanfenBean.DataBean> cards;
    private Context context;

    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public CardAdapter(List<YuanfenBean.DataBean> cards, Context context) {
        this.cards=cards;
        this.context = context;
    }

    public int getLayoutId() {
        return R.layout.card_item;
    }

    /**
     * Shrinks the frame's bounds by the paddings of the content view and the top or bottom layout,
     * in the frame's parent coordinates. For example, a frame with left 0, content padding 16 and
     * top-layout padding 8 gives left 24. The bottom edge uses bottomLayout's padding, and the
     * other three edges use topLayout's.
     */
    public Rect computeContentRect(View frameView) {
        View content = frameView.findViewById(R.id.card_item_content);
        View topLayout = frameView.findViewById(R.id.card_top_layout);
        View bottomLayout = frameView.findViewById(R.id.card_bottom_layout);
        int left = frameView.getLeft() + content.getPaddingLeft() + topLayout.getPaddingLeft();
        int right = frameView.getRight() - content.getPaddingRight() - topLayout.getPaddingRight();
        int top = frameView.getTop() + content.getPaddingTop() + topLayout.getPaddingTop();
        int bottom = frameView.getBottom() - content.getPaddingBottom() - bottomLayout.getPaddingBottom();
        return new Rect(left, top, right, bottom);
    }

    public void registerObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public void bindView(View frameView, int position) {
        CardViewHolder viewHolder = null;
        Object tag = frameView.getTag();
        // A non-null tag must be a CardViewHolder set by this method; any other tag fails the
        // cast.
        if (tag != null) {
            viewHolder = (CardViewHolder) tag;
        } else {
            viewHolder = new CardViewHolder(frameView);
            frameView.setTag(viewHolder);
        }

        // position must lie in 0 to getCount()-1, or List.get throws.
        viewHolder.bind(cards.get(position));
    }

    public int getCount() {
        return cards.size();
    }

    public void notifyDataChanged() {
        dataSetObservable.notifyChanged();
    }

    class CardViewHolder {

        ImageView cardImage;
        TextView nameView;
        TextView ageView;
        TextView cityView;
        View maskView;

        public CardViewHolder(View rootView) {
            cardImage = (ImageView) rootView.findViewById(R.id.card_image_view);
            maskView = rootView.findViewById(R.id.maskView);
            nameView = (TextView) rootView.findViewById(R.id.card_user_name);
            ageView = (TextView) rootView.findViewById(R.id.tv_age);
            cityView = (TextView) rootView.findViewById(R.id.tv_didian);
        }

        public void bind(YuanfenBean.DataBean data) {
            // Glide loads through the adapter's context and center-crops the picture to fill
            // cardImage.
            Glide.with(context).load(data.getImg()).centerCrop().into(cardImage);
            nameView.setText(data.getNickname());
            ageView.setText(data.getAge());
            cityView.setText(data.getCity());
        }
    }
}
