package app.scan;

/**
 * Told when the ambient light turns dark or bright again.
 */
public interface ImageAnalyzerCallback {
    void onDarkChanged(boolean dark);
}
