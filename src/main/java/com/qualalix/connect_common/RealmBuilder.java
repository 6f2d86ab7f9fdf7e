package com.qualalix.connect_common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

/**
 * The app's Realm: queries run on the calling thread; transactions run one after another on the
 * Realm thread, and one started there (inside another) runs at once.
 */
public class RealmBuilder {
    private static RealmBuilder sRealmBuilder;
    private final HandlerThread mThread = new HandlerThread("RealmBuilder");
    private final Handler mHandler;

    public interface QueryResultListener<T extends RealmObject> {
        void QueryResult(RealmQuery<T> inQuery);

        void ListExtraction(List<T> inModels);
    }

    private RealmBuilder() {
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public static synchronized RealmBuilder GetInstance() {
        if (sRealmBuilder == null) {
            sRealmBuilder = new RealmBuilder();
        }
        return sRealmBuilder;
    }

    public HandlerThread GetThread() {
        return mThread;
    }

    public <T extends RealmObject> void FindAll(Class<T> inClass, QueryResultListener<T> inListener) {
        inListener.QueryResult(Realm.getDefaultInstance().where(inClass));
    }

    /**
     * Hands on a copy of the rows as they are now (none for a null list).
     */
    public <T extends RealmObject> void ExtractList(List<T> inList, QueryResultListener<T> inListener) {
        inListener.ListExtraction(inList == null ? new ArrayList<T>() : new ArrayList<>(inList));
    }

    public void Execute(final Realm.Transaction inTransaction) {
        if (Looper.myLooper() == mThread.getLooper()) {
            Realm.getDefaultInstance().executeTransaction(inTransaction);
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Realm.getDefaultInstance().executeTransaction(inTransaction);
            }
        });
    }
}
