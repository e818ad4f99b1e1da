/*
 * Plain bean of four strings with getters and setters, all null until set. Being Serializable lets
 * a list of them ride in an Intent extra, which SplashPurchaseActivity casts back. price is a
 * display string, not a number, and sku is the string launchBilling matches against
 * SkuDetails.getSku.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import java.io.Serializable;

/** One subscription plan of the splash offer (from its SkuDetails); travels as a Serializable extra. */
public class SubscriptionModel implements Serializable {
    private String name;
    private String price;
    private String description;
    private String sku;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
