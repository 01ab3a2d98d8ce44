/*
 * One listener type serves the cancelled re-rent list screen in four roles: pull-to-refresh
 * handler, data callback and error callback of the list request, and child-click handler of its
 * adapter. A refresh checks the network and, if it is reachable, asks ApiClient for the
 * cancellations of the intent's reservation, passing fresh instances as both callbacks. The reply
 * stops the refresh spinner and loads the list into the activity's adapter, adding an empty-list
 * view when there is nothing to show.
 */
package com.torrozo.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.app.R;
import com.torrozo.app.databinding.ActivityRerentCancelationsBinding;
import com.torrozo.app.entity.ListCanceledRerentResponse;
import com.torrozo.app.utils.NetworkUtil;
import app.api.ApiClient;
import callback.DataCallback;
import callback.ErrorCallback;

import java.util.ArrayList;

public final class RerentCancellationsListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, DataCallback, ErrorCallback {
    public final RerentCancellationsActivity activity;

    public RerentCancellationsListener(RerentCancellationsActivity rerentCancellationsActivity) {
        this.activity = rerentCancellationsActivity;
    }

    @Override
    public void onData(Object obj) {
        RerentCancellationsActivity rerentCancellationsActivity = this.activity;
        // The adapter is fetched once and used for both the empty view and the data below.
        BaseQuickAdapter lazyValue = rerentCancellationsActivity.getMAdapter();

        ListCanceledRerentResponse response = (ListCanceledRerentResponse) obj;
        int i = RerentCancellationsActivity.defaultCode;

        ActivityRerentCancelationsBinding binding = (ActivityRerentCancelationsBinding) rerentCancellationsActivity.getBinding();
        // The spinner is reset only when it is running, so replies to loads that were not started
        // by a pull leave it alone.
        if (binding.swipeRefresh.isRefreshing()) {
            ActivityRerentCancelationsBinding binding2 = (ActivityRerentCancelationsBinding) rerentCancellationsActivity.getBinding();
            binding2.swipeRefresh.setRefreshing(false);
        }

        ListCanceledRerentResponse.Data data;
        ArrayList rerents;
        // A null response, null data or null list all count as having no re-rents.
        if (response != null && (data = response.getData()) != null) {
            rerents = data.getRerents();
        } else {
            rerents = null;
        }

        // Empty and missing lists both install the empty view with the list-empty hint, and they
        // do so before the data is set.
        if (rerents == null || rerents.isEmpty()) {
            BaseQuickAdapter value = lazyValue;
            View empty = View.inflate(rerentCancellationsActivity, R.layout.layout_empty_common, null);
            ((TextView) empty.findViewById(R.id.tv_msg)).setText(rerentCancellationsActivity.getString(R.string.Hint_ListEmpty));
            value.setEmptyView(empty);
        }

        BaseQuickAdapter value2 = lazyValue;

        // The list is read again from the response and passed on unchanged, so the adapter
        // receives null when the response or its data is missing.
        ArrayList rerents2 = null;
        if (response != null) {
            ListCanceledRerentResponse.Data data1 = response.getData();
            if (data1 != null) {
                rerents2 = data1.getRerents();
            }
        }
        value2.setNewData(rerents2);
    }

    @Override
    public void onError(Object obj) {
        // A failed load only stops the spinner; the adapter keeps whatever it showed before.
        int i = RerentCancellationsActivity.defaultCode;
        ActivityRerentCancelationsBinding binding = (ActivityRerentCancelationsBinding) this.activity.getBinding();
        if (binding.swipeRefresh.isRefreshing()) {
            ActivityRerentCancelationsBinding binding2 = (ActivityRerentCancelationsBinding) this.activity.getBinding();
            binding2.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = RerentCancellationsActivity.defaultCode;
        // Only the clicked view is passed to the activity's anti-shake check; the adapter and
        // position are not used.
        this.activity.getAntiShake().check(view);
    }

    @Override
    public void onRefresh() {
        int i = RerentCancellationsActivity.defaultCode;
        RerentCancellationsActivity rerentCancellationsActivity = this.activity;
        // With no network, no request is made and the spinner stops at once, so an offline pull
        // ends immediately.
        if (NetworkUtil.isNetworkAvailable(rerentCancellationsActivity)) {
            // New listener instances bound to the same activity are passed as the data and error
            // callbacks.
            new ApiClient(20).listCanceledRerents(rerentCancellationsActivity.getIntent().getStringExtra("reservationId"), new RerentCancellationsListener(rerentCancellationsActivity), new RerentCancellationsListener(rerentCancellationsActivity));
            return;
        }
        ActivityRerentCancelationsBinding binding = (ActivityRerentCancelationsBinding) rerentCancellationsActivity.getBinding();
        binding.swipeRefresh.setRefreshing(false);
    }
}
