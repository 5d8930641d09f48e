/*
 * Declares the suspension flag, the package to redirect to, and the banner and fullscreen ad unit
 * ids of each ad network.
 */
package app.config;

/**
 * Ad unit ids and the app-suspended redirect.
 */
public interface AdConfig {

    boolean isAppSuspended();

    String getNewPackage();

    String getAdmobBannerId();

    String getAdmobFullscreenId();

    String getFbBannerId();

    String getFbFullscreenId();
}
