/*
 * Realm row that stores one GeofenceInfoModel as a JSON string, together with the time it was
 * cached, plus static helpers that convert whole lists either way through GsonUtility.
 * GeofenceUtility finds cached geofences by comparing these JSON strings and ages rows out by
 * mCachedTime.
 */
package com.qualalix.connect_common.geofence;

import com.qualalix.core_sdk.utilities.GsonUtility;
import com.qualalix.core_sdk.DateTime;
import com.qualalix.qualalix_geofence.GeofenceInfoModel;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class GeofenceInfoRealmModel extends RealmObject {

    /**
     * Set from DateTime.getTime(). Rows built by the no-argument constructor, as
     * ConvertToRealmModel builds them, keep 0, which GeofenceUtility.AddOrUpdate treats as stale.
     */
    public long mCachedTime;
    public String mGeofenceString;

    //Empty constructor needed by Realm
    public GeofenceInfoRealmModel() {

    }

    public GeofenceInfoRealmModel(DateTime inNow) {
        super();
        mCachedTime = inNow.getTime();
    }

    public GeofenceInfoRealmModel(GeofenceInfoModel inInfoModel, DateTime inNow) {
        this(inNow);
        mGeofenceString = GsonUtility.GetJsonString(inInfoModel);
    }

    public static List<GeofenceInfoRealmModel> ConvertToRealmModel(List<GeofenceInfoModel> inInfoModels) {
        List<GeofenceInfoRealmModel> retVal = new ArrayList<>();
        for (int i = 0; i < inInfoModels.size(); i++) {
            GeofenceInfoRealmModel curRealmModel = new GeofenceInfoRealmModel();
            curRealmModel.mGeofenceString = GsonUtility.GetJsonString(inInfoModels.get(i));
            retVal.add(curRealmModel);
        }
        return retVal;
    }

    public static List<GeofenceInfoModel> ConvertFromRealmModel(List<GeofenceInfoRealmModel> inRealmModels) {
        // A null list, such as a query that has not been assigned yet, gives an empty list.
        if (inRealmModels == null) {
            return new ArrayList<>();
        }
        List<GeofenceInfoModel> retVal = new ArrayList<>();
        for (int i = 0; i < inRealmModels.size(); i++) {
            // Output keeps input order, so index i here is row i of the input, which
            // FindMatchInCache relies on.
            GeofenceInfoModel curInfoModel = GsonUtility.GetGsonObject(inRealmModels.get(i).mGeofenceString, GeofenceInfoModel.class);
            retVal.add(curInfoModel);
        }
        return retVal;
    }
}
