/*
 * Key made of up to three Class objects, where the third may be null. equals requires the exact
 * MultiClassKey class and compares all three fields, and hashCode combines the same three.
 * firstClass and secondClass must be non-null before either method is called.
 */
package app.support;

/**
 * 组合类的键
 */
public class MultiClassKey {

    public Class<?> firstClass;
    public Class<?> secondClass;
    public Class<?> thirdClass;

    public MultiClassKey() {

    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        firstClass = first;
        secondClass = second;
        thirdClass = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means a subclass instance never equals a MultiClassKey.
        if (o == null || MultiClassKey.class != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        // The first two fields are dereferenced directly, and only the third is compared
        // null-safely.
        if (!firstClass.equals(that.firstClass)) return false;
        if (!secondClass.equals(that.secondClass)) return false;
        return SupportUtil.nullSafeEquals(thirdClass, that.thirdClass);
    }

    @Override
    public int hashCode() {
        int result = firstClass.hashCode();
        result = 31 * result + secondClass.hashCode();
        // A null third class contributes 0, which keeps the hash consistent with the null-safe
        // equality above.
        result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The string output leaves out the third class.
        return new StringBuilder("MultiClassKey{first=").append(firstClass)
                .append(", second=").append(secondClass).append('}').toString();
    }
}
