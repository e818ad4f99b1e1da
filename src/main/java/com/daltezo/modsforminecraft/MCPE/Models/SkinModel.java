/*
 * Holds one record of six string fields, filled by Gson from matching JSON keys or all at once by
 * the constructor, and readable and replaceable through getters and setters.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class SkinModel {

    /**
     * Unlike TextureModel there is no filesize field, so a filesize value in the JSON is ignored
     * when Gson parses into this class.
     */
    @SerializedName("id")
    private String id;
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

    /**
     * Argument order is id, name, installs, likes, pack, position; every argument is a String, so
     * swapped arguments compile without error.
     */
    public SkinModel(String id, String name, String installs, String likes, String pack, String position) {
        this.id = id;
        this.name = name;
        this.installs = installs;
        this.likes = likes;
        this.pack = pack;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public String getInstalls() {
        return installs;
    }

    public String getLikes() {
        return likes;
    }

    public String getName() {
        return name;
    }

    public String getPack() {
        return pack;
    }

    public String getPosition() {
        return position;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstalls(String installs) {
        this.installs = installs;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
