package app.ads;

import java.util.Arrays;

/**
 * Represents ad group times and information on the state and URIs of ads within each ad group.
 */
public final class AdPlaybackState {

  /**
   * Shared instance with no ad groups: adGroupCount is 0.
   */
  public static final AdPlaybackState NONE =
      new AdPlaybackState();


  /** The number of ad groups. */
  public final int adGroupCount;
  /** The times of ad groups. */
  public final long[] adGroupTimesUs;
  /** The ad groups. */
  public final AdGroup[] adGroups;
  public final long adResumePositionUs;

  /**
   * Creates a new ad playback state with the specified ad group times.
   *
   * @param adGroupTimesUs The times of ad groups.
   */
  public AdPlaybackState(long... adGroupTimesUs) {
    // Calling with no arguments gives zero groups; a null array throws here.
    adGroupCount = adGroupTimesUs.length;
    // Copies the times so later changes to the caller's array do not alter this state.
    this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, adGroupCount);
    adGroups = new AdGroup[adGroupCount];
    for (int i = 0; i < adGroupCount; i++) {
      adGroups[i] = new AdGroup();
    }
    // Every instance gets this same resume position.
    adResumePositionUs = -9223372036854775807L;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AdPlaybackState other = (AdPlaybackState) obj;
    if (adGroupCount != other.adGroupCount) {
      return false;
    }
    if (adResumePositionUs != other.adResumePositionUs) {
      return false;
    }
    if (!Arrays.equals(adGroupTimesUs, other.adGroupTimesUs)) {
      return false;
    }
    // Element comparison uses AdGroup.equals, so groups match by content.
    if (!Arrays.equals(adGroups, other.adGroups)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = adGroupCount;
    result = 31 * result + (int) 0L;
    // The cast keeps only the low 32 bits; for the fixed resume position this is 1.
    result = 31 * result + (int) adResumePositionUs;
    result = 31 * result + Arrays.hashCode(adGroupTimesUs);
    result = 31 * result + Arrays.hashCode(adGroups);
    return result;
  }
}
