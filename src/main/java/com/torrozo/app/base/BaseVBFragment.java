/*
 * Base fragment whose view comes from a subclass ViewBinding. onCreateView inflates it through
 * createBinding and returns its root, onViewCreated calls initView then initData, and
 * onDestroyView drops the reference. binding is therefore valid only between onCreateView and
 * onDestroyView.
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

public abstract class BaseVBFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    // 点击防抖
    public final AntiShake antiShake = new AntiShake();


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Unchecked cast, because createBinding is declared to return ViewBinding. A subclass that
        // returns a different binding type fails only where binding is later used as VB.
        binding = (VB) createBinding(inflater, container);
        return binding.getRoot();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化
        initView();
        // Views are set up before initData runs, the reverse of the order in BaseChatActivity.
        initData();
    }

    /**
     * 初始化参数
     */
    public abstract void initData();

    /**
     * 初始化View控件及监听器
     */
    public abstract void initView();

    /**
     * 创建ViewBinding，供基类取Root
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater,
                                     ViewGroup container);

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so the binding is cleared here so that it
        // stops holding the old view tree.
        binding = null;
    }
}
