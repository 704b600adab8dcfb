/*
 * Enum of fourteen constants, each paired with a lowercase, hyphenated string.
 */
package com.welnonia.finder.data.model;

public enum Signet {

    OTHERS("others"),

    LARGE_BEAK("large-beak"),

    CLIMBER("climber"),

    SWALLOW("swallow"),

    PIGEON("pigeon"),

    PARROT("parrot"),

    RAPTOR("raptor"),

    OWL("owl"),

    FOWL("fowl"),

    LONG_NECK("long-neck"),

    FLOATING("floating"),

    PLAGE("plage"),

    LAGOON("lagoon"),

    OCEAN("ocean");

    private final String value;

    Signet(String value) {

        this.value = value;
    }

    /**
     * Returns the hyphenated string, for example large-beak for LARGE_BEAK, which differs from the
     * constant's name().
     */
    public final String getValue() {

        return this.value;
    }
}
