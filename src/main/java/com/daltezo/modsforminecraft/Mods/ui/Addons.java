/*
 * Holds one catalog entry as a plain serializable bean that several JSON shapes can fill:
 * capitalized fields such as Name and Category, lowercase fields pinned to keys by
 * @SerializedName, nested stat, downloads, images and mcversion objects, and the name_item_home,
 * img and page trio set by the short constructors. Almost every method just reads or writes one
 * field. Only getTitle, getUrl, getRate and getDownload reach into nested objects, and toString
 * prints the capitalized fields and id. Because the class and each nested class implement
 * Serializable, a fully populated instance can go through Java object serialization.
 */
package com.daltezo.modsforminecraft.Mods.ui;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Addons implements Serializable {
    public String AppLink;
    private String Category;
    private String Description;
    private String DisplayImage;
    private String DownloadCount;
    private String Likes;
    private String Name;
    private String Size;
    private String SubCategory;
    private String SubImages;
    private String Title_for_path;
    public String Urls;
    private String Version;
    public String btn_click;
    public String cat_show;
    /**
     * category is a different field from Category, and JSON keys are case-sensitive, so both can
     * be filled from one object that has both a "category" and a "Category" key.
     */
    public String category;
    @SerializedName("comments")
    private String comments;
    public String count;
    @SerializedName("deeping")
    private String deeping;
    public String downloadurls;
    @SerializedName("filesize")
    private String filesize;

    public String img_link;
    /**
     * innerId and remoteId are ints, so a missing key leaves 0 and a non-numeric value makes Gson
     * fail while parsing.
     */
    @SerializedName("innerId")
    private int innerId;
    @SerializedName("installs")
    private String installs;
    @SerializedName("likes")
    private String likes;
    public String logo_link;
    /**
     * Nested object holding the required and tested version strings, and null when the key is
     * absent.
     */
    public Mcversion mcversion;
    @SerializedName("pack")
    private String pack;
    @SerializedName("position")
    private String position;
    @SerializedName("price")
    private String price;
    @SerializedName("priority")
    private String priority;
    @SerializedName("remoteId")
    private int remoteId;
    /**
     * status is exposed through getStatus and setStatus and stays 0 until set.
     */
    public int status;
    @SerializedName("support_version")
    private String support_version;
    public String text;
    public String title;
    public String types;
    public String url_key;

    public String getAppLink() {
        return this.AppLink;
    }

    public void setAppLink(String appLink) {
        this.AppLink = appLink;
    }

    public String getBtn_click() {
        return this.btn_click;
    }

    public void setBtn_click(String btn_click) {
        this.btn_click = btn_click;
    }

    public String getDownloadurls() {
        return this.downloadurls;
    }

    public void setDownloadurls(String downloadurls) {
        this.downloadurls = downloadurls;
    }

    public String getUrl_key() {
        return this.url_key;
    }

    public void setUrl_key(String url_key) {
        this.url_key = url_key;
    }

    public String getCat_show() {
        return this.cat_show;
    }

    public void setCat_show(String cat_show) {
        this.cat_show = cat_show;
    }

    public String getSubCategory() {
        return this.SubCategory;
    }

    @SerializedName("SubCategory")
    public void setSubCategory(String subCategory) {
        this.SubCategory = subCategory;
    }

    public String getSubImages() {
        return this.SubImages;
    }

    @SerializedName("SubImages")
    public void setSubImages(String subImages) {
        this.SubImages = subImages;
    }

    public String getTitle_for_path() {
        return this.Title_for_path;
    }

    @SerializedName("Title_for_path")
    public void setTitle_for_path(String title_for_path) {
        this.Title_for_path = title_for_path;
    }

    /**
     * Builds a lightweight entry from just name_item_home and img, so page and every catalog field
     * stay null or 0.
     */
    public Addons(String name_item_home, String img) {
        this.name_item_home = name_item_home;
        this.img = img;
    }

    /**
     * Same as the two-argument form, but it also sets page.
     */
    public Addons(String name_item_home, String img, String page) {
        this.name_item_home = name_item_home;
        this.img = img;
        this.page = page;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPage() {
        return this.page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getName_item_home() {
        return this.name_item_home;
    }

    public void setName_item_home(String name_item_home) {
        this.name_item_home = name_item_home;
    }

    public String getTypes() {
        return this.types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getCount() {
        return this.count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Gson creates instances through this no-argument constructor when it is present, then assigns
     * the fields from JSON.
     */
    public Addons() {
    }

    public String getLogo_link() {
        return this.logo_link;
    }

    public void setLogo_link(String logo_link) {
        this.logo_link = logo_link;
    }

    public String getImg_link() {
        return this.img_link;
    }

    public void setImg_link(String img_link) {
        this.img_link = img_link;
    }

    /**
     * Returns the title of the first element of downloads, not the title field. It throws
     * NullPointerException when downloads is null and IndexOutOfBoundsException when the list is
     * empty.
     */
    public String getTitle() {
        return this.downloads.get(0).title;
    }

    /**
     * Takes the url of the first images entry in the same way, with the same null and empty-list
     * failures.
     */
    public String getUrl() {
        return this.images.get(0).url;
    }

    /**
     * Follows stat and then rate, so it throws NullPointerException if either one was never
     * filled.
     */
    public float getRate() {
        return this.stat.rate.avg;
    }

    /**
     * Returns stat.download.count as a long, and fails the same way when stat or download is null.
     */
    public long getDownload() {
        return this.stat.download.count;
    }

    /**
     * name, description, size and type are lowercase counterparts read from their own keys.
     * getName, getDescription and getSize return Name, Description and Size instead, while getType
     * returns type.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("size")
    public String size;
    @SerializedName("type")
    private String type;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints the capitalized fields and id in a fixed order, and null values appear as the
        // text null. An entry with only Name "Castle" gives ContentObj{Name='Castle',
        // Category='null', …, id='null'}.
        final StringBuilder sb = new StringBuilder("ContentObj{");
        sb.append("Name='").append(Name).append('\'');
        sb.append(", Category='").append(Category).append('\'');
        sb.append(", SubCategory='").append(SubCategory).append('\'');
        sb.append(", DisplayImage='").append(DisplayImage).append('\'');
        sb.append(", SubImages='").append(SubImages).append('\'');
        sb.append(", Title_for_path='").append(Title_for_path).append('\'');
        sb.append(", Size='").append(Size).append('\'');
        sb.append(", DownloadCount='").append(DownloadCount).append('\'');
        sb.append(", Likes='").append(Likes).append('\'');
        sb.append(", Version='").append(Version).append('\'');
        sb.append(", Description='").append(Description).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getPack() {
        return this.pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getFilesize() {
        return this.filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getInstalls() {
        return this.installs;
    }

    public void setInstalls(String installs) {
        this.installs = installs;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriority() {
        return this.priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDeeping() {
        return this.deeping;
    }

    public void setDeeping(String deeping) {
        this.deeping = deeping;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSupport_version() {
        return this.support_version;
    }

    public void setSupport_version(String support_version) {
        this.support_version = support_version;
    }

    public int getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public int getInnerId() {
        return this.innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * id is set through setid and read through getid and toString.
     */
    private String id;

    public String getVersion() {
        return this.Version;
    }

    @SerializedName("Version")
    public void setVersion(String version) {
        this.Version = version;
    }

    /**
     * The nested classes implement Serializable because serializing an Addons whose stat,
     * downloads, images or mcversion is non-null would otherwise throw NotSerializableException.
     */
    public static class Stat implements Serializable {
        public Download download;
        public Rate rate;
        public Review review;

        public static class Download implements Serializable {
            public long count;
        }

        public static class Review implements Serializable {
            public int count;
        }

        /**
         * avg is the float that getRate returns; count here is an int, while Download.count is a
         * long.
         */
        public static class Rate implements Serializable {
            public float avg;
            public int count;
        }
    }

    /**
     * One downloadable file, and getTitle reads title from the first of these.
     */
    public static class Downloads implements Serializable {
        public long length;
        public String md5;
        public String originUrl;
        public String title;
        public String url;
    }

    public static class Mcversion implements Serializable {
        public String required;
        public String tested;
    }

    /**
     * One image with width and height, and the outer getUrl reads url from the first of these
     * through the field.
     */
    public static class Images implements Serializable {
        public int height;
        public String url;
        public int width;

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Both lists must hold at least one element before getTitle or getUrl is called.
     */
    public ArrayList<Downloads> downloads;
    public ArrayList<Images> images;
    public Stat stat;

    public int getStatus() {
        return this.status;
    }

    public String getid() {
        return this.id;
    }

    @SerializedName("id")
    public void setid(String id) {
        this.id = id;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getCategory() {
        return this.Category;
    }

    @SerializedName("Category")
    public void setCategory(String category) {
        this.Category = category;
    }

    public String getLikes() {
        return this.Likes;
    }

    @SerializedName("Likes")
    public void setLikes(String likes) {
        this.Likes = likes;
    }

    public String getDescription() {
        return this.Description;
    }

    @SerializedName("Description")
    public void setDescription(String description) {
        this.Description = description;
    }

    public String getDisplayImage() {
        return this.DisplayImage;
    }

    @SerializedName("DisplayImage")
    public void setDisplayImage(String displayImage) {
        this.DisplayImage = displayImage;
    }

    public String getSize() {
        return this.Size;
    }

    @SerializedName("Size")
    public void setSize(String size) {
        this.Size = size;
    }

    public String getDownloadCount() {
        return this.DownloadCount;
    }

    @SerializedName("DownloadCount")
    public void setDownloadCount(String downloadCount) {
        this.DownloadCount = downloadCount;
    }

    public String getUrls() {
        return this.Urls;
    }

    public void setUrls(String urls) {
        this.Urls = urls;
    }

    /**
     * Filled by the two- and three-argument constructors; JSON mapping leaves them null unless
     * keys with these exact names are present.
     */
    public String name_item_home;
    public String img;
    public String page;
}
