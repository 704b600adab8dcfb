package billing.model;

/** One thing premium gives, as the subscription screen lists it: an icon and a text. */
public final class AccessInfo {
    private final int icon;
    private final int text;

    public AccessInfo(int icon, int text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public int getText() {
        return text;
    }
}
