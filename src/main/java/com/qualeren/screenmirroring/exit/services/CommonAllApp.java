/*
 * Immutable entry of the more-apps list, which SettingService builds from the JSON keys app_name,
 * package_name, icon and promo_banner. Adapters use packageName both for the store page and for
 * the tap report.
 */
package com.qualeren.screenmirroring.exit.services;

/**
 * One app of the more-apps list. Icon and promo banner are file names under Common.PreviewURL.
 */
public class CommonAllApp {
    private final String appName;
    private final String packageName;
    private final String icon;
    private final String promoBanner;

    public CommonAllApp(String appName, String packageName, String icon, String promoBanner) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.promoBanner = promoBanner;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPromoBanner() {
        return promoBanner;
    }
}
