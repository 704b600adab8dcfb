/*
 * Turns period codes into text for display: formatPeriod gives a label and periodUnit gives a unit
 * word, both through the companion, which the static methods simply call.
 */
package billing;

public final class PeriodLabels {
    public static final Companion Companion = new Companion();

    public static String formatPeriod(String period) {
        return Companion.formatPeriod(period);
    }

    public static String periodUnit(String period) {
        return Companion.periodUnit(period);
    }

    public static final class Companion {
        private Companion() {
        }

        // Maps a billing period code to a display label
        public final String formatPeriod(String period) {
            // The null check is needed because a switch on a null String throws; null or an
            // unlisted code such as "P6M" returns "", while "P1M" returns "Monthly".
            if (period != null) {
                switch (period) {
                    case "P1M":
                        return "Monthly";
                    case "P1W":
                        return "Weekly";
                    case "P1Y":
                        return "Yearly";
                    case "P3D":
                        return "3";
                    default:
                        break;
                }
            }
            return "";
        }

        /**
         * Same four codes as formatPeriod but lowercase unit words, so "P1Y" gives "year"; "P3D"
         * returns "3" in both methods, and anything else gives "".
         */
        public final String periodUnit(String period) {
            if (period != null) {
                switch (period) {
                    case "P1M":
                        return "month";
                    case "P1W":
                        return "week";
                    case "P1Y":
                        return "year";
                    case "P3D":
                        return "3";
                    default:
                        break;
                }
            }
            return "";
        }
    }
}
