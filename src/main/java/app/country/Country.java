/*
 * Immutable value holding a country code, a string resource id for its name and a flag text, with
 * equality and hashing over all three fields.
 */
package app.country;

public final class Country {
    public final String code;
    public final int nameRes;
    public final String flag;
    
    public Country(String code, int nameRes, String flag) {
        this.code = code;
        this.nameRes = nameRes;
        this.flag = flag;
    }
    
    @Override
    public String toString() {
        return "Country(code=" + code + ", nameRes=" + nameRes + ", flag=" + flag + ")";
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Country)) return false;
        Country that = (Country) other;
        return this.code.equals(that.code) && 
               this.nameRes == that.nameRes &&
               this.flag.equals(that.flag);
    }
    
    @Override
    public int hashCode() {
        // Combines code, nameRes and flag in that order with multiplier 31, matching the fields
        // equals compares; a null code or flag throws NullPointerException here and in equals.
        int hash = code.hashCode();
        hash = 31 * hash + nameRes;
        hash = 31 * hash + flag.hashCode();
        return hash;
    }
}
