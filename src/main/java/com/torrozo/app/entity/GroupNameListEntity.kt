/*
 * Mutable holder for a group-name list: data wraps channels, each carrying a group id, a list of
 * name entries, an icon and a chat type, all null until set.
 */
package com.torrozo.app.entity

class GroupNameListEntity : DefaultEntity() {
    var data: DataBean? = null

    class DataBean {

        var channels: MutableList<ChannelsBean?>? = null

        class ChannelsBean {
            //群组id
            var groupId: String? = null
            //群名称
            var nameT: MutableList<EntriesBean?>? = null
            //群图标
            var icon: String? = null
            //类型
            var chatType: String? = null
        }
    }
}
