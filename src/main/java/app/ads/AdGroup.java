package app.ads;

import android.net.Uri;

import java.util.Arrays;

/**
 * Represents an ad group.
 */
public final class AdGroup {

  /** The states of the ads in the ad group. */
  public final int[] states;
  /** The URI of each ad in the ad group. */
  public final Uri[] uris;
  /** The durations of each ad in the ad group. */
  public final long[] durationsUs;

  /** Creates a new, empty ad group. */
  public AdGroup() {
    // A new group has no ads, so any two new groups are equal.
    this.states = new int[0];
    this.uris = new Uri[0];
    this.durationsUs = new long[0];
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AdGroup other = (AdGroup) obj;
    // Compares array contents element by element, not array identity.
    if (!Arrays.equals(uris, other.uris)) {
      return false;
    }
    if (!Arrays.equals(states, other.states)) {
      return false;
    }
    if (!Arrays.equals(durationsUs, other.durationsUs)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same three arrays that equals compares, so equal groups get equal hashes.
    int result = -1;
    result = 31 * result + Arrays.hashCode(uris);
    result = 31 * result + Arrays.hashCode(states);
    result = 31 * result + Arrays.hashCode(durationsUs);
    return result;
  }
}
