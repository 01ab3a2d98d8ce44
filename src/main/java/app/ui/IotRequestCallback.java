/*
 * Success callback for an IoT post request that ignores the returned data. It calls a static
 * IotAdapter.Companion helper with the request and the adapter: showAirPurifierToast in mode 0 and
 * showAcToast in any other mode.
 */
package app.ui;

import com.torrozo.app.activity.adapter.IotAdapter;
import com.torrozo.app.entity.IotPostRequest;

import callback.DataCallback;

public final class IotRequestCallback implements DataCallback {

    public final IotAdapter adapter;
    public final IotPostRequest request;
    public final int mode;

    public IotRequestCallback(IotPostRequest request, IotAdapter adapter, int mode) {
        this.mode = mode;
        this.request = request;
        this.adapter = adapter;
    }

    @Override
    public void onData(Object data) {
        switch (mode) {
            case 0:
                IotAdapter.Companion.showAirPurifierToast(this.request, this.adapter);
                break;
            default:
                IotAdapter.Companion.showAcToast(this.request, this.adapter);
                break;
        }
    }

}
