package app.event;

/**
 * Posted when the home banners should be reloaded.
 */
public final class BannerRefreshEvent {
}
