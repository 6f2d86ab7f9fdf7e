/*
 * Drives the feature screens end to end. SetUp starts the test backend, sets the current place to
 * 4715, installs a plain NavigationUtility and gives the app's Activity a toolbar over a fragment
 * container. OpenFeature navigates as the menu's Feature button does, then polls until the backend
 * data has filled the lists. Find, Rows and Text each settle the main looper first, so they always
 * read the newest fragment in the container. Later tests tap rows and check the screen that
 * replaces the feature; the last tests open child screens directly with hand-built arguments.
 */
package com.qualalix.connect.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualalix.backend.BackendServer;
import com.qualalix.backend.TestBackend;
import com.qualalix.connect.R;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.places.PlaceUtility;
import com.qualalix.core_sdk.MobileMenuModel.NavigationModel.MobileMenuButtonType;
import com.qualalix.qualalix_places.PlaceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The feature screens in an activity of the app's base class, reached through the navigation as
 * the menu's Feature button reaches them, with the backend stand-in serving the feature.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureFragmentTest {
    /**
     * Kept so tests can read the request log the server records.
     */
    private BackendServer mServer;
    private Activity mActivity;

    @Before
    public void SetUp() throws Exception {
        mServer = TestBackend.Start();
        // Feature and attachment requests are made for this place id; the log check in the first
        // test expects 4715 in the path.
        PlaceUtility.sCurrentPlace = new PlaceModel();
        PlaceUtility.sCurrentPlace.mId = 4715;
        // The instance initializer stores the anonymous subclass as sNavigationUtility, so the
        // static GoTo calls below use the base navigation mapping; the object itself is not kept.
        new NavigationUtility() {
            {
                sNavigationUtility = this;
            }
        };
        // setup() takes the activity through create, start and resume, so fragment transactions
        // can be committed on it.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(mActivity);
        toolbar.setId(R.id.toolbar);
        root.addView(toolbar);
        FrameLayout container = new FrameLayout(mActivity);
        container.setId(R.id.fragment_container);
        root.addView(container);
        // The toolbar and fragment_container ids must be in the content view before any GoTo,
        // because screens are placed into fragment_container.
        mActivity.setContentView(root);
    }

    /** Opens the feature the menu's Feature button with value "101" names, and waits for it all. */
    private Fragment OpenFeature() throws InterruptedException {
        Bundle arguments = new Bundle();
        // The id is parsed from the same string value the menu button carries, giving 101, which
        // the first test reads back from the fragment.
        arguments.putInt(FeatureFragment.kFeatureIntId, Integer.parseInt("101"));
        NavigationUtility.GoTo(NavigationUtility.GetNavigationType(MobileMenuButtonType.Feature), arguments);
        // Rows gives -1 while a list is missing, so the poll keeps waiting instead of failing. It
        // ends once the child list has 2 rows, attachments have 1 and the menus list has an
        // adapter.
        TestBackend.Await(() -> Rows(R.id.childFeatureRecyclerView) == 2 && Rows(R.id.attachmentRecyclerView) == 1
                && ((RecyclerView) Find(R.id.menusRecyclerView)).getAdapter() != null);
        return Current();
    }

    private Fragment Current() {
        // Settling first lets pending fragment transactions commit, so findFragmentById returns
        // the screen a tap just opened.
        Settle();
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void Settle() {
        // idleFor moves the looper clock forward 100 ms and runs what falls due, including delayed
        // posts that a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View Find(int id) {
        Settle();
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Returns null when there is no fragment or its view is not created yet, which polling
        // callers treat as not ready.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private int Rows(int id) {
        View list = Find(id);
        // -1 marks a missing list, kept apart from an empty list's 0.
        return list == null ? -1 : ((ViewGroup) list).getChildCount();
    }

    private String Text(int id) {
        View view = Find(id);
        // A missing view reads as an empty string, so text polls never throw.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private String RowText(int listId, int row, int textId) {
        // Nothing here is null-checked, so it throws if the list or row is absent; callers use it
        // only after OpenFeature has waited.
        return ((TextView) ((ViewGroup) Find(listId)).getChildAt(row).findViewById(textId)).getText().toString();
    }

    @Test
    public void FeatureButtonShowsTheFeatureWithItsGroupsWebsitesAttachmentsChildrenAndMenus() throws Exception {
        FeatureFragment fragment = (FeatureFragment) OpenFeature();

        assertEquals("Skyline Lounge", Text(R.id.nameTextView));
        assertEquals("Terminal D, gate D24, Dallas, TX 75261", Text(R.id.addressTextView));
        assertEquals("+1 972 555 0101", Text(R.id.phoneTextView));
        assertEquals("Ask at the front desk\nfor day passes.", Text(R.id.contactDescTextView));
        assertEquals("Mon-Fri  5:00 AM - 10:30 PM\nSat-Sun  6:00 AM - 10:00 PM", Text(R.id.scheduleOpensAtClosesAt));
        // Groups are read from childFeaturesRecyclerView; childFeatureRecyclerView, the separate
        // list awaited in OpenFeature, is checked further down.
        assertEquals(Arrays.asList("Lounge areas", "Showers"), Arrays.asList(RowText(R.id.childFeaturesRecyclerView, 0, R.id.websitesTextView), RowText(R.id.childFeaturesRecyclerView, 1, R.id.websitesTextView)));
        assertEquals("Day passes", RowText(R.id.websitesRecyclerView, 1, R.id.websitesTextView));
        assertEquals("Club map (PDF)", RowText(R.id.attachmentRecyclerView, 0, R.id.websitesTextView));
        assertEquals("Club bar", RowText(R.id.childFeatureRecyclerView, 1, R.id.websitesTextView));
        assertEquals(View.VISIBLE, Find(R.id.menuLayout).getVisibility());
        // With two menus, tapping the menu row opens the list of them.
        Find(R.id.menuLayout).performClick();
        assertEquals("All day", RowText(R.id.menusRecyclerView, 1, R.id.websitesTextView));
        // The attachments asked for by place and the id the screen was opened with.
        assertEquals(101, fragment.GetRecommendationOrFeatureId());
        // Exactly two attachment requests for place 4715 and feature 101 are expected in the log,
        // both answered 200.
        assertEquals(2, mServer.mLog.stream().filter(line -> line.equals("GET /v1/Places/4715/Amenities/101/Blobs 200")).count());
    }

    @Test
    public void TappingAWebsiteOpensItInTheBrowser() throws Exception {
        OpenFeature();

        ((ViewGroup) Find(R.id.websitesRecyclerView)).getChildAt(0).performClick();

        // getNextStartedActivity hands back the intent the tap started, or null if none was
        // started.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/admirals-club", intent.getDataString());
    }

    @Test
    public void TappingAGroupOpensItsNestedChildrenAndImageGrid_AndANestedChildOpensItsDetail() throws Exception {
        OpenFeature();

        ((ViewGroup) Find(R.id.childFeaturesRecyclerView)).getChildAt(0).performClick();
        // Current settles the looper, so the group fragment that replaced the feature is the one
        // returned.
        Fragment group = Current();

        assertTrue(group instanceof ChildFeatureFragment);
        assertEquals("Lounge areas", ((ChildFeatureFragment) group).Title());
        assertEquals("Three rooms for work and rest.", Text(R.id.descriptionTextView));
        assertEquals("Family room", RowText(R.id.nestedChildFeaturesRecyclerView, 1, R.id.websitesTextView));
        // Ten images fill eight cells and the pager holds all ten; the last cell reads "+2", that
        // is 10 − 8 images not shown.
        assertEquals(8, Rows(R.id.imageGridRecyclerView));
        assertEquals("+2", RowText(R.id.imageGridRecyclerView, 7, R.id.howManyLeftTextView));
        assertEquals(10, ((android.support.v4.view.ViewPager) Find(R.id.thumbnailViewPager)).getAdapter().getCount());
        // A tapped cell opens the pager on its own image.
        ((ViewGroup) Find(R.id.imageGridRecyclerView)).getChildAt(3).findViewById(R.id.gridImageView).performClick();
        // The pager opens at the tapped cell's index, here 3.
        assertEquals(3, ((android.support.v4.view.ViewPager) Find(R.id.thumbnailViewPager)).getCurrentItem());
        // The arguments, nested children included, can be saved with the screen's state.
        Parcel.obtain().writeBundle(group.getArguments());

        ((ViewGroup) Find(R.id.nestedChildFeaturesRecyclerView)).getChildAt(0).performClick();
        Fragment detail = Current();

        assertTrue(detail instanceof NestedChildFeatureDetailFragment);
        assertEquals("Quiet room", ((NestedChildFeatureDetailFragment) detail).Title());
        assertEquals("No calls, dimmed lights.", Text(R.id.categoryTextView));
        // The detail screen shows one grid cell per image, here two.
        assertEquals(2, Rows(R.id.imageGridRecyclerView));
        ((ViewGroup) Find(R.id.imageGridRecyclerView)).getChildAt(1).findViewById(R.id.gridImageView).performClick();
        assertEquals(1, ((android.support.v4.view.ViewPager) Find(R.id.thumbnailViewPager)).getCurrentItem());
    }

    @Test
    public void NoFeatureIdShowsTheUnableToFindAlert() {
        // An empty bundle carries no feature id, so the screen shows its alert without any backend
        // call to wait for.
        NavigationUtility.GoTo(NavigationUtility.ConnectNavigationType.kFeatureFragment, new Bundle());
        Settle();

        assertEquals("Unable to find feature.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void NestedChildWithoutImagesShowsNoGallery() {
        Bundle arguments = new Bundle();
        arguments.putString(NestedChildFeatureDetailFragment.kName, "Family room");
        // A null list stored under kImage is the case where no gallery must be shown.
        arguments.putStringArrayList(NestedChildFeatureDetailFragment.kImage, null);
        NavigationUtility.GoTo(NavigationUtility.ConnectNavigationType.kNestedChildDetailFragment, arguments);

        // Find settles the looper first, so the detail fragment's view exists when its visibility
        // is read.
        assertEquals(View.GONE, Find(R.id.photosGalleryLayout).getVisibility());
    }

    @Test
    public void EachGridCellShowsItsOwnImageCount() {
        Bundle arguments = new Bundle();
        ArrayList<String> images = new ArrayList<>();
        // Nine images: with eight cells, the cell at position 7 must read "+1" (9 − 8) and the one
        // at position 6 nothing.
        for (int i = 0; i < 9; i++) {
            images.add("https://images.example.com/" + i + ".jpg");
        }
        arguments.putStringArrayList(ChildFeatureFragment.GroupImage, images);
        NavigationUtility.GoTo(NavigationUtility.ConnectNavigationType.kChildFeatureFragment, arguments);
        // The adapter is taken from the fragment's binding, so it holds the nine images passed in
        // the arguments.
        ChildFeatureFragment.GridViewAdapter adapter = (ChildFeatureFragment.GridViewAdapter) ((ChildFeatureFragment) Current()).mBinding.imageGridRecyclerView.getAdapter();
        ViewGroup parent = new FrameLayout(mActivity);
        // Two separate holders, so each keeps its own text and one cell's count cannot be mistaken
        // for the other's.
        ChildFeatureFragment.GridViewAdapter.GridViewHolder first = adapter.onCreateViewHolder(parent, 0);
        ChildFeatureFragment.GridViewAdapter.GridViewHolder second = adapter.onCreateViewHolder(parent, 0);

        // Bound as 7 then 6, so a count left over from the earlier bind would show up in the
        // second holder.
        adapter.onBindViewHolder(first, 7);
        adapter.onBindViewHolder(second, 6);

        assertEquals("+1", ((TextView) first.itemView.findViewById(R.id.howManyLeftTextView)).getText().toString());
        assertFalse(((TextView) second.itemView.findViewById(R.id.howManyLeftTextView)).getText().length() > 0);
    }
}
