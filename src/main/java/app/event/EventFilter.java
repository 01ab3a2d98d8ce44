/*
 * Mutable bundle of a type string plus optional payloads; each constructor fills only its own
 * fields and leaves the rest null or zero.
 */
package app.event;

import com.torrozo.app.entity.BuzzListBean;
import com.torrozo.app.entity.EventBean;

import java.util.List;

public final class EventFilter {

    public String type;

    public BuzzListBean.Buzz buzz;

    public List list;

    public EventBean event;

    public List selectedList;

    public String keyword;

    public int mode;

    public EventFilter(String type) {
        this.type = type;
    }

    /**
     * A literal null as the second argument is ambiguous between this overload and the Buzz one,
     * so such calls need a cast.
     */
    public EventFilter(String type, EventBean event, int mode) {
        this.event = event;
        this.mode = mode;
        this.type = type;
    }

    public EventFilter(String type, BuzzListBean.Buzz buzz, int mode) {
        this.buzz = buzz;
        this.mode = mode;
        this.type = type;
    }

    public EventFilter(String type, List list, List selectedList) {
        this.type = type;
        this.list = list;
        this.selectedList = selectedList;
    }

    public EventFilter(String type, int mode) {
        this.type = type;
        this.mode = mode;
    }

    // The extra int only tells this constructor apart from (type, mode)
    public EventFilter(String keyword, int mode, int variant) {
        // type is fixed here whatever keyword is passed.
        type = "Event_Filter";
        this.keyword = keyword;
        this.mode = mode;
    }

    public EventFilter() {
    }
}
