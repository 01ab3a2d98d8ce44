/*
 * Carries camera size settings and applies them to CameraX ImageAnalysis and Preview builders.
 * Each apply method builds a ResolutionSelector from three parts: the shared aspect-ratio
 * strategy, the preferred size for that use case, and a SizeFilter (mode 0 for analysis, 1 for
 * preview) bound to this object. The fields should be set before the apply calls.
 */
package app.resolution;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

public abstract class ResolutionConfig extends com.king.camera.scan.config.CameraConfig {

    public Size previewSize;
    public Size analysisSize;
    /**
     * SizeFilter treats both short-side values as maximums: a size is kept only if its shorter
     * side is at most the limit.
     */
    public int previewMinShortSide;
    public int analysisMinShortSide;
    public AspectRatioStrategy aspectRatioStrategy;

    public final ImageAnalysis applyAnalysisSettings(ImageAnalysis.Builder builder) {
        ResolutionSelector resolutionSelector = new ResolutionSelector.Builder()
                // 纵横比策略
                .setAspectRatioStrategy(aspectRatioStrategy)
                // 首选的分析分辨率
                .setResolutionStrategy(new ResolutionStrategy(analysisSize, 1))
                //过滤大于指定分辨率的图片
                .setResolutionFilter(new SizeFilter(this, 0))
                .build();
        // The selector is set on the caller's builder, and the built use case is returned.
        builder.setResolutionSelector(resolutionSelector);
        return builder.build();
    }

    public final Preview applyPreviewSettings(Preview.Builder builder) {
        ResolutionSelector resolutionSelector = new ResolutionSelector.Builder()
                // 纵横比策略
                .setAspectRatioStrategy(aspectRatioStrategy)
                // 首选的预览分辨率
                .setResolutionStrategy(new ResolutionStrategy(previewSize, 1))
                //过滤大于指定分辨率的图片
                .setResolutionFilter(new SizeFilter(this, 1))
                .build();
        builder.setResolutionSelector(resolutionSelector);
        return builder.build();
    }

}
