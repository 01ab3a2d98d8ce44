/*
 * Fragment base with the same binding handling as BaseVBFragment, plus deferred loading. loadData
 * runs once per view lifetime, and only when the view exists and the fragment is resumed.
 * onViewCreated and onResume both check that condition and set dataLoaded. onDestroyView clears
 * all three fields, so a recreated view loads again.
 */
package com.torrozo.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.torrozo.app.utils.AntiShake;

public abstract class BaseVBLazyFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    // 点击防抖
    public final AntiShake antiShake = new AntiShake();

    public boolean viewCreated = false;
    public boolean dataLoaded = false;


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        viewCreated = true;
        binding = (VB) createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(); // 初始化views

        // 数据加载检查
        if (viewCreated && isResumed() && !dataLoaded) {
            // On first creation isResumed is normally still false here, because onViewCreated runs
            // before onResume, so the load usually happens in onResume instead.
            loadData();
            dataLoaded = true;
        }

    }

    /**
     * 初始化View控件及监听器
     */
    public abstract void initView();

    /**
     * 加载业务数据
     */
    public abstract void loadData();

    /**
     * 创建ViewBinding，供基类取Root
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater,
                                     ViewGroup container);

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Example: the first show loads once. A pause and resume skips, because dataLoaded is
        // true. After the view is destroyed and recreated, the next resume loads again.
        if (viewCreated && isResumed() && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

}
