/*
 * Reads a JSON reply with a Boolean success and an Integer id. Both are boxed, so a missing key
 * leaves null and must be checked before unboxing.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class ProblemResponse {
    @SerializedName("success")
    private Boolean success;
    @SerializedName("id")
    private Integer id;
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
