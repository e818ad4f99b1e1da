/*
 * Holds a content record with numeric fields: Integer id and counters, a List of Integer size, a
 * Double filesize and a String support_version, all mapped by Gson. Three public int fields,
 * size1, comment1 and support_version1, carry no annotation, and have their own getters and
 * setters apart from the JSON-mapped size and support_version. There is no no-argument
 * constructor, so Gson creates instances without running any constructor. Fields missing from the
 * JSON then stay null or 0.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentObjRemote {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("pack")
    private Integer pack;
    @SerializedName("position")
    private Integer position;
    @SerializedName("installs")
    private Integer installs;
    @SerializedName("likes")
    private Integer likes;
    @SerializedName("priority")
    private Integer priority;
    @SerializedName("deeping")
    private Integer deeping;
    @SerializedName("description")
    private String description;
    /**
     * The explicit null matches the default. The list stays null until the JSON or setSize
     * supplies one.
     */
    @SerializedName("size")
    private List<Integer> size = null;
    @SerializedName("filesize")
    private Double filesize;
    @SerializedName("support_version")
    private String support_version;
    @SerializedName("timestamp")
    private Integer timestamp;
    @SerializedName("price")
    private Integer price;

    /**
     * These plain ints default to 0 and are set only by the first constructor or their setters.
     * toString does not print them.
     */
    public int size1;
    public int comment1;
    public int support_version1;
    /**
     * The int arguments are autoboxed into the Integer fields, so id, pack, position, priority,
     * price and timestamp are never null afterwards. deeping, size and the string support_version
     * are not set here; the numeric version goes to support_version1 instead.
     */
    public ContentObjRemote(int id, String name, String description, int pack, int position, int size1, int comment1, int priority, int support_version1, int price, int timestamp, int views) {
        this.description = description;
        // filesize, installs and likes have no parameter and keep their current values
        this.filesize = filesize;
        this.id = id;
        this.installs = installs;
        this.likes = likes;
        this.name = name;
        this.pack = pack;
        this.position = position;
        this.price = price;
        this.priority = priority;
        this.size1 = size1;
        this.comment1 = comment1;
        this.support_version1 = support_version1;
        this.timestamp = timestamp;
    }

    // Leaves every field at its default value
    public ContentObjRemote(int id, String name, String description, int pack, int position, int size1, int comment1, int priority, int support_version1, int price, int timestamp, int views, int installs, int likes) {
    }

    /**
     * Returns the plain int counterpart, not the JSON size list that getSize returns.
     */
    public int getSize1() {
        return size1;
    }
    public int getComment1() {
        return comment1;
    }
    public int getSupport_version1() {
        return support_version1;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Integer getInstalls() {
        return installs;
    }

    public void setInstalls(Integer installs) {
        this.installs = installs;
    }

    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getDeeping() {
        return deeping;
    }

    public void setDeeping(Integer deeping) {
        this.deeping = deeping;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * May return null when the JSON had no size array. The list itself is returned, not a copy.
     */
    public List<Integer> getSize() {
        return size;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    public Double getFilesize() {
        return filesize;
    }

    public void setFilesize(Double filesize) {
        this.filesize = filesize;
    }

    public String getSupport_version() {
        return support_version;
    }

    public void setSupport_version(String support_version) {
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

    /**
     * Lists only the JSON-mapped fields; size1, comment1 and support_version1 are left out.
     */
    @Override
    public String toString() {
        return "ContentObjRemote{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pack=" + pack +
                ", position=" + position +
                ", installs=" + installs +
                ", likes=" + likes +
                ", priority=" + priority +
                ", deeping=" + deeping +
                ", description='" + description + '\'' +
                ", size=" + size +
                ", filesize=" + filesize +
                ", support_version='" + support_version + '\'' +
                ", timestamp=" + timestamp +
                ", price=" + price +
                '}';
    }


    /**
     * These setters update only the public int fields and never touch size or support_version.
     */
    public void setSize1(int size1) {
        this.size1 = size1;
    }

    public void setComment1(int comment1) {
        this.comment1 = comment1;
    }
    public void setSupport_version1(int support_version1) {
        this.support_version1 = support_version1;
    }
}
