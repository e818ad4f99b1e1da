/*
 * Holds one record of seven string fields, filled by Gson from same-named JSON keys or all at once
 * by the constructor, and read and replaced through getters and setters.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class TextureModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * filesize, installs and likes are Strings, so numeric comparison or arithmetic on them
     * requires parsing, and a missing key leaves the field null.
     */
    @SerializedName("filesize")
    private String filesize;
    @SerializedName("installs")
    private String installs;
    @SerializedName("likes")
    private String likes;
    @SerializedName("pack")
    private String pack;
    @SerializedName("position")
    private String position;

    /**
     * Arguments run id, name, filesize, installs, likes, pack, position; since all are Strings, a
     * swapped pair compiles but stores values in the wrong fields. Gson does not call this
     * constructor, because the class has no no-argument one.
     */
    public TextureModel(String id, String name, String filesize, String installs, String likes, String pack, String position) {
        this.id = id;
        this.name = name;
        this.filesize = filesize;
        this.installs = installs;
        this.likes = likes;
        this.pack = pack;
        this.position = position;
    }

    public String getFilesize() {
        return filesize;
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

    public void setFilesize(String filesize) {
        this.filesize = filesize;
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
