// Stand-in for B4A's List (anywheresoftware.b4a.objects.collections.List).
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Has only some of B4A's List members, without RemoveAt, InsertAt, IndexOf or Sort.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int getSize() {
        return getObject().size();
    }

    public void Clear() {
        getObject().clear();
    }

    /** Sorts objects by the value of one of their fields. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortType(final String fieldName, boolean ascending) {
        Comparator<Object> byField = new Comparator<Object>() {
            public int compare(Object a, Object b) {
                try {
                    Field f = a.getClass().getField(fieldName);
                    return ((Comparable) f.get(a)).compareTo(f.get(b));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        Collections.sort(getObject(), ascending ? byField : Collections.reverseOrder(byField));
    }
}
