/*
 * Maps the same JSON keys as ContentObj, but with typed values. Ids, pack, position, deeping,
 * timestamp and price are Integer, filesize is double, size is an int array and support_version is
 * float. likes, installs and priority stay strings. A local purchased flag is added, and
 * Serializable lets the whole object go through Java serialization.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentObjBuilding implements Serializable {


    /**
     * Boxed Integer fields stay null when their key is absent. Unboxing one into an int, as in int
     * id = getRemoteId(), then throws NullPointerException.
     */
    @SerializedName("remoteId")
    private Integer remoteId;
    @SerializedName("innerId")
    private Integer innerId;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("pack")
    private Integer pack;
    @SerializedName("position")
    private Integer position;
    /**
     * Primitive fields cannot be null: an absent filesize key leaves 0.0.
     */
    @SerializedName("filesize")
    private double filesize;
    /**
     * Filled from a JSON array of numbers. The getter and setter pass the same array reference
     * around, so changes made through either are visible here.
     */
    @SerializedName("size")
    private int[] size;
    @SerializedName("likes")
    private String likes;
    @SerializedName("installs")
    private String installs;
    @SerializedName("priority")
    private String priority;
    @SerializedName("deeping")
    private Integer deeping;
    /**
     * Stored as a float and absent means 0.0f. A value such as 1.16 is held only to float
     * precision.
     */
    @SerializedName("support_version")
    private float support_version;
    @SerializedName("timestamp")
    private Integer timestamp;
    @SerializedName("price")
    private Integer price;
    private boolean isPurchased=false;

    public Integer getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public Integer getInnerId() {
        return innerId;
    }

    public void setInnerId(Integer innerId) {
        this.innerId = innerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public Integer getPack() {
        return pack;
    }

    public void setPack(Integer pack) {
        this.pack = pack;
    }
    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public double getFilesize() {
        return filesize;
    }

    public void setFilesize(double filesize) {
        this.filesize = filesize;
    }
    public int[] getSize() {
        return size;
    }

    public void setSize(int[] size) {
        this.size = size;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getInstalls() {
        return installs;
    }

    public void setInstalls(String installs) {
        this.installs = installs;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Integer getDeeping() {
        return deeping;
    }

    public void setDeeping(Integer deeping) {
        this.deeping = deeping;
    }

    public float getSupport_version() {
        return support_version;
    }

    public void setSupport_version(float support_version) {
        this.support_version = support_version;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    @Override
    public String toString() {
        // The output starts with the same ContentObj{ prefix as the string-typed model, and the
        // size array is not printed. support_version is shown in quotes as the float's text, for
        // example '1.16'.
        return "ContentObj{" +
                "remoteId=" + remoteId +
                ", innerId=" + innerId +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", pack=" + pack +
                ", position=" + position +
                ", filesize=" + filesize +
                ", likes=" + likes +
                ", installs=" + installs +
                ", priority=" + priority +
                ", deeping=" + deeping +
                ", support_version='" + support_version + '\'' +
                ", timestamp=" + timestamp +
                ", price=" + price +
                ", isPurchased=" + isPurchased +
                '}';
    }
}
