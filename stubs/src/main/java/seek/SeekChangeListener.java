// Stand-in for IndicatorSeekBar's seek-change listener, under the name the app imports (library not served by the registry).
package seek;

import com.warkiz.widget.IndicatorSeekBar;

public interface SeekChangeListener {

    void onSeeking(SeekState seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
