package com.branovia.xigua.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressLint("NewApi")
public class CardSlideItem extends FrameLayout {

    private com.a.a.h springX;
    private com.a.a.h springY;
    private ObjectAnimator alphaAnimator;
    CardSlidePanel parentPanel;

    public CardSlideItem(Context context) {
        this(context, null);
    }

    public CardSlideItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSlideItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSprings();
    }

    private void initSprings() {
        com.a.a.i config = com.a.a.i.b(15, 20);
        com.a.a.l sl = com.a.a.l.c();
        springX = sl.b().a(config);
        springY = sl.b().a(config);
        springX.a(new SpringXListener(this));
        springY.a(new SpringYListener(this));
    }

    private void setSpringPosition(int x, int y) {
        springX.a(x);
        springY.a(y);
    }

    public void stopSprings() {
        springX.g();
        springY.g();
    }

    public void addCardLayout(int layoutID){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(layoutID,null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView,lp);
    }

    public void springTo(int destX,int destY) {
        setSpringPosition(getLeft(), getTop());
        springX.b(destX);
        springY.b(destY);
    }

    public void fadeIn(int step, int delta) {

        if (step == View.VISIBLE && getVisibility() != View.VISIBLE) {
            setAlpha(0);
            setVisibility(step);
            if (alphaAnimator != null)
                alphaAnimator.cancel();
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
            alphaAnimator.setDuration(360);
            alphaAnimator.setStartDelay(delta * 200);
            alphaAnimator.start();
        }
    }

    public void setParentView(CardSlidePanel parent) {
        this.parentPanel = parent;
    }
    public void setScreenX(int x){
        int deltaX=x-getLeft();
        offsetLeftAndRight(deltaX);
    }
    public void setScreenY(int y){
        int deltaY=y-getTop();
        offsetTopAndBottom(deltaY);
    }

}
