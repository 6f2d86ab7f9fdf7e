/*
 * Checks generated data-binding classes against real inflated layouts under Robolectric. The tests
 * cover four things: bound models reach the profile views, a posted rebind lands once the main
 * looper runs, a layout from another module gets its binding through the mapper, and the stay
 * card's image follows whichever model is set. A root inflated from a different layout is refused
 * by bind. Every test inflates with the application context that SetUp also hands to
 * ContextUtility.
 */
package com.qualalix.connect.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.qualalix.connect.R;
import com.qualalix.connect_common.databinding.GridImageViewHolderBinding;
import com.qualalix.core_sdk.utilities.ContextUtility;
import com.qualalix.qualalix_features.FeatureModel;
import com.qualalix.qualalix_requests.RequestTemplateModel;
import com.qualalix.qualalix_useraccounts.StayModel;
import com.qualalix.qualalix_useraccounts.UserAccountModel;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentBindingTest {
    private Context mContext;

    @Before
    public void SetUp() {
        mContext = RuntimeEnvironment.getApplication();
        // ContextUtility holds the context statically, so it is pointed at this test's application
        // before each test.
        ContextUtility.SetContext(mContext);
    }

    @Test
    public void InflatedProfileShowsTheUsersNameAndTheme() {
        ProfileFragmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.profile_fragment, null, false);
        UserAccountModel user = new UserAccountModel();
        user.mFirstName = "Ada";
        user.mLastName = "Lovelace";
        binding.setUserModel(user);
        // Setting a variable only schedules a rebind; executePendingBindings applies it now, so
        // the assertions below see the name instead of empty views.
        binding.executePendingBindings();

        assertEquals("Ada Lovelace", binding.userProfileName.getText().toString());
        // The cast needs the background to be a ColorDrawable; any other drawable fails the test
        // with a ClassCastException before the colours are compared.
        assertEquals(mContext.getColor(R.color.backgroundColor), ((ColorDrawable) binding.notSignedInLayout.getBackground()).getColor());
    }

    @Test
    public void ChangeIsShownOnTheMainLooperAndBindingIsKeptOnTheRoot() {
        FrameLayout parent = new FrameLayout(mContext);
        // Inflating with attachToRoot true makes the binding's root the parent's child, which the
        // assertSame below relies on.
        ProfileFragmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.profile_fragment, parent, true);
        UserAccountModel user = new UserAccountModel();
        user.mFirstName = "Grace";
        user.mLastName = "Hopper";
        binding.setUserModel(user);
        // No executePendingBindings here: the rebind scheduled by setUserModel is posted to the
        // main looper, so idling it is what must write the name.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Grace Hopper", binding.userProfileName.getText().toString());
        assertSame(parent.getChildAt(0), binding.getRoot());
        // Data binding tags each root with its binding under R.id.dataBinding, which is how a
        // binding is found again from its view.
        assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
    }

    @Test
    public void ConnectCommonLayoutIsBoundThroughTheDependencyMapper() {
        // This layout belongs to the connect_common module, so its binding can only come back if
        // that module's mapper is consulted as well as this one.
        GridImageViewHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.grid_image_view_holder, null, false);

        assertEquals(R.id.gridImageView, binding.gridImageView.getId());
        assertEquals(R.id.howManyLeftTextView, binding.howManyLeftTextView.getId());
    }

    @Test
    public void StayCardShowsTheStaysImage_AndNoneForAFeaturesImageModel() {
        StaysAndReservationsViewHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.stays_and_reservations_view_holder, null, false);
        StayModel stay = new StayModel();
        // The image view must hold a drawable as soon as bindings have run for a stay with an
        // image URL.
        stay.mStayCardImage = "http://127.0.0.1:1/images/stay.png";
        binding.setStayModel(stay);
        binding.executePendingBindings();
        assertNotNull(binding.image.getDrawable());

        FeatureModel feature = new FeatureModel();
        feature.mImages = Collections.singletonList(new RequestTemplateModel.ImageModel());
        // The stay is cleared first so only the feature drives the image; a feature image model
        // with no fields set must leave the view with no drawable.
        binding.setStayModel(null);
        binding.setFeatureModel(feature);
        binding.executePendingBindings();
        assertNull(binding.image.getDrawable());
    }

    /**
     * A generated bind checks the root's layout tag, so a root from reach_group_view_holder throws
     * IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void RootWithAnotherLayoutsTagIsRefused() {
        android.view.View root = LayoutInflater.from(mContext).inflate(R.layout.reach_group_view_holder, null, false);
        ProfileFragmentBinding.bind(root);
    }
}
