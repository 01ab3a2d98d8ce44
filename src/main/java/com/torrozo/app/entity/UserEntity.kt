/*
 * Holds a user record as nested Serializable beans, with `UserEntity` wrapping one `DataBean` in
 * `data`. Most fields are plain data. A few getters derive display values: a name falls back to
 * the first name or the remark, and a question's choices decide whether it counts as answered or
 * complete. Walkthrough questions use `typeC` to pick their rules: selected flags for
 * "multiple_choice", filled titles for "free_text", and at least three titled choices for
 * "true_false". `clearAnswers` and `randomTrueFalse` change the shared `choices` list in place, so
 * any view that reads those choices sees the change.
 */
package com.torrozo.app.entity

import android.text.TextUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

class UserEntity : DefaultEntity() {
    var data: DataBean? = null

    open class DataBean : Serializable {
        var isFollowed = false
        var id = 0
        var identities: List<IdentitiesBean>? = null
        var isScreened = false
        var searchMatchTypes: List<String>? = null
        var commonThingsCount = 0
        var realName: String? = null
        var walkthroughQuestions: List<WalkthroughQuestionsBean>? = null
        var isNewSteyer = false
        var isSelected = false
        var coverImages: ArrayList<ImageEntity.DataBean.ItemsBean>? = null

        var updatedAt: Long = 0
        var isRefresh = false
        var isAmusingQuestionAnswered = false
        var stateC: String? = null
        var faceImage: List<ImageEntity.DataBean.ItemsBean>? = null
        var genderC: String? = null
        var residentType: String? = null

        var typeC: String? = null

        var remark: String? = null

        var createdBy: String? = null
        var userMoreInfo: UserMoreInfoBean? = null

        var updatedBy: String? = null

        var nationC: String? = null
        var commonThingsText: String? = null
        var userNumber: String? = null
        var commonThings: List<CommonThingsBean>? = null
        var createdAt: Long = 0

        var avatar: ImageEntity.DataBean.ItemsBean? = null
        var marriageStatusC: String? = null
        var skills: ArrayList<SkillsBean>? = null

        var userExtraInfo: UserExtraInfoBean? = null
        var userStaffInfo: UserStaffInfoBean? = null
        var firstName: String? = null
        var lastName: String? = null
        var mobile: String? = null

        /**
         * The getter ignores the stored value when it is null or empty and returns `firstName`,
         * which may itself be null.
         */
        var displayName: String? = null
            get() =// 这里如果 displayName 为空，就要取 firstName
                if (TextUtils.isEmpty(field)) {
                    firstName
                } else field

        var interest: List<InterestBean>? = null

        // 任一项的 items 为空时返回 null
        private fun getCommonThingStringArray(): List<String>? {
            return if (commonThings != null) {
                val list = ArrayList<String>()
                for (bean in commonThings!!) {
                    if (bean.items == null) {
                        return null
                    }
                    list.addAll(bean.items!!)
                }
                list
            } else null
        }

        /*
         * 如果存在 remark ，就应该显示 remark
         * 不存在 remark 就应该显示 displayName.
         */
        val disPlayNameWithRemark get() = remark.let {
            if (TextUtils.isEmpty(it)) displayName else remark
        }

        /**
         * Returns `residentType` unchanged, with no parsing.
         */
        val residentTypeString: String?
            get() {
                val json = residentType
                return json
            }

        /**
         * The literal is compared first, so a null `typeC` gives false, not an exception.
         */
        val isSimpleStaff get() = "staff" == typeC

        class IdentitiesBean : Serializable {
            var nationC: String? = null
            var number: String? = null
            var typeC: String? = null
            var name: String? = null
        }

        class WalkthroughQuestionsBean : Serializable {
            var id = 0

            /**
             * multiple_choice          //选择题
             * free_text				//填空题
             */
            var typeC: String? = null
            var question: QuestionBean? = null
            var isVisibleOnWalkthrough = false
            var isVisibleOnProfile = false

            /**
             * 如果是选择题，判断是否选择题目。
             * 如果是填空题，判断是否填写题目。
             *
             * @return 题目是否被回答
             */
            val isAnswered: Boolean
                get() {
                    if ("multiple_choice" == typeC) {
                        if (question == null) {
                            return false
                        }
                        if (question!!.choices == null) {
                            return false
                        }
                        if (question!!.choices!!.isEmpty()) {
                            return false
                        }
                        for (bean in question!!.choices!!) {
                            if (bean != null && bean.selected) {
                                return true
                            }
                        }
                    }
                    if ("free_text" == typeC) {
                        if (question == null) {
                            return false
                        }
                        if (question!!.choices == null) {
                            return false
                        }
                        if (question!!.choices!!.isEmpty()) {
                            return false
                        }
                        for (bean in question!!.choices!!) {
                            if (bean != null && !TextUtils.isEmpty(bean.title)) {
                                return true
                            }
                        }
                    }
                    return false
                }

            /**
             * 清除选择状态
             */
            fun clearAnswers() {
                if ("multiple_choice" == typeC) {
                    if (question != null) {
                        if (question!!.choices != null) {
                            for (bean in question!!.choices!!) {
                                if (bean != null) {
                                    bean.selected = false
                                }
                            }
                        }
                    }
                } else if ("free_text" == typeC) {
                    if (question != null) {
                        if (question!!.choices != null) {
                            for (bean in question!!.choices!!) {
                                if (bean != null) {
                                    bean.title = ""
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Needs type "true_false" and at least three choices. A single null or untitled choice
             * makes it return false at once. So three titled choices give true, and four choices
             * with one blank give false. Once that loop has passed, the count below equals the
             * list size, so the `num >= 3` check repeats the size check.
             */
            fun isCompleteTrueFalse(): Boolean {
                if ("true_false" == typeC && this.question != null && this.question!!.choices != null && this.question!!.choices!!.size >= 3) {
                    val list = this.question!!.choices
                    if (list!!.isNotEmpty()) {
                        for (bean in list) {
                            if (TextUtils.isEmpty(bean?.title)) {
                                return false
                            }
                        }
                    }
                    val num = list.filter {
                        it != null && !TextUtils.isEmpty(it.title)
                    }.size
                    return num >= 3
                }
                return false
            }

            /**
             * Filtering runs before the shuffle, so only titled choices are reordered. This
             * mutates the list shared with `choicesStringList` and `isAnswered`, and the removed
             * choices are gone for good.
             */
            fun randomTrueFalse() {
                // 去掉没有标题的选项
                question?.choices?.removeIf {
                    it == null || TextUtils.isEmpty(it.title)
                }
                question?.choices?.let { Collections.shuffle(it) }
            }

            class QuestionBean : Serializable {
                var question: String? = null
                var translateText: String? = null
                var isHasTranslate = false
                var choices: ArrayList<ChoicesBean>? = null

                /**
                 * Built fresh from `choices` on every read. A null choice gives a null entry, and
                 * a value assigned here is never returned.
                 */
                var choicesStringList: List<String?>? = null
                    get() = choices?.map { it?.title }

                var backgroundImages: List<String>? = null

                /**
                 * With no background images this is always null. Otherwise the first read picks
                 * one image at random and stores it, so later reads return the same image until
                 * the field is set to empty again.
                 */
                var showImages: String? = null
                    get() {
                        if (backgroundImages == null || backgroundImages!!.isEmpty()) {
                            return null
                        }
                        if (TextUtils.isEmpty(field)) {
                            field = backgroundImages!!.random()
                        }
                        return field
                    }

                var subTitle: String? = null

                class ChoicesBean : Serializable {
                    var image: String? = null
                    var title: String? = null
                    /**
                     * `isAnswered` uses this flag only for multiple-choice questions. Free-text
                     * questions use `title` as the typed answer.
                     */
                    var selected = false // 是否选择了此项

                    var isHasTranslate = false
                    var translateText: String? = null
                    var isSameAsYourChoice = false
                }
            }
        }

        class UserMoreInfoBean : Serializable {
            var realName: String? = null

            var projectName: List<EntriesBean>? = null
            var projectCode: String? = null

            var roomNumber: String? = null
        }

        class UserStaffInfoBean : Serializable {
            var workPhone: String? = null

            var id = 0

            var jobDescription: List<EntriesBean>? = null

            var responsibilitiesDescription: List<EntriesBean>? = null
            var isDutyManager = false

            var availableTimeDescription: List<EntriesBean>? = null
            var isProfileVisible = false
        }

        class UserExtraInfoBean : Serializable {
            var company: String? = null
            var isMobileVerified = false
            var hometown: List<EntriesBean>? = null
            var isEmailVerified = false
            var email: String? = null
            var id = 0
            /**
             * Nullable, unlike the other numeric fields, so a missing birthday stays distinct from
             * zero.
             */
            var birthday: Long? = null
            var industry: List<EntriesBean>? = null

            var linkedin: String? = null
            var isAgreeCommunityTerms = false
            var wechat: String? = null

            var universityId: String? = null

            var zodiacSignC: String? = null

            var hometownId: String? = null

            var isShowWelcome = false

            var industryId: String? = null

            var occupation: String? = null

            var university: List<EntriesBean>? = null

            var isShowBirthday = false

            var biography: String? = null

            var profileCompletionPercentage // 个人信息完整度
                    = 0
        }

        /**
         * `getCommonThingStringArray` reads `items`, and a null `items` here voids its whole
         * result.
         */
        class CommonThingsBean : Serializable {
            var items: List<String>? = null
            var key: String? = null

        }

        class InterestBean : Serializable {
            var name: List<EntriesBean>? = null
            var createdBy: String? = null
            var updatedBy: String? = null
            var updatedAt: String? = null
            var level = 0
            var displayOrder = 0
            var createdAt: String? = null
            var id = 0
        }

        class SkillsBean : Serializable {
            var id = 0
            var skill: String? = null
        }

        companion object {
            private const val TAG = "DataBean"
        }
    }
}
