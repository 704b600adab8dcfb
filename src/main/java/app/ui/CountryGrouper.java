/*
 * Turns flat lists of countries or distributions into a continent, region and entry tree for the
 * UI. Both methods make three passes: they group by continent, split each continent's list by
 * region, then map the nested maps into ContinentModel, RegionModel and CountryModel objects.
 * LinkedHashMap keeps groups in the order each key first appears in the input, and entries keep
 * their input order within a group.
 */
package app.ui;

import com.welnonia.finder.data.model.ContinentModel;
import com.welnonia.finder.data.model.Country;
import com.welnonia.finder.data.model.CountryModel;
import com.welnonia.finder.data.model.Distribution;
import com.welnonia.finder.data.model.RegionModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CountryGrouper {
    public static final List<ContinentModel> groupCountries(List<Country> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Maps each continent to a map of region to country list. It is filled in the second pass
        // and read in the third.
        LinkedHashMap regionsByContinent = new LinkedHashMap();
        LinkedHashMap countriesByContinent = new LinkedHashMap();
        for (Country country : list) {
            String continent = country.getContinent();
            Object group = countriesByContinent.get(continent);
            // The first sight of a continent creates its list. A null continent is also a valid
            // key here.
            if (group == null) {
                group = new ArrayList();
                countriesByContinent.put(continent, group);
            }
            ((List) group).add(country);
        }
        // Example: [A(Europe, West), B(Asia, East), C(Europe, North)] gives Europe {West:[A],
        // North:[C]}, then Asia {East:[B]}. Europe comes first because A came first.
        Iterator it = countriesByContinent.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Iterable<Country> iterable = (Iterable) entry.getValue();
            // A fresh map is made per continent, so the same region name under two continents
            // stays in separate groups.
            LinkedHashMap countriesByRegion = new LinkedHashMap();
            for (Country country : iterable) {
                String region = country.getRegion();
                Object regionGroup = countriesByRegion.get(region);
                if (regionGroup == null) {
                    regionGroup = new ArrayList();
                    countriesByRegion.put(region, regionGroup);
                }
                ((List) regionGroup).add(country);
            }
            regionsByContinent.put(key, countriesByRegion);
        }
        // Presized to the continent count. An empty input yields an empty list.
        ArrayList continents = new ArrayList(regionsByContinent.size());
        for (Map.Entry continentEntry : (Set<Map.Entry>) regionsByContinent.entrySet()) {
            String continent = (String) continentEntry.getKey();
            Map regions = (Map) continentEntry.getValue();
            ArrayList regionModels = new ArrayList(regions.size());
            for (Map.Entry regionEntry : (Set<Map.Entry>) regions.entrySet()) {
                String region = (String) regionEntry.getKey();
                Iterable<Country> countries = (Iterable) regionEntry.getValue();
                // The groups are ArrayLists, so this yields their exact size. The 10 is used only
                // for iterables that are not collections.
                ArrayList countryModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(countries, 10));
                for (Country country : countries) {
                    String name = country.getName();
                    String code = country.getCode();
                    int sp = country.getSp();
                    // The Country itself is kept as the last field, alongside the copied code, sp
                    // and name.
                    countryModels.add(new CountryModel(code, sp, name, country));
                }
                regionModels.add(new RegionModel(countryModels, region));
            }
            continents.add(new ContinentModel(continent, regionModels));
        }
        return continents;
    }

    /**
     * Runs the same three passes as groupCountries, but groups by getContinent and getCregion, and
     * each leaf carries only the distribution's name.
     */
    public static final List<ContinentModel> groupDistributions(List<Distribution> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        LinkedHashMap regionsByContinent = new LinkedHashMap();
        LinkedHashMap distributionsByContinent = new LinkedHashMap();
        for (Distribution distribution : list) {
            String continent = distribution.getContinent();
            Object group = distributionsByContinent.get(continent);
            if (group == null) {
                group = new ArrayList();
                distributionsByContinent.put(continent, group);
            }
            ((List) group).add(distribution);
        }
        Iterator it = distributionsByContinent.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Iterable<Distribution> iterable = (Iterable) entry.getValue();
            LinkedHashMap distributionsByRegion = new LinkedHashMap();
            for (Distribution distribution : iterable) {
                // The region key comes from getCregion here, where countries use getRegion.
                String cregion = distribution.getCregion();
                Object regionGroup = distributionsByRegion.get(cregion);
                if (regionGroup == null) {
                    regionGroup = new ArrayList();
                    distributionsByRegion.put(cregion, regionGroup);
                }
                ((List) regionGroup).add(distribution);
            }
            regionsByContinent.put(key, distributionsByRegion);
        }
        ArrayList continents = new ArrayList(regionsByContinent.size());
        for (Map.Entry continentEntry : (Set<Map.Entry>) regionsByContinent.entrySet()) {
            String continent = (String) continentEntry.getKey();
            Map regions = (Map) continentEntry.getValue();
            ArrayList regionModels = new ArrayList(regions.size());
            for (Map.Entry regionEntry : (Set<Map.Entry>) regions.entrySet()) {
                String region = (String) regionEntry.getKey();
                Iterable<Distribution> distributions = (Iterable) regionEntry.getValue();
                ArrayList countryModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(distributions, 10));
                for (Distribution distribution : distributions) {
                    // This is a Kotlin default-constructor call. Mask 11 (bits 1, 2 and 8) sends
                    // the first, second and fourth arguments to their declared defaults, so the
                    // null, 0 and null passed are ignored and only the name is set.
                    countryModels.add(new CountryModel(null, 0, distribution.getName(), null, 11, null));
                }
                regionModels.add(new RegionModel(countryModels, region));
            }
            continents.add(new ContinentModel(continent, regionModels));
        }
        return continents;
    }
}
