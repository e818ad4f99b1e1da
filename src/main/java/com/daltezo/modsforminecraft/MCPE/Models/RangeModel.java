/*
 * Pairs a list of PremiumModel objects with an int distance; it has no Gson annotations, is built
 * through its constructor, and its public fields can also be set directly.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import java.util.List;

public class RangeModel {
    public List<PremiumModel> premiumData;
    public int distance;

    public RangeModel(List<PremiumModel> premiumModels, int distance) {
        this.premiumData = premiumModels;
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public List<PremiumModel> getPremiumData() {
        return premiumData;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setPremiumData(List<PremiumModel> premiumData) {
        this.premiumData = premiumData;
    }
}
