package adformat;

/**
 * The kind of banner a screen asks for. The collapsible banner is an option of the ad network's
 * request; the ads stand-in shows both kinds alike.
 */
public enum BannerType {
    DEFAULT,
    BANNER_COLLAPSE
}
