// Stand-in for a video library's render view internals (not reachable from the app's jobs): a
// TextureView that keeps the SurfaceTexture it owns and the Surface made for the player; c tells
// whether the owned texture is to be reused.
package com.google.android.exoplayer2.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public class RenderTextureView extends TextureView {
    public boolean c;
    private SurfaceTexture ownSurfaceTexture;
    private Surface surface;

    public RenderTextureView(Context context) {
        super(context);
    }

    public SurfaceTexture getOwnSurfaceTexture() {
        return ownSurfaceTexture;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
