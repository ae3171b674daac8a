/*
 * Has only getters, with no setters or constructor, so its fields can only be filled reflectively.
 * Any field missing from the JSON stays null, or false for adsEnabled.
 */
package com.rentevio.monster.schools.model;

/**
 * The remote panel config that Gson fills from the page's JSON. Names and ids are parallel comma
 * separated lists: name i pairs with id i.
 */
public class PanelEntity {
    private String promoUrl;
    private String promoImageUrl;
    private String packageName;
    /**
     * False when absent, and then loadProviders loads nothing.
     */
    private boolean adsEnabled;
    /**
     * A null or empty value also makes loadProviders load nothing.
     */
    private String providerNames;
    private String providerIds;
    private String bannerNames;
    private String bannerIds;

    public String getPromoUrl() {
        return promoUrl;
    }

    public String getPromoImageUrl() {
        return promoImageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public String getProviderNames() {
        return providerNames;
    }

    public String getProviderIds() {
        return providerIds;
    }

    public String getBannerNames() {
        return bannerNames;
    }

    public String getBannerIds() {
        return bannerIds;
    }
}
