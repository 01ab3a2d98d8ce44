// Stand-in for an internal task of Alipay's H5 pay page (library internals, absent under this name from the served AAR): run on the page's activity once the page reported its sdk_result_code, it closes that pay page.
package dispatch;

import com.alipay.sdk.widget.d;

public final class DispatchTaskInterceptor implements Runnable {

    public final d helper;
    public final int mode;

    public DispatchTaskInterceptor(d helper, int mode) {
        this.helper = helper;
        this.mode = mode;
    }

    @Override
    public void run() {
        helper.a.finish();
    }
}
