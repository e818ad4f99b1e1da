/*
 * Groups five lists of records, maps, buildings, addons, textures and skins, that Gson fills from
 * one JSON object, with getters, setters and a toString that prints all five.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopObjects {

    /**
     * JSON keys differ from field names, for example the maps key fills topMaps, so renaming a
     * field keeps parsing working while editing the annotation string does not.
     */
    @SerializedName("maps")
    private List<MapModel> topMaps = null;
    @SerializedName("buildings")
    private List<BuildingModel> topBuildings = null;
    @SerializedName("addons")
    private List<AddonModel> topAddons = null;
    @SerializedName("textures")
    private List<TextureModel> topTextures = null;
    /**
     * Any list whose key is absent stays null rather than empty, so callers must null-check before
     * reading its size or iterating.
     */
    @SerializedName("skins")
    private List<SkinModel> topSkins = null;

    public List<AddonModel> getTopAddons() {
        return topAddons;
    }

    public List<BuildingModel> getTopBuildings() {
        return topBuildings;
    }

    public List<MapModel> getTopMaps() {
        return topMaps;
    }

    public List<SkinModel> getTopSkins() {
        return topSkins;
    }

    public List<TextureModel> getTopTextures() {
        return topTextures;
    }

    public void setTopAddons(List<AddonModel> topAddons) {
        this.topAddons = topAddons;
    }

    public void setTopBuildings(List<BuildingModel> topBuildings) {
        this.topBuildings = topBuildings;
    }

    public void setTopMaps(List<MapModel> topMaps) {
        this.topMaps = topMaps;
    }

    public void setTopSkins(List<SkinModel> topSkins) {
        this.topSkins = topSkins;
    }

    public void setTopTextures(List<TextureModel> topTextures) {
        this.topTextures = topTextures;
    }

    /**
     * Lists print in a different order from their declaration, addons first and skins last.
     */
    @Override
    public String toString() {
        return "TopObjects{" +
                "topAddons=" + topAddons +
                ", topBuildings=" + topBuildings +
                ", topMaps=" + topMaps +
                ", topTextures=" + topTextures +
                ", topSkins=" + topSkins +
                '}';
    }
}
