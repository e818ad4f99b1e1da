/*
 * Holds four lists of integer ids that Gson fills from the JSON keys maps, addons, textures and
 * other, and lets each list be read, replaced and printed.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Purchases implements Serializable {

    /**
     * Each list stays null when its key is missing from the JSON, so callers must null-check
     * before iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("maps")
    private List<Integer> maps = null;
    @SerializedName("addons")
    private List<Integer> addons = null;
    @SerializedName("textures")
    private List<Integer> textures = null;
    @SerializedName("other")
    private List<Integer> other = null;

    public List<Integer> getAddons() {
        return addons;
    }

    public List<Integer> getMaps() {
        return maps;
    }

    public List<Integer> getOther() {
        return other;
    }

    public List<Integer> getTextures() {
        return textures;
    }

    public void setAddons(List<Integer> addons) {
        this.addons = addons;
    }

    public void setMaps(List<Integer> maps) {
        this.maps = maps;
    }

    public void setOther(List<Integer> other) {
        this.other = other;
    }

    public void setTextures(List<Integer> textures) {
        this.textures = textures;
    }

    @Override
    public String toString() {
        return "Purchases{" +
                "maps=" + maps +
                ", addons=" + addons +
                ", textures=" + textures +
                ", other=" + other +
                '}';
    }
}
