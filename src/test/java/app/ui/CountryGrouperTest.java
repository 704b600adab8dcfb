/*
 * Checks CountryGrouper under Robolectric with the app rule: groupCountries nests countries by
 * continent and then region in first-seen order, and groupDistributions builds the same nesting
 * from distributions, which carry only a name, region and continent.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import com.welnonia.finder.data.model.ContinentModel;
import com.welnonia.finder.data.model.Country;
import com.welnonia.finder.data.model.Distribution;
import com.welnonia.sound.finder.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppRule;

@RunWith(RobolectricTestRunner.class)
public class CountryGrouperTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void countriesGroupByContinentThenRegionInFirstSeenOrder() {
        // France comes first, so Europe comes before Americas and Western Europe before Eastern
        // Europe; the United States sits between France and Germany in the input.
        List<ContinentModel> continents = CountryGrouper.groupCountries(Arrays.asList(
                new Country("fr", "France", "Western Europe", "Europe", 600),
                new Country("us", "United States of America", "Northern America", "Americas", 1144),
                new Country("de", "Germany", "Western Europe", "Europe", 520),
                new Country("pl", "Poland", "Eastern Europe", "Europe", 450)));

        // Three European countries and one American one fold into two continents.
        assertEquals(2, continents.size());
        ContinentModel europe = continents.get(0);
        assertEquals("Europe", europe.getName());
        // Europe gets the ic_eu drawable as its image.
        assertEquals(R.drawable.ic_eu, europe.getImage());
        assertEquals("Western Europe", europe.getCregions().get(0).getName());
        // Germany is second in Western Europe because France was seen before it, whatever lies
        // between them in the input.
        assertEquals("Germany", europe.getCregions().get(0).getCountries().get(1).getName());
        assertEquals("de", europe.getCregions().get(0).getCountries().get(1).getCode());
        // The last constructor argument comes back through getSp.
        assertEquals(520, europe.getCregions().get(0).getCountries().get(1).getSp());
        assertEquals("Eastern Europe", europe.getCregions().get(1).getName());
        assertEquals("Americas", continents.get(1).getName());
    }

    @Test
    public void distributionsKeepOnlyTheName() {
        // A single distribution still yields a continent, a region and a country.
        List<ContinentModel> continents = CountryGrouper.groupDistributions(Arrays.asList(
                new Distribution("Kenya", "Eastern Africa", "Africa")));

        assertEquals("Kenya", continents.get(0).getCregions().get(0).getCountries().get(0).getName());
        assertEquals("", continents.get(0).getCregions().get(0).getCountries().get(0).getCode());
        // Africa gets the ic_af drawable.
        assertEquals(R.drawable.ic_af, continents.get(0).getImage());
    }
}
