/*
 * Plain holder for seven public fields, namely title, disc, applink, acclink, imglink, cat_show
 * and is_in_india, each also reachable through a getter and setter.
 */
package com.daltezo.modsforminecraft.Mods.ui;

public class MoreModel {
    public String title;
    public String disc;
    public String applink;
    public String acclink;
    public String imglink;

    public int getIs_in_india() {
        return is_in_india;
    }

    public void setIs_in_india(int is_in_india) {
        this.is_in_india = is_in_india;
    }

    /**
     * is_in_india is an int, so it reads 0 when it was never set.
     */
    public int is_in_india;
    public String cat_show;
    /**
     * Leaves all the strings null and is_in_india at 0.
     */
    public MoreModel() {}

    public String getCat_show() {
        return cat_show;
    }

    public void setCat_show(String cat_show) {
        this.cat_show = cat_show;
    }

    public String getImglink() {
        return imglink;
    }

    /**
     * Writes imglink even though the parameter is named img_link.
     */
    public void setImglink(String img_link) {
        this.imglink = img_link;
    }
    //Constructor

    public MoreModel(String title, String disc, String applink, String acclink,String img_link) {
        // Sets five strings, while cat_show stays null and is_in_india stays 0.
        this.title = title;
        this.disc = disc;
        this.applink = applink;
        this.acclink = acclink;
        this.imglink = img_link;
    }

    public String getAcclink() {
        return acclink;
    }

    public void setAcclink(String acclink) {
        this.acclink = acclink;
    }

    public String getDisc() {
        return disc;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public String getApplink() {
        return applink;
    }

    public void setApplink(String applink) {
        this.applink = applink;
    }
    //Getter and setter

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
