package com.qualalix.qualalix_useraccounts;

/**
 * A reservation (e.g. a table); the time is the server's ("yyyy-MM-dd'T'HH:mm:ss").
 */
public class ReservationModel {
    public String mReservationDateTime;
}
