/*
 * Holds one add-on entry as six strings: name, installs, filesize, likes, pack and position. Gson
 * fills it from JSON keys with the same names, or callers fill it through the constructor. Setters
 * and getters store and return values unchanged, with no checks or conversion.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class AddonModel {

    @SerializedName("name")
    private String name;

    @SerializedName("installs")
    private String installs;

    @SerializedName("filesize")
    private String filesize;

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

    public void setFilesize(String filesize) {
        this.filesize = filesize;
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
     * Arguments are taken in field order and stored as given, so any may be null. Counts such as
     * installs and likes stay text, and callers parse them if they need numbers.
     */
    public AddonModel(String name, String installs, String filesize, String likes, String pack, String position) {
        this.name = name;
        this.installs = installs;
        this.filesize = filesize;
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

    public String getFilesize() {
        return filesize;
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
