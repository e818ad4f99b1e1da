/*
 * Holds one premium offer: image URL, title, description, type, purchase key, coin count and a
 * watch_shown flag. All fields are public and also have accessors, and none carries a JSON
 * annotation. Three constructors allow an empty object, a full one, or one with only a purchase
 * key.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

public class PremiumModel {

    public String imageUrl;
    public String title;
    public String description;
    public String type;
    public String purchase_key;
    public boolean watch_shown;
    /**
     * The coin count is kept as text, so callers parse it before doing arithmetic.
     */
    public String coin_cnt;

    public void setCoin_cnt(String coin_cnt) {
        this.coin_cnt = coin_cnt;
    }

    public PremiumModel() {
    }

    public void setWatch_shown(boolean watch_shown) {
        this.watch_shown = watch_shown;
    }

    public void setPurchase_key(String purchase_key) {
        this.purchase_key = purchase_key;
    }

    /**
     * Parameter order is title, imageUrl, ..., which differs from the field order imageUrl, title,
     * so positional calls must follow this signature.
     */
    public PremiumModel(String title, String imageUrl, String description, String type, String purchase_key, String coin_cnt, boolean watch_shown) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.type = type;
        this.purchase_key = purchase_key;
        this.coin_cnt = coin_cnt;
        this.watch_shown = watch_shown;
    }
    /**
     * Only the key is set; every other string is null and watch_shown is false.
     */
    public PremiumModel(String purchase_key) {
        this.purchase_key = purchase_key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoin_cnt() {
        return coin_cnt;
    }

    public String getPurchase_key() {
        return purchase_key;
    }

    public boolean isWatch_shown() {
        return watch_shown;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

}
