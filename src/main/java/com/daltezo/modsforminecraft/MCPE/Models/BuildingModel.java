/*
 * Holds a building entry: five strings mapped by Gson from JSON keys of the same names, or set
 * through the constructor or setters. Unlike the add-on model it has no filesize, and it does no
 * validation or conversion.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class BuildingModel {

    @SerializedName("name")
    private String name;

    @SerializedName("installs")
    private String installs;

    @SerializedName("likes")
    private String likes;

    @SerializedName("pack")
    private String pack;

    @SerializedName("position")
    private String position;

    public void setName(String name) {
        this.name = name;
    }

    public void setInstalls(String installs) {
        this.installs = installs;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * There is no filesize slot here, so likes is the third argument, where AddonModel's
     * constructor takes filesize third and likes fourth.
     */
    public BuildingModel(String name, String installs, String likes, String pack, String position) {
        this.name = name;
        this.installs = installs;
        this.likes = likes;
        this.pack = pack;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getInstalls() {
        return installs;
    }

    public String getLikes() {
        return likes;
    }

    public String getPack() {
        return pack;
    }

    public String getPosition() {
        return position;
    }

}
