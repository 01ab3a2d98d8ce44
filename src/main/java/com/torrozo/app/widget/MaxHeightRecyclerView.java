/*
 * RecyclerView whose height is capped by the customMaxHeight attribute read from XML.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.torrozo.app.R;

public class MaxHeightRecyclerView extends RecyclerView {
	
	private int mMaxHeight;
	
	public MaxHeightRecyclerView(Context context) {
		super(context);
		
	}
	
	public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}
	
	public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context, attrs);
	}
	
	private void initialize(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
		// The match_parent and wrap_content values come back negative and, like the default 0,
		// leave the height uncapped; the one-argument constructor never reads the attribute.
		mMaxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_customMaxHeight, mMaxHeight);
		array.recycle();
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A positive cap replaces the parent's spec: with a 300px cap, EXACTLY 800 becomes AT_MOST
		// 300, so the list can be shorter but never taller.
		heightMeasureSpec = mMaxHeight <= 0 
		? heightMeasureSpec
		: MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
