package com.drarevel.click.model;

/**
 * Holds one menu row's label, group and children flags, and image resource in public fields.
 */
public class MenuModel {

    public String menuName;
    public boolean isGroup;
    public boolean hasChildren;
    public int img;

    public MenuModel(String menuName, boolean isGroup, boolean hasChildren, int imgHead) {

        this.menuName = menuName;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
        // The constructor's imgHead is stored under the name img.
        this.img = imgHead;
    }
}
