/*
 * Pairs a list position with a left/right flag; both are set in the constructor and can be changed
 * later through plain setters.
 */
package com.torrozo.app.entity;

public class PositionBean {

    private int position;

    private boolean isLeft;


    public PositionBean(int position,boolean isLeft) {
        this.position = position;
        this.isLeft=isLeft;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }
}
