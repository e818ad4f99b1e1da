/*
 * Holds one content record with every JSON value kept as a String, plus a local purchased flag.
 * Gson fills the annotated fields from keys of the same names, and code can also set or read each
 * field through its setter and getter. It implements Serializable, so a whole record, flag
 * included, can go through Java serialization. toString dumps every field for logging.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentObj implements Serializable {

    /**
     * remoteId and innerId are two separate string keys; nothing in this class links or converts
     * one to the other.
     */
    @SerializedName("remoteId")
    private String remoteId;
    @SerializedName("innerId")
    private String innerId;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("pack")
    private String pack;
    @SerializedName("position")
    private String position;
    @SerializedName("filesize")
    private String filesize;
    /**
     * size and filesize are distinct JSON keys, each kept as raw text.
     */
    @SerializedName("size")
    private String size;
    @SerializedName("likes")
    private String likes;
    @SerializedName("installs")
    private String installs;
    @SerializedName("priority")
    private String priority;
    @SerializedName("deeping")
    private String deeping;
    @SerializedName("support_version")
    private String support_version;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("price")
    private String price;
    private boolean isPurchased=false;

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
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
    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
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

    public String getDeeping() {
        return deeping;
    }

    public void setDeeping(String deeping) {
        this.deeping = deeping;
    }

    public String getSupport_version() {
        return support_version;
    }

    public void setSupport_version(String support_version) {
        this.support_version = support_version;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The getter follows the boolean bean form isX, while the setter drops the "is" prefix and is
     * setPurchased.
     */
    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    @Override
    public String toString() {
        // Only type, name, description, size and support_version are wrapped in single quotes; the
        // rest print bare even though all are strings. Any null field prints as the word null.
        return "ContentObj{" +
                "remoteId=" + remoteId +
                ", innerId=" + innerId +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", pack=" + pack +
                ", position=" + position +
                ", filesize=" + filesize +
                ", size='" + size + '\'' +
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
