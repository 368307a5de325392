package app.country;

import kotlin.collections.CollectionsKt;

import com.mivodex.zeus.R;

import java.util.List;

public abstract class CountryList {
    
    public static final List<Country> countries = CollectionsKt.listOf(
        new Country("", R.string.fastest_country, "⚡"),
        new Country("US", R.string.country_name_us, "\uD83C\uDDFA\uD83C\uDDF8"),  // US flag
        new Country("DE", R.string.country_name_de, "\uD83C\uDDE9\uD83C\uDDEA"),  // Germany flag
        new Country("NL", R.string.country_name_nl, "\uD83C\uDDF3\uD83C\uDDF1"),  // Netherlands flag
        new Country("DK", R.string.country_name_dk, "\uD83C\uDDE9\uD83C\uDDF0"),  // Denmark flag
        new Country("FR", R.string.country_name_fr, "\uD83C\uDDEB\uD83C\uDDF7"),  // France flag
        new Country("SE", R.string.country_name_se, "\uD83C\uDDF8\uD83C\uDDEA"),  // Sweden flag
        new Country("CH", R.string.country_name_ch, "\uD83C\uDDE8\uD83C\uDDED"),  // Switzerland flag
        new Country("GB", R.string.country_name_gb, "\uD83C\uDDEC\uD83C\uDDE7"),  // UK flag
        new Country("RO", R.string.country_name_ro, "\uD83C\uDDF7\uD83C\uDDF4"),  // Romania flag
        new Country("CA", R.string.country_name_ca, "\uD83C\uDDE8\uD83C\uDDE6"),  // Canada flag
        new Country("MD", R.string.country_name_md, "\uD83C\uDDF2\uD83C\uDDE9"),  // Moldova flag
        new Country("AT", R.string.country_name_at, "\uD83C\uDDE6\uD83C\uDDF9"),  // Austria flag
        new Country("UA", R.string.country_name_ua, "\uD83C\uDDFA\uD83C\uDDE6"),  // Ukraine flag
        new Country("PL", R.string.country_name_pl, "\uD83C\uDDF5\uD83C\uDDF1"),  // Poland flag
        new Country("RU", R.string.country_name_ru, "\uD83C\uDDF7\uD83C\uDDFA"),  // Russia flag
        new Country("LU", R.string.country_name_lu, "\uD83C\uDDF1\uD83C\uDDFA"),  // Luxembourg flag
        new Country("BZ", R.string.country_name_bz, "\uD83C\uDDE7\uD83C\uDDFF"),  // Belize flag
        new Country("NO", R.string.country_name_no, "\uD83C\uDDF3\uD83C\uDDF4"),  // Norway flag
        new Country("MX", R.string.country_name_mx, "\uD83C\uDDF2\uD83C\uDDFD"),  // Mexico flag
        new Country("CZ", R.string.country_name_cz, "\uD83C\uDDE8\uD83C\uDDFF"),  // Czech Republic flag
        new Country("IN", R.string.country_name_in, "\uD83C\uDDEE\uD83C\uDDF3"),  // India flag
        new Country("BR", R.string.country_name_br, "\uD83C\uDDE7\uD83C\uDDF7"),  // Brazil flag
        new Country("JP", R.string.country_name_jp, "\uD83C\uDDEF\uD83C\uDDF5"),  // Japan flag
        new Country("ID", R.string.country_name_id, "\uD83C\uDDEE\uD83C\uDDE9"),  // Indonesia flag
        new Country("AU", R.string.country_name_au, "\uD83C\uDDE6\uD83C\uDDFA"),  // Australia flag
        new Country("KR", R.string.country_name_kr, "\uD83C\uDDF0\uD83C\uDDF7"),  // South Korea flag
        new Country("IT", R.string.country_name_it, "\uD83C\uDDEE\uD83C\uDDF9"),  // Italy flag
        new Country("ES", R.string.country_name_es, "\uD83C\uDDEA\uD83C\uDDF8"),  // Spain flag
        new Country("TR", R.string.country_name_tr, "\uD83C\uDDF9\uD83C\uDDF7"),  // Turkey flag
        new Country("AR", R.string.country_name_ar, "\uD83C\uDDE6\uD83C\uDDF7")  // Argentina flag
    );
}
