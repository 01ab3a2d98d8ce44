package listener;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of an image-only banner page; the adapter fills iv_img after inflating the page.
 */
public class BannerHolder extends RecyclerView.ViewHolder {
    public ImageView iv_img;

    public BannerHolder(@NonNull View itemView) {
        super(itemView);
    }
}
