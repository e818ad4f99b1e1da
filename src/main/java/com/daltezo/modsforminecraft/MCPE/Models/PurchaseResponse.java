/*
 * Reads a purchase reply from JSON: a success flag, a diamonds count, an id and an error text. The
 * boxed fields stay null when their keys are absent, so callers check for null before unboxing.
 * toString prints all four for logging.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import com.google.gson.annotations.SerializedName;

public class PurchaseResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("diamonds")
    private Integer diamonds;
    @SerializedName("id")
    private Integer id;
    @SerializedName("error")
    private String error;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(Integer diamonds) {
        this.diamonds = diamonds;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // Only error is quoted; a null error prints as 'null' inside the quotes.
        return "PurchaseResponse{" +
                "success=" + success +
                ", diamonds=" + diamonds +
                ", id=" + id +
                ", error='" + error + '\'' +
                '}';
    }
}
