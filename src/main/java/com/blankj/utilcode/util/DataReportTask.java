package com.blankj.utilcode.util;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import app.holder.ObjectHolder;

// Worker of LoginDispatcher.requestDataReport (mode 11): sends the device data report through the
// holder's report service and leaves the server's result where the waiting caller polls for it.
public final class DataReportTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int mode;
    public final boolean flag;

    public DataReportTask(Object first, Object second, int mode, boolean flag) {
        this.first = first;
        this.second = second;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void run() {
        ObjectHolder holder = (ObjectHolder) first;
        DataReportRequest request = (DataReportRequest) second;
        ObjectHolder.lastReportResult = ((DataReportService) holder.second).reportData(request);
    }
}
