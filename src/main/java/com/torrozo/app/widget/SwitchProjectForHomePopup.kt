/*
 * Offers the user's other projects as a drop-down grouped by city and makes the tapped one the
 * current project. onCreate copies the session's project list and drops the one named as
 * tv_project currently reads. It then flattens the rest into city beans and project-name beans for
 * ProjectAdapter. A tapped project's name goes into tv_project, and its project object becomes
 * SessionState.currentProject. Then user properties are reported, a MainMessageEvent is posted on
 * the default EventBus and the popup closes, with the anchor arrow rotated on open and back on
 * dismiss.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.entity.ProjectViewBean
import com.torrozo.app.entity.UserInfoResponse
import com.torrozo.app.utils.ImageTools
import app.analytics.AnalyticsTracker
import app.event.MainMessageEvent

class SwitchProjectForHomePopup(
    var ctx: Context,
    var iv_arrow: ImageView?,
    var tv_project: TextView?
) : PartShadowPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_switch_project
    }

    override fun onCreate() {
        super.onCreate()

        iv_arrow?.let { ImageTools.rotateArrow(it, false) }
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val data = java.util.ArrayList<ProjectViewBean>()
        // Copying into a new ArrayList means removeIf below leaves the session's own list
        // untouched.
        val arrayList = ArrayList(SessionAccessor.getAllProjects())
        // A null tv_project gives the string "null" here, so removeIf then only drops a project
        // with that exact name.
        val projectName = tv_project?.text.toString()
        arrayList.removeIf { projectName == it.name }

        arrayList.forEach { projectsBean: UserInfoResponse.Project ->
            val projectViewBean_city = ProjectViewBean()
            projectViewBean_city.city = projectsBean.city
            projectViewBean_city.projectsBean = projectsBean
            // A city bean is skipped when data already contains an equal bean, so repeated headers
            // depend on ProjectViewBean equality. Name beans are always added, one per remaining
            // project.
            if (!data.contains(projectViewBean_city))
                data.add(projectViewBean_city)

            val projectViewBean_name = ProjectViewBean()
            projectViewBean_name.name = projectsBean.name
            projectViewBean_name.projectsBean = projectsBean
            data.add(projectViewBean_name)
        }

        val mAdapter: BaseQuickAdapter<ProjectViewBean, BaseViewHolder> =
            ProjectAdapter(data)
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.setNewData(data)
        mAdapter.setOnItemChildClickListener { adapter, v, position -> onItemChildClicked(this, adapter, v, position) }
    }

    override fun onDismiss() {
        super.onDismiss()
        iv_arrow?.let { ImageTools.rotateArrow(it, true) }
    }

    class ProjectAdapter(data: MutableList<ProjectViewBean>?) :
        BaseMultiItemQuickAdapter<ProjectViewBean, BaseViewHolder>(data) {

        /**
         * View types 1 and 2 map to the city and project layouts, and convert branches on the same
         * numbers.
         */
        init {
            addItemType(1, R.layout.item_pop_switch_city)
            addItemType(2, R.layout.item_pop_switch_content)
        }

        override fun convert(helper: BaseViewHolder, item: ProjectViewBean) {
            when (helper.itemViewType) {
                1 -> helper.h(R.id.tv_city, item.city)
                2 -> {
                    helper.a(R.id.ctl_content)
                    helper.h(R.id.tv_project, item.name)
                    // A missing projectsBean counts as not new.
                    helper.f(R.id.iv_new, item.projectsBean?.isNew ?: false)
                }
            }
        }
    }


    companion object {
        /** A project row click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemChildClicked(popup: SwitchProjectForHomePopup, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) = with(popup) {
            when (v.id) {
                // Only ctl_content clicks are handled, and that id appears only in the type-2
                // branch of convert.
                R.id.ctl_content -> {
                    val item = adapter.getItem(position) as ProjectViewBean
                    // Switch the current project and notify listeners
                    tv_project?.text = item.name
                    // Set before reportUserProperties runs and MainMessageEvent is posted, so
                    // anything they read from SessionState already sees the new project.
                    SessionState.currentProject = item.projectsBean
                    AnalyticsTracker().reportUserProperties()
                    EventBus.getDefault().post(MainMessageEvent())
                    dismiss()
                }
            }
        }
    }
}
