// A stand-in for Realm's RealmResults, because Realm is not served here: a live list that runs its
// query again on each access, so it shows the rows as they are now.
package io.realm;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> mQuery;

    RealmResults(RealmQuery<E> inQuery) {
        mQuery = inQuery;
    }

    @Override
    public E get(int inIndex) {
        return mQuery.Run().get(inIndex);
    }

    @Override
    public int size() {
        return mQuery.Run().size();
    }

    public boolean deleteAllFromRealm() {
        return mQuery.Delete();
    }
}
