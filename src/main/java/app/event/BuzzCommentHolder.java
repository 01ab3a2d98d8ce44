/*
 * Mutable holder grouping a BuzzListBean.Creator, an EventCommentListBean.User, and time and
 * content strings.
 */
package app.event;

import com.torrozo.app.entity.BuzzListBean;
import com.torrozo.app.entity.EventCommentListBean;

public final class BuzzCommentHolder {

    public BuzzListBean.Creator creator;
    public EventCommentListBean.User user;
    public String time;
    public String content;
}
