/*
 * Holds a map entry as eight JSON-mapped strings and one untagged int type. Gson can fill it
 * through the no-argument constructor, or callers use the six-value constructor and then the
 * setters.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class MapModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("filesize")
    private String filesize;

    public int type;

    @SerializedName("installs")
    private String installs;

    @SerializedName("likes")
    private String likes;

    @SerializedName("pack")
    private String pack;

    @SerializedName("position")
    private String position;
    @SerializedName("priority")
    private String priority;
    @SerializedName("description")
    private String description;

    /**
     * This empty constructor lets Gson run field initializers and lets callers build an entry up
     * through setters.
     */
    public MapModel() {

    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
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
     * Leaves id, priority and description null and type at 0, so callers needing them must use the
     * setters afterwards.
     */
    public MapModel(String name, String filesize, String installs, String likes, String pack, String position) {
        this.name = name;
        this.filesize = filesize;
        this.installs = installs;
        this.likes = likes;
        this.pack = pack;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFilesize() {
        return filesize;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPriority() {
        return priority;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
