/*
 * Plays a looping curtain effect made of overlapping sliding layers. Each startMove inflates a new
 * layer, slides it left by the parent's width over 4 seconds, and removes it when the slide ends.
 * It also asks the handler to call startMove again after 2 seconds, so a new layer starts while
 * the previous one is halfway across. The loop ends only when stopAndReleaseImageAnimation clears
 * the handler's queue.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.torrozo.app.R;

import java.lang.ref.WeakReference;

/**
 * 幕布背景平移动画，每2秒添加一层
 */
public class CustomerTranslateView extends FrameLayout {

    private MyHandlerAnima myHandlerAnima;
    private LayoutInflater layoutInflater;
    private int count = 0;


    public CustomerTranslateView(Context context) {
        super(context);
    }

    /**
     * This constructor is the only one that creates the inflater and handler that startMove relies
     * on.
     */
    public CustomerTranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        myHandlerAnima = new MyHandlerAnima(this);
    }

    public void startMove() {
        final View view = layoutInflater.inflate(R.layout.layout_curtain_bg, null);
        addView(view);
        // X moves from 0 to -1 times the parent's width, and Y stays at 0, so the layer slides out
        // to the left.
        Animation anim=new TranslateAnimation(Animation.ABSOLUTE,0,Animation.RELATIVE_TO_PARENT,-1,Animation.ABSOLUTE,0,Animation.ABSOLUTE,0);
        anim.setDuration(4000);    //动画持续时间
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(true); //动画结束后停留在结束位置
        view.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Counts each layer as its slide begins.
                count++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing each finished layer keeps the number of children small. With the 2 s
                // spacing and 4 s slide, about two layers are alive at once.
                removeView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Schedules the next layer, which keeps the loop going. For example, layer one runs from 0
        // to 4 s and layer two from 2 to 6 s.
        myHandlerAnima.sendEmptyMessageDelayed(0,2000);
    }

    public void stopAndReleaseImageAnimation() {
        // A null token removes every pending message, which stops new layers. Layers already
        // sliding still finish and remove themselves.
        myHandlerAnima.removeCallbacksAndMessages(null);
    }

    /**
     * Keeps only a weak reference to the view, so a queued message does not keep a detached view
     * alive. If the view has been collected, the message does nothing.
     */
    public static class MyHandlerAnima extends Handler {
        WeakReference<CustomerTranslateView> reference;
        public MyHandlerAnima(CustomerTranslateView view) {
            this.reference = new WeakReference<CustomerTranslateView>(view);

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(reference!=null){
                CustomerTranslateView view = reference.get();
                if (view != null) {
                    view.startMove();
                }
            }

        }
    }


}
