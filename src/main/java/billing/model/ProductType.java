package billing.model;

/** How a product is sold: a renewing subscription or a one-time in-app purchase. */
public enum ProductType {
    Subscription,
    InApp
}
