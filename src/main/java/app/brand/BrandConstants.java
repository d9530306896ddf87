/*
 * Holds the brand lists as parallel arrays: three display names and three resource-name suffixes.
 */
package app.brand;

public abstract class BrandConstants {

    public static final String[] brandNames = {"Brand Alpha", "Brand Beta", "Brand Gamma"};

    /**
     * Brand number n in BrandManager selects entry n minus one of this array when it swaps
     * suffixes.
     */
    public static final String[] brandSuffixes = {"brand_ritto", "brand_schneider", "brand_feller"};
}
