// A stand-in for Realm, because Realm is not served here: one in-memory database per process that
// keeps the rows inserted, by class, in insertion order. Only the calls the app makes.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Realm kDefault = new Realm();
    final Map<Class<?>, List<RealmObject>> mRows = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return kDefault;
    }

    /** Runs inTransaction alone: no other transaction or query runs meanwhile. */
    public void executeTransaction(Transaction inTransaction) {
        synchronized (mRows) {
            inTransaction.execute(this);
        }
    }

    public void insert(RealmObject inObject) {
        synchronized (mRows) {
            Rows(inObject.getClass()).add(inObject);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> inClass) {
        return new RealmQuery<>(this, inClass);
    }

    List<RealmObject> Rows(Class<?> inClass) {
        List<RealmObject> rows = mRows.get(inClass);
        if (rows == null) {
            rows = new ArrayList<>();
            mRows.put(inClass, rows);
        }
        return rows;
    }
}
