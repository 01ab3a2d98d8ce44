/*
 * Holds one calendar cell or time slot for drawing. It stores a label, a background color
 * resource, layout offsets as plain ints, start and end both as timestamps and as hour/minute
 * pairs, and a separate height, offsets and color for the selected state. Nested cells go in
 * childList. Every setter stores its argument as given, with no range checks and no derived fields
 * kept in step.
 */
package com.torrozo.app.entity;

import com.torrozo.app.R;

import java.util.List;

public class CalendarDay {
    private String time;//周 日期

    /**
     * Stores a color resource ID, not an ARGB value, so it must be resolved through resources
     * before drawing. It defaults to white.
     */
    private int color = R.color.white;//背景颜色

    /**
     * Null until setChildList is called. The getter hands back the stored list itself, so edits to
     * that list change this object.
     */
    private List<CalendarDay> childList; //子 数据

    private int height = 0;//高度

    private int top = 0;//上边距

    private int bottom = 0;//下边距

    private boolean isSame = false;//重复拼接

    //Local 时间戳
    private long startTime;//时间戳开始

    /**
     * The timestamps are kept apart from startHour through endMin. Setting one form does not
     * update the other, so callers must set both forms together.
     */
    private long endTime;//时间戳结束

    private int startHour;//开始 小时

    private int startMin;//开始 分钟

    private int endHour;//结束 小时

    private int endMin;//结束 分钟

    /**
     * Zero until set, like height, top and bottom. The sel fields are independent of the
     * unselected ones.
     */
    private int selHeight = 0;//高度

    private int selTop = 0;//选择上边距

    private int selBottom = 0;//选择下边距

    /**
     * Like color, this is a resource ID; it defaults to the accent color.
     */
    private int selColor = R.color.colorAccent;//颜色

    public int getBottom() {
        return bottom;
    }
    public List<CalendarDay> getChildList() {
        return childList;
    }

    public int getColor() {
        return color;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMin() {
        return endMin;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getHeight() {
        return height;
    }

    public int getSelBottom() {
        return selBottom;
    }

    public int getSelColor() {
        return selColor;
    }

    public int getSelHeight() {
        return selHeight;
    }

    public int getSelTop() {
        return selTop;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMin() {
        return startMin;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTime() {
        return time;
    }

    public int getTop() {
        return top;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setChildList(List<CalendarDay> childList) {
        this.childList = childList;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSame(boolean same) {
        isSame = same;
    }

    public void setSelBottom(int selBottom) {
        this.selBottom = selBottom;
    }

    public void setSelColor(int selColor) {
        this.selColor = selColor;
    }

    public void setSelHeight(int selHeight) {
        this.selHeight = selHeight;
    }

    public void setSelTop(int selTop) {
        this.selTop = selTop;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
