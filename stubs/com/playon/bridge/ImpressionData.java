// Stand-in for PlayOn (not the real SDK): data about one audio ad impression.
package com.playon.bridge;

public class ImpressionData {
    private final String adUnitType;
    private final double revenue;

    ImpressionData(String adUnitType, double revenue) {
        this.adUnitType = adUnitType;
        this.revenue = revenue;
    }

    public String getAdUnitType() {
        return adUnitType;
    }

    public double getRevenue() {
        return revenue;
    }
}
