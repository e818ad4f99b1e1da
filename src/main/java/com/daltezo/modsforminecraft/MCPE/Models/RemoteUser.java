/*
 * Receives one user record from JSON through Gson, mapping snake_case keys such as oauth_id and
 * num_followers onto camelCase fields, and exposes each field through a getter and setter. Every
 * numeric field is a boxed Integer, so a key absent from the JSON leaves null rather than zero.
 * toString prints every field in one string.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class RemoteUser {

    /**
     * The annotation string, not the Java name, decides which JSON key fills a field, so a field
     * can be renamed freely but changing a string here stops that key from being read.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("token")
    private String token;
    @SerializedName("oauth_id")
    private String oauthId;
    @SerializedName("oauth_service")
    private String oauthService;
    @SerializedName("avatar")
    private Integer avatar;
    @SerializedName("name")
    private String name;
    @SerializedName("bio")
    private String bio;
    @SerializedName("username")
    private String username;
    /**
     * isBanned is stored as a number rather than a boolean; code reading it must compare the
     * Integer value and handle null, since auto-unboxing a null throws NullPointerException.
     */
    @SerializedName("is_banned")
    private Integer isBanned;
    /**
     * The timestamp value must fit in a 32-bit int, otherwise Gson fails to parse it into this
     * Integer.
     */
    @SerializedName("timestamp")
    private Integer timestamp;
    @SerializedName("num_following")
    private Integer numFollowing;
    @SerializedName("num_followers")
    private Integer numFollowers;
    @SerializedName("num_likes")
    private Integer numLikes;
    @SerializedName("diamonds")
    private Integer diamonds;
    /**
     * error is read from the same JSON object as the user fields, so one instance can carry an
     * error string alongside whatever user fields were present.
     */
    @SerializedName("error")
    private String error;

    public Integer getAvatar() {
        return avatar;
    }

    public String getBio() {
        return bio;
    }

    public Integer getDiamonds() {
        return diamonds;
    }

    public String getError() {
        return error;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsBanned() {
        return isBanned;
    }

    public String getName() {
        return name;
    }

    public Integer getNumFollowers() {
        return numFollowers;
    }

    public Integer getNumFollowing() {
        return numFollowing;
    }

    public Integer getNumLikes() {
        return numLikes;
    }

    public String getOauthId() {
        return oauthId;
    }

    public String getOauthService() {
        return oauthService;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(Integer avatar) {
        this.avatar = avatar;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setDiamonds(Integer diamonds) {
        this.diamonds = diamonds;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsBanned(Integer isBanned) {
        this.isBanned = isBanned;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumFollowers(Integer numFollowers) {
        this.numFollowers = numFollowers;
    }

    public void setNumFollowing(Integer numFollowing) {
        this.numFollowing = numFollowing;
    }

    public void setNumLikes(Integer numLikes) {
        this.numLikes = numLikes;
    }

    public void setOauthId(String oauthId) {
        this.oauthId = oauthId;
    }

    public void setOauthService(String oauthService) {
        this.oauthService = oauthService;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not; a null string still prints
     * inside the quotes, for example token='null', which looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "RemoteUser{" +
                "id=" + id +
                ", token='" + token + '\'' +
                ", oauthId='" + oauthId + '\'' +
                ", oauthService='" + oauthService + '\'' +
                ", avatar=" + avatar +
                ", name='" + name + '\'' +
                ", bio='" + bio + '\'' +
                ", username='" + username + '\'' +
                ", isBanned=" + isBanned +
                ", timestamp=" + timestamp +
                ", numFollowing=" + numFollowing +
                ", numFollowers=" + numFollowers +
                ", numLikes=" + numLikes +
                ", diamonds=" + diamonds +
                ", error='" + error + '\'' +
                '}';
    }
}
