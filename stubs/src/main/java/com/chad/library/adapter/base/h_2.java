// Stand-in for a minified BaseRecyclerViewAdapterHelper v2 listener (BRVAH v2 is not served by the registry):
// asked for the next page of a list (ProfileActivity implements it).
package com.chad.library.adapter.base;

public interface h_2 {
    void a();
}
