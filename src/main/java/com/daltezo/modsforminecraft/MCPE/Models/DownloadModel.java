/*
 * Holds one download entry as five strings mapped by Gson. The JSON keys id and url are lowercase,
 * while ModsId, Title and Size are capitalised, and the field names match the keys exactly. Values
 * are stored and returned unchanged.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class DownloadModel {

    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String url;

    @SerializedName("ModsId")
    private String ModsId;

    @SerializedName("Title")
    private String Title;

    @SerializedName("Size")
    private String Size;

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setModsId(String modsId) {
        ModsId = modsId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setSize(String size) {
        Size = size;
    }

    /**
     * The parameters are lowercase while the fields are capitalised, so ModsId = modsId and the
     * others assign the fields without needing this.
     */
    public DownloadModel(String id, String url, String modsId, String title, String size) {
        this.id = id;
        this.url = url;
        ModsId = modsId;
        Title = title;
        Size = size;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getModsId() {
        return ModsId;
    }

    public String getTitle() {
        return Title;
    }

    public String getSize() {
        return Size;
    }

}
