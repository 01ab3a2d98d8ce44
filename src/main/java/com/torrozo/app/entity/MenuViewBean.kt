/*
 * Mutable data class holding the display state of one menu row: icon resources, label, optional
 * right-hand text, badge text, flags for arrow, red dot, selection and disabled state, a type code
 * and a background resource. Each secondary constructor first delegates to the primary one with
 * empty strings, false and 0 as defaults, then assigns only the fields it takes. Because all
 * eleven fields sit in the primary constructor, the generated equals, hashCode and copy cover
 * every one of them.
 */
package com.torrozo.app.entity

data class MenuViewBean(
    var icon: Int,
    var name: String,
    var rightContent: String?,
    var redNum:String?,
    var showRightArrow: Boolean,
    var showRedPoint:Boolean,
    var select:Boolean,
    var disable:Boolean,
    var typeCode:String,
    var unSelectIcon: Int,
    var backgroundRes: Int
) {

    /**
     * Icon and label only; rightContent and redNum become empty strings rather than null, and
     * unSelectIcon and backgroundRes become 0.
     */
    constructor(icon: Int, name: String) : this(icon, name,  "", "", false,false,false,false,"",0,0){
        this.icon = icon
        this.name = name
    }

    constructor(name : String, icon: Int, select:Boolean,typeCode: String) : this(icon, name,  "", "",
        false,false,false,false,"",0,0){
        this.name = name
        this.icon = icon
        this.select = select
        this.typeCode = typeCode
    }

    constructor(name : String, icon: Int, select:Boolean,typeCode: String, unSelectIcon:Int) : this(icon, name,  "", "",
        false,false,false,false,"",0,0){
        this.name = name
        this.icon = icon
        this.select = select
        this.typeCode = typeCode
        this.unSelectIcon = unSelectIcon
    }

    constructor(name : String, icon: Int, select:Boolean,disable:Boolean,typeCode: String, unSelectIcon: Int) : this(icon, name,  "", "",
        false,false,false,false,"",0,0){
        this.name = name
        this.icon = icon
        this.select = select
        this.disable = disable
        this.typeCode = typeCode
        this.unSelectIcon = unSelectIcon
    }

    /**
     * Unlike the other constructors, this one passes redNum, typeCode and backgroundRes straight
     * into the primary call, so the assignments in its body set the same values again.
     */
    constructor(name : String, icon: Int, typeCode: String,redNum: String?,backgroundRes: Int) : this(icon, name,  "", redNum,
        false,false,false,false,typeCode,0,backgroundRes){
        this.name = name
        this.icon = icon
        this.typeCode = typeCode
        this.redNum = redNum
        this.backgroundRes = backgroundRes
    }
    constructor(
        icon: Int, name: String,
        showRightArrow: Boolean
    ) : this(icon, name, "","",false,false,false,false,"",0,0) {
        this.icon = icon
        this.name = name
        this.showRightArrow = showRightArrow
    }

    /**
     * Text-only row: icon is 0, so a caller that shows the icon must handle a zero resource id.
     */
    constructor(
        name: String,
        showRightArrow: Boolean
    ) : this(0, name, "","",false,false,false,false,"",0,0) {
        this.name = name
        this.showRightArrow = showRightArrow
    }
    /**
     * Overload resolution picks this constructor or the Boolean one by the second argument's type;
     * a null here keeps rightContent null, unlike the empty-string default.
     */
    constructor(name: String,rightContent: String?) : this(0, name,"", "", false, false,false,false,"",0,0) {
        this.name = name
        this.rightContent = rightContent
    }
}
