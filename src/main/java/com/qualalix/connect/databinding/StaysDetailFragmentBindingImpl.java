/*
 * Binds a StayModel to the stay detail screen and tints that screen with theme colors. Views are
 * looked up once in the constructor, and setters record what changed as bits in mDirtyFlags before
 * asking for a rebind. executeBindings later takes a snapshot of those bits under a lock, clears
 * them, and walks the model's nested fields with a null check at each level. Then it writes the
 * resulting strings into the views. Bit 0x8 (set by invalidateAll) also reapplies every theme
 * color, while bit 0x4 (set by setStay) refreshes only the stay-derived text and image.
 */
package com.qualalix.connect.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.DateUtility;
import com.qualalix.connect_common.utilities.ThemeUtility;
import com.qualalix.qualalix_useraccounts.StayModel;

/**
 * Holds the views of the stay detail layout that the base binding does not expose, plus the
 * dirty-bit state that decides which of them executeBindings rewrites.
 */
public class StaysDetailFragmentBindingImpl extends StaysDetailFragmentBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are resolved by resource id rather than by binding tag; only the toolbar is in
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once per class load and shared by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar lands in slot 31, the last of the 32 slots that mapBindings allocates, and
        // the constructor casts bindings[31] to Toolbar.
        sViewsWithIds.put(R.id.toolBar, 31);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Unnamed views kept only so executeBindings can set their text, colors or backgrounds; the
     * number in each name is the slot it came from in the mapped bindings array.
     */
    private final ScrollView mboundView1;
    private final TextView mboundView11;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView16;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final LinearLayout mboundView2;
    private final TextView mboundView21;
    private final TextView mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView26;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final TextView mboundView9;

    /**
     * Public entry point: maps the root's view tree into a 32-slot array and hands it to the
     * private constructor.
     */
    public StaysDetailFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views, whose slot order must match the casts below; a view of another
     * type in any slot throws ClassCastException here.
     */
    private StaysDetailFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding observes no observable fields;
        // onFieldChange accordingly always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.qualalix.connect_common.customviews.AspectRatioImageView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Toolbar) bindings[31]
            );
        // Each mapped view's tag is cleared once the view has been captured.
        this.arrivalTextView.setTag(null);
        this.cancelTextView.setTag(null);
        this.cardImageView.setTag(null);
        this.confirmationNumberTextView.setTag(null);
        this.departureTextView.setTag(null);
        this.detailImage.setTag(null);
        this.editReservationTextView.setTag(null);
        // Views not held by the base class are cast from their slots and stored in this class's
        // final fields before their tags are cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentTextView.setTag(null);
        this.reservationNameTextView.setTag(null);
        this.reservationStatusTextView.setTag(null);
        this.roomDetailTextView.setTag(null);
        this.roomRateTextView.setTag(null);
        this.roomTypeTextView.setTag(null);
        this.taxesTextView.setTag(null);
        // Tags the root with this binding, after which the view-tree setup is complete.
        setRootTag(root);
        // Schedules the first bind, so theme colors and stay text are applied even if setStay is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setPlaceName((String) variable);
        }
        else if (68 == variableId) {
            setPlaceImage((String) variable);
        }
        else if (91 == variableId) {
            setStay((StayModel) variable);
        }
        else {
            // An unknown id is reported back as false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceName(@Nullable String PlaceName) {
        this.mPlaceName = PlaceName;
    }
    @Override
    public void setPlaceImage(@Nullable String PlaceImage) {
        this.mPlaceImage = PlaceImage;
    }
    @Override
    public void setStay(@Nullable StayModel Stay) {
        this.mStay = Stay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setStay that arrives during the
        // bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass sees the same stay, even if setStay
        // replaces mStay meanwhile.
        StayModel stay = mStay;
        boolean stayIsNull = false;
        boolean stayPropertyIsNull = false;
        boolean stayRevenueIsNull = false;
        boolean stayPropertyPlaceIsNull = false;
        boolean stayRevenueTotalIsNull = false;
        boolean stayRevenueTotalCurrencyIsNull = false;
        StayModel.PropertyModel stayProperty = null;
        StayModel.PropertyModel.PlaceModel stayPropertyPlace = null;
        StayModel.RevenueModel stayRevenue = null;
        StayModel.RevenueModel.RevenueItemModel stayRevenueTotal = null;
        StayModel.RoomModel stayRoom = null;
        StayModel.RoomModel.RoomTypeModel stayRoomRoomType = null;
        StayModel.DatesModel stayDates = null;
        String stayStayCardImage = null;
        String stayRoomNumber = null;
        String stayRoomTypeDescription = null;
        String stayConfirmation = null;
        String stayDatesDepartureString = null;
        String stayArrivalString = null;
        String stayPropertyPlaceName = null;
        String stayRevenueTotalCurrency = null;
        // Stays 0.0 when the revenue total is absent; it then feeds only strings that are later
        // replaced by "".
        float stayRevenueTotalAmount = 0.0f;
        String stayRevenueTotalAmountStringFormat2fStayAndSpace = null;
        String stayRevenueTotalAmountAndCurrency = null;
        String roomRateText = null;
        String stayRevenueTotalText = null;

        // 0x4 (stay changed) or 0x8 (invalidate all) rebinds the stay values
        if ((dirtyFlags & 0xcL) != 0) {
            // read stay == null
            stayIsNull = (stay) == (null);
            // Fans the stay null test out into per-field branch bits. For a non-null stay, bits
            // 0x10, 0x400, 0x1000, 0x4000, 0x10000, 0x400000, 0x10000000 and 0x40000000 are set,
            // which enables the reads that follow.
            if ((dirtyFlags & 0xcL) != 0) {
                // A null stay sets only the odd "absent" counterparts, so none of the field reads
                // below run and the blanking block supplies empty strings instead.
                if (stayIsNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        // The mask is the OR of the eight "present" bits above, so this whole block is skipped for
        // a null stay.
        if ((dirtyFlags & 0x50415410L) != 0) {

            if ((dirtyFlags & 0x40000000L) != 0) {

                    if (stay != null) {
                        // read stay.stayCardImage
                        stayStayCardImage = stay.mStayCardImage;
                    }
            }
            if ((dirtyFlags & 0x1000L) != 0) {

                    if (stay != null) {
                        // read stay.property
                        stayProperty = stay.mProperty;
                    }
                    // Computed even when stay is null, since stayProperty then stays null; the
                    // later 0xc block forces it true in that case anyway.
                    stayPropertyIsNull = (stayProperty) == (null);
            }
            if ((dirtyFlags & 0x10L) != 0) {

                    if (stay != null) {
                        // read stay.revenue
                        stayRevenue = stay.mRevenue;
                    }
                    stayRevenueIsNull = (stayRevenue) == (null);
            }
            // Room is read once for both the room number (0x400000) and the room type description
            // (0x4000).
            if ((dirtyFlags & 0x404000L) != 0) {

                    if (stay != null) {
                        // read stay.room
                        stayRoom = stay.mRoom;
                    }
                if ((dirtyFlags & 0x400000L) != 0) {

                        if (stayRoom != null) {
                            // read stay.room.number
                            stayRoomNumber = stayRoom.mNumber;
                        }
                }
                if ((dirtyFlags & 0x4000L) != 0) {

                        if (stayRoom != null) {
                            // read stay.room.roomType
                            stayRoomRoomType = stayRoom.mRoomType;
                        }


                        if (stayRoomRoomType != null) {
                            // read stay.room.roomType.description
                            stayRoomTypeDescription = stayRoomRoomType.mDescription;
                        }
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {

                    if (stay != null) {
                        // read stay.confirmation
                        stayConfirmation = stay.mConfirmation;
                    }
            }
            // Dates are read once and shared by the departure (0x10000000) and arrival (0x400L)
            // strings.
            if ((dirtyFlags & 0x10000400L) != 0) {

                    if (stay != null) {
                        // read stay.dates
                        stayDates = stay.mDates;
                    }
                if ((dirtyFlags & 0x10000000L) != 0) {
                        // Departure and arrival are both formatted from the same "MMMM", "dd",
                        // "yyyy" pieces; a missing dates object passes null as the date to
                        // DateUtility.
                        stayDatesDepartureString = DateUtility.GetLocaleDateString(stayDates != null ? stayDates.mDeparture : null, "MMMM", "dd", "yyyy");
                }
                if ((dirtyFlags & 0x400L) != 0) {
                        stayArrivalString = DateUtility.GetLocaleDateString(stayDates != null ? stayDates.mArrival : null, "MMMM", "dd", "yyyy");
                }
            }
        }
        // A null stay replaces each top-level string with "" and marks revenue and property as
        // null, so the nested lookups that follow take their "absent" branches.
        if ((dirtyFlags & 0xcL) != 0) {

            if (stayIsNull) {
                stayRevenueIsNull = true;
            }
            if (stayIsNull) {
                stayArrivalString = "";
            }
            if (stayIsNull) {
                stayPropertyIsNull = true;
            }
            if (stayIsNull) {
                stayRoomTypeDescription = "";
            }
            if (stayIsNull) {
                stayConfirmation = "";
            }
            if (stayIsNull) {
                stayRoomNumber = "";
            }
            if (stayIsNull) {
                stayDatesDepartureString = "";
            }
            if (stayIsNull) {
                stayStayCardImage = "";
            }
            // Chooses whether revenue.total is read (0x1000000) or the total is treated as missing
            // (0x2000000).
            if ((dirtyFlags & 0xcL) != 0) {
                if (stayRevenueIsNull) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // Chooses whether property.place is read (0x100) or the place is treated as missing
            // (0x200).
            if ((dirtyFlags & 0xcL) != 0) {
                if (stayPropertyIsNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Second level of the walk: fetches property.place and revenue.total only when their
        // parent objects exist.
        if ((dirtyFlags & 0x1000100L) != 0) {

            if ((dirtyFlags & 0x100L) != 0) {

                    if (stay != null) {
                        // read stay.property
                        stayProperty = stay.mProperty;
                    }


                    if (stayProperty != null) {
                        // read stay.property.place
                        stayPropertyPlace = stayProperty.mPlace;
                    }


                    // The flag can only become true here; a non-null place leaves it at its
                    // initial false.
                    if (stayPropertyPlace == null) {
                        // read stay.property.place == null
                        stayPropertyPlaceIsNull = (stayPropertyPlace) == (null);
                    }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {

                    if (stay != null) {
                        // read stay.revenue
                        stayRevenue = stay.mRevenue;
                    }


                    if (stayRevenue != null) {
                        // read stay.revenue.total
                        stayRevenueTotal = stayRevenue.mTotal;
                    }


                    // As with the place, the flag only turns true when total is null.
                    if (stayRevenueTotal == null) {
                        // read stay.revenue.total == null
                        stayRevenueTotalIsNull = (stayRevenueTotal) == (null);
                    }
            }
        }
        // A missing parent implies a missing child: no property means no place, and no revenue
        // means no total, before the next branch bits are chosen.
        if ((dirtyFlags & 0xcL) != 0) {

            if (stayPropertyIsNull) {
                stayPropertyPlaceIsNull = true;
            }
            if (stayRevenueIsNull) {
                stayRevenueTotalIsNull = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (stayPropertyPlaceIsNull) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // A present total enables both the currency check (0x40) and the amount text
            // (0x4000000); a missing total sets the "absent" bits 0x80 and 0x8000000 instead.
            if ((dirtyFlags & 0xcL) != 0) {
                if (stayRevenueTotalIsNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        // Third level: reads place.name and the total's currency and amount, re-fetching each
        // parent so the chain is self-contained.
        if ((dirtyFlags & 0x4040040L) != 0) {

            if ((dirtyFlags & 0x40000L) != 0) {

                    if (stay != null) {
                        // read stay.property
                        stayProperty = stay.mProperty;
                    }


                    if (stayProperty != null) {
                        // read stay.property.place
                        stayPropertyPlace = stayProperty.mPlace;
                    }


                    if (stayPropertyPlace != null) {
                        // read stay.property.place.name
                        stayPropertyPlaceName = stayPropertyPlace.mName;
                    }
            }
            // Currency is read once here and shared by the currency check and the amount text.
            if ((dirtyFlags & 0x4000040L) != 0) {

                    if (stay != null) {
                        // read stay.revenue
                        stayRevenue = stay.mRevenue;
                    }


                    if (stayRevenue != null) {
                        // read stay.revenue.total
                        stayRevenueTotal = stayRevenue.mTotal;
                    }


                    if (stayRevenueTotal != null) {
                        // read stay.revenue.total.currency
                        stayRevenueTotalCurrency = stayRevenueTotal.mCurrency;
                    }
                // A null currency selects 0x200000; a present one selects 0x100000, which enables
                // the total text built later.
                if ((dirtyFlags & 0x40L) != 0) {

                        // read stay.revenue.total.currency == null
                        stayRevenueTotalCurrencyIsNull = (stayRevenueTotalCurrency) == (null);
                    if ((dirtyFlags & 0x40L) != 0) {
                        if (stayRevenueTotalCurrencyIsNull) {
                            dirtyFlags |= 0x200000L;
                        }
                        else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                }
                // Example: an amount of 120.5 with currency "USD" gives "120.50 " and then "120.50
                // USD". String.format uses the default locale, so the decimal separator can be a
                // comma.
                if ((dirtyFlags & 0x4000000L) != 0) {

                        if (stayRevenueTotal != null) {
                            stayRevenueTotalAmount = stayRevenueTotal.mAmount;
                        }
                        // read String.format("%.2f",stay.revenue.total.amount) + " "
                        stayRevenueTotalAmountStringFormat2fStayAndSpace = (String.format("%.2f", stayRevenueTotalAmount)) + (" ");


                        // read String.format("%.2f",stay.revenue.total.amount) + " " + stay.revenue.total.currency
                        stayRevenueTotalAmountAndCurrency = (stayRevenueTotalAmountStringFormat2fStayAndSpace) + (stayRevenueTotalCurrency);
                    }
            }
        }
        // The place name falls back to "" when the place is missing, and the room rate falls back
        // to "" when the total is missing; otherwise the room rate is the amount-and-currency
        // text.
        if ((dirtyFlags & 0xcL) != 0) {

            if (stayPropertyPlaceIsNull) {
                stayPropertyPlaceName = "";
            }
            roomRateText = stayRevenueTotalIsNull ? "" : stayRevenueTotalAmountAndCurrency;
        }
        // Built only when a total and currency both exist. For example, amount 89.5 and currency
        // "EUR" gives "89.50 EUR".
        if ((dirtyFlags & 0x100000L) != 0) {
            stayRevenueTotalText = (String.format("%.2f", stayRevenueTotal != null ? stayRevenueTotal.mAmount : stayRevenueTotalAmount) + " ") + (stayRevenueTotalCurrency);
        }
        // A missing currency (0x40 with a null currency) blanks the total text. The 0xc block below
        // does the same for a missing total, so both run after the 0x100000 block and override it.
        if ((dirtyFlags & 0x40L) != 0) {
            if (stayRevenueTotalCurrencyIsNull) {
                stayRevenueTotalText = "";
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (stayRevenueTotalIsNull) {
                stayRevenueTotalText = "";
            }
        }
        // Runs only on invalidateAll (including the first bind), so theme colors are read once per
        // full invalidation, not on every stay change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.arrivalTextView.setTextColor(ThemeUtility.GetSubTextColor());
            this.cancelTextView.setTextColor(ThemeUtility.GetColorPrimary());
            this.confirmationNumberTextView.setTextColor(ThemeUtility.GetSubTextColor());
            this.departureTextView.setTextColor(ThemeUtility.GetSubTextColor());
            this.editReservationTextView.setTextColor(ThemeUtility.GetColorPrimary());
            // Both container backgrounds are converted from the theme background color into
            // drawables.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
            this.mboundView11.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView13.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView14.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView16.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView18.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView19.setTextColor(ThemeUtility.GetHeaderTextColor());
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
            this.mboundView21.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView23.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView24.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView26.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView5.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView7.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.mboundView9.setTextColor(ThemeUtility.GetHeaderTextColor());
            // Payment, reservation status and taxes are always set to "" here; no model field
            // feeds them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTextView, "");
            this.paymentTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
            this.reservationNameTextView.setTextColor(ThemeUtility.GetSubTextColor());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reservationStatusTextView, "");
            this.reservationStatusTextView.setTextColor(ThemeUtility.GetSubTextColor());
            this.roomDetailTextView.setTextColor(ThemeUtility.GetSubTextColor());
            this.roomRateTextView.setTextColor(ThemeUtility.GetSubTextColor());
            this.roomTypeTextView.setTextColor(ThemeUtility.GetSubTextColor());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxesTextView, "");
            this.taxesTextView.setTextColor(ThemeUtility.GetSubTextColor());
            // setImageTintList exists only from API level 21, so older devices keep the card image
            // untinted.
            if (getBuildSdkInt() >= 21) {

                this.cardImageView.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(ThemeUtility.GetHeaderTextColor()));
            }
        }
        // Pushes the stay-derived strings computed above; when stay is null each of them is "".
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTextView, stayArrivalString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmationNumberTextView, stayConfirmation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departureTextView, stayDatesDepartureString);
            // The detail image is loaded from the stay's card image value, or from "" when stay is
            // null.
            com.qualalix.connect_common.utilities.ImageUtility.LoadImage(this.detailImage, stayStayCardImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, stayRevenueTotalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stayPropertyPlaceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomDetailTextView, stayRoomNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomRateTextView, roomRateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomTypeTextView, stayRoomTypeDescription);
        }
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
