/*
 * Binds the request-action list header to a request, its action list, the current time and theme
 * colors. Each of three setters stores its variable, ORs in its dirty bit (0x1 request, 0x2 now,
 * 0x4 action list) and requests a rebind, and setVariable routes ids 80, 65 and 77 to them;
 * invalidateAll sets only the theme bit 0x8. executeBindings takes and clears the bits, then ORs
 * in bits 0x10 to 0x8000 to record the branch each derived value took. It then updates only the
 * views whose inputs changed: status, date and group name from the action list, and ETA text, ETA
 * color and send-message visibility from the request and the time.
 */
package com.qualalix.connect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.connect.requests.RequestActionListFragment;
import com.qualalix.connect_common.utilities.ThemeUtility;
import com.qualalix.connect_common.baseclasses.RecyclerView;
import com.qualalix.core_sdk.utilities.ResourceUtility;
import com.qualalix.qualalix_requests.RequestActionsListModel;
import com.qualalix.qualalix_requests.RequestModel;

public class RequestActionListFragmentBindingImpl extends RequestActionListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views with no binding expressions to their slots. Each slot must
     * match the superclass cast, for example messageEditText at 8 is read as an EditText.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sendButton, 7);
        sViewsWithIds.put(R.id.messageEditText, 8);
        sViewsWithIds.put(R.id.statusLayout, 9);
        sViewsWithIds.put(R.id.requestActionRecyclerView, 10);
    }
    // views
    private final RelativeLayout mboundView0;

    public RequestActionListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 11 entries: slots 0 to 6 come from the layout's binding tags and slots 7
        // to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RequestActionListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (EditText) bindings[8]
            , (RecyclerView) bindings[10]
            , (Button) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[2]
            );
        this.dateCreatedTextView.setTag(null);
        this.divider.setTag(null);
        this.etaTextView.setTag(null);
        this.groupNameTextView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendMessageLayout.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, but the masks 0x9, 0xb and 0xc in executeBindings all include
                // it, so a full invalidation recomputes every view from the stored variables.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These numeric ids match the ones the setters pass to notifyPropertyChanged.
        if (80 == variableId) {
            setRequestModel((RequestModel) variable);
        }
        else if (65 == variableId) {
            // The value must be a non-null Long, because it is unboxed for setNow(long) and null
            // would throw NullPointerException.
            setNow((Long) variable);
        }
        else if (77 == variableId) {
            setRequestActionListModel((RequestActionsListModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestModel(RequestModel requestModel) {
        this.mRequestModel = requestModel;
        synchronized(this) {
            // ORed so that pending bits from the other setters are kept; the views are updated in
            // executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setNow(long now) {
        this.mNow = now;
        synchronized(this) {
            // Bit 0x2 reaches only the 0xb blocks, so a new time can change the ETA color but not
            // the ETA text or the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setRequestActionListModel(RequestActionsListModel requestActionListModel) {
        this.mRequestActionListModel = requestActionListModel;
        synchronized(this) {
            // Bit 0x4 reaches only the 0xc blocks, which feed the status, date and group name
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock the setters use keeps a change made
            // during this pass for the next pass.
            mDirtyFlags = 0;
        }
        // Each variable is read once, so every block below works from the same values.
        RequestModel requestModel = this.mRequestModel;
        long now = this.mNow;
        RequestActionsListModel requestActionListModel = this.mRequestActionListModel;
        // These defaults remain when a block is skipped; for example, etaString stays null when
        // the ETA is hidden.
        String requestActionListModelGroupName = null;
        String createdAtString = null;
        String statusString = null;
        int statusTextViewAndroidTextColor = 0;
        int sendMessageLayoutVisibility = 0;
        boolean requestModelNotNull = false;
        Long requestModelETA = null;
        long requestModelETAValue = 0L;
        boolean beforeGetNow = false;
        boolean hideETA = false;
        int etaTextViewTextColor = 0;
        String etaString = null;
        boolean overdue = false;
        boolean blankETA = false;

        // The showRequestETA resource picks bit 0x40 (shown) or 0x80 (hidden). Only 0x40 is tested
        // later, where it lets a null request hide the ETA; like 0x80, the bits 0x10, 0x20, 0x200,
        // 0x800, 0x1000, 0x2000 and 0x4000 only record a branch and are never tested.
        if ((dirtyFlags & 0x9L) != 0) {
            if (!ResourceUtility.GetBoolean(R.bool.showRequestETA)) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Visibility depends only on the request, so a change of the time alone skips this
            // step.
            if ((dirtyFlags & 0x9L) != 0) {
                boolean requestModelCanSendMessage = false;
                // A null request counts as unable to send, which hides the send-message layout
                // with GONE.
                if(requestModel != null) {
                    // read requestModel.canSendMessage
                    requestModelCanSendMessage = requestModel.mCanSendMessage;
                }
                if(requestModelCanSendMessage) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read requestModelCanSendMessage ? View.VISIBLE : View.GONE
                sendMessageLayoutVisibility = ((requestModelCanSendMessage) ? (View.VISIBLE) : (View.GONE));
            }

            // read requestModel != null
            requestModelNotNull = (requestModel) != (null);
            // Bit 0x8000 gates reading the ETA below; it is set on any request, time or theme
            // change while the request is non-null.
            if(requestModelNotNull) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            Long requestActionListModelCreatedMs = null;
            RequestModel.Status requestActionListModelRequestStatus = null;
            // A null list model leaves the time, status and group name null, and the helpers are
            // then called with those nulls.
            if (requestActionListModel != null) {
                // read requestActionListModel.createdMs
                requestActionListModelCreatedMs = requestActionListModel.mCreatedMs;
                // read requestActionListModel.requestStatus
                requestActionListModelRequestStatus = requestActionListModel.mRequestStatus;
                // read requestActionListModel.groupName
                requestActionListModelGroupName = requestActionListModel.mGroupName;
            }

            createdAtString = RequestActionListFragment.GetTimeString(requestActionListModelCreatedMs, true);
            statusTextViewAndroidTextColor = RequestActionListFragment.GetRequestStatusColor(requestActionListModelRequestStatus);
            statusString = RequestActionListFragment.GetStatusString(requestActionListModelRequestStatus);
        }
        // A missing mEtaMs counts as 0, so any positive time makes it "before now"; for example,
        // an ETA of 5000 with a time of 9000 gives beforeGetNow true.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (requestModel != null) {
                // read requestModel.eta
                requestModelETA = requestModel.mEtaMs;
            }
            requestModelETAValue = requestModelETA != null ? requestModelETA : 0L;

            // read requestModel.eta < now
            beforeGetNow = (requestModelETAValue) < (now);
        }
        // the ETA is hidden when there is no request or the resource disables it
        hideETA = (dirtyFlags & 0x40L) != 0 && requestModel == null;
        // With showRequestETA false the ETA is always hidden; with it true, hideETA keeps the
        // result of the null check above. Bit 0x100 (not hidden) then unlocks the ETA string
        // below.
        if ((dirtyFlags & 0x9L) != 0) {
            if (!ResourceUtility.GetBoolean(R.bool.showRequestETA)) {
                hideETA = true;
            }
            if(hideETA) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        else {
            hideETA = false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null request never ran the 0x8000 block, so it is forced to not-before and the ETA
            // takes the sub-text color.
            if (!requestModelNotNull) {
                beforeGetNow = false;
            }
            if(beforeGetNow) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // overdue ETAs are shown in red
            etaTextViewTextColor = ((beforeGetNow) ? (-4249556) : (ThemeUtility.GetSubTextColor()));
        }
        // Runs only when the ETA is not hidden: the text from GetETAString is checked for the
        // OverdueBy resource text, and a null string leaves overdue false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (requestModel != null) {
                // read requestModel.eta
                requestModelETA = requestModel.mEtaMs;
            }
            if (requestModelETA != null) {
                requestModelETAValue = requestModelETA;
            }
            etaString = RequestActionListFragment.GetETAString(requestModelETAValue);
            // read etaString.contains(@string/OverdueBy)
            if (etaString != null) {
                overdue = etaString.contains(ResourceUtility.GetString(R.string.OverdueBy));
            }
        }
        // A hidden ETA is routed through the overdue path, so blankETA is true when the ETA is
        // hidden or when its text contains the OverdueBy text. In both cases the view shows an
        // empty string.
        if ((dirtyFlags & 0x9L) != 0) {
            if (hideETA) {
                overdue = true;
            }
            if(overdue) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            blankETA = overdue;
        }
        // Bit 0x400 (neither hidden nor overdue) rebuilds etaString. When mEtaMs is null it falls
        // back to requestModelETAValue, which is 0 unless it was set above.
        if ((dirtyFlags & 0x400L) != 0) {
            if (requestModel != null) {
                // read requestModel.eta
                requestModelETA = requestModel.mEtaMs;
            }
            etaString = RequestActionListFragment.GetETAString(requestModelETA != null ? requestModelETA.longValue() : requestModelETAValue);
        }

        // read blankETA ? "" : etaString
        String etaTextViewEtaStringAndroidStringOverdueByETAString = (dirtyFlags & 0x9L) != 0 ? ((blankETA) ? ("") : (etaString)) : null;

        // The list-model views change only on bit 0x4 or on a theme pass.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.dateCreatedTextView, createdAtString);
            TextViewBindingAdapter.setText(this.groupNameTextView, requestActionListModelGroupName);
            TextViewBindingAdapter.setText(this.statusTextView, statusString);
            this.statusTextView.setTextColor(statusTextViewAndroidTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(ThemeUtility.GetAppSubTextColor()));
            this.groupNameTextView.setTextColor(ThemeUtility.GetAppSubTextColor());
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.etaTextView, etaTextViewEtaStringAndroidStringOverdueByETAString);
            this.sendMessageLayout.setVisibility(sendMessageLayoutVisibility);
        }
        // The ETA color also follows the time: with an ETA of 5000, moving the time from 4000 to
        // 6000 switches it to the overdue color without recomputing the text.
        if ((dirtyFlags & 0xbL) != 0) {
            this.etaTextView.setTextColor(etaTextViewTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestModel
        flag 1 (0x2L): now
        flag 2 (0x4L): requestActionListModel
        flag 3 (0x8L): null
    flag mapping end*/
}
