package app.event;

// Asks the home screen to reload its banners; carries no state.
public final class BannerRefreshEvent {
}
