/*
 * Shows an Adapter's items as stacked children of a vertical LinearLayout, with one view per item
 * and no recycling or scrolling of its own. setAdapter clears and rebuilds every child, keeps each
 * view in a position-keyed SparseArray and wires clicks to the item listener. While the view is
 * attached, a DataSetObserver asks the adapter to refresh those kept views in place, and detaching
 * unregisters it from the adapter it was registered on.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * 实现LinearLayout模拟ListView 暂未添加分割线设置 暂未添加点击item样式设置
 */
public class LinearLayoutForListView extends LinearLayout{

	public interface OnItemClickListener {
		//当item点击时回调
		void onItemClicked(View v, Object item, int position);
	}

	/**
	 * Refreshes by handing each kept view back to getView as its convertView; the returned view is
	 * not used, so the adapter must update that view in place, and a changed count adds or removes
	 * no children.
	 */
	public class AdapterDataSetObserver extends DataSetObserver {

		@Override
		public void onChanged() {
			if (mAdapter != null) {
				// 刷新item
				int count = mAdapter.getCount();
				for (int i_item = 0; i_item < count; i_item++) {
					mAdapter.getView(i_item, mViewHolders.get(i_item, null), null);
				}
				requestLayout();
			}
		}
	}
	private AdapterDataSetObserver mDataSetObserver;
	/**
	 * The adapter the observer is actually registered with, so detaching unregisters that one even
	 * if setAdapter has since replaced mAdapter.
	 */
	private Adapter mObservedAdapter;

	private Adapter mAdapter;
	private OnItemClickListener mOnItemClickListener;
	private SparseArray<View> mViewHolders;

	public LinearLayoutForListView(Context context) {
		super(context);
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public LinearLayoutForListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	private void bindLinearLayout() {
		if(mAdapter != null){
			setOrientation(VERTICAL);
			int count = mAdapter.getCount();
			removeAllViews();
			mViewHolders = new SparseArray<View>(count);
			for (int i = 0; i < count; i++) {
				// Position and item data are captured here at bind time, so a click reports them
				// even after a later onChanged.
				final int item = i;
				View view = mAdapter.getView(item, null, null);
				final Object item_data = mAdapter.getItem(item);
				mViewHolders.put(item, view);

				// setup item click
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(mOnItemClickListener!=null){
							mOnItemClickListener.onItemClicked(v, item_data, item);
						}
					}
				});
				addView(view);
			}
		}
	}
	
	/**
	 * 添加或刷新adapter时重新加载视图
	 * @param adapter
	 */
	public void setAdapter(Adapter adapter) {
		mAdapter = adapter;
		bindLinearLayout();
	}

	public OnItemClickListener getOnItemClickListener() {
		return mOnItemClickListener;
	}

	/**
	 * 设置点击item监听
	 * @param listener
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		//监听数据改变的回调刷新View
		if(mAdapter!=null){
			if(mDataSetObserver==null){
				mDataSetObserver = new AdapterDataSetObserver();	
			}
			mAdapter.registerDataSetObserver(mDataSetObserver);
			mObservedAdapter = mAdapter;
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(mObservedAdapter!=null && mDataSetObserver!=null){
			mObservedAdapter.unregisterDataSetObserver(mDataSetObserver);
			mObservedAdapter = null;
		}
	}
}
