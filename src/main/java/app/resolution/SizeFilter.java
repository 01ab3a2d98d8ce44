/*
 * CameraX resolution filter that keeps, in input order, only the supported sizes whose shorter
 * side is at most a limit. It reads that limit from the owning ResolutionConfig on each call. Mode
 * 0 uses analysisMinShortSide and any other mode uses previewMinShortSide; rotationDegrees is
 * ignored.
 */
package app.resolution;

import android.util.Size;

import androidx.camera.core.resolutionselector.ResolutionFilter;

import com.king.logx.LogX;

import java.util.ArrayList;
import java.util.List;

public final class SizeFilter implements ResolutionFilter {

    public final ResolutionConfig owner;
    public final int mode;

    public SizeFilter(ResolutionConfig owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public List<Size> filter(List<Size> supportedSizes, int rotationDegrees) {
        switch (mode) {
            case 0: {
                LogX.d("ImageAnalysis supportedSizes: " + supportedSizes);
                List<Size> newSizes = new ArrayList<>();
                for (Size size:supportedSizes) {
                    // Orientation does not matter: 1920x1080 and 1080x1920 both give 1080, so both
                    // are kept with a limit of 1080 and dropped with a limit of 720.
                    int shortSide=Math.min(size.getWidth(),size.getHeight());
                    if (shortSide<=owner.analysisMinShortSide) {
                        newSizes.add(size);
                    }
                }
                // The list is empty when no size meets the limit.
                return newSizes;
            }
            default: {
                LogX.d("Preview supportedSizes: " + supportedSizes);
                List<Size> newSizes = new ArrayList<>();
                for (Size size:supportedSizes) {
                    int shortSide=Math.min(size.getWidth(),size.getHeight());
                    if (shortSide<=owner.previewMinShortSide) {
                        newSizes.add(size);
                    }
                }
                return newSizes;
            }
        }
    }

}
