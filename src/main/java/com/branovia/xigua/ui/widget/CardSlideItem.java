/*
 * Holds one card's content and moves it with two rebound springs, one per axis, both with tension
 * 15 and friction 20. springTo starts each spring at the view's current left/top and sets its
 * target. As the springs update, SpringXListener and SpringYListener shift the view and report
 * each step to parentPanel, so setParentView must run before any spring moves. fadeIn separately
 * animates alpha when a hidden card becomes visible.
 */
package com.branovia.xigua.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

@SuppressLint("NewApi")
public class CardSlideItem extends FrameLayout {

    private Spring springX;
    private Spring springY;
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
        SpringConfig config = SpringConfig.fromOrigamiTensionAndFriction(15, 20);
        SpringSystem springSystem = SpringSystem.create();
        springX = springSystem.createSpring().setSpringConfig(config);
        springY = springSystem.createSpring().setSpringConfig(config);
        springX.addListener(new SpringXListener(this));
        springY.addListener(new SpringYListener(this));
    }

    private void setSpringPosition(int x, int y) {
        springX.setCurrentValue(x);
        springY.setCurrentValue(y);
    }

    public void stopSprings() {
        // Puts both springs at rest, so no further updates reach the listeners or the panel.
        springX.setAtRest();
        springY.setAtRest();
    }

    public void addCardLayout(int layoutID){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The view is inflated without a parent, so the parameters below set its size: full width,
        // and height from its content.
        View contentView = inflater.inflate(layoutID,null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView,lp);
    }

    public void springTo(int destX,int destY) {
        // Seeding from the current position makes the motion start where the card sits, not at the
        // spring's previous value.
        setSpringPosition(getLeft(), getTop());
        springX.setEndValue(destX);
        springY.setEndValue(destY);
    }

    public void fadeIn(int visibility, int delayIndex) {

        // Runs only on a hidden-to-visible change. Other visibilities, or a card that is already
        // visible, do nothing.
        if (visibility == View.VISIBLE && getVisibility() != View.VISIBLE) {
            setAlpha(0);
            setVisibility(visibility);
            if (alphaAnimator != null)
                alphaAnimator.cancel();
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
            alphaAnimator.setDuration(360);
            // Staggers cards: delayIndex 2 starts after 400 ms and finishes at 760 ms.
            alphaAnimator.setStartDelay(delayIndex * 200);
            alphaAnimator.start();
        }
    }

    public void setParentView(CardSlidePanel parent) {
        this.parentPanel = parent;
    }
    public void setScreenX(int x){
        // Turns an absolute left into an offset: with left 100 and x 130, the card shifts by 30.
        int deltaX=x-getLeft();
        offsetLeftAndRight(deltaX);
    }
    public void setScreenY(int y){
        int deltaY=y-getTop();
        offsetTopAndBottom(deltaY);
    }

}
