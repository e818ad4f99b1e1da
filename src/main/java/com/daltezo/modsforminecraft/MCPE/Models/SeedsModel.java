/*
 * Holds one record whose nine fields, all strings including counts and size, are filled either by
 * Gson from JSON keys or partly by the six-argument constructor, with a getter and setter for
 * each.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class SeedsModel {

    /**
     * Every value, including filesize, installs and likes, is a String, so numeric use needs
     * parsing, and sorting on these fields compares text, where "10" comes before "9".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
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
    @SerializedName("priority")
    private String priority;
    @SerializedName("description")
    private String description;

    /**
     * The constructor leaves id, priority and description null; callers that build instances by
     * hand must set them with the setters if they need them. Because there is no no-argument
     * constructor, Gson creates instances without running this one.
     */
    public SeedsModel(String name, String filesize, String installs, String likes, String pack, String position) {
        this.name = name;
        this.filesize = filesize;
        this.installs = installs;
        this.likes = likes;
        this.pack = pack;
        this.position = position;
    }

    public String getDescription() {
        return description;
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

    public String getPriority() {
        return priority;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
