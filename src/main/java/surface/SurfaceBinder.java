package surface;

import player.ActivityResponseCallback;

/** Hands a render surface to a player. */
public interface SurfaceBinder {
    void bindSurface(ActivityResponseCallback player);
}
