package com.branovia.xigua.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branovia.xigua.ui.adapter.CardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片滑动面板：四张卡片叠放，拖动或 swipeCard 把最上面的卡片向左（不喜欢）或向右（喜欢）滑走，
 * 然后显示下一张。
 */
public class CardSlidePanel extends FrameLayout {

    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;
    private static final float SCALE_STEP = 0.08f;

    /**
     * Stack order: index 0 is the top card. A card that is flying out is moved to the end at once.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * Cards flying out, in the order they were swiped away.
     */
    private List<View> releasedViewList = new ArrayList<>();
    /**
     * Adapter position of the top card.
     */
    int showingIndex = 0;
    CardSwitchListener cardSwitchListener;
    private CardAdapter adapter;

    private int initLeft, initTop;
    private int yOffsetStep;
    private int touchSlop;
    private int flingVelocity;
    private float downX, downY;
    private int dragOffsetX, dragOffsetY;
    private CardSlideItem dragItem;
    private VelocityTracker velocityTracker;

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSlidePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        yOffsetStep = (int) (10 * getResources().getDisplayMetrics().density);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        flingVelocity = configuration.getScaledMaximumFlingVelocity() / 8;
        setChildrenDrawingOrderEnabled(true);
        getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(this));
    }

    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        adapter.registerObserver(new PanelDataObserver(this, adapter));
        if (getChildCount() != 4) {
            initCardViews();
        }
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    /**
     * Creates the four card views, all hidden until the adapter's data binds them.
     */
    void initCardViews() {
        if (adapter == null) {
            return;
        }
        removeAllViews();
        viewList.clear();
        releasedViewList.clear();
        for (int i = 0; i < 4; i++) {
            CardSlideItem item = new CardSlideItem(getContext());
            item.addCardLayout(adapter.getLayoutId());
            item.setParentView(this);
            item.setVisibility(View.INVISIBLE);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = yOffsetStep * 2;
            addView(item, lp);
            viewList.add(item);
        }
    }

    /**
     * Puts the cards that are neither dragged nor flying back into their stacked places.
     */
    void resetCardStack() {
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            if (view != dragItem && !releasedViewList.contains(view)) {
                placeInStack(view, i);
            }
        }
    }

    /**
     * Called on every move of a card, by dragging or by its springs. A flying card that has left
     * the panel goes back under the stack, and the cards below follow the moving one.
     */
    void onCardMoved(CardSlideItem item) {
        if (releasedViewList.contains(item) && (item.getLeft() >= getWidth() || item.getRight() <= 0)) {
            recycleCard(item);
        }
        if (viewList.isEmpty()) {
            return;
        }
        View mover;
        int base;
        if (releasedViewList.isEmpty()) {
            mover = viewList.get(0);
            base = 0;
        } else {
            mover = releasedViewList.get(releasedViewList.size() - 1);
            base = 1;
        }
        float progress = Math.min(1f, Math.abs(mover.getLeft() - initLeft) / (float) vanishDistance());
        int slot = 0;
        for (View view : viewList) {
            if (!releasedViewList.contains(view)) {
                placeInStack(view, slot + base - progress);
                slot++;
            }
        }
    }

    /**
     * Swipes the top card away: type 0 to the left (unlike), any other type to the right (like).
     */
    public void swipeCard(int type) {
        if (adapter == null || viewList.isEmpty()) {
            return;
        }
        CardSlideItem top = (CardSlideItem) viewList.get(0);
        if (top.getVisibility() != View.VISIBLE || top == dragItem) {
            return;
        }
        int destX = type == VANISH_TYPE_LEFT ? -top.getWidth() * 3 / 2 : getWidth() + top.getWidth() / 2;
        vanish(top, type == VANISH_TYPE_LEFT ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT, destX, initTop);
    }

    private void vanish(CardSlideItem item, int type, int destX, int destY) {
        // springTo reports the start place at once, while the card still counts as the top one
        item.springTo(destX, destY);
        int index = showingIndex;
        viewList.remove(item);
        viewList.add(item);
        releasedViewList.add(item);
        boolean hasNext = showingIndex + 1 < adapter.getCount();
        if (hasNext) {
            showingIndex++;
        }
        // a card already outside the panel (or a panel not laid out yet) gets no spring frame
        onCardMoved(item);
        invalidate();
        if (cardSwitchListener != null) {
            cardSwitchListener.onCardDismissed(index, type);
            if (hasNext) {
                cardSwitchListener.onCardShown(showingIndex);
            }
        }
    }

    /**
     * A card that flew out comes back at the bottom of the stack, bound to the position its place
     * stands for, or hidden when the data has no such position.
     */
    private void recycleCard(CardSlideItem item) {
        releasedViewList.remove(item);
        item.setScreenX(initLeft);
        item.setScreenY(initTop);
        // puts both springs at rest on the start place, so no late spring frame moves the card
        item.springTo(initLeft, initTop);
        int position = showingIndex + viewList.indexOf(item);
        if (position < adapter.getCount()) {
            adapter.bindView(item, position);
            item.setVisibility(View.VISIBLE);
        } else {
            item.setVisibility(View.INVISIBLE);
        }
        invalidate();
    }

    /**
     * slot 0 is the top place; the fourth card (slot 3) lies under the third one, transparent.
     */
    private void placeInStack(View view, float slot) {
        slot = Math.max(0f, slot);
        float step = Math.min(slot, 2f);
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight());
        view.setScaleX(1 - SCALE_STEP * step);
        view.setScaleY(1 - SCALE_STEP * step);
        view.setTranslationY(yOffsetStep * step);
        view.setAlpha(slot > 2f ? Math.max(0f, 3f - slot) : 1f);
    }

    private int vanishDistance() {
        return Math.max(1, getWidth() / 4);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 0) {
            initLeft = getChildAt(0).getLeft();
            initTop = getChildAt(0).getTop();
        }
    }

    /**
     * Stacked cards are drawn from the bottom one up, and flying cards above them all.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (childCount != viewList.size()) {
            return drawingPosition;
        }
        int stacked = 0;
        for (int j = viewList.size() - 1; j >= 0; j--) {
            View view = viewList.get(j);
            if (!releasedViewList.contains(view) && stacked++ == drawingPosition) {
                return indexOfChild(view);
            }
        }
        return indexOfChild(releasedViewList.get(drawingPosition - stacked));
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragItem = null;
        if (adapter == null || viewList.isEmpty()) {
            return;
        }
        View top = viewList.get(0);
        if (top.getVisibility() == View.VISIBLE
                && adapter.computeContentRect(top).contains((int) downX, (int) downY)) {
            dragItem = (CardSlideItem) top;
            dragItem.stopSprings();
            dragOffsetX = dragItem.getLeft() - (int) downX;
            dragOffsetY = dragItem.getTop() - (int) downY;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(ev);
        }
    }

    private void releaseDrag() {
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        velocityTracker.recycle();
        velocityTracker = null;
        CardSlideItem item = dragItem;
        dragItem = null;
        int dx = item.getLeft() - initLeft;
        int dy = item.getTop() - initTop;
        if (dx != 0 && (Math.abs(dx) > vanishDistance() || Math.abs(xVelocity) > flingVelocity && xVelocity * dx > 0)) {
            int destX = dx > 0 ? getWidth() + item.getWidth() / 2 : -item.getWidth() * 3 / 2;
            int destY = initTop + (int) ((long) dy * (destX - initLeft) / dx);
            vanish(item, dx > 0 ? VANISH_TYPE_RIGHT : VANISH_TYPE_LEFT, destX, destY);
        } else {
            item.springTo(initLeft, initTop);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragItem != null && (Math.abs(ev.getX() - downX) > touchSlop
                        || Math.abs(ev.getY() - downY) > touchSlop);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return dragItem != null;
            case MotionEvent.ACTION_MOVE:
                if (dragItem == null) {
                    return false;
                }
                velocityTracker.addMovement(ev);
                dragItem.setScreenX((int) ev.getX() + dragOffsetX);
                dragItem.setScreenY((int) ev.getY() + dragOffsetY);
                onCardMoved(dragItem);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragItem == null) {
                    return false;
                }
                releaseDrag();
                return true;
            default:
                return dragItem != null;
        }
    }

    /**
     * 卡片切换监听
     */
    public interface CardSwitchListener {
        /**
         * The card at this adapter position is now on top.
         */
        void onCardShown(int index);

        /**
         * The card at this adapter position was swiped away; type 0 to the left, 1 to the right.
         */
        void onCardDismissed(int index, int type);
    }
}
