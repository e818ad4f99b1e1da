/*
 * Holds six public string fields set through a five-argument constructor, with getters and setters
 * that do the same as direct field access.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

public class blockmodel {
    public String title;
    public String page;
    public String type;
    public String cat_show;
    public String btn_click;
    /**
     * img_link is not a constructor argument, so it stays null until setImg_link is called or the
     * field is assigned directly.
     */
    public String img_link;

    /**
     * Arguments run title, page, type, cat_show, btn_click; all are Strings, so the compiler
     * cannot catch a swapped order.
     */
    public blockmodel(String title, String page, String type, String cat_show, String btn_click) {
        this.title = title;
        this.page = page;
        this.type = type;
        this.cat_show = cat_show;
        this.btn_click = btn_click;
    }

    public String getBtn_click() {
        return btn_click;
    }

    public String getCat_show() {
        return cat_show;
    }

    public String getImg_link() {
        return img_link;
    }

    public String getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBtn_click(String btn_click) {
        this.btn_click = btn_click;
    }

    public void setCat_show(String cat_show) {
        this.cat_show = cat_show;
    }

    public void setImg_link(String img_link) {
        this.img_link = img_link;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
