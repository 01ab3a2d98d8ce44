// Stand-in for IndicatorSeekBar's seek parameters, under the name the app imports (library not served by the registry): one progress change.
package seek;

import com.warkiz.widget.IndicatorSeekBar;

public class SeekState {

    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public SeekState(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
