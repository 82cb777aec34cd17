/*
 * Collects description strings in a public list and joins them in insertion order with the
 * full-width separator '；'. `equals` and `hashCode` go through the list, so two instances holding
 * the same strings in the same order are equal.
 */
package app.normalize;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds parse descriptions and joins them into one text.
 */
public class ParseDescription {
    /**
     * Callers add to this list directly. It is a raw type, so an element that is not a `String`
     * only fails later, with a `ClassCastException` in the join.
     */
    public List<String> descriptions = new ArrayList();

    public ParseDescription() {
    }

    /**
     * For example, ["a","b","c"] gives "a；b；c". A single item gives just that item and an empty
     * list gives "". The separator follows an item only when another one remains, so none trails.
     */
    public String joinDescriptions() {
        Iterable iterable = this.descriptions;
        StringBuilder builder = new StringBuilder();
        Iterator iterator = iterable.iterator();
        if (iterator.hasNext()) {
            while(true) {
                String t = (String)iterator.next();
                builder.append(t);
                if (!iterator.hasNext()) {
                    break;
                }

                builder.append((CharSequence)"；");
            }
        }

        return builder.toString();
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ParseDescription)) return false;
        final ParseDescription other = (ParseDescription)o;
        if (!other.canEqual((Object)this)) return false;
        final Object this$parseDescList = this.descriptions;
        final Object other$parseDescList = other.descriptions;
        if (this$parseDescList == null ? other$parseDescList != null : !this$parseDescList.equals(other$parseDescList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ParseDescription;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $parseDescList = this.descriptions;
        result = result * PRIME + ($parseDescList == null ? 43 : $parseDescList.hashCode());
        return result;
    }

    public String toString() { return new StringBuilder().append("ParseDesc(parseDescList=").append(this.descriptions).append(")").toString();}
}
