// A stand-in for Realm's RealmQuery, because Realm is not served here: the rows of one class whose
// named public fields equal the values given.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final Map<String, Object> mEqualTo = new LinkedHashMap<>();

    RealmQuery(Realm inRealm, Class<E> inClass) {
        mRealm = inRealm;
        mClass = inClass;
    }

    public RealmQuery<E> equalTo(String inField, String inValue) {
        mEqualTo.put(inField, inValue);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** The same live results: they are read when accessed. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    @SuppressWarnings("unchecked")
    List<E> Run() {
        List<E> found = new ArrayList<>();
        synchronized (mRealm.mRows) {
            for (RealmObject row : mRealm.Rows(mClass)) {
                if (Matches(row)) {
                    found.add((E) row);
                }
            }
        }
        return found;
    }

    /** Removes the rows found; true when there were any. */
    boolean Delete() {
        synchronized (mRealm.mRows) {
            return mRealm.Rows(mClass).removeIf(this::Matches);
        }
    }

    private boolean Matches(RealmObject inRow) {
        try {
            for (Map.Entry<String, Object> condition : mEqualTo.entrySet()) {
                if (!Objects.equals(mClass.getField(condition.getKey()).get(inRow), condition.getValue())) {
                    return false;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return true;
    }
}
